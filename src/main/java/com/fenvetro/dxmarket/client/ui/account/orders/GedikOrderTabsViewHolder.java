/*
 * Builds the order status tabs and keeps them in step with the orderFilter held by
 * GedikAccountDataHolder. Picking a tab writes the matching OrderStatusFilter to the holder, and
 * an "UPDATE_TABS" bind moves the selection back to the holder's value. Each tab is tagged with
 * its filter's toString(), and both directions map tags to filters through that tag.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;

import unnamed.AppResources;
import unnamed.Listener;

public class GedikOrderTabsViewHolder extends SimpleViewHolder {
    private final TabHost tabHost;

    public GedikOrderTabsViewHolder(Context context, View v, Listener listener) {
        super(context, v, listener);
        tabHost = (TabHost) v.findViewById(android.R.id.tabhost);
        // setup() must run before addTab for a TabHost taken from a layout.
        tabHost.setup();
        tabHost.getTabWidget().setDividerDrawable(null);

        addOrderTab(context, tabHost, OrderStatusFilter.WORKING);
        addOrderTab(context, tabHost, OrderStatusFilter.FILLED);
        addOrderTab(context, tabHost, OrderStatusFilter.REJECTED);
        addOrderTab(context, tabHost, OrderStatusFilter.CANCELLED);
        addOrderTab(context, tabHost, OrderStatusFilter.ALL);

        // Registered only after all five tabs exist, so adding the first tab does not write a
        // filter back to the holder.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabName) {
                // valueOf works only while each tag, taken from toString() in addOrderTab, equals
                // the enum constant's name.
                getDxApplication().getDataComponent().get(GedikAccountDataHolder.class).setOrderFilter(OrderStatusFilter.valueOf(tabName));
            }
        });

        tabHost.setCurrentTabByTag(getDxApplication().getDataComponent().get(GedikAccountDataHolder.class)
            .orderFilter.getValue().toString());
    }

    @Override
    public void bindData(Object data) {
        // Any other bound value is ignored.
        if ("UPDATE_TABS".equals(data)) {
            tabHost.setCurrentTabByTag(getDxApplication().getDataComponent().get(GedikAccountDataHolder.class)
                .orderFilter.getValue().toString());
        }
    }

    private void addOrderTab(Context context, TabHost tabHost, OrderStatusFilter orderFilter) {
        TabHost.TabSpec spec = tabHost.newTabSpec(orderFilter.toString());
        View view = LayoutInflater.from(context).inflate(AppResources.layout.orders_tab_indicator, null);
        TextView textView = (TextView) view.findViewById(AppResources.id.orders_tab_title);
        textView.setText(context.getString(orderFilter.getTitleResId()));
        spec.setIndicator(view);
        // Every tab shares the host's single content view, and only the inflated indicator differs
        // between tabs.
        spec.setContent(android.R.id.tabcontent);
        tabHost.addTab(spec);
    }
}
