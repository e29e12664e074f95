/*
 * Renders one search result row and turns a tap on it into an event for the listener. An entry
 * that carries an instrument shows its symbol and description with the current query highlighted,
 * and a tap posts a watch action for that instrument. An entry without one shows only its name,
 * and a tap posts a query event with that name.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Instrument2;
import unnamed.InstrumentWatchAction;
import unnamed.Listener;
import unnamed.QueryEvent;
import unnamed.ViewHolderBase;

public class SearchInstrumentViewHolder extends ViewHolderBase {

    private final TextView titleView;
    private final TextView subtitleView;
    private final int highlightColor;
    /**
     * Supplies the symbol text and highlights query matches; it is the same formatter the creating
     * adapter holds.
     */
    private final FormattingApi queryFormatter;

    @Override
    public void bind(Object item) {
        bindItem((SearchEntry) item);
    }

    public SearchInstrumentViewHolder(Context context, View view, Listener listener, FormattingApi queryFormatter) {
        super(context, view, listener);

        titleView = (TextView) ViewUtils.findView(view, AppResources.R_id.titleView);
        subtitleView = (TextView) ViewUtils.findView(view, AppResources.R_id.subtitleView);

        highlightColor = ResourceUtils.getColor(context, AppResources.R_color.highlightColor);
        this.queryFormatter = queryFormatter;
    }

    /**
     * The click listener is replaced on every bind so it refers to the entry now shown, since a
     * recycled holder is rebound to other entries.
     */
    public void bindItem(final SearchEntry entry) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entry.getItem() != null) {
                    getListener().handle(new InstrumentWatchAction(this, (Instrument2) entry.getItem()));
                } else {
                    getListener().handle(new QueryEvent(this, entry.getName()));
                }
            }
        });
        if (entry.getItem() != null) {
            // The query is read from the shared search data holder at bind time, so each row uses
            // whatever query is current when it is bound.
            String query = getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).getCurrentQuery();
            final Instrument2 instrument = (Instrument2)entry.getItem();
            titleView.setText(queryFormatter.highlightMatches(queryFormatter.getFormattedSymbol(instrument), query, highlightColor));
            subtitleView.setText(queryFormatter.highlightMatches(instrument.getDescriptionString(), query , highlightColor));
        } else {
            titleView.setText(entry.getName());
        }

    }

}
