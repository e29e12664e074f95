/*
 * Shows instrument type filters as chips in a RecyclerView. Each chip takes its label from a
 * shared InstrumentTypeLabels, and on every bind it reads its selected state from the search data
 * holder's applied filters. A tap flips the selection and reports the filter with its new state to
 * the listener as a payload event.
 */
package com.fenvetro.dxmarket.client.ui.search.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchDataHolder;

import unnamed.AppResources;
import unnamed.ItemsAdapter;
import unnamed.InstrumentsFilterEnum;
import unnamed.Listener;
import unnamed.PayloadEvent;
import unnamed.ViewHolderBase;

public class SearchFiltersAdapter extends ItemsAdapter {

    /**
     * One static instance serves every adapter and every chip holder.
     */
    private static final InstrumentTypeLabels filterFormatter = new InstrumentTypeLabels();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChipHolder(parent, viewType);
    }

    public SearchFiltersAdapter(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    protected void onBindViewHolder(ViewHolderBase holder, int position) {
        // Items from the data source are cast to InstrumentsFilterEnum, so the source must hold
        // only filter values.
        holder.bind((InstrumentsFilterEnum) getDataSource().getItems().get(position));
    }

    public ViewHolderBase<InstrumentsFilterEnum> createChipHolder(ViewGroup parent, int viewType) {
        return new FilterChipViewHolder(getContext(), getInflater().inflate(AppResources.R_layout.filterChipLayout, parent, false), getListener(), filterFormatter);
    }

    private static class FilterChipViewHolder extends ViewHolderBase {

        private final TextView chipView;
        private final InstrumentTypeLabels filterFormatter;

        @Override
        public void bind(Object item) {
            bindFilter((InstrumentsFilterEnum) item);
        }

        private FilterChipViewHolder(Context context, View itemView, Listener listener, InstrumentTypeLabels filterFormatter) {
            super(context, itemView, listener);
            chipView = (TextView) itemView.findViewById(AppResources.R_id.chipView);
            this.filterFormatter = filterFormatter;
        }

        public void bindFilter(final InstrumentsFilterEnum filter) {
            chipView.setText(filterFormatter.getInstrumentTypeLabel(getContext(), filter));
            // Selection is reset from the data holder on each bind, so a recycled chip does not
            // keep the state of the filter it showed before.
            chipView.setSelected(getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).isFilterApplied(filter));

            chipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is toggled before the event is built, so the event carries the new
                    // state: tapping an unselected chip sends true.
                    v.setSelected(!v.isSelected());
                    getListener().handle(new PayloadEvent(this, filter, v.isSelected()));
                }
            });
        }
    }
}
