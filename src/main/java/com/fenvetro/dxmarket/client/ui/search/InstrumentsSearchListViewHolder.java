/*
 * Turns the data that InstrumentSearchScreen sends into search rows and view states. An
 * InstrumentsResponse becomes instrument rows and the recent-query list becomes history rows.
 * loadingMarker shows the placeholder, and refreshMarker re-posts the field's text so the search
 * runs again. Picking an instrument also records the typed text in the search history.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.View;

import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseVisitor;
import unnamed.FormattingApi;
import unnamed.InstrumentWatchAction;
import unnamed.InstrumentsResponse;
import unnamed.Listener;
import unnamed.SearchTextEvent;
import unnamed.Visitable;
import unnamed.Visitor;

public class InstrumentsSearchListViewHolder extends SearchListViewHolder {
    private final Visitor queryHandler = new BaseVisitor() {
        @Override
        public boolean visit(InstrumentWatchAction action) {
            // addSearchQuery ignores text shorter than two characters after trimming, and
            // returning false still lets super.handle see the action.
            getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class)
                .addSearchQuery(searchInput.getText().toString());
            return false;
        }
    };

    @Override
    protected List<SearchEntry> convertUpdate(Object data) {
        return buildItems(data);
    }

    public InstrumentsSearchListViewHolder(Context context, View view,
                                           Listener listener, FormattingApi callbacks) {
        super(context, view, listener, callbacks);
    }

    @Override
    public boolean handle(Visitable element) {
        return element.accept(queryHandler) || super.handle(element);
    }

    protected List<SearchEntry> buildItems(Object data) {
        List<SearchEntry> filteredList = null;

        if (data instanceof InstrumentsResponse) {
            InstrumentsResponse response = (InstrumentsResponse) data;
            ElementList instruments = response.getInstruments();
            filteredList = new ArrayList<>(instruments.size());
            for (int i = 0; i < instruments.size(); i++) {
                filteredList.add(SearchEntry.Companion.ofItem(instruments.get(i)));
            }
            // An empty response shows the empty view, which also posts a RefreshEvent to the
            // screen.
            if (filteredList.isEmpty()) {
                showEmpty();
            } else {
                showResults();
            }
        } else if (data instanceof List<?>) {
            List<String> history = (List<String>) data;

            filteredList = new ArrayList<>(history.size());

            // Walks the history backwards so the newest entry comes first: ["eur", "gold"] shows
            // gold, then eur.
            for (int i = history.size() - 1; i >= 0; i--) {
                filteredList.add(SearchEntry.Companion.ofRecentQuery((history.get(i))));
            }

            showResults();
        } else if (loadingMarker.equals(data)) {
            showPlaceholder();
        } else if (refreshMarker.equals(data) && searchInput.getText().length() > 0) {
            getObserverRegistry().post(new SearchTextEvent(this, searchInput.getText().toString()));
        }
        return filteredList;
    }
}
