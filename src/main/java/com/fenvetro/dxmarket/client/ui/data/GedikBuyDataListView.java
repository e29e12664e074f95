/*
 * A list view whose rows show BuyDataItem values. Its adapter creates one row holder per view and
 * passes each holder the FormattingApi taken from the application's root module. Each item is
 * wrapped in a BuyDataListItem that only a DeepVisitor accepts. Binding a row sets the name and
 * subtitle, builds a styled amount text, and then picks one of three visual states from the item's
 * status.
 */
package com.fenvetro.dxmarket.client.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.DeepVisitor;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.ProductAvailability;
import unnamed.Visitor;

public class GedikBuyDataListView extends GenericListView<BuyDataItem> {

    public static class BuyDataListItem extends ListItemHolder<BuyDataItem> {

        public BuyDataListItem(Object source, BuyDataItem data) {
            super(source, data);
        }

        @Override
        public boolean accept(Visitor v) {
            // Any visitor that is not a DeepVisitor gets false, so those events treat the row as
            // unhandled.
            return v instanceof DeepVisitor ? ((DeepVisitor) v).visit(this) : false;
        }
    }

    private static class BuyDataItemViewHolder extends GenericViewHolder<BuyDataItem> {

        private final TextView nameView;
        private final TextView amountView;
        private final ImageView iconView;
        private final TextView statusView;
        private final TextView symbolView;
        private final ProgressBar progressView;
        private final TextView actionView;
        private final View itemView;
        private final FormattingApi formatter;

        private BuyDataItemViewHolder(Context context, View view, Listener parent, FormattingApi formatter) {
            super(context, view, parent);
            nameView = (TextView) ViewUtils.findView(view, AppResources.id.buy_data_item_name);
            amountView = (TextView) ViewUtils.findView(view, AppResources.id.buy_data_item_amount);
            iconView = (ImageView) ViewUtils.findView(view, AppResources.id.buy_data_item_icon);
            statusView = (TextView) ViewUtils.findView(view, AppResources.id.buy_data_item_status);
            symbolView = (TextView) ViewUtils.findView(view, AppResources.id.buy_data_item_subtitle);
            progressView = (ProgressBar) ViewUtils.findView(view, AppResources.id.buy_data_item_progress);
            actionView = (TextView) ViewUtils.findView(view, AppResources.id.buy_data_item_action);

            itemView = view;

            this.formatter = formatter;
        }

        @Override
        public void bindData(BuyDataItem data) {
            nameView.setText(data.getName());
            symbolView.setText(data.getSubtitle());

            // The text is balance followed directly by amount, so a balance of "12" and an amount
            // of "$" give "12$", and a null part becomes the text null. Both parts get the same
            // theme colour, and only the amount gets an absolute size of 14.
            amountView.setText(SpannableBuilder.create(String.format("%s%s", data.getBalance(), data.getAmount()), getContext().getResources().getConfiguration().locale).setColor(data.getBalance(), ResourceUtils.getColor(getContext(), AppResources.attr.buy_data_amount_color)).setColor(data.getAmount(), ResourceUtils.getColor(getContext(), AppResources.attr.buy_data_amount_color)).setAbsoluteSize(data.getAmount(), 14, true).getSpannable());

            // A null status throws NullPointerException here, so every item must have one.
            switch (data.getStatus()) {
                case PURCHASED: {
                    // Purchased rows are disabled but keep full opacity and use the purchased name
                    // colour and icon.
                    itemView.setEnabled(false);
                    itemView.setAlpha(1);

                    nameView.setTextColor(ResourceUtils.getColor(getContext(), AppResources.attr.buy_data_purchased_name_color));

                    iconView.setImageResource(AppResources.drawable.ic_purchased);
                    iconView.setVisibility(View.VISIBLE);

                    // The date is always formatted, but it is shown only for a positive timestamp,
                    // so a 0 timestamp leaves the status hidden.
                    statusView.setText(formatter.formatDateLong(data.getTimestamp()));
                    ViewUtils.setVisibleState(statusView, data.getTimestamp() > 0);
                    ViewUtils.setVisibleState(actionView, false);
                    ViewUtils.setVisibleState(progressView, false);
                    break;
                }
                case UNAVAILABLE: {
                    // Unavailable rows are disabled and drawn at half opacity. The icon is made
                    // INVISIBLE rather than GONE, so the row layout keeps its space.
                    itemView.setEnabled(false);
                    itemView.setAlpha(0.5f);

                    nameView.setTextColor(ResourceUtils.getColor(getContext(), AppResources.attr.buy_data_name_color));

                    iconView.setVisibility(View.INVISIBLE);

                    ViewUtils.setVisibleState(statusView, false);
                    ViewUtils.setVisibleState(actionView, false);
                    ViewUtils.setVisibleState(progressView, false);
                    break;
                }
                // Covers every other status, including PROCESSING. These rows are enabled and show
                // the themed icon.
                default: {
                    itemView.setEnabled(true);
                    itemView.setAlpha(1);

                    nameView.setTextColor(ResourceUtils.getColor(getContext(), AppResources.attr.buy_data_name_color));

                    iconView.setImageResource(ResourceUtils.requireResourceId(getContext(), AppResources.attr.buy_data_icon));

                    ViewUtils.setVisibleState(statusView, false);
                    // The action line appears only when the note is non-empty and then shows the
                    // note through a format string.
                    ViewUtils.setVisibleState(actionView, !data.getNote().isEmpty());
                    if (!data.getNote().isEmpty()) {
                        actionView.setText(getString(AppResources.string.buy_data_note, data.getNote()));
                    }
                    // While processing, the icon is hidden and the progress bar is shown in its
                    // place; in every other default-case status, the reverse applies.
                    iconView.setVisibility(data.getStatus() == ProductAvailability.PROCESSING ? View.INVISIBLE : View.VISIBLE);
                    ViewUtils.setVisibleState(progressView, data.getStatus() == ProductAvailability.PROCESSING);
                    break;
                }
            }
        }
    }

    private static class BuyDataListAdapter extends GenericListAdapter<BuyDataItem> {

        private final FormattingApi formatter;

        public BuyDataListAdapter(Context context, int layoutId, Listener parent, FormattingApi formatter) {
            super(context, layoutId, parent);
            this.formatter = formatter;
        }

        @Override
        protected GenericViewHolder<? extends BuyDataItem> createViewHolder(Context context, View view, Listener parent) {
            return new BuyDataItemViewHolder(context, view, parent, formatter);
        }
    }

    public GedikBuyDataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GenericListAdapter<BuyDataItem> createAdapter(int layoutId) {
        // The root module's default chart cache is what supplies the FormattingApi that rows use
        // to format purchase dates.
        return new BuyDataListAdapter(getContext(), layoutId, this, getApp().getRootModule().getDefaultChartCache());
    }

    @Override
    protected ListItemHolder<BuyDataItem> createItemHolder(BuyDataItem dataItem, int position) {
        // Every item is wrapped with this view as its source; the position is not used.
        return new BuyDataListItem(this, dataItem);
    }

    @Override
    protected int getListItemLayoutId() {
        return AppResources.layout.buy_data_list_item;
    }

    @Override
    protected int getDividerResource() {
        // The divider drawable is resolved from the current theme attribute, and requireResourceId
        // is used so an unresolved attribute is not passed on.
        return ResourceUtils.requireResourceId(getContext(), AppResources.attr.list_divider);
    }
}
