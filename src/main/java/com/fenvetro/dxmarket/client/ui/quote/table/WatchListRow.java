/*
 * One watch-list table row: it pairs a quote with its chart settings, column bindings and sorting
 * flag, and binds cells through an order item. Data rows use a BalanceRowItem built for the
 * current account, and the header uses an empty row built on DefaultOrderItem. compareByColumn
 * orders two rows by the sort value of the column whose code matches.
 */
package com.fenvetro.dxmarket.client.ui.quote.table;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;

import java.util.List;

import unnamed.Balance;
import unnamed.BalanceRowItem;
import unnamed.BlotterColumn;
import unnamed.Chart;
import unnamed.DefaultOrderItem;
import unnamed.FormattingApi;
import unnamed.MarketQuote;
import unnamed.OrderItem;

public class WatchListRow extends CellBinder {
    private final MarketQuote quote;
    private final Chart rowSettings;
    private final boolean sortingFlag;

    /**
     * Used for the header: default quote and chart, with the same column bindings and sorting flag
     * as the data rows.
     */
    static WatchListRow createEmptyRow(Context context, List<BlotterColumn> columnBindings, boolean sortingFlag) {
        OrderItem order = new DefaultOrderItem(context);
        return new WatchListRow(columnBindings, order, MarketQuote.DEFAULT, Chart.DEFAULT, sortingFlag);
    }

    public static WatchListRow createRow(Context context, MarketQuote quote, Chart rowSettings, List<BlotterColumn> columnBindings,
            Balance syncingProvider, FormattingApi dataSource, boolean sortingFlag) {

        // The current account is read from the application's trading context when the row is
        // created, and the row keeps that account afterwards.
        OrderItem order = new BalanceRowItem(context, quote, dataSource,
            ContextExtensionsKt.getDxMarketApplication(context).getTradingContext().getAccountModel().getCurrentAccount(), syncingProvider);
        return new WatchListRow(columnBindings, order, quote, rowSettings, sortingFlag);
    }

    /**
     * Rows can only be created through the two factories.
     */
    private WatchListRow(List<BlotterColumn> columnBindings, OrderItem order, MarketQuote quote, Chart rowSettings, boolean sortingFlag) {
        super(columnBindings, order);

        this.quote = quote;
        this.rowSettings = rowSettings;
        this.sortingFlag = sortingFlag;
    }

    boolean isSortingEnabled() {
        return sortingFlag;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    // Falls back to the first column when no column matches the code.
    private Comparable getSortValue(int code) {
        // Matches on BlotterColumn.getIndex codes, not list positions. With codes [7, 3, 9], code
        // 3 selects the second column's binder. The fallback throws if columnBindings is empty.
        for (BlotterColumn binding : columnBindings) {
            if (binding.getIndex() == code) {
                return binding.getBinder().getSortValue(bindingContext);
            }
        }
        return columnBindings.get(0).getBinder().getSortValue(bindingContext);
    }

    public int compareByColumn(WatchListRow other, int column) {
        // Both rows' sort values must be mutually comparable. A null value on this row throws
        // NullPointerException.
        return getSortValue(column).compareTo(other.getSortValue(column));
    }


}
