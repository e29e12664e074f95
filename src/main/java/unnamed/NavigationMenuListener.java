package unnamed;

/**
 * Receives taps on the side navigation menu.
 */
public interface NavigationMenuListener {

    void onItemClick(TabItem item);

    void onHeaderClick(ExpandableTab header);

    void openScreen(FragmentTab tab);
}
