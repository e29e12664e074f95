/*
 * Binds one ColumnItem to a row of the column-setup list: its label, a visibility toggle and a
 * drag handle. Tapping the toggle flips the item's checked flag. Before unchecking, it asks the
 * listener chain through a SelectableRowItem whether hiding is allowed. Every tap then notifies
 * the ColumnsChangeListener. Pressing the handle posts an ItemDragEvent so the list can start a
 * drag.
 */
package com.fenvetro.dxmarket.client.ui.account.commons.table.setup;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.generic.recycler.RecyclerItemBinder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.BlotterColumn;
import unnamed.ColumnItem;
import unnamed.ColumnsChangeListener;
import unnamed.ItemDragEvent;
import unnamed.Listener;
import unnamed.ViewHolderBase;

/**
 * Displays a single blotter column as a row in the columns list.
 * Click-able to toggle visibility.
 * Can be dragged via the move handle.
 */
public class ColumnViewHolder extends ViewHolderBase implements RecyclerItemBinder {
    private final TextView nameView;
    private final View toggleView;
    private final ImageView moveHandle;
    /**
     * Null until bind or setColumn runs; the click handler reads it, so taps depend on the row
     * being bound.
     */
    private ColumnItem column = null;

    public ColumnViewHolder(Context context, View view, Listener listener, final ColumnsChangeListener columnsListener) {
        super(context, view, listener);

        nameView = (TextView) view.findViewById(android.R.id.text1);
        toggleView = ViewUtils.findView(view, AppResources.id.column_toggle);
        moveHandle = (ImageView) ViewUtils.findView(view, AppResources.id.column_move_handle);

        moveHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sends the drag event; returning false leaves the touch for
                // other handlers.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                    getListener().handle(new ItemDragEvent(ColumnViewHolder.this, ColumnViewHolder.this));
                return false;
            }
        });

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (column.isChecked()) {
                    // Whoever handles the message decides whether one more column may be hidden;
                    // the column stays checked unless the message comes back selected.
                    SelectableRowItem message = new SelectableRowItem(ColumnViewHolder.class);
                    getListener().handle(message);
                    if (message.isSelected()) {
                        column.setChecked(false);
                        updateViews(column);
                    }
                } else {
                    column.setChecked(true);
                    updateViews(column);
                }
                // Also called when hiding was refused, so the listener is notified even though the
                // data did not change.
                columnsListener.onColumnsChanged();
            }
        });
    }

    @Override
    public void bind(Object data) {
        setColumn((ColumnItem) data);
    }

    public void setColumn(ColumnItem column) {
        this.column = column;

        nameView.setText(columnTitle());

        updateViews(column);
    }

    private void updateViews(ColumnItem column) {
        // Both views are marked selected while the column is hidden.
        nameView.setSelected(!column.isChecked());
        toggleView.setSelected(!column.isChecked());
        // SYMBOL and WATCH_LIST_SYMBOL columns cannot be toggled, and neither they nor hidden
        // columns show the move handle.
        toggleView.setVisibility(isFixedColumn(column) ? View.INVISIBLE : View.VISIBLE);

        boolean moveHandleVisible = column.isChecked() && !isFixedColumn(column);
        moveHandle.setVisibility(moveHandleVisible ? View.VISIBLE : View.INVISIBLE);

        // hidden columns are shown struck through
        if (!column.isChecked()) {
            // XOR flips the flag, so each branch checks the current state first to avoid toggling
            // it the wrong way.
            if ((nameView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0)
                nameView.setPaintFlags(nameView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if ((nameView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                nameView.setPaintFlags(nameView.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private boolean isFixedColumn(ColumnItem column) {
        return BlotterColumn.SYMBOL.equals(column.getColumn()) ||
                BlotterColumn.WATCH_LIST_SYMBOL.equals(column.getColumn());
    }

    private CharSequence columnTitle() {
        // The label resource comes from the column's binder.
        return getContext().getString(column.getColumn().getBinder().getLabelRes());
    }

    /**
     * Drag start and finish need no change to this row.
     */
    @Override
    public void onDragStarted() {
    }

    @Override
    public void onDragFinished() {
    }
}
