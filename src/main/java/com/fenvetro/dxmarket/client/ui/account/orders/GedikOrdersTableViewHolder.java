/*
 * Shows the selected account's orders in a GedikOrdersTable and turns a tap on a row into order
 * actions. Updates arrive through convertUpdate. An AggregateOrdersResponse is cached in
 * lastPayload, and sentinel events scroll, stop or refresh the table. Every update except
 * EVENT_STOP rebuilds the rows from the cached payload, filtered by the screen's instrument type
 * and the holder's status filter. Columns come from GedikOrderTableDataHolder for the current
 * instrument type, and a tapped row opens a menu whose choice is dispatched to the observer
 * registry.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.misc.MenuAction;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusTextResolver;
import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellTextFormatter;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.TableView;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.Account;
import unnamed.AggregateOrdersResponse;
import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ChangeOrderAction;
import unnamed.ChainOrderType;
import unnamed.DeleteOrderAction;
import unnamed.FormattingApi;
import unnamed.GedikAccount;
import unnamed.HashBucketMap;
import unnamed.Instrument;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.Order2;
import unnamed.OrderActionItem;
import unnamed.OrderBuilder;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderEvent2;

/**
 * View holder for the orders table
 */
@Deprecated
public class GedikOrdersTableViewHolder extends GenericViewHolder {

    /**
     * Sentinel events compared with equals, which for a plain Object is identity, so only these
     * exact instances trigger their branch in handleEvent.
     */
    public static final Object EVENT_START = new Object();
    public static final Object EVENT_STOP = new Object();
    public static final Object EVENT_SCROLL_TOP = new Object();
    public static final Object EVENT_REFRESH = new Object();
    /**
     * Both rule sets use chain order entry with the stock entry parameter and differ only in chain
     * type, NORMAL versus GKY. The same two instances are handed to every ChangeOrderAction built
     * from the menu.
     */
    private static final OrderEntryTypeDetails DEFAULT_RULES = new OrderEntryTypeDetails();
    private static final OrderEntryTypeDetails ALTERNATE_RULES;

    static {
        DEFAULT_RULES.setType(OrderEntryType.CHAIN);
        OrderBuilder.setChainType(DEFAULT_RULES, ChainOrderType.NORMAL);
        DEFAULT_RULES.getParameters().add(".order_entry_type", "order_entry_type_stocks");

        ALTERNATE_RULES = new OrderEntryTypeDetails();
        ALTERNATE_RULES.setType(OrderEntryType.CHAIN);
        OrderBuilder.setChainType(ALTERNATE_RULES, ChainOrderType.GKY);
        ALTERNATE_RULES.getParameters().add(".order_entry_type", "order_entry_type_stocks");
    }

    private final FormattingApi tradingSettings;
    private final GedikOrdersTable ordersTable;
    private final GedikScreen screen;
    /**
     * The action menu now on screen, if any. The menu's dismiss listener clears it, and EVENT_STOP
     * dismisses it.
     */
    private AlertDialog dialog;
    private final OrderTextFormatter orderPresenter;
    private final ShortSellTextFormatter shortSellHelper;
    private final Instrument quoteSource;
    private final OrderStatusTextResolver orderFormatter;
    private GedikAccountDataHolder accountDataHolder;
    private GedikOrderTableDataHolder orderTableDataHolder;
    /**
     * The latest orders response, kept so that refresh and filter events can rebuild rows without
     * a new payload. It is null until the first response arrives.
     */
    private AggregateOrdersResponse lastPayload;

    public GedikOrdersTableViewHolder(Context context, View root, Listener listener,
                                         FormattingApi tradingSettings, GedikScreen screen, Boolean headerIsVisible) {
        super(context, root, listener);
        this.tradingSettings = tradingSettings;
        this.screen = screen;
        orderPresenter = getBaseApplication().getTradingModule().getOrderPresenter();
        shortSellHelper = new ShortSellTextFormatter(getBaseApplication().getRootModule().getDefaultChartCache());
        quoteSource = getBaseApplication().getTradingModule().getQuoteSource();
        orderFormatter = new OrderStatusTextResolver();
        accountDataHolder = getBaseApplication().getDataComponent()
                .get(GedikAccountDataHolder.class);
        orderTableDataHolder = getBaseApplication().getDataComponent()
                .get(GedikOrderTableDataHolder.class);
        ViewGroup rootView = (ViewGroup) ViewUtils.findView(root, AppResources.id.orders_table_root);
        ViewGroup headerContainer = (ViewGroup) ViewUtils.findView(root, AppResources.id.orders_header);
        // headerIsVisible is unboxed here and again in createTable, so it must not be null.
        headerContainer.setVisibility(headerIsVisible ? View.VISIBLE : View.GONE);
        ordersTable = (GedikOrdersTable) ViewUtils.findView(root, AppResources.id.orders_table);
        // Both the scrollable item count and the initial columns follow the instrument type the
        // account holder keeps for this screen.
        tableController = GedikOrdersTable.createTable(ordersTable, rootView,
                accountDataHolder.getInstrumentType(screen).getScrollableItemsCount(),
                getInstrumentItems(), headerIsVisible);
        ordersTable.getAdapter().setOnCellClickListener(new TableView.OnCellClickListener() {
            @Override
            public void onClick(int pos, TableView.Area cell) {
                Order2 data = ((AccountOrdersTable) ordersTable.getAdapter().getRows().get(pos)).getConfig();
                // A row whose getConfig() returns null ignores the tap.
                if (null == data) {
                    return;
                }
                // Early return for non-actionable
                if (!(data.hasChainId() || data.isCancellable() || data.isEditable())) {
                    return;
                }
                // Only the order action is available, so no menu is needed
                if (!data.isCancellable() && !data.isEditable()) {
                    // Here the order is chained and neither cancellable nor editable. The
                    // OrderActionItem is posted at once with the row's account instead of opening
                    // a one-item menu.
                    Account account = ((AccountOrdersTable) ordersTable.getAdapter().getRows().get(pos)).getState();
                    getObserverRegistry().post(new OrderActionItem(GedikOrdersTableViewHolder.this, account, data));
                    return;
                }
                // Menu order is fixed: delete and event, then action, then modify and alternate
                // modify. For example, a cancellable chained order that is not editable gets
                // Delete, Event and Action.
                List<MenuAction> list = new ArrayList<MenuAction>();
                // Delete actions
                if (data.isCancellable()) {
                    list.add(new MenuAction(getString(AppResources.string.order_menu_delete),
                            new DeleteOrderAction(GedikOrdersTableViewHolder.this, data)));
                    list.add(new MenuAction(getString(AppResources.string.order_menu_event),
                            new OrderEvent2(GedikOrdersTableViewHolder.this, data)));
                }
                // Order action, for chained orders
                if (data.hasChainId()) {
                    Account account = ((AccountOrdersTable) ordersTable.getAdapter().getRows().get(pos)).getState();
                    list.add(new MenuAction(getString(AppResources.string.order_menu_action),
                            new OrderActionItem(GedikOrdersTableViewHolder.this, account, data)));
                }
                // Modify
                if (data.isEditable()) {
                    list.add(new MenuAction(getString(AppResources.string.order_menu_modify),
                            new ChangeOrderAction(GedikOrdersTableViewHolder.this, data, DEFAULT_RULES)));
                    // Modify with the alternate entry rules, if enabled
                    if (getBaseApplication().getTradingModule().isAlternateOrderEntryEnabled()) {
                        list.add(new MenuAction(getString(AppResources.string.order_menu_modify_alternate),
                                new ChangeOrderAction(GedikOrdersTableViewHolder.this, data, ALTERNATE_RULES)));
                    }
                }
                // Display dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setAdapter(
                    new ArrayAdapter<MenuAction>(context,
                        android.R.layout.simple_list_item_1, list),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ArrayAdapter labels each entry with MenuAction.toString(), and which
                            // is the tapped entry's index in list, so the dispatched action is the
                            // one shown on that row.
                            getObserverRegistry().dispatch(list.get(which).getAction());
                        }
                    }
                );
                // Closes any menu still open before the field is replaced, so the earlier dialog
                // is not left showing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = builder.create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dismissedDialog) {
                        // Clearing the field stops later stop events and taps from dismissing a
                        // dialog that is already gone.
                        GedikOrdersTableViewHolder.this.dialog = null;
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Assigned once in the constructor; used to redraw the header and to refresh after column
     * changes.
     */
    private TableController<AccountOrdersTable, GedikOrdersTable.OrdersRowFactory, GedikOrdersTable.OrdersTableAdapter> tableController;

    @Override
    public void bindData(Object data) {
        // The cast is unchecked; data is expected to be a List of AccountOrdersTable rows.
        setOrders((List<AccountOrdersTable>) data);
    }

    @Override
    protected Object convertUpdate(Object data) {
        return handleEvent(data);
    }

    @Override
    protected DXMarketApplication getDxApplication() {
        return getBaseApplication();
    }

    public void setOrders(List<AccountOrdersTable> orders) {
        List<BlotterColumn> instrumentItems = getInstrumentItems();
        // Rows and header receive the same column list and the same column count.
        ordersTable.getAdapter().setRows(orders, instrumentItems.size());
        tableController.updateHeader(AccountOrdersTable.create(getContext(), instrumentItems),
                instrumentItems.size());
    }

    protected List<AccountOrdersTable> handleEvent(Object data) {
        if (data instanceof AggregateOrdersResponse) {
            lastPayload = (AggregateOrdersResponse)data;
        } else if (EVENT_SCROLL_TOP.equals(data)) {
            // The scroll runs 100 ms later rather than at once, and this branch still falls
            // through to rebuild the rows.
            ordersTable.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ordersTable.scrollToRow(0);
                }
            }, 100);
        } else if (EVENT_STOP.equals(data)) {
            if (dialog != null) {
                dialog.dismiss();
            }
             // Only EVENT_STOP skips the rebuild, returning null after closing the menu.
             return null;
        } else if (EVENT_REFRESH.equals(data)) {
            // Columns and scroll count are reset from the current instrument type before the
            // controller refresh. The rows are then rebuilt with the same columns.
            ordersTable.getAdapter().setItems(getInstrumentItems(),
                    accountDataHolder.getInstrumentType(screen).getScrollableItemsCount());
            tableController.refresh();
        }
        // EVENT_START and any unrecognised value also land here and just rebuild from lastPayload.
        return buildOrders();
    }

    private List<AccountOrdersTable> buildOrders() {
        // No payload yet yields null. A payload with no orders or no accounts yields an empty
        // list.
        if (lastPayload == null) {
            return null;
        }
        List<AccountOrdersTable> list = new ArrayList<AccountOrdersTable>();
        ElementList orders = lastPayload.getOrders();

        if (orders.isEmpty() || lastPayload.getAccounts().isEmpty()) {
            return list;
        }
        // Picks the account whose id matches the selected account id among the payload's accounts,
        // and every row is built with that one account.
        GedikAccount account = GedikAccountDataHolder.getCurrentAccount(lastPayload.getAccounts(),
                getBaseApplication().getAccountEvents().getSelectedAccountId());
        // Classify
        HashBucketMap ordersByInstrument = AccountDataHolder.ordersByInstrumentForCurrentAccount(orders);
        // Filtering
        orders = OrdersByInstrumentFilter.Companion.collectOrders(ordersByInstrument, accountDataHolder.getInstrumentType(screen));

        for (int i = 0; i < orders.size(); i++) {
            Order2 item = (Order2) orders.get(i);
            // An order is kept when its derived status filter equals the selected one, or when ALL
            // is selected. For example, with FILLED selected a WORKING order is skipped.
            if (OrderStatusFilter.fromOrder(getBaseApplication(), item) == accountDataHolder.orderFilter.getValue() ||
                    accountDataHolder.orderFilter.getValue() == OrderStatusFilter.ALL) {
                // getInstrumentItems() is recomputed for each kept order, so each row uses the
                // column list current at build time. Every row gets MarketQuote.DEFAULT as its
                // quote.
                list.add(AccountOrdersTable
                    .createEditable(getContext(), quoteSource, orderFormatter, shortSellHelper, orderPresenter, item,
                            account, MarketQuote.DEFAULT, getInstrumentItems(), tradingSettings));
            }
        }
        return list;
    }

    private List<BlotterColumn> getInstrumentItems() {
        return orderTableDataHolder.getItemsFor((InstrumentType) accountDataHolder.getInstrumentType(screen));
    }

    protected GedikBaseApplication getBaseApplication() {
        // Calls super.getDxApplication(), not the override above, so the two methods do not
        // recurse. The cast fails if the application is not a GedikBaseApplication.
        return (GedikBaseApplication) super.getDxApplication();
    }

}
