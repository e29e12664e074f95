package com.fenvetro.dxmarket.client.ui.order.editor.confirmation;

import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.order.OrderInfo;

import unnamed.AppResources;

/**
 * Shows the display id of the order whose id matches orderId.
 */
public class OrderIdViewHolder extends GenericViewHolder {

    private String orderId;
    private TextView orderIdView;

    @Override
    public void bindData(Object observerableObject) {
        bindOrder(((OrderInfo) observerableObject));
    }

    public void bindOrder(OrderInfo order) {
        orderIdView.setText(getContext().getString(AppResources.string.order_id_label, order.getDisplayId()));
    }

    protected OrderInfo extractOrder(Object item) {
        if (item instanceof OrderInfo) {
            OrderInfo order = (OrderInfo) item;
            // orderId is never assigned here, so this equals(null) check does not match unless it
            // is set elsewhere.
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
     * Null context, root and listener: orderIdView is never looked up by this class.
     */
    protected OrderIdViewHolder() {
        super(null, null, null);
    }
}
