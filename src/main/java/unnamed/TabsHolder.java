/*
 * Binds a tab strip to one pager, whose adapter supplies the titles that refreshTabs rereads.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip that follows a view pager.
 */
public interface TabsHolder {

    void attachPager(ViewPager pager);

    /**
     * Rereads the tab titles from the pager's adapter.
     */
    void refreshTabs();
}
