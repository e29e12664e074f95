/*
 * Drives an instrument search screen by passing text, refresh, filter and selection events from
 * its components through SearchEventHandler. That handler updates the shared QuotesDataHolder and
 * InstrumentSearchDataHolder, sends analytics and feeds the search presenter. onShow first clears
 * the last search, restores the saved history, resets filters and lists recent queries. It builds
 * the presenter before sending refreshMarker, because the list holder can answer that marker with
 * a SearchTextEvent that calls into the presenter. onHide saves the history, and subclasses supply
 * the analytics screen.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.search.filters.SearchFiltersViewHolder;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;

import unnamed.LiveObject;
import unnamed.AppResources;
import unnamed.BaseVisitor;
import unnamed.BuilderHost;
import unnamed.DetailsController;
import unnamed.EventTypes;
import unnamed.InstrumentWatchAction;
import unnamed.LabelListener;
import unnamed.LabelPresenter;
import unnamed.ParamKeys;
import unnamed.PayloadEvent;
import unnamed.RefreshEvent;
import unnamed.ScreenIdentifier;
import unnamed.SearchTextEvent;
import unnamed.StyleProvider;
import unnamed.Visitable;
import unnamed.Visitor;

public abstract class InstrumentSearchScreen extends DetailsController implements ActivityMenuListener {

    /**
     * True after any text change and cleared once a RefreshEvent has reported the query, so
     * onBackPressed does not report it a second time.
     */
    private boolean refreshOnResume = true;
    private final boolean conditionMode, analysisMode;
    private LabelListener searchController;

    private class SearchEventHandler extends BaseVisitor {
        @Override
        public boolean visit(SearchTextEvent se) {
            String text = se.getText();
            // Stored even when empty, so refresh and selection handling see a non-null last search
            // once any text event has been handled.
            getApplication().getDataComponent().get(QuotesDataHolder.class).setLastSearch(text);
            refreshOnResume = true;
            if (TextUtils.isEmpty(text)) {
                notifyComponents(SearchFiltersViewHolder.HIDE_TOKEN);
                showRecentQueries();
            } else {
                // One-character queries still update the list but are not sent to analytics.
                if (text.length() > 1) {
                    getApplication().getAnalytics().getTarget().sendSetting(EventTypes.INSTRUMENT_SEARCH, getAnalyticsScreen(),
                        ParamKeys.INSTRUMENT_QUERY, text);
                }
                startLoading();
                notifyComponents(SearchFiltersViewHolder.SHOW_TOKEN);
                applyQuery(text);
            }
            return true;
        }

        @Override
        public boolean visit(InstrumentWatchAction action) {
            InstrumentRepository instrumentRepository = getApplication().getDataComponent().get(InstrumentRepository.class);
            // conditionMode is checked first, so it wins when both flags are set.
            if (conditionMode) {
                instrumentRepository.onConditionInstrumentSelected(action.getItem());
            } else if (analysisMode) {
                instrumentRepository.onAnalysisInstrumentSelected(action.getItem());
            } else {
                instrumentRepository.onTradableInstrumentSelected(action.getItem());
            }
            // onShow clears the last search, so a pick is reported only after a SearchTextEvent
            // has been handled here.
            if (getApplication().getDataComponent().get(QuotesDataHolder.class).getLastSearch() != null) {
                reportLastQuery();
                getApplication().getAnalytics().getTarget().sendSetting(EventTypes.INSTRUMENT_SELECTED, getAnalyticsScreen(),
                    ParamKeys.INSTRUMENT_SELECTED, action.getItem().getSymbol());
            }
            // Returning false lets handle pass the action on to super.handle as well.
            return false;
        }

        @Override
        public boolean visit(RefreshEvent re) {
            // SearchListViewHolder posts this event when a result list is empty; for example,
            // typing "xyz" with no matches reports "xyz" here and clears refreshOnResume.
            if (getApplication().getDataComponent().get(QuotesDataHolder.class).getLastSearch() != null) {
                refreshOnResume = false;
                reportLastQuery();
            }
            return true;
        }

        @Override
        public boolean visit(PayloadEvent rse) {
            InstrumentSearchDataHolder holder = getApplication().getDataComponent().get(InstrumentSearchDataHolder.class);
            holder.setFilterApplied(rse.getPayload(), rse.getSelected());
            // Pushes the full set of switched-on filters to the presenter, not just the one that
            // changed.
            searchController.setData(holder.getAppliedFilters());
            return true;
        }
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return getSearchState();
    }

    private Visitor searchEventHandler = new SearchEventHandler();

    public InstrumentSearchScreen(Context context, boolean conditionMode, boolean analysisMode) {
        super(context);
        this.conditionMode = conditionMode;
        this.analysisMode = analysisMode;
    }

    private void applyQuery(String query) {
        searchController.setText(query);
        // When the search state already counts as up to date, dataChanged is called on it right
        // away.
        if (getSearchState().isUpToDate()) {
            dataChanged(getSearchState());
        }
    }

    private LabelListener createSearchController() {
        StyleProvider contextProvider = getApplication().getDataComponent().get(InstrumentSearchDataHolder.class).getContextProvider();
        return new LabelPresenter(getSearchState(), contextProvider);
    }

    private void reportLastQuery() {
        String query = getLastSearchQuery();
        getApplication().getAnalytics().getTarget().sendSetting(EventTypes.INSTRUMENT_SEARCH, getAnalyticsScreen(),
            ParamKeys.INSTRUMENT_QUERY, query == null ? "" : query);
    }

    private String getLastSearchQuery() {
        return getApplication().getDataComponent().get(QuotesDataHolder.class).getLastSearch();
    }

    @Override
    protected void onShow() {
        super.onShow();
        getApplication().getDataComponent().get(QuotesDataHolder.class).setLastSearch(null);
        getApplication().getDataComponent().get(InstrumentSearchDataHolder.class).restorePrefs();
        getApplication().getDataComponent().get(InstrumentSearchDataHolder.class).resetFilters();
        showRecentQueries();
        getApplication().addActiveObject(this);
        searchController = createSearchController();
        notifyComponents(SearchListViewHolder.refreshMarker);
    }

    @Override
    public boolean handle(Visitable element) {
        // This screen's own handler runs first, and super.handle runs only when that handler does
        // not consume the event.
        return element.accept(searchEventHandler) || super.handle(element);
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Persists the history restored in onShow, and removeActiveObject undoes the
        // addActiveObject from onShow.
        getApplication().getDataComponent().get(InstrumentSearchDataHolder.class).savePrefs();
        getApplication().removeActiveObject(this);
    }

    protected BuilderHost getSearchState() {
        return BuilderHost.of(getApplication().getServiceLocator());
    }

    protected abstract ScreenIdentifier getAnalyticsScreen();

    private void showRecentQueries() {
        notifyComponents(getApplication().getDataComponent().get(InstrumentSearchDataHolder.class).getRecentQueries());
    }

    /**
     * Any staleness of the model switches the list to its loading placeholder.
     */
    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        startLoading();
    }

    @Override
    protected void startLoading() {
        notifyComponents(SearchListViewHolder.loadingMarker);
    }

    @Override
    public boolean onBackPressed() {
        // Reports the query on leaving unless a RefreshEvent has already done so.
        if (refreshOnResume) {
            reportLastQuery();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.A;
    }

    @Override
    protected GenericViewHolder[] createComponents(View rootView) {
        return new GenericViewHolder[]{
            new InstrumentsSearchListViewHolder(getContext(), rootView, this, getApplication().getRootModule().getDefaultChartCache()),
            new SearchFiltersViewHolder(getContext(), rootView, this)
        };
    }

}
