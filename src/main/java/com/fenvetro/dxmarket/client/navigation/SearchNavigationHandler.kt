/*
 * Opens the search activity for a SearchRequest. It first gives the InstrumentSearchDataHolder a
 * context provider that fits the request type, then starts the subclass's activity with the
 * matching intent. Condition, apply and analysis requests start for a result with request code
 * 1002. Filter, instrument-list and plain searches start without a result.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchDataHolder
import com.fenvetro.dxmarket.client.ui.search.SearchActivity
import unnamed.DefaultSearchContextProvider
import unnamed.DefaultStyleProvider
import unnamed.SimpleRequestBuilder

abstract class SearchNavigationHandler(private val app: DXMarketApplication) : NavigationHandler<SearchRequest> {
    override fun getRequestType(): Class<SearchRequest> = SearchRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: SearchRequest) {
        // The event is tracked before dispatch, so it is recorded even when no branch below
        // matches and nothing opens.
        app.analytics.trackEvent(8)
        if (request is ConditionSearchRequest) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(request.contextProvider)
            // All three for-result branches use request code 1002, so onActivityResult cannot tell
            // them apart by code alone.
            activity.startActivityForResult(
                SearchActivity.newConditionIntent(activity, activityClass), 1002)
        } else if (request is ApplySearchRequest) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(DefaultStyleProvider())
            activity.startActivityForResult(
                SearchActivity.newApplyIntent(activity, activityClass, request.isApplyOnExit),
                1002)
        } else if (request is FilterSearchRequest) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(DefaultSearchContextProvider())
            activity.startActivity(
                SearchActivity.newFilterIntent(activity, activityClass))
        } else if (request is InstrumentSearchNavigation) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(DefaultStyleProvider())
            activity.startActivity(
                SearchActivity.newListIntent(activity, activityClass))
        } else if (request is AnalysisSearchRequest) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(SimpleRequestBuilder())
            activity.startActivityForResult(
                SearchActivity.newAnalysisIntent(activity, activityClass), 1002)
        } else if (request is PlainSearchRequest) {
            app.dataComponent[InstrumentSearchDataHolder::class.java]
                .setContextProvider(DefaultStyleProvider())
            activity.startActivity(
                SearchActivity.newSearchIntent(activity, activityClass))
        }
    }

    /**
     * Subclasses pick the concrete SearchActivity class passed to every intent factory above.
     */
    abstract val activityClass: Class<out SearchActivity>
}
