/*
 * Filter categories for the orders list, each with a title string resource, plus two ways to pick
 * one: from an order's status group or from an intent extra.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Intent;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.AppResources;
import unnamed.OrderTO;

public enum OrderStatusFilter {
    ALL(AppResources.R_strings.orders_filter_all),
    PROCESSING(AppResources.R_strings.orders_filter_processing),
    PENDING(AppResources.R_strings.orders_filter_pending),
    WORKING(AppResources.R_strings.orders_filter_working),
    CANCELLED(AppResources.R_strings.orders_filter_cancelled),
    FILLED(AppResources.R_strings.orders_filter_filled),
    REJECTED(AppResources.R_strings.orders_filter_rejected);

    private int titleResId;

    OrderStatusFilter(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public static OrderStatusFilter fromOrder(DXMarketApplication application, OrderTO order) {
        // Each listed status-group code maps to one filter, e.g. 32 gives PENDING and 16 gives
        // PROCESSING; any other code returns ALL.
        int statusGroup = application.getRootModule().getOrderStatusResolver()
                .getStatusGroup(order.getStatus());

        switch (statusGroup) {
            case 4:
                return FILLED;
            case 2:
                return WORKING;
            case 32:
                return PENDING;
            case 1:
                return CANCELLED;
            case 8:
                return REJECTED;
            case 16:
                return PROCESSING;
            default:
                return ALL;
        }
    }

    public static OrderStatusFilter fromIntent(Intent intent) {
        String status = intent.getStringExtra("trades.type");
        // A missing extra becomes the empty string so the String switch does not throw on null,
        // and then returns ALL.
        switch (status == null ? "" : status) {
            // Matching is exact and case-sensitive, and only FILLED, WORKING and REJECTED are
            // recognised; "PENDING" or "filled" also give ALL.
            case "FILLED":
                return FILLED;
            case "WORKING":
                return WORKING;
            case "REJECTED":
                return REJECTED;
            default:
                return ALL;
        }
    }
}
