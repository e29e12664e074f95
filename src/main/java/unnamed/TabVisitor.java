/*
 * Lets callers act on each tab kind without checking classes, with one method per kind.
 */
package unnamed;

/**
 * Handles each kind of side menu tab; a tab's accept calls the method for its own kind.
 */
public interface TabVisitor {

    void visitTabItem(TabItem tab);

    void visitFragmentTab(FragmentTab tab);

    void visitExpandableTab(ExpandableTab tab);
}
