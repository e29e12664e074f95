/*
 * Screen fragment for buying market data that builds a BuyDataScreen controller and a lifecycle
 * dispatcher over its observers. Any VisitableAction reaching handle opens a subscription dialog,
 * whose open button launches the subscription page and whose cancel button dismisses it. At most
 * one dialog exists at a time, tracked in a single field.
 */
package com.fenvetro.dxmarket.client.ui.data;

import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.util.CurrencyFormatter;

import unnamed.AbstractVisitor;
import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.ScreenIdentifier;
import unnamed.StateDispatcher;
import unnamed.UiCallbacks;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.VisitableAction;

public class BuyDataFragment extends GedikBaseScreenFragment {

    /**
     * Non-null only while a dialog is showing; the dismiss listener resets it to null.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    private Visitor dialogListener = new AbstractVisitor() {
        @Override
        public boolean visit(VisitableAction event) {
            // Repeated actions while a dialog is up do nothing, so taps cannot stack dialogs.
            if (dialog == null) {
                dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext()).setTitle(AppResources.string.subscription_dialog_title).setMessage(AppResources.string.subscription_dialog_message).setPositiveButton(AppResources.string.subscription_dialog_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the subscription URL taken from the application's URL
                        // configuration.
                        CurrencyFormatter.openSubscriptionPage(getDxApplication(), getDxApplication().getUrls().getSubscriptionUrl());
                    }
                }).setNegativeButton(AppResources.string.subscription_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyDataFragment.this.dialog.dismiss();
                    }
                }).create();

                // Clearing the field on any dismissal, whether by button or by back press, lets
                // the next action build a fresh dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BuyDataFragment.this.dialog = null;
                    }
                });

                dialog.show();
            }
            // Returns true even when a dialog is already open, so a VisitableAction is consumed
            // either way and never reaches super.handle.
            return true;
        }
    };

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.purchases;
    }

    @Override
    public boolean handle(Visitable event) {
        // The dialog listener is tried first, and only events it declines go to the superclass.
        return event.accept(dialogListener) || super.handle(event);
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.buy_data_title;
    }

    @Override
    protected BaseController createPresenter() {
        return new BuyDataScreen(getContext(), getChildFragmentManager());
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new StateDispatcher(getLifecycleObservers());
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_BUY_DATA";
    }
}
