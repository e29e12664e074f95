/*
 * A holder with no views and no order behind it. Every base argument is null, hasContent reports
 * false, and each order callback it overrides does nothing.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;

import unnamed.AbstractOrder;
import unnamed.EmptyOrder;
import unnamed.ExecutionNode;
import unnamed.OrderDataModel;
import unnamed.OrderErrorModel;
import unnamed.OrderExecutionModel;
import unnamed.SideOrderModel;

public class GedikEmptyOrderViewHolder extends GedikGenericOrderViewHolder<EmptyOrder, Object> {
    /**
     * Protected, so instances can be created only from this package or from subclasses.
     */
    protected GedikEmptyOrderViewHolder() {
        super(null, null, null, null);
    }

    @Override
    public boolean hasContent() {
        // Always false, so callers that check hasContent can skip this holder.
        return false;
    }

    @Override
    public void onExecutionNodeChanged(ExecutionNode executionNode) {
    }

    /**
     * Side changes are ignored here, unlike the buy/sell holders, which filter by getOrder().
     */
    @Override
    public void onSideChanged(SideOrderModel order) {
    }

    @Override
    public void onOrderErrorChanged(OrderErrorModel error) {
    }

    @Override
    public void onOrderErrorUpdated(OrderErrorModel error) {
    }

    @Override
    public void onOrderErrorCleared(OrderErrorModel error) {
    }

    @Override
    public void onOrderExecutionChanged(OrderExecutionModel execution) {
    }

    @Override
    public void onOrderExecutionUpdated(OrderExecutionModel execution) {
    }

    @Override
    public void onOrderExecutionCleared(OrderExecutionModel execution) {
    }

    @Override
    public void onOrderDataChanged(OrderDataModel data) {
    }

    @Override
    public void onOrderDataUpdated(OrderDataModel data) {
    }

    @Override
    public void onAbstractOrderReset(AbstractOrder order) {
    }
}
