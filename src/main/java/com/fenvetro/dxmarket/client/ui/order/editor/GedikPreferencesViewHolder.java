/*
 * Order preferences holder that adds a loading screen: a LoadingPresenter, given this holder as
 * its views and state listener, is shown on a REFRESH event and hidden once the base class creates
 * a holder for an order type. It also fills the PreferencesData with three flags read from the
 * current model's instrument and strategy.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.UiState;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import unnamed.AppResources;
import unnamed.Dispatcher;
import unnamed.ExecutionNode;
import unnamed.Listener;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryType;
import unnamed.PreferencesData;
import unnamed.SessionController;
import unnamed.OrderViewHolderFactory;

public class GedikPreferencesViewHolder extends OrderPreferencesViewHolder
        implements LoadingPresenter.VisibilityProvider, LoadingPresenter.ScreenViews {
    private final View rootView;
    /**
     * Not final and null until the constructor body runs, since it is assigned after super()
     * returns.
     */
    private LoadingPresenter helper;

    public GedikPreferencesViewHolder(Context context, View rootView, Listener eventListener,
            OrderViewHolderFactory dataHolderFactory) {
        super(context, rootView, eventListener, dataHolderFactory);
        this.rootView = rootView;
        helper = new LoadingPresenter(context, this);
        helper.setStateListener(this);
    }

    @Override
    protected Object convertUpdate(Object event) {
        // Routes updates through handleEvent so REFRESH also shows the loading state here.
        return handleEvent(event);
    }

    @Override
    protected void setViewHolderFactory(OrderViewHolderFactory viewHolderFactory) {
        // The factory must be a PreferencesData; any other type throws ClassCastException.
        PreferencesData data = (PreferencesData) viewHolderFactory;
        data.setStocksOrderEntry(BundleUtils.isStock(getDataHolder().getModel()
                .getInstrument()));
        // The session-order flag is true when the strategy is a SessionController; the
        // first-session flag additionally needs its selected index to be 0.
        data.setSessionOrder(checkOrderType(getDataHolder().getModel()
                .getStrategy()));
        data.setFirstSessionSelected(createOrderViewHolder(getDataHolder().getModel()
                .getStrategy()));
    }

    private boolean checkOrderType(ExecutionNode orderType) {
        return orderType instanceof SessionController;
    }

    /**
     * A strategy that is not a SessionController gives false without reading any index.
     */
    private boolean createOrderViewHolder(ExecutionNode op) {
        return op instanceof SessionController && ((SessionController) op).getSelectedIndex() == 0;
    }

    @Override
    protected OrderEditorEventForwarder createPresenter(Dispatcher eventHub) {
        return new OrderEditorEventForwarder(eventHub, getDataHolder());
    }

    @Override
    protected OrderEditorResponse handleEvent(Object event) {
        // Compared by identity with the REFRESH marker; the loading state is shown first, then the
        // base handling runs and its response is returned.
        if (event == OrderEditorViewHolder.REFRESH) {
            helper.showCurrentState();
        }
        return super.handleEvent(event);
    }

    @Override
    protected GenericOrderViewHolder<?, ?> createViewHolderForType(OrderEntryType orderType, View rootView) {
        GenericOrderViewHolder<?, ?> viewHolder = super.createViewHolderForType(orderType, rootView);
        // The check covers any call made during superclass construction, when helper has not been
        // assigned yet.
        if (helper != null) {
            helper.hideCurrentState();
        }

        return viewHolder;
    }

    @Override
    public int[] getEmptyIds() {
        return new int[] { AppResources.R_id.order_progress };
    }

    @Override
    public UiState getUiState() {
        return ScreenState.ORDER_ISSUE_LOADING;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public View[] getPrimaryViews() {
        // The view is looked up on every call; if the layout lacks the id the array holds null.
        View v = getView().findViewById(AppResources.R_id.order_primary_container);
        return new View[] { v };
    }

    @Override
    public View[] getSecondaryViews() {
        View v = getView().findViewById(AppResources.R_id.order_secondary_container);
        return new View[] { v };
    }

    @Override
    public TextView getMessageView() {
        return null;
    }

    @Override
    public int getVisibility() {
        return View.GONE;
    }
}
