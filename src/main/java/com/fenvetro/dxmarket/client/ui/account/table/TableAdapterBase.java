/*
 * A table adapter that applies its column sizer to each view holder before the base preparation.
 * When rows arrive starting beyond the visible column count, it schedules a scroll to the end.
 * Column changes update a weighted sizer before applying the update policy and refreshing the
 * table. It requires its scroll holder to be a ScrollSyncTableHolder.
 */
package com.fenvetro.dxmarket.client.ui.account.table;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.table.WeightedTableLayout;
import com.fenvetro.mobile.dx.library.dxtable.RowData;
import com.fenvetro.mobile.dx.library.dxtable.TableAdapter;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;

import java.util.List;

import unnamed.BlotterColumn;
import unnamed.ColumnSet;

/**
 * Base table adapter that applies its column sizer to view holders
 * and scrolls tables with more columns than visible to the end.
 */
public abstract class TableAdapterBase<RD extends RowData, VH extends PinnedColumnViewHolder<RD>>
		extends TableAdapter<RD, VH> {

	/**
	 * Bound to the main looper, so the delayed scroll runs on the UI thread whichever thread calls
	 * setRows.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ColumnSet columnSizer;

	protected TableAdapterBase(Context context, TableScrollHolder holder, HeavyUIManager callbacks,
							   ColumnSet sizer) {
		super(context, holder, callbacks);
		this.columnSizer = sizer;
	}

	protected TableAdapterBase(Context context, TableScrollHolder holder, HeavyUIManager callbacks,
							   ColumnSet sizer, int availableWidth) {
		super(context, holder, callbacks, availableWidth);
		this.columnSizer = sizer;
	}

	public ColumnSet getColumnSizer() {
		return columnSizer;
	}

	public void setItems(List<BlotterColumn> columns, int updatePolicy) {
		// Only a weighted sizer takes the new columns; other sizers keep their setup.
		if (getColumnSizer() instanceof WeightedTableLayout) {
			((WeightedTableLayout) getColumnSizer()).setColumns(columns);
		}

		applyUpdatePolicy(updatePolicy);
		notifyTableChanged();
	}

	@Override
	protected TableScrollHolder getScrollHolder() {
		return getTableHolder();
	}

	protected ScrollSyncTableHolder getTableHolder() {
		// The cast throws if the adapter was built with any other kind of scroll holder.
		return (ScrollSyncTableHolder) super.getScrollHolder();
	}

	@Override
	public void prepareViewHolder(VH holder) {
		// The sizer is applied before the base preparation, so cell widths are set before the
		// superclass prepares the holder.
		holder.applySizer(columnSizer);
		super.prepareViewHolder(holder);
	}

	protected abstract void onScrollNeeded();

	protected abstract boolean isScrollSettled();

	@Override
	public void setRows(List<RD> data, int startIndex) {
		super.setRows(data, startIndex);
		// Example: with 4 visible columns, startIndex 5 schedules a scroll and startIndex 4 does
		// not. Empty data or an already settled scroll also skip it.
		if (!data.isEmpty() && !isScrollSettled() && startIndex > columnSizer.getVisibleColumnCount()) {
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					getTableHolder().scrollToEnd();
				}
			}, 100);
			// Called at once, while the scroll itself runs 100 ms later on the main handler.
			onScrollNeeded();
		}
	}

	public DXMarketApplication getApplication() {
		// Relies on the application context being the app's own application class.
		return (DXMarketApplication) getContext().getApplicationContext();
	}
}
