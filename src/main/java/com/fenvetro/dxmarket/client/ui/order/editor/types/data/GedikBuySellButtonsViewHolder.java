/*
 * Binds a two-state buy/sell switcher to the side of the bound order. On bind it sets the
 * switcher's start state from isBuy without notifying anyone. It then installs a listener that
 * passes user toggles to the ValueListener while the side is editable and otherwise flips the
 * switcher back. Side changes of this holder's order are copied onto the switcher, and stopping
 * updates resets its start state.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;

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

public class GedikBuySellButtonsViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object> {
    private final GedikBuySellSwitcher switcher;
    /**
     * Receives user toggles; it is separate from the base Listener passed to super.
     */
    private final BuySellViewHolder.ValueListener listener;

    public GedikBuySellButtonsViewHolder(Context context, View containerView, Listener listener,
                                         FormattingApi formattingApi, BuySellViewHolder.ValueListener buySellListener) {
        super(context, containerView, listener, formattingApi);
        this.listener = buySellListener;
        this.switcher = (GedikBuySellSwitcher) containerView.findViewById(AppResources.id.buy_sell_switcher);
    }

    @Override
    public void onOrderBound(Order order) {
        super.onOrderBound(order);
        // The old listener is removed first, so setting the initial state cannot be reported as a
        // user change.
        switcher.setOnCheckedStateListener(null);
        // Buy maps to state 1 and sell to state 0.
        switcher.setInitialState(((SideOrderModel) getOrder()).isBuy() ? 1 : 0);
        switcher.setOnCheckedStateListener(new LRSwitcher.CheckStateListener() {
            @Override
            public void onCheckStateChanged(boolean checked) {
                if (((SideOrderModel) getOrder()).isSideEditable()) {
                    listener.onValueChanged(checked);
                } else {
                    // When the side is not editable, the switcher is set back to the opposite of
                    // the new value, undoing the toggle.
                    switcher.setChecked(!checked);
                }
            }
        });
        switcher.setEnabled(((SideOrderModel) getOrder()).isSideEditable());
        // The checker reads isSideEditable on every call, so it follows later editability changes.
        // setEnabled above reflects only the value at bind time.
        switcher.setEditableChecker(new LRSwitcher.EditableChecker() {
            @Override
            public boolean isEditable() {
                return ((SideOrderModel) getOrder()).isSideEditable();
            }
        });
    }

    @Override
    public void onSideChanged(SideOrderModel order) {
        if (order == getOrder()) {
            // Only this holder's order is mirrored onto the switcher; events for other orders
            // passed along by a composite are ignored.
            switcher.setChecked(order.isBuy());
        }
    }

    @Override
    protected void onStopUpdate() {
        super.onStopUpdate();
        switcher.resetInitialState();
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
