/*
 * Shows the alert list in a vertical RecyclerView, or an empty view when there are no rows.
 * Incoming data is first turned into rows by convertUpdate, which builds them from an
 * AlertsResponse filtered by the shared status filter. bindData then hands the rows to the
 * adapter. The adapter gets this holder as its listener, so row click events travel through it.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

import unnamed.AlertStatus;
import unnamed.AlertsResponse;
import unnamed.AppResources.Ids;
import unnamed.IpoListContainer;
import unnamed.Listener;
import unnamed.AlertListRow;
import unnamed.AlertRowsFactory;

public class AlertsListViewHolder extends GenericViewHolder {
    private final RecyclerView recyclerView;
    private final AlertsListAdapter adapter;
    private final View emptyView;
    private final AlertRowsFactory converter;

    @Override
    public void bindData(Object data) {
        showItems((List<AlertListRow>) data);
    }

    @Override
    protected Object convertUpdate(Object data) {
        return buildItems(data);
    }

    public AlertsListViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);

        recyclerView = (RecyclerView) ViewUtils.findView(view, Ids.alertsRecycler);
        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlertsListAdapter(context, this);
        recyclerView.setAdapter(adapter);
        recyclerView.requestLayout();
        emptyView = ViewUtils.findView(view, Ids.emptyAlerts);

        converter = new AlertRowsFactory(context, getDxApplication().getRootModule().getDefaultChartCache());
    }

    protected List<AlertListRow> buildItems(Object data) {
        if (data instanceof AlertsResponse) {
            AlertsResponse response = (AlertsResponse) data;
            // The filter is read only at conversion time, so a change in the filter shows up only
            // when the data is converted again, which the fragment triggers by replaying its
            // models.
            AlertStatus filter = getDxApplication().getDataComponent().get(AlertsListDataHolder.class).filter.getValue();
            return converter.buildRows(response, filter);
        }

        return null;
    }



    public void showItems(List<AlertListRow> rows) {
        adapter.setItems(new IpoListContainer(rows));
        // Exactly one of the list and the empty view is visible: the list when there are rows, the
        // empty view when there are none.
        ViewUtils.setVisible(recyclerView, !rows.isEmpty());
        ViewUtils.setVisible(emptyView, rows.isEmpty());
    }
}
