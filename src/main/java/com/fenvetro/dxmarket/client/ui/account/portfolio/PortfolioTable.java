/*
 * Builds portfolio tables as cell binders over a list of blotter columns. One factory uses a
 * default order item and no summary. The other builds a position row model from the summary,
 * formatting settings, formatting API, balance and the application's current settings. The private
 * constructor keeps the summary and takes the row formatter from the data model's own settings.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;

import java.util.List;

import unnamed.Balance;
import unnamed.BlotterColumn;
import unnamed.DefaultOrderItem;
import unnamed.FormattingApi;
import unnamed.ExtendedPositionTO;
import unnamed.MarketQuote;
import unnamed.OrderItem;
import unnamed.PositionInfo;
import unnamed.PositionRowItem;

/**
 * Table which contains portfolio positions and summary.
 */
public class PortfolioTable extends CellBinder {

	private final PositionInfo summaryModel;
	private final MarketQuote rowFormatter;

	private final OrderItem dataAdapter;

	public static PortfolioTable createPortfolioTable(final Context context, final List<BlotterColumn> columns) {
		// The summary is null here, so getSummaryModel returns null for tables made by this
		// factory.
		return new PortfolioTable(columns, new DefaultOrderItem(context), null);
	}

	public static PortfolioTable createPortfolioTable(final Context context, ExtendedPositionTO summary,
													  MarketQuote formattingSettings,
													  final List<BlotterColumn> columns,
													  final FormattingApi formattingApi, final Balance balanceModel) {

		OrderItem model = new PositionRowItem(context, formattingSettings, formattingApi,
				summary, balanceModel, ContextExtensionsKt.getDxMarketApplication(context).getSettingsProvider().getSettings().getValue());

		return new PortfolioTable(columns, model, summary);
	}

	private PortfolioTable(final List<BlotterColumn> columns, OrderItem dataModel, PositionInfo model) {
		super(columns, dataModel);
		summaryModel = model;
		// The row formatter is taken from the data model at construction rather than passed in, so
		// it matches whichever model the factory chose.
		rowFormatter = dataModel.getSettings();
		dataAdapter = dataModel;
	}

	public PositionInfo getSummaryModel() {
		return summaryModel;
	}

	public MarketQuote getRowFormatter() {
		return rowFormatter;
	}
}
