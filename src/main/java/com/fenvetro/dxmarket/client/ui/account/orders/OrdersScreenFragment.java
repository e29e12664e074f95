/*
 * Drives the orders screen. It builds the pie chart, instrument spinner, status tabs, orders table
 * and account name holders for its two layouts. It reacts to GedikAccountDataHolder's order filter
 * and instrument type changes by notifying those holders and refreshing items. onShow and onHide
 * bracket the visible period with EVENT_START and EVENT_STOP, and onShow also restores the saved
 * column setup and registers the account listener. OrderActionItem events reaching handle start a
 * cancel flow for chained orders and a modify flow for any other order.
 */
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
import unnamed.LiveObject;
import unnamed.Order2;

public class OrdersScreenFragment extends FullScreenMenuWidget implements AccountEvents.SelectedAccountListener {

    protected LifecycleOwner lifecycleOwner;

    public OrdersScreenFragment(Context context, boolean menuVisibility, LifecycleOwner lifecycleOwner) {
        super(context, menuVisibility);
        this.lifecycleOwner = lifecycleOwner;
        viewHolderFactory = new LoadingPresenter(context, this);
        // Both observers are registered in the constructor against lifecycleOwner, before any view
        // is created.
        getApplication().getDataComponent().get(GedikAccountDataHolder.class).orderFilter.observe(lifecycleOwner, new Observer<OrderStatusFilter>() {
                @Override
                public void onChanged(OrderStatusFilter data) {
                    handleFilterChange(data);
                }

                public void handleFilterChange(OrderStatusFilter data) {
                    // Items are refreshed before "UPDATE_TABS" is sent, so the tab holder
                    // re-selects the tab for the new filter after refreshItems has been requested.
                    refreshItems();
                    notifyComponents("UPDATE_TABS");
                }
        });
        getApplication().getDataComponent().get(GedikAccountDataHolder.class)
            .instrumentTypeChanged.observe(lifecycleOwner, new Observer<Void>() {
                @Override
                public void onChanged(Void data) {
                    handleInstrumentTypeChange(data);
                }

                public void handleInstrumentTypeChange(Void data) {
                    // EVENT_REFRESH goes first so the table resets its columns for the new
                    // instrument type before refreshItems brings in new data.
                    notifyComponents(GedikOrdersTableViewHolder.EVENT_REFRESH);
                    refreshItems();
                }
        });
    }

    private DeepVisitor
            rowActionHandler =
            new AbstractVisitor() {
                @Override
                public boolean visit(OrderActionItem orderAction) {
                    Order2 order = (Order2) orderAction.getOrder();
                    if (order.hasChainId()) {
                        return new OrderCancelFlow(getContext(), getEventBus(), OrdersScreenFragment.this,
                                orderAction.getAccount(), order).start();
                    } else {
                        return new OrderModifyFlow(getContext(), getEventBus(), OrdersScreenFragment.this,
                                orderAction.getAccount(), order).start();
                    }
                }
            };

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return viewHolderFactory;
    }

    /**
     * getLoadingCallback returns this field, so it stays null until the constructor body has
     * assigned it.
     */
    private final LoadingPresenter viewHolderFactory;

    @Override
    protected AccountItem createFullScreenEvent(boolean collapsed) {
        // 2 is the orders data type that AccountFullScreenActivity opens.
        return new AccountItem(this, 2, collapsed);
    }

    @Override
    protected GenericViewHolder[] createLeftComponents(View root) {
        // The spinner and the orders table get the same default chart cache as their formatting
        // settings.
        FormattingApi tradingSettings = getApplication().getRootModule().getDefaultChartCache();
        // The left side adds a pie chart that the right side lacks. Both table holders pass false,
        // so their headers stay hidden.
        return new GenericViewHolder[] {
            new GedikPieChartViewHolder(getContext(), root, this, getScreen()),
            new GedikInstrumentSpinnerViewHolder(getContext(), root, this, tradingSettings, getScreen()),
            new GedikOrderTabsViewHolder(getContext(), root, this),
            new GedikOrdersTableViewHolder(getContext(), root, this, tradingSettings, getScreen(), false),
            new AccountNameViewHolder(getContext(), root, this)
        };
    }

    @Override
    protected GenericViewHolder[] createRightComponents(View root) {
        return new GenericViewHolder[] {
            new GedikInstrumentSpinnerViewHolder(getContext(), root, this, getApplication().getRootModule().getDefaultChartCache(), getScreen()),
            new GedikOrderTabsViewHolder(getContext(), root, this),
            new GedikOrdersTableViewHolder(getContext(), root, this, getApplication().getRootModule().getDefaultChartCache(), getScreen(), false),
            new AccountNameViewHolder(getContext(), root, this)
        };
    }

    @Override
    public int getNormalLayoutId() {
        return AppResources.layout.orders_screen;
    }

    @Override
    public int getFullScreenLayoutId() {
        return AppResources.layout.orders_screen_secondary;
    }

    @Override
    public boolean handle(Visitable event) {
        // rowActionHandler sees the event first; super.handle runs only when that visit returns
        // false.
        return event.accept(rowActionHandler) || super.handle(event);
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return AccountScreenModel.create(getApplication().getServiceLocator());
    }

    @Override
    protected void onShow() {
        // EVENT_START is sent, the saved column setup is restored and the tabs are resynced, all
        // before super.onShow runs.
        notifyComponents(GedikOrdersTableViewHolder.EVENT_START);
        getApplication().getDataComponent().get(GedikOrderTableDataHolder.class).restoreFromPrefs();
        getApplication().getAccountEvents().addListener(this);
        // Sent after the restore, so the tab selection matches the stored filter when the screen
        // appears.
        notifyComponents("UPDATE_TABS");
        super.onShow();
    }

    @Override
    protected void onHide() {
        // EVENT_STOP makes the orders table close any open action menu.
        notifyComponents(GedikOrdersTableViewHolder.EVENT_STOP);
        DXMarketApplication.unlockUi(4096L);
        getApplication().getAccountSelection().removeListener(this);
        super.onHide();
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // The table scroll follows the base scroll, and the table holder delays it further.
        notifyComponents(GedikOrdersTableViewHolder.EVENT_SCROLL_TOP);
    }

    @Override
    protected GedikScreen getScreen() {
        return GedikScreen.ORDERS;
    }

    @Override
    public void onSelectedAccountChanged(int i) {
        // Column setup is reloaded from preferences before the refresh, so the rebuilt rows use
        // the saved columns for this account.
        getApplication().getDataComponent().get(GedikOrderTableDataHolder.class).restoreFromPrefs();
        refreshItems();
    }

}
