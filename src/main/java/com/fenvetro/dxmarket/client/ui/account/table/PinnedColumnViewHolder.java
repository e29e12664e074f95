package com.fenvetro.dxmarket.client.ui.account.table;

import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.mobile.dx.library.dxtable.RowData;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;

import unnamed.ColumnWidthProvider;
import unnamed.TableRowViewHolder;

/**
 * The PinnedColumnViewHolder is similar to it's parent but instead of
 * the first column uses some another View. It is useful for cases when
 * some very specific data should be represented in the first column.
 */
public abstract class PinnedColumnViewHolder<RD extends RowData> extends TableRowViewHolder<RD> {
	/**
	 * Column 0 is rendered by this view. Cells container child i is shown as column i+1.
	 */
	protected final View pinnedView;

	public PinnedColumnViewHolder(ViewGroup itemView,
								  HeavyUIManager callbacks) {
		super(itemView, callbacks);
		pinnedView = createPinnedView(itemView);
	}

	@Override
	public void applySizer(ColumnWidthProvider sizer) {
		super.applySizer(sizer);

		final ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
		// The pinned view's width is set to the width of column 0 (the sizer gives the width of one
		// column out of the given count).
		lp.width = sizer.getColumnsWidth(0, getCellsContainer().getChildCount());
		pinnedView.setLayoutParams(lp);
	}

	@Override
	protected void bindColumn(int column, int totalColumns, RD item) {
		item.bindCell(getCell(column, totalColumns), getBoundPosition(), column);
	}

	@Override
	protected View getCell(int index, int totalColumns) {
		return (index == 0) ? pinnedView : getCellsContainer().getChildAt(index - 1);
	}
}
