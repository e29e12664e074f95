/*
 * Cancel step of an order-modify flow: once the change request is ready, it stores the order id in
 * the order-details repository and opens a cancel-mode confirmation screen whose callback runs the
 * prepared action.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.client.navigation.OrderConfirmationRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel;

import com.fenvetro.mobtr.api.ChangeRequest;

import kotlin.Unit;

import unnamed.Account;
import unnamed.Dispatcher;
import unnamed.OrderModifyFlow;
import unnamed.OrderTO;
import unnamed.SingleShotAction;
import unnamed.LiveObjectStateListener;

public class OrderCancelConfirmationHandler extends OrderModifyFlow {

    public OrderCancelConfirmationHandler(Context context, Dispatcher dispatcher, LiveObjectStateListener stateListener, Account account, OrderTO order) {
        super(context, dispatcher, stateListener, account, order);
    }

    @Override
    protected void onVersionReady(ChangeRequest changeRequest, SingleShotAction action) {
        // Set before navigating, so the id is in place first.
        getApp().getDataComponent().get(OrderDetailsRepository.class).setOrderId(order.getOrderId());
        getApp().createNavigation().navigate(new OrderConfirmationRequest(OrderConfirmationViewModel.ConfirmationMode.CANCEL, () -> confirmCancel(action)));
    }

    private static Unit confirmCancel(SingleShotAction action) {
        // Runs the action only from the confirmation callback; Unit.INSTANCE satisfies the Kotlin
        // function type the request expects.
        action.execute();
        return Unit.INSTANCE;
    }

}
