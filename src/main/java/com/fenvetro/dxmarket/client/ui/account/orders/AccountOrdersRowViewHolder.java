/*
 * Binds one orders-table row cell and indents it by the order's chain depth. After the inherited
 * text binding, a row whose Order2 has chain level 0 gets no separator and the root padding. Any
 * other level shows the separator and the nested padding.
 */
package com.fenvetro.dxmarket.client.ui.account.orders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;

import unnamed.AppResources;

public class AccountOrdersRowViewHolder extends GedikTable.TextCell<AccountOrdersTable> {

    private final Context context;
    private final View separatorView;

    AccountOrdersRowViewHolder(ViewGroup parent,
                               Context context,
                               HeavyUIManager tableModel) {
        super(parent, tableModel);
        this.context = context;
        this.separatorView = ViewUtils.requireView(parent, AppResources.id.separator);
    }

    @Override
    protected void bindColumn(int column, int totalColumns, AccountOrdersTable item) {
        super.bindColumn(column, totalColumns, item);
        // Both branches set visibility and padding, so a recycled holder never keeps the
        // indentation of the row it showed before. getDimension returns pixels as a float, which
        // the int cast truncates.
        int level = item.getConfig().getChainLevel();
        if (level == 0) {
            separatorView.setVisibility(View.GONE);
            int padding = (int) context.getResources().getDimension(AppResources.dimen.order_row_padding_root);
            pinnedView.setPadding(padding, 0, 0, 0);
        } else {
            separatorView.setVisibility(View.VISIBLE);
            int padding = (int) context.getResources().getDimension(AppResources.dimen.order_row_padding_nested);
            pinnedView.setPadding(padding, 0, 0, 0);
        }
    }
}
