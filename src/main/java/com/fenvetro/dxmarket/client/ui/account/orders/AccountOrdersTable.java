/*
 * Holds one row of the account orders table. The blotter columns and an OrderItem go to
 * CellBinder, and the Order2 and Account are kept beside them for the row's view holder, which
 * reads the chain level from getConfig. The private constructor leaves the two static factories as
 * the only way to build a row: create builds a display-only row, and createEditable builds an
 * OrderRowItem wired to the given quote, formatters and instrument.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;

import java.util.List;

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder;
import com.fenvetro.dxmarket.client.ui.order.OrderTextFormatter;
import com.fenvetro.dxmarket.client.ui.order.editor.shortsell.ShortSellTextFormatter;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;

import unnamed.Account;
import unnamed.BlotterColumn;
import unnamed.DefaultOrderItem;
import unnamed.FormattingApi;
import unnamed.Instrument;
import unnamed.MarketQuote;
import unnamed.Order2;
import unnamed.OrderExpirationEnum;
import unnamed.OrderItem;
import unnamed.OrderRowItem;
import unnamed.DisplayTextFormatter;

public class AccountOrdersTable extends CellBinder {

    /**
     * Builds a read-only row: a DefaultOrderItem with the shared Order2.INSTANCE and
     * Account.instance, so no caller-specific order or account is attached.
     */
    public static AccountOrdersTable create(Context context, List<BlotterColumn> columnRows) {
        return new AccountOrdersTable(columnRows, new DefaultOrderItem(context), (Order2) Order2.INSTANCE, Account.instance);
    }

    public static AccountOrdersTable createEditable(Context context,
                                                    Instrument instrument,
                                                    DisplayTextFormatter<OrderExpirationEnum> orderFactory,
                                                    ShortSellTextFormatter shortSellTextFormatter,
                                                    OrderTextFormatter orderChangeListener,
                                                    Order2 config,
                                                    Account state,
                                                    MarketQuote marketQuote,
                                                    List<BlotterColumn> columnRows,
                                                    FormattingApi formatter) {
        // The config passed to OrderRowItem is the same one stored on the row, so the row item and
        // getConfig refer to one Order2. The trading settings come from the application's current
        // setting value at the time of the call.
        OrderRowItem orderItem = new OrderRowItem(context, marketQuote, formatter, config, instrument, orderFactory,
                orderChangeListener, shortSellTextFormatter,
                ContextExtensionsKt.getDxMarketApplication(context).getAppSettings().getTradingSettings().getValue());
        return new AccountOrdersTable(columnRows, orderItem, config, state);
    }

    /**
     * config and state are whatever the factory passed: the shared Order2.INSTANCE and
     * Account.instance for create, or the caller's objects for createEditable.
     */
    private final Order2 config;
    private final Account state;

    private AccountOrdersTable(List<BlotterColumn> columnRows,
                               OrderItem orderItem,
                               Order2 config,
                               Account account) {
        super(columnRows, orderItem);
        this.config = config;
        this.state = account;
    }

    public Order2 getConfig() {
        return config;
    }

    public Account getState() {
        return state;
    }
}
