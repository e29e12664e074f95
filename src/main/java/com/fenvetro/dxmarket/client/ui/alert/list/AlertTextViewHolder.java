/*
 * Binds a header row of the alert list: it shows the title, shows the detail line only when there
 * is one, and makes the whole row clickable for its alert. The adapter creates it for view type 0
 * and calls bindData, which passes the row on to bindHeader.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources.Ids;
import unnamed.Listener;
import unnamed.AlertClickEvent;
import unnamed.AlertHeaderRow;
import unnamed.AlertListRow;
import unnamed.ViewHolderBase;

public class AlertTextViewHolder extends ViewHolderBase<AlertListRow> {
    private final TextView titleView;
    private final TextView detailView;

    @Override
    public void bindData(AlertListRow data) {
        bindHeader(data);
    }

    public AlertTextViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);

        titleView = (TextView) ViewUtils.findView(view, Ids.headerTitle);
        detailView = (TextView) ViewUtils.findView(view, Ids.headerDetail);
    }

    public void bindHeader(final AlertListRow row) {
        // The cast relies on the adapter giving this holder only AlertHeaderRow rows (view type
        // 0).
        AlertHeaderRow header = (AlertHeaderRow) row;
        titleView.setText(header.title());
        // Visibility is set in both branches because a recycled view may still be GONE from an
        // earlier header that had no detail.
        if (header.detail() == null) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(header.detail());
        }

        // Clicks are cleared for rows without an alert so a recycled view does not dispatch a
        // stale event.
        if (row.getAlert() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().handle(new AlertClickEvent(AlertTextViewHolder.this, row.getAlert()));
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
