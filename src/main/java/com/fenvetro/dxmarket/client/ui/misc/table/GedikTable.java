/*
 * Provides an adapter base and two cell holders that build one view per table column. The adapter
 * fixes the row layout and exposes the application, and leaves both scroll hooks to subclasses.
 * TextCell reads padding, row height and theme colour once per holder, then builds each cell as a
 * single-line FontFitTextView sized by the ColumnSet. InflatingCell inflates a layout per cell
 * instead and sets only its width.
 */
package com.fenvetro.dxmarket.client.ui.misc.table;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.table.BaseTable;
import com.fenvetro.dxmarket.client.ui.account.table.PinnedColumnViewHolder;
import com.fenvetro.dxmarket.client.ui.account.table.TableAdapterBase;
import com.fenvetro.dxmarket.client.ui.misc.FontFitTextView;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder;
import com.fenvetro.mobile.dx.library.dxtable.RowData;

import unnamed.AppResources;
import unnamed.ColumnSet;

public abstract class GedikTable<A extends GedikTable.GedikTableAdapter> extends BaseTable<A> {

    public GedikTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GedikTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Row holders must extend TextCell.
     */
    public static abstract class GedikTableAdapter<RD extends RowData, VH extends TextCell<RD>> extends TableAdapterBase<RD, VH> {

        protected GedikTableAdapter(Context context, TableScrollHolder records, HeavyUIManager recordsModel, ColumnSet columnSet, int s) {
            super(context, records, recordsModel, columnSet, s);
        }

        protected GedikTableAdapter(Context context, TableScrollHolder records, HeavyUIManager recordsModel, ColumnSet columnSet) {
            super(context, records, recordsModel, columnSet);
        }

        @Override
        public int getLayoutId() {
            // TextCell looks up its containers and its start and end views by id inside rows built
            // from this layout.
            return AppResources.layout.table_row;
        }

        @Override
        public DXMarketApplication getApplication() {
            // Throws ClassCastException if the application context is not a DXMarketApplication.
            return (DXMarketApplication) getContext().getApplicationContext();
        }

        public GedikBaseApplication getGedikApplication() {
            return ContextExtensionsKt.getDxMarketApplication(getContext());
        }

        @Override
        protected abstract boolean isScrollSettled();

        @Override
        protected abstract void onScrollNeeded();

    }

    public static class InflatingCell<RD extends RowData> extends TextCell<RD> {
        protected LayoutInflater inflater;

        public InflatingCell(ViewGroup parent, HeavyUIManager model, ColumnSet columnSet) {
            super(parent, model);
            // createView reads columnSet for every cell width, so it is assigned in the
            // constructor.
            setColumnSet(columnSet);
            inflater = LayoutInflater.from(parent.getContext());
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int index, int len) {
            // Inflating with a parent and attachToRoot false gives the view LayoutParams generated
            // by the parent without adding it, so lp is not null.
            View view = inflater.inflate(getLayoutResource(), parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only the width comes from the column set; the height stays as the layout declares
            // it.
            lp.width = columnSet.measureColumn(index, len);
            view.setLayoutParams(lp);
            return view;
        }

        protected int getLayoutResource() {
            return AppResources.layout.table_cell;
        }
    }

    public static class TextCell<RD extends RowData> extends PinnedColumnViewHolder<RD> {
        protected int textAppearance;
        protected int textColor;
        protected int rowHeight;
        protected final int paddingRight;

        private AppTableTheme textStyle;

        public TextCell(ViewGroup parent, HeavyUIManager model) {
            super(parent, model);
            Context context = parent.getContext();
            // Resolved once to pixels, so all cells of this holder share one end padding and one
            // row height.
            paddingRight = context.getResources().getDimensionPixelSize(AppResources.dimen.table_cell_padding_end);
            rowHeight = context.getResources().getDimensionPixelSize(AppResources.dimen.table_row_height);

            textAppearance = AppResources.style.TableCellText;

            textStyle = ContextExtensionsKt.getDxMarketApplication(context).getRootComponent().getTableTheme();

            // The theme gives a colour resource id, which is turned into a colour int once per
            // holder.
            textColor = ContextCompat.getColor(context, textStyle.getCellTextColor());
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int columnIndex, int columnsLength) {
            TextView view = new FontFitTextView(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(columnSet.measureColumn(columnIndex, columnsLength), rowHeight));
            view.setGravity(textStyle.getTableColumnViewGravity());
            view.setTextSize(textStyle.getTextSize());
            // One line with an end ellipsis stops long values from wrapping and growing the row.
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            // A text appearance may carry its own colour, so textColor is set after it and takes
            // precedence.
            view.setTextAppearance(context, textAppearance);
            view.setPadding(0, 0, paddingRight, 0);
            view.setTextColor(textColor);
            return view;
        }

        /**
         * The pinned and the scrolling parts both resolve to the same table_container id.
         */
        @Override
        protected int getPinnedContainerId() {
            return AppResources.id.table_container;
        }

        @Override
        protected int getScrollContainerId() {
            return AppResources.id.table_container;
        }

        @Override
        protected View findStartView(View itemView) {
            // Returns null if the row layout lacks this id.
            return itemView.findViewById(AppResources.id.table_start_view);
        }

        @Override
        protected View findEndView(View itemView) {
            return itemView.findViewById(AppResources.id.table_end_view);
        }
    }
}
