/*
 * Shows the display id of a single order in a text view. Updates pass through extractOrder, which
 * lets through only an OrderInfo whose order id equals the id given at construction, and bindOrder
 * formats its display id into the order_id_label string.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation;

import android.content.Context;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.order.OrderInfo;

import unnamed.AppResources;
import unnamed.Listener;

public class OrderIdViewHolder extends GenericViewHolder {

    private String orderId;
    private TextView orderIdView;

    @Override
    public void bindData(Object observerableObject) {
        bindOrder(((OrderInfo) observerableObject));
    }

    public void bindOrder(OrderInfo order) {
        // The display id fills the placeholder of the order_id_label resource.
        orderIdView.setText(getContext().getString(AppResources.string.order_id_label, order.getDisplayId()));
    }

    protected OrderInfo extractOrder(Object item) {
        // Any other type of update, and a non-matching order, yields null.
        if (item instanceof OrderInfo) {
            OrderInfo order = (OrderInfo) item;
            // Only the order whose id was given to the constructor is bound.
            if (order.getOrderId().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    @Override
    protected Object convertUpdate(Object observableObject) {
        return extractOrder(observableObject);
    }

    /**
     * orderIdView shows the display id of the order whose id is orderId.
     */
    protected OrderIdViewHolder(Context context, TextView orderIdView, Listener listener, String orderId) {
        super(context, orderIdView, listener);
        this.orderIdView = orderIdView;
        this.orderId = orderId;
    }
}
