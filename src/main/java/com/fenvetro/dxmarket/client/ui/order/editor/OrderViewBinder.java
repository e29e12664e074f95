/*
 * Binds an order to an item view; NO_OP is a shared binder that leaves the view untouched.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.view.View;

import unnamed.Order;

public interface OrderViewBinder {

    OrderViewBinder NO_OP = new OrderViewBinder() {
        @Override
        public void bind(View itemView, Order order) {
            // do nothing
        }
    };

    void bind(View itemView, Order order);

}
