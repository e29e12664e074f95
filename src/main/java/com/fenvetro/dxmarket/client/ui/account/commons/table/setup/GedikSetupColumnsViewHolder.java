/*
 * Hosts the recycler list of column rows for the setup screen and answers the rows' messages. Row
 * events reach handle, where the selectionListener visitor deals with two kinds. For ItemDragEvent
 * it starts a drag; for SelectableRowItem it decides whether a column may be hidden. Other
 * messages go to the superclass. Finished moves post a ColumnsEvent with the reordered items to
 * the observer registry, and bindData replaces the whole list.
 */
package com.fenvetro.dxmarket.client.ui.account.commons.table.setup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.recycler.MoveItemCallback;
import com.fenvetro.dxmarket.client.ui.generic.recycler.MoveListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

import unnamed.AbstractVisitor;
import unnamed.AppResources;
import unnamed.ColumnItem;
import unnamed.ColumnsChangeListener;
import unnamed.ColumnsDecorator;
import unnamed.ColumnsEvent;
import unnamed.IpoListContainer;
import unnamed.BaseDecoration;
import unnamed.ItemDragEvent;
import unnamed.Listener;
import unnamed.RecyclerSpacingProvider;
import unnamed.SpacingDecoration;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 * Displays the configurable columns of an account screen for the selected instrument type.
 * Columns can be reordered via drag-and-drop and toggled on or off.
 */
public class GedikSetupColumnsViewHolder extends GedikGenericViewHolder {
    private final ColumnsAdapter columnsAdapter;
    private final ItemTouchHelper touchHelper;
    
    /**
     * Returning true from a visit marks the message handled, so handle does not pass it on.
     */
    private final Visitor selectionListener = new AbstractVisitor() {
        @Override
        public boolean visit(ItemDragEvent message) {
            // The drag starts from the row's own view holder, carried in the event.
            touchHelper.startDrag(message.getViewHolder());
            return true;
        }

        @Override
        public boolean visit(SelectableRowItem selectableRowItem) {
            // Example: with a minimum of 2, three checked columns give 3 > 2, so hiding is
            // allowed. With two checked, the answer is false and a message shows the minimum.
            int visible = 0;
            for (ColumnItem column : columnsAdapter.getData().getItems())
                if (column.isChecked())
                    visible++;
            // a column may be hidden only while more than the minimum stay visible
            selectableRowItem.setSelected(visible > minVisibleColumns);
            if (visible <= minVisibleColumns)
                GedikSetupColumnsViewHolder.this.getGedikApplication().getNotifier()
                        .showMessage(AppResources.string.min_visible_columns_message, minVisibleColumns);
            return true;
        }
    };
    
    /**
     * Read from an integer resource at the end of the constructor; the visitor uses it only when a
     * row message arrives.
     */
    private final int minVisibleColumns;

    public GedikSetupColumnsViewHolder(Context context, View view, Listener listener, 
                                       final ColumnsChangeListener columnsListener) {
        super(context, view, listener);

        RecyclerView recyclerView = (RecyclerView) ViewUtils.findView(view, AppResources.id.columns_list);
        // This holder is the adapter's listener, so row messages end up in handle.
        columnsAdapter = new ColumnsAdapter(getContext(), this, columnsListener);
        columnsAdapter.setMoveListener(new MoveListener<ColumnItem>() {
            @Override
            public void onMoveCompleted(List<ColumnItem> items) {
                getObserverRegistry().post(new ColumnsEvent(GedikSetupColumnsViewHolder.this, items));
            }
        });
        // The row count changes with the data, so the list is not marked fixed size.
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(columnsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // One ColumnsDecorator serves as line painter, offset provider and spacing callback.
        ColumnsDecorator callbacks = new ColumnsDecorator(getContext(), columnsAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration.Builder(getContext())
                    .setPaintProvider((BaseDecoration.LineProvider) callbacks)
                    .setOffsetProvider((RecyclerSpacingProvider) callbacks)
                    .setSpacingCallback((BaseDecoration.SpacingCallback) callbacks)
                    .build());
        // Rows start drags only through ItemDragEvent; the helper then drives the move on the
        // adapter.
        touchHelper = new ItemTouchHelper(new MoveItemCallback(columnsAdapter));
        touchHelper.attachToRecyclerView(recyclerView);

        minVisibleColumns = context.getResources().getInteger(AppResources.integer.min_visible_columns);
    }

    @Override
    public void bindData(Object data) {
        showColumns((List<ColumnItem>) data);
    }

    @Override
    public boolean handle(Visitable component) {
        // The visitor gets the message first; if it does not accept it, the base handler sees it.
        return component.accept(selectionListener) || super.handle(component);
    }

    @Override
    protected Object convertUpdate(Object data) {
        return findColumns(data);
    }

    /**
     * Shows the columns list for the current screen and instrument type
     *
     * @param columns the columns to display
     */
    public void showColumns(List<ColumnItem> columns) {
        // Wrapped in a new container each time, replacing the previous data.
        columnsAdapter.setData(new IpoListContainer(columns));
    }

    protected List<ColumnItem> findColumns(Object data) {
        // Any List is accepted without checking its elements; any other update becomes null.
        return data instanceof List ? (List<ColumnItem>) data : null;
    }
}
