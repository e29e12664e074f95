/*
 * A tab that groups child tabs under one expandable header and tracks whether the group is open.
 * Its constructor turns every child's enabled flag on, and visitors receive it through
 * visitExpandableTab.
 */
package unnamed;

import java.util.List;

public class ExpandableTab extends TabItem<TabVisitor> implements ExpandableGroup {
    private final List<TabItem> mChildren;
    private boolean mExpanded;

    public ExpandableTab(int iconRes, int titleRes, List<TabItem> children) {
        super(iconRes, titleRes);
        mChildren = children;

        for (TabItem child : children) {
            child.setEnabled(true);
        }
    }

    public List<TabItem> getChildren() {
        return mChildren;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void accept(TabVisitor visitor) {
        visitor.visitExpandableTab(this);
    }
}
