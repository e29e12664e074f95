/*
 * A table view that stores its adapter on setupTable and attaches it only after the first layout
 * that has a non-zero measured width. At that point the layout listener gives the column sizer the
 * width, fires the ready listener once, attaches the adapter, posts a table refresh and removes
 * itself. The constructor also adds row dividers and blocks parent touch interception while the
 * table scrolls. Static factories supply the scroll holder, the callbacks and the column sizers.
 */
package com.fenvetro.dxmarket.client.ui.account.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.misc.table.WeightedTableLayout;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;
import com.fenvetro.mobile.dx.library.dxtable.TableView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ColumnSet;
import unnamed.SpacingDecoration;

/**
 * Base table view which attaches its adapter once it has been laid out with a non-zero width.
 */
public abstract class BaseTable<A extends TableAdapterBase> extends TableView<A> {
	/**
	 * Set by setupTable and used by the layout listener, so setupTable must be called before the
	 * first layout with a non-zero width.
	 */
	private A adapter;

	/**
	 * Shared static map that every table uses; CONDITION gets twice the weight of the default.
	 */
	public static Map<BlotterColumn, Float> columnWeights = new HashMap<>();

	static {
		columnWeights.put(BlotterColumn.CONDITION, 2f);
	}

	/**
	 * After it fires, the listener is reset to NONE, so it is called at most once.
	 */
	private OnTableReadyListener readyListener = OnTableReadyListener.NONE;

	public BaseTable(Context context, AttributeSet set) {
		this(context, set, 0);
	}

	public BaseTable(Context context, AttributeSet set, int d) {
		super(context, set, d);
		addItemDecoration(new SpacingDecoration.Builder(getContext()).setSize(getResources().getDimensionPixelSize(AppResources.dimen.table_divider_height))
				.setColor(ResourceUtils.getThemeColor(context, AppResources.attr.tableDividerColor)).build());
		addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView v, int state) {
				super.onScrollStateChanged(v, state);
				// While a scroll is in progress the parent may not intercept touches; returning to
				// idle allows interception again.
				getParent().requestDisallowInterceptTouchEvent(state != RecyclerView.SCROLL_STATE_IDLE);
			}
		});

		addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
									   int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Zero-width passes are ignored, and the listener stays registered until a layout
				// with real width arrives.
				if (getMeasuredWidth() > 0) {
					// The width is set before the adapter is attached, so the columns are sized
					// from the measured width when the rows first bind.
					adapter.getColumnSizer().setAvailableWidth(getMeasuredWidth());

					readyListener.onTableReady(BaseTable.this);
					readyListener = OnTableReadyListener.NONE;
					attachAdapter(adapter);

					// Posted so the refresh runs after the current layout pass finishes.
					post(new Runnable() {
						@Override
						public void run() {
							adapter.notifyTableChanged();
						}
					});
					removeOnLayoutChangeListener(this);
				}
			}
		});
	}

	protected void attachAdapter(A data) {
		super.setupTable(adapter);
	}

	@Override
	public void setupTable(A adapter) {
		// Only stores the adapter; the real attach happens in attachAdapter once the layout
		// listener fires.
		this.adapter = adapter;
	}

	@Override
	public A getAdapter() {
		return adapter;
	}

	public void setOnTableReadyListener(OnTableReadyListener listener) {
		this.readyListener = listener;
	}

	public static TableScrollHolder createSyncedHolder(Context context,
													  HeavyUIManager callbacks) {
		return new ScrollSyncTableHolder(context, callbacks);
	}

	public static HeavyUIManager createCallbacks() {
		return new MarketTableListener();
	}

	public static ColumnSet createDefaultSizer(Context context) {
		// Both sizers share the 0.25 factor and the visible-column count from resources; the
		// weighted variant also takes weights and the column list.
		return new ColumnSet(0.25, context.getResources().getInteger(AppResources.integer.table_visible_columns));
	}

	public static WeightedTableLayout createWeightedSizer(final Context context,
														final Map<BlotterColumn, Float> weights,
														final List<BlotterColumn> columns) {
		return new WeightedTableLayout(0.25, context.getResources().getInteger(AppResources.integer.table_visible_columns), weights, columns);
	}
}
