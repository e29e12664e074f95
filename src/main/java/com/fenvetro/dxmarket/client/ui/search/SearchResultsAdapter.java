/*
 * Keeps a list of search entries and feeds it to a RecyclerView. Each position gets a view type
 * from whether its entry carries an instrument, and that type picks which layout to inflate.
 * buildViewHolder wraps the inflated view in a holder, which is then given the entry at its
 * position. setItems replaces the whole list and refreshes every row.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.ViewHolderBase;

/**
 * Adapter for search results.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter {

    protected final Context context;
    protected FormattingApi queryFormatter;
    protected final List<SearchEntry> items;
    protected final LayoutInflater inflater;
    protected final Listener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolderBase) holder, position);
    }

    public SearchResultsAdapter(Context context, Listener listener, FormattingApi queryFormatter) {
        this.context = context;
        this.queryFormatter = queryFormatter;
        items = new ArrayList<SearchEntry>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means the entry has an instrument and uses the instrument layout; type 1 means it
        // has none and uses the filter layout.
        return (items.get(position).getItem() != null) ? 0 : 1;
    }


    public ViewHolderBase createHolder(
            ViewGroup parent,
            int viewType) {
        final int layout = viewType == 0
                ? getInstrumentLayoutId()
                : getFilterLayoutId();
        try {
            View layoutItem = inflater.inflate(layout, parent, false);
            // Both layouts get a SearchInstrumentViewHolder here; subclasses override
            // buildViewHolder to supply another holder.
            return buildViewHolder(context, layoutItem, listener);
        } catch (Exception e) {
            // Any failure in inflating or building the holder is rethrown unchecked, with the
            // resource name of the layout in the message.
            throw new RuntimeException("Failed to inflate: " + context.getResources().getResourceName(layout));
        }
    }

    protected ViewHolderBase buildViewHolder(Context context, View layoutItem, Listener listener) {
        return new SearchInstrumentViewHolder(context, layoutItem, listener, queryFormatter);
    }

    protected int getInstrumentLayoutId() { return AppResources.R_layout.instrumentItemLayout; }

    public void bindHolder(

            ViewHolderBase holder,
            int position) {

        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Updates search list with new values.
     *
     * @param values Items list.
     */
    public void setItems(List<SearchEntry> values) {
        // Copies the values into the adapter's own list and then redraws all rows; an empty list
        // leaves the adapter with no rows.
        items.clear();
        items.addAll(values);
        notifyDataSetChanged();
    }

    public int getFilterLayoutId() {
        return AppResources.R_layout.filterItemLayout;
    }

    protected FormattingApi getQueryFormatter() {
        return queryFormatter;
    }
}
