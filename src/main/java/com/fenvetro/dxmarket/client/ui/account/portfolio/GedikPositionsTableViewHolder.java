/*
 * Drives the positions table. convertUpdate caches the latest AggregatePositionsResponse and
 * QuotesCacheResponse and rebuilds rows from both, and bindData passes the rows to updateRows,
 * which sets them on the adapter together with a header built from the current column setup. The
 * columns depend on the instrument type that GedikAccountDataHolder reports for the screen, read
 * through GedikPositionsTableDataHolder. Two sentinel objects steer state: ACCOUNT_CHANGED
 * refetches both data holders and REFRESH_REQUESTED schedules a redraw. Tapping a row posts an
 * order event for the row's instrument to the observer registry.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobile.dx.library.dxtable.TableController;
import com.fenvetro.mobile.dx.library.dxtable.TableView;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.Balance;
import unnamed.InstrumentBalanceCalculator;
import unnamed.Event;
import unnamed.FormattingApi;
import unnamed.ExtendedPositionTO;
import unnamed.HashBucketMap;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.QuotesCacheResponse;

/**
 * View holder for Positions screen
 */
@Deprecated
public class GedikPositionsTableViewHolder extends GenericViewHolder {

	/**
	 * Sentinels matched with equals, which for a plain Object means identity, so callers must post
	 * these exact instances.
	 */
	public static final Object ACCOUNT_CHANGED = new Object();
	public static final Object REFRESH_REQUESTED = new Object();
	private final GedikPositionsTable positionsTable;
	private TableController<PortfolioTable, GedikPositionsTable.PositionsCellFactory, GedikPositionsTable.PositionsTableAdapter> tableController;
	/**
	 * The latest response of each kind is kept across updates, so a quote update alone rebuilds
	 * rows with the last positions seen, and the reverse.
	 */
	private AggregatePositionsResponse accountData;
	private QuotesCacheResponse quoteData;

	private final Balance balance;

	private GedikAccountDataHolder accountDataHolder;
	private GedikPositionsTableDataHolder dataHolder;
	private final GedikScreen screen;

	private final FormattingApi formatter;

	/**
	 * Reused on every rebuild, filled from quoteData by fillQuoteBySymbol and looked up by
	 * instrument symbol.
	 */
	private final Map<String, MarketQuote> quotesBySymbol = new HashMap<>();

	GedikPositionsTableViewHolder(Context context, View containerView,
											Listener observerRegistry,
											FormattingApi formatter,
											GedikScreen screen,
										 	Boolean isiPad) {
		super(context, containerView, observerRegistry);
		this.formatter = formatter;
		this.screen = screen;

		accountDataHolder = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class);
		dataHolder = getDxApplication().getDataComponent().get(GedikPositionsTableDataHolder.class);

		ViewGroup snapshotContainer = (ViewGroup)ViewUtils.findView(containerView, AppResources.id.snapshot_container);

		//fixed end setup
		ViewGroup fixedGroup  = (ViewGroup)ViewUtils.findView(containerView, AppResources.id.fixed_group);
		// The fixed group in the container and the adapter's fixed end group in each body row both
		// follow isiPad.
		fixedGroup.setVisibility(isiPad ? View.VISIBLE : View.GONE);

		positionsTable = (GedikPositionsTable) ViewUtils.findView(containerView, AppResources.id.positions_table);
		tableController = GedikPositionsTable.createTable(positionsTable, snapshotContainer, isiPad);

		positionsTable.getAdapter().setOnCellClickListener(new TableView.OnCellClickListener() {
			@Override
			public void onClick(int position, TableView.Area area) {
				PortfolioTable row =
						(PortfolioTable) ((GedikPositionsTable.PositionsTableAdapter)positionsTable.getAdapter()).getRows().get(position);
				final Event evt;
				// A tap on the fixed end column posts a plain order action. Any other area also
				// passes whether the position is long and its size; for example, size -5 gives
				// flag false and size -5.
				if (isFixedEndColumn(area)) {
					evt = new OrderActionEvent(GedikPositionsTableViewHolder.this, row.getSummaryModel().getInstrument());
				} else {
					evt = new OrderActionWithFlagEvent(
							GedikPositionsTableViewHolder.this,
							row.getSummaryModel().getInstrument(),
							row.getSummaryModel().getSize() > 0,
							row.getSummaryModel().getSize());
				}
				getObserverRegistry().post(evt);
			}
		});
		balance = new InstrumentBalanceCalculator();
	}

	@Override
	public void bindData(Object data) {
		updateRows((List<PortfolioTable>) data);
	}

	@Override
	protected Object convertUpdate(Object lastUpdate) {
		return processUpdate(lastUpdate);
	}

	/**
	 * Updates current table rows
	 * @param tableRows new table rows
	 */
	public void updateRows(List<PortfolioTable> tableRows) {
		// updateRows needs dataHolder, which is set in the constructor and refreshed after
		// ACCOUNT_CHANGED.
		List<unnamed.BlotterColumn> columnRows = currentItems();
		((GedikPositionsTable.PositionsTableAdapter)positionsTable.getAdapter()).setRows(tableRows, columnRows.size());
		// The header and the rows are set with the same column count, taken from columnRows.
		tableController.updateHeader(
				PortfolioTable.createPortfolioTable(getContext(),
						currentItems()), columnRows.size());
	}

	/**
	 * Processing an update to show them in table
	 * @return null if data for the rows is missing
	 */
	protected List<PortfolioTable> processUpdate(Object lastUpdate) {
		if (lastUpdate instanceof AggregatePositionsResponse) {
			accountData = (AggregatePositionsResponse) lastUpdate;
		} else if (lastUpdate instanceof QuotesCacheResponse) {
			quoteData = (QuotesCacheResponse) lastUpdate;
		} else if (ACCOUNT_CHANGED.equals(lastUpdate)) {
			accountDataHolder = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class);
			dataHolder = getDxApplication().getDataComponent().get(GedikPositionsTableDataHolder.class);
			// The account change itself does not rebuild rows; the next data update rebuilds them
			// with the new holders.
			return null;
		} else if (REFRESH_REQUESTED.equals(lastUpdate)) {
			// The redraw runs 100 ms later on the table's message queue, while the return below
			// still rebuilds the rows at once.
			positionsTable.postDelayed(new Runnable() {
				@Override
				public void run() {
					((GedikPositionsTable.PositionsTableAdapter)positionsTable.getAdapter()).notifyTableChanged();
				}
			}, 100);
		}

		// Any other object also reaches this point and rebuilds from the cached responses.
		return buildRows();

	}

	protected Boolean isFixedEndColumn(TableView.Area column) {
		return column == TableView.Area.FIXED_END;
	}


	private List<PortfolioTable> buildRows() {
		// Returns null until both a positions response and a quotes response have arrived. After
		// that, an empty list means there are no positions or no quotes.
		if (accountData == null || quoteData == null) {
			return null;
		} else {
			GedikAccountDataHolder.fillQuoteBySymbol(quotesBySymbol, quoteData);
		}

		List<PortfolioTable> tableRows = new ArrayList<>();
		final ElementList positions = accountData.getPositions();
		if (!positions.isEmpty() && quotesBySymbol.size() != 0) {
			// Positions are narrowed first to the selected account, then to the instrument type
			// the screen currently shows.
			HashBucketMap positionsByInstrument =
					AccountDataHolder.getPositionsByInstrumentForCurrentAccount(
							positions,
							accountData.getAccounts(),
							getDxApplication().getAccountEvents().getSelectedAccountId());

			ElementList positionsForCurrentInstrument =
					com.fenvetro.dxmarket.client.ui.account.orders.OrdersByInstrumentFilter.Companion.collectOrders(
							positionsByInstrument,
							accountDataHolder.getInstrumentType(screen));

			if (positionsForCurrentInstrument != null) {
				for (int i = 0; i < positionsForCurrentInstrument.size(); i++) {
					ExtendedPositionTO position = (ExtendedPositionTO) positionsForCurrentInstrument.get(i);

					MarketQuote quote = quotesBySymbol.get(position.getInstrument().getSymbol());
					// A missing quote is only logged; the row is still added with a null quote.
					if (quote == null) {
						Log.w("PL", "Quote does not exist in quotes list. Symbol=\"" + position.getInstrument().getSymbol() + "\"");
					}
					tableRows.add(PortfolioTable.createPortfolioTable(
							getContext(), position, quote,
							currentItems(), formatter, balance));
				}
			}
		}

		return tableRows;
	}

	private List<unnamed.BlotterColumn> currentItems() {
		// Columns are chosen per instrument type, so switching the screen's type changes both the
		// header and the row cells.
		return dataHolder.getItemsFor(accountDataHolder.getInstrumentType(screen));
	}
}
