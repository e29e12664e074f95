/*
 * Supplies the search screen with two components built on the same root view: the instrument
 * results list and the filter chip row. Both report to this screen as their listener. The results
 * list also gets the default chart cache from the root module.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.search.filters.SearchFiltersViewHolder;

public abstract class SearchViewHolderFactory extends InstrumentSearchScreen {

    public SearchViewHolderFactory(Context context, boolean trading, boolean isAnalyticsFirstLevelScreen) {
        super(context, trading, isAnalyticsFirstLevelScreen);
    }

    @Override
    protected GenericViewHolder[] createComponents(View view) {
        return new GenericViewHolder[] {
                new MultipleInstrumentsSearchListViewHolder(getContext(), view, this, getApplication().getRootModule().getDefaultChartCache()),
                new SearchFiltersViewHolder(getContext(), view, this)
        };
    }
}
