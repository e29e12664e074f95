package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.AccountNameViewHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.GedikInstrumentSpinnerViewHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.GedikPieChartViewHolder;
import com.fenvetro.dxmarket.client.ui.account.fullscreen.FullScreenMenuWidget;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;

import unnamed.AccountEvents;
import unnamed.AccountScreenModel;
import unnamed.AbstractVisitor;
import unnamed.DeepVisitor;
import unnamed.Visitable;
import unnamed.OrderCancelFlow;
import unnamed.OrderModifyFlow;
import unnamed.OrderActionItem;
import unnamed.FormattingApi;
import unnamed.AppResources;
import unnamed.AccountViewModel;
import unnamed.Order2;

/**
 * Orders screen controller. It reloads when the order filter or the instrument type changes, and
 * it sends the order action from a table row to the cancel or modify flow.
 */
public class OrdersScreenFragment extends FullScreenMenuWidget implements AccountEvents.SelectedAccountListener {

    protected LifecycleOwner lifecycleOwner;

    public OrdersScreenFragment(Context context, boolean menuVisibility, LifecycleOwner lifecycleOwner) {
        super(context, menuVisibility);
        this.lifecycleOwner = lifecycleOwner;
        viewHolderFactory = new LoadingPresenter(context, this);
        // Observers are bound to lifecycleOwner and are removed with it, so there is no explicit
        // unsubscribe.
        getApplication().getDataComponent().get(GedikAccountDataHolder.class).orderFilter.observe(lifecycleOwner, new Observer<OrderStatusFilter>() {
                @Override
                public void onChanged(OrderStatusFilter data) {
                    handleFilterChange(data);
                }

                public void handleFilterChange(OrderStatusFilter data) {
                    reloadData();
                    sendToViewHolders("UPDATE_TABS");
                }
        });
        getApplication().getDataComponent().get(GedikAccountDataHolder.class)
            .instrumentTypeChanged.observe(lifecycleOwner, new Observer<Void>() {
                @Override
                public void onChanged(Void data) {
                    handleInstrumentTypeChange(data);
                }

                public void handleInstrumentTypeChange(Void data) {
                    // EVENT_REFRESH must reach the table before the reload, so that the rows are
                    // built with the new instrument's columns.
                    sendToViewHolders(GedikOrdersTableViewHolder.EVENT_REFRESH);
                    reloadData();
                }
        });
    }

    private DeepVisitor
            rowActionHandler =
            new AbstractVisitor() {
                @Override
                public boolean visit(OrderActionItem orderAction) {
                    Order2 order = (Order2) orderAction.getOrder();
                    // Chained orders go to the cancel flow. All other orders go to the modify
                    // flow.
                    if (order.hasChainId()) {
                        return new OrderCancelFlow(getUiContext(), getScreenRouter(), OrdersScreenFragment.this,
                                orderAction.getAccount(), order).start();
                    } else {
                        return new OrderModifyFlow(getUiContext(), getScreenRouter(), OrdersScreenFragment.this,
                                orderAction.getAccount(), order).start();
                    }
                }
            };

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return viewHolderFactory;
    }

    private final LoadingPresenter viewHolderFactory;

    @Override
    protected AccountItem createAccountHeader(boolean collapsed) {
        // 2 is the orders data type that AccountFullScreenActivity opens.
        return new AccountItem(this, 2, collapsed);
    }

    @Override
    protected GenericViewHolder[] createViewHolders(View root) {
        FormattingApi tradingSettings = getApplication().getTradingModule().getFormattingApi();
        return new GenericViewHolder[] {
            new GedikPieChartViewHolder(getUiContext(), root, this, getScreen()),
            new GedikInstrumentSpinnerViewHolder(getUiContext(), root, this, tradingSettings, getScreen()),
            new GedikOrderTabsViewHolder(getUiContext(), root, this),
            new GedikOrdersTableViewHolder(getUiContext(), root, this, tradingSettings, getScreen(), false),
            new AccountNameViewHolder(getUiContext(), root, this)
        };
    }

    @Override
    protected GenericViewHolder[] createSecondaryViewHolders(View root) {
        return new GenericViewHolder[] {
            new GedikInstrumentSpinnerViewHolder(getUiContext(), root, this, getApplication().getTradingModule().getFormattingApi(), getScreen()),
            new GedikOrderTabsViewHolder(getUiContext(), root, this),
            new GedikOrdersTableViewHolder(getUiContext(), root, this, getApplication().getTradingModule().getFormattingApi(), getScreen(), false),
            new AccountNameViewHolder(getUiContext(), root, this)
        };
    }

    @Override
    public int getLayoutRes() {
        return AppResources.layout.orders_screen;
    }

    @Override
    public int getSecondaryLayoutRes() {
        return AppResources.layout.orders_screen_secondary;
    }

    @Override
    public boolean handle(Visitable event) {
        // The row action handler gets the first chance at each event. The superclass handles it
        // only if that visitor returns false.
        return event.accept(rowActionHandler) || super.handle(event);
    }

    @Override
    protected AccountViewModel getPrimaryModel() {
        return AccountScreenModel.create(getApplication().getAccountData());
    }

    @Override
    public void onStart() {
        sendToViewHolders(GedikOrdersTableViewHolder.EVENT_START);
        // Column preferences are restored on every start, because they may have been changed on
        // another screen using the same holder.
        getApplication().getDataComponent().get(GedikOrderTableDataHolder.class).restoreFromPrefs();
        getApplication().getAccountSelection().addListener(this);
        // Syncs the tab selection with a filter that may have been changed while this screen was
        // stopped.
        sendToViewHolders("UPDATE_TABS");
        super.onStart();
    }

    @Override
    public void onStop() {
        // Lets the table close its open menu before the screen stops.
        sendToViewHolders(GedikOrdersTableViewHolder.EVENT_STOP);
        DXMarketApplication.unlockUi(4096L);
        getApplication().getAccountSelection().removeListener(this);
        super.onStop();
    }

    @Override
    public void onShown() {
        super.onShown();
        sendToViewHolders(GedikOrdersTableViewHolder.EVENT_SCROLL_TOP);
    }

    @Override
    protected GedikScreen getScreen() {
        return GedikScreen.ORDERS;
    }

    @Override
    public void onSelectedAccountChanged(int i) {
        // Column preferences are reloaded for the new account before the data is reloaded.
        getApplication().getDataComponent().get(GedikOrderTableDataHolder.class).restoreFromPrefs();
        reloadData();
    }

}
