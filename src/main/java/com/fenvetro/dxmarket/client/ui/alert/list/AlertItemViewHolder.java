package com.fenvetro.dxmarket.client.ui.alert.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.alert.chart.AlertMiniChartView;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources.Dimens;
import unnamed.AppResources.Ids;
import unnamed.Listener;
import unnamed.AlertClickEvent;
import unnamed.AlertConditionRow;
import unnamed.AlertListRow;
import unnamed.ViewHolderBase;

/**
 * Binds a single alert row; the row of an alert's last condition hides the value and both
 * separators and gets a bottom margin instead.
 */
public class AlertItemViewHolder extends ViewHolderBase<AlertListRow> {
    private final TextView titleView;
    private final TextView subtitleView;
    private final AlertMiniChartView chartView;
    private final TextView valueView;
    private final View separator;
    private final View footerSeparator;

    @Override
    public void bindData(AlertListRow data) {
        bindAlert(data);
    }

    public AlertItemViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);

        titleView = (TextView) ViewUtils.findView(view, Ids.title);
        subtitleView = (TextView) ViewUtils.findView(view, Ids.subtitle);
        chartView = (AlertMiniChartView) ViewUtils.findView(view, Ids.chart);
        valueView = (TextView) ViewUtils.findView(view, Ids.value);
        separator = ViewUtils.findView(view, Ids.separator);
        footerSeparator = ViewUtils.findView(view, Ids.footerSeparator);
    }

    public void bindAlert(final AlertListRow row) {
        // The cast relies on the adapter giving this holder only AlertConditionRow rows
        // (view type 1).
        final AlertConditionRow data = (AlertConditionRow) row;
        titleView.setText(data.title());
        subtitleView.setText(data.subtitle());
        chartView.setLastLineValue(data.price());
        chartView.update(data.quote(), data.chart());

        ViewUtils.setVisible(valueView, !data.isLast());
        ViewUtils.setVisible(separator, !data.isLast());
        ViewUtils.setVisible(footerSeparator, !data.isLast());

        // The logic label is set only when it is shown; a last-condition row keeps whatever text it
        // had from its last binding.
        if (!data.isLast()) {
            valueView.setText(data.logicLabel());
        }

        // The margin is reset to 0 when the row is not the last condition, because a recycled view
        // may carry a margin from an earlier last-condition row.
        if( itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            int bottomMargin = data.isLast() ? (int) getContext().getResources().getDimension(Dimens.margin) : 0;

            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin);
            itemView.requestLayout();
        }

        // The listener is cleared when there is no alert so that a recycled view does not keep
        // firing the previous row's alert.
        if (row.getAlert() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().handle(new AlertClickEvent(AlertItemViewHolder.this, row.getAlert()));
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
