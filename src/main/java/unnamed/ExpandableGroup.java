/*
 * The group keeps its own expanded flag; the adapter reads and flips it through these methods.
 */
package unnamed;

import java.util.List;

/**
 * A group header row whose children the adapter inserts below it while it is expanded.
 */
public interface ExpandableGroup extends ListItem {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<? extends ListItem> getChildren();
}
