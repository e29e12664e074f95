/*
 * Colours the order action button and a highlight view according to the side of the bound order,
 * and announces each side change. Binding and every side change of this holder's order go through
 * onSideChanged. That method restyles the button, sets the highlight when isHighlighted allows it,
 * and posts a BuySellChangedEvent to the observer registry.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.AbstractOrder;
import unnamed.AppResources;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.Order;
import unnamed.OrderDataModel;
import unnamed.OrderErrorModel;
import unnamed.OrderExecutionModel;
import unnamed.SideOrderModel;

public class GedikBuySellLayoutViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object>{
    private final View highlightView;
    private final Button actionButton;

    public GedikBuySellLayoutViewHolder(Context context, View containerView, Listener listener, FormattingApi formattingApi) {
        super(context, containerView, listener, formattingApi);
        this.highlightView = containerView.findViewById(AppResources.id.buy_sell_highlight);
        // Looked up from the root view, so the button can sit outside this holder's container. It
        // may be absent, hence the null check in updateButton.
        this.actionButton = (Button) containerView.getRootView().findViewById(AppResources.id.order_action_button);
        // Styles the button from the order the base already holds at construction. The guard in
        // updateButton compares that same value with itself, so it passes.
        updateButton((SideOrderModel) getOrder());
    }

    @Override
    public void onOrderBound(Order order) {
        super.onOrderBound(order);
        // Reuses the side-change path, so binding also posts a BuySellChangedEvent.
        onSideChanged((SideOrderModel) getOrder());
    }

    @Override
    public void onSideChanged(SideOrderModel order) {
        if (order == getOrder()) {
            updateButton(order);
            if (isHighlighted()) {
                setHighlight(order.isBuy());
            }
            // Posted even when isHighlighted returns false, so observers hear about every side
            // change of this order.
            getObserverRegistry().post(new BuySellChangedEvent(this, order.isBuy()));
        }
    }

    /**
     * Subclasses can return false to leave the highlight view unchanged; the button and the event
     * are still updated.
     */
    protected boolean isHighlighted() {
        return true;
    }

    private void setHighlight(boolean buy) {
        // The buy or sell theme attribute is resolved to a resource id against this holder's
        // context.
        highlightView.setBackgroundResource(ResourceUtils.getResourceId(getContext(), buy ? AppResources.attr.buyHighlightBackground : AppResources.attr.sellHighlightBackground));
    }

    private void updateButton(SideOrderModel order) {
        // Ignores any order other than the bound one.
        if (order == getOrder()){
            // All four theme values are resolved on each call, before the buy or the sell pair is
            // picked.
            final int buyButtonBackground = ResourceUtils.getResourceId(getContext(), AppResources.attr.buyButtonBackground);
            final int sellButtonBackground = ResourceUtils.getResourceId(getContext(), AppResources.attr.sellButtonBackground);
            final ColorStateList buyButtonTextColor = ResourceUtils.getColorStateList(getContext(), AppResources.attr.buyButtonTextColor);
            final ColorStateList sellButtonTextColor = ResourceUtils.getColorStateList(getContext(), AppResources.attr.sellButtonTextColor);

            if (actionButton != null) {
                if (order.isBuy()) {
                    actionButton.setBackgroundResource(buyButtonBackground);
                    actionButton.setTextColor(buyButtonTextColor);
                } else {
                    actionButton.setBackgroundResource(sellButtonBackground);
                    actionButton.setTextColor(sellButtonTextColor);
                }
            }
        }
    }

    @Override
    public void onExecutionNodeChanged(ExecutionNode executionNode) {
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
