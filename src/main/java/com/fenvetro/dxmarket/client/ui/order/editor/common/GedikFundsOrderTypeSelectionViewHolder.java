/*
 * Keeps the last OrderValidationDetails2 given to bindData in a field and ignores every update;
 * its only constructor passes null context, root and listener to the base holder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.common;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.OrderValidationDetails2;

public class GedikFundsOrderTypeSelectionViewHolder extends GenericViewHolder<OrderValidationDetails2> {

    OrderValidationDetails2 orderType;

    @Override
    public void bindData(OrderValidationDetails2 orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onUpdate(Object observableObject) {
    }

    protected GedikFundsOrderTypeSelectionViewHolder() {
        super(null, null, null);
    }
}
