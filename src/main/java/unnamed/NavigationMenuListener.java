/*
 * Menu callbacks that also act as a TabVisitor. The default visit methods route a TabItem to
 * onItemClick, a FragmentTab to openScreen and an ExpandableTab to onHeaderClick, so implementers
 * need only write the three callbacks.
 */
package unnamed;

/**
 * Receives taps on the side navigation menu: a tapped tab's accept calls the method for its own kind.
 */
public interface NavigationMenuListener extends TabVisitor {

    void onItemClick(TabItem item);

    void onHeaderClick(ExpandableTab header);

    void openScreen(FragmentTab tab);

    @Override
    default void visitTabItem(TabItem tab) {
        onItemClick(tab);
    }

    @Override
    default void visitFragmentTab(FragmentTab tab) {
        openScreen(tab);
    }

    @Override
    default void visitExpandableTab(ExpandableTab tab) {
        onHeaderClick(tab);
    }
}
