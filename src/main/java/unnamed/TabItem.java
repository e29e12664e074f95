/*
 * A menu tab holding an icon resource, a title resource, an optional action, and selected and
 * enabled flags. Two tabs are equal when they are the same class with the same icon and title
 * resources, whatever their action or flags, and hashCode combines those same two values. accept
 * hands the tab to visitTabItem.
 */
package unnamed;

public class TabItem<T extends TabVisitor> implements ListItem {
    private final int mIconRes;
    private final int mTitleRes;
    private final Runnable mAction;

    private boolean mSelected;
    /**
     * Both flags start false; ExpandableTab turns enabled on for its children.
     */
    private boolean mEnabled;

    public TabItem(int iconRes, int titleRes) {
        this(iconRes, titleRes, null);
    }

    public TabItem(int iconRes, int titleRes, Runnable mAction) {
        mIconRes = iconRes;
        mTitleRes = titleRes;
        this.mAction = mAction;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getTitleRes() {
        return mTitleRes;
    }

    public Runnable getAction() {
        return mAction;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /**
     * Every tab is a leaf row of the menu list; group headers are ExpandableTabs.
     */
    @Override
    public boolean isChild() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void accept(T visitor) {
        visitor.visitTabItem(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TabItem item = (TabItem) o;
        return mIconRes == item.mIconRes && mTitleRes == item.mTitleRes;
    }

    @Override
    public int hashCode() {
        // Example: icon 3 and title 5 give 31 * 3 + 5 = 98; equal tabs share icon and title, so
        // they share the hash.
        int result = mIconRes;
        result = 31 * result + mTitleRes;
        return result;
    }
}
