/*
 * Links the layout's tabs view to a ViewPager. attachPager lets TabLayout build and track the
 * tabs, and refreshTabs later rewrites the tab texts from the adapter's page titles without
 * rebuilding the tabs.
 */
package com.fenvetro.dxmarket.client.ui.generic.pager.tabs;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.google.android.material.tabs.TabLayout;

import unnamed.AppResources;
import unnamed.Listener;
import unnamed.TabsHolder;

/**
 * Tab strip of the layout's tab layout, one tab per pager page titled by the pager's adapter.
 */
public class DefaultViewPagerTabsViewHolder extends GedikSimpleViewHolder implements TabsHolder {

    private final TabLayout tabLayout;
    private ViewPager pager;

    public DefaultViewPagerTabsViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);
        tabLayout = view.findViewById(AppResources.id.tabs);
    }

    @Override
    public void attachPager(ViewPager pager) {
        this.pager = pager;
        // setupWithViewPager creates one tab per page from the adapter's titles and keeps the
        // selected tab in step with the pager.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void refreshTabs() {
        // Before attachPager is called, or while the pager has no adapter, a refresh does nothing.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The loop stops at the smaller of the two counts. For example, 3 tabs and 2 pages set
        // titles on tabs 0 and 1 only.
        for (int i = 0; i < tabLayout.getTabCount() && i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(adapter.getPageTitle(i));
            }
        }
    }
}
