/*
 * Maps alert list rows to two view types and creates the matching holder for each: header rows (0)
 * get AlertTextViewHolder and condition rows (1) get AlertItemViewHolder. Binding reads the row at
 * the same position from the data source and passes it to the holder's bindData.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppResources.Layouts;
import unnamed.ItemsAdapter;
import unnamed.Listener;
import unnamed.AlertHeaderRow;
import unnamed.AlertConditionRow;
import unnamed.AlertListRow;
import unnamed.ViewHolderBase;

public class AlertsListAdapter extends ItemsAdapter {
    public AlertsListAdapter(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must match the cases in createItemViewHolder. Any other row
        // type throws, so the data source may hold only these two kinds of row.
        AlertListRow item = (AlertListRow) getDataSource().getItems().get(position);
        if (item instanceof AlertHeaderRow) {
            return 0;
        } else if (item instanceof AlertConditionRow) {
            return 1;
        }

        throw new IllegalArgumentException("item");
    }

    @Override
    protected void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.bindData((AlertListRow) getDataSource().getItems().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolderBase<AlertListRow> createItemViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0:
                // Inflating with attachToRoot false lets the RecyclerView attach the view itself,
                // while the parent still supplies the layout params whose margins the item holder
                // adjusts.
                return new AlertTextViewHolder(getContext(), getInflater().inflate(Layouts.alertHeader, parent, false), getListener());
            case 1:
                return new AlertItemViewHolder(getContext(), getInflater().inflate(Layouts.alertItem, parent, false), getListener());

            default:
                throw new IllegalArgumentException("viewType");

        }
    }

}
