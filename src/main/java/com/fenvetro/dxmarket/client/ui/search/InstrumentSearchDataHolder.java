/*
 * Keeps instrument-search state shared across showings of the search screen: a bounded history of
 * recent queries, on/off flags for instrument filters, the current query text and the
 * StyleProvider given to the search presenter. Queries are recorded through addSearchQuery.
 * savePrefs writes the history as a serialized Bundle and restorePrefs reads it back;
 * InstrumentSearchScreen calls them on hide and on show. Filter flags live only in memory.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;
import com.fenvetro.dxmarket.client.util.BoundedList;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.mobtr.api.ElementList;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.InstrumentsFilterEnum;
import unnamed.RequestBuilder;
import unnamed.StyleProvider;

public class InstrumentSearchDataHolder implements DataListener {
    /**
     * Each saved entry's key is this prefix plus its index, such as
     * INSTRUMENT_SEARCH_RECENT_ITEM_0, and the entry count is stored under LAST_QUERY_COUNT.
     */
    private static final String LAST_QUERY_PREFIX = "INSTRUMENT_SEARCH_RECENT_ITEM_";
    private static final String LAST_QUERY_COUNT = "LAST_QUERY_COUNT_LIMIT";
    public static final int LAST_QUERY_COUNT_LIMIT = 5;

    private final DXMarketApplication application;

    private String currentQuery;
    private BoundedList<String> searchItems;
    private Map<InstrumentsFilterEnum, Boolean> appliedFilters = new HashMap<>();

    /**
     * Read by InstrumentSearchScreen each time it builds its search presenter in onShow, so a
     * replacement set here takes effect on the next showing.
     */
    private StyleProvider contextProvider = new RequestBuilder();

    public InstrumentSearchDataHolder(DXMarketApplication application) {
        this.application = application;
        searchItems = new BoundedList<>(LAST_QUERY_COUNT_LIMIT);
    }

    public StyleProvider getContextProvider() {
        return contextProvider;
    }

    public void setContextProvider(StyleProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public String getCurrentQuery() {
        return currentQuery;
    }

    public void setCurrentQuery(String currentQuery) {
        this.currentQuery = currentQuery;
    }

    /**
     * Text is trimmed, then empty or one-character text is dropped: " a " is ignored and "eur " is
     * stored as "eur". An equal entry is removed first, so a query is never held twice.
     */
    public void addSearchQuery(String search) {
        String query = search.trim();
        if (TextUtils.isEmpty(query) || query.length() < 2) {
            return;
        }
        if (searchItems.contains(query)) {
            searchItems.remove(query);
        }
        searchItems.add(query);
    }

    /**
     * The last index is treated as the newest entry, and an empty history gives "" rather than
     * null.
     */
    public String getLastRecentQuery() {
        if (searchItems.size() > 0) {
            return getRecentQueries().get(searchItems.size() - 1);
        }
        return "";
    }

    public List<String> getRecentQueries() {
        return searchItems.getItems();
    }

    public void savePrefs() {
        Bundle prefs = save();
        application.getCurrentDataHolder().recentQueries().set(BundleUtils.serialize(prefs));
    }

    public void restorePrefs() {
        String text = application.getCurrentDataHolder().recentQueries().get();
        Bundle bundle = BundleUtils.deserialize(text);
        // A null from deserialize becomes an empty Bundle, which restore turns into an empty
        // history.
        if (bundle == null) {
            bundle = new Bundle();
        }
        restore(bundle);
    }

    private Bundle save() {
        Bundle bundle = new Bundle();
        bundle.putInt(LAST_QUERY_COUNT, searchItems.size());
        List<String> items = searchItems.getItems();
        for (int i = 0; i < items.size(); i++) {
            // Locale.US keeps the index digits ASCII on any device locale, so save and restore
            // build matching keys.
            bundle.putString(String.format(Locale.US, "%s%d", LAST_QUERY_PREFIX, i), items.get(i));
        }
        return bundle;
    }

    private void restore(Bundle bundle) {
        final int size = bundle.getInt(LAST_QUERY_COUNT, 0);
        searchItems = new BoundedList<>(LAST_QUERY_COUNT_LIMIT);
        // A stored count above the limit is cut at 5, so only entries 0 to 4 are read.
        for (int i = 0; i < size && i < LAST_QUERY_COUNT_LIMIT; i++) {
            searchItems.add(bundle.getString(String.format(Locale.US, "%s%d", LAST_QUERY_PREFIX, i)));
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void retire() {
    }

    @Override
    public boolean isUserDependent() {
        return false;
    }

    public void setFilterApplied(InstrumentsFilterEnum filter, boolean enabled) {
        appliedFilters.put(filter, enabled);
    }

    public boolean isFilterApplied(InstrumentsFilterEnum filter) {
        // Unset filters read as false, and this check also keeps a null from get out of the
        // boolean unboxing.
        if (!appliedFilters.containsKey(filter)) {
            return false;
        }
        return appliedFilters.get(filter);
    }

    public ElementList getAppliedFilters() {
        ElementList filters = new ElementList();
        for (Map.Entry<InstrumentsFilterEnum, Boolean> entry : appliedFilters.entrySet()) {
            if (entry.getValue()) {
                filters.add(entry.getKey());
            }
        }
        return filters;
    }

    public void resetFilters() {
        appliedFilters = new HashMap<>();
    }

}
