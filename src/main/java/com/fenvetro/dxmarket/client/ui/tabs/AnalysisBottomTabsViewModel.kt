/*
 * Bottom-tab model for the analysis area, keeping first-use state in app preferences. The first
 * selection ever made is redirected to COMMENTS, and later selections go to BottomTabModel. When
 * the tabs are shown, MarketInfo and BIG_CHART are swapped to suit the orientation. Clicking one
 * of three aggregation tabs while the selected account is active fires showTabIntro once for each
 * tab.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import unnamed.NonNullMutableLiveData
import unnamed.SingleEventLiveData
import unnamed.requireValue

open class AnalysisBottomTabsViewModel(private val app: DXMarketApplication) : BottomTabModel(app), DataListener {

    /**
     * This is evaluated once, at construction. The default is COMMENTS until the tabs have been
     * opened and MarketInfo afterward.
     */
    override val defaultTab = if (app.preferences.analysisTabsOpened.get()) "MarketInfo" else "COMMENTS"
    val showTabIntro = SingleEventLiveData<Unit>()
    private val expanded = NonNullMutableLiveData(false)
    open fun isExpanded(): NonNullMutableLiveData<Boolean> = expanded

    override fun onTabsShown(isLandscape: Boolean) {
        // The flag is set first, so the setSelectedTab calls below reach the base class and are
        // not redirected to COMMENTS.
        app.preferences.analysisTabsOpened.set(true)
        if (isLandscape) {
            // In landscape, MarketInfo is replaced by BIG_CHART; in portrait, BIG_CHART is
            // replaced by MarketInfo. Both changes are recorded as not coming from the user.
            if (tabSelectedUpdate.requireValue().tag == "MarketInfo") {
                setSelectedTab("BIG_CHART", false)
            }
        } else {
            if (tabSelectedUpdate.requireValue().tag == "BIG_CHART") {
                setSelectedTab("MarketInfo", false)
            }
        }
    }

    override fun onTabClicked(tag: String) {
        super.onTabClicked(tag)
        if (app.accountEvents.isSelectedAccountActive()) {
            // Each flag is stored right after its intro fires, so the first PRICE_AGGREGATION
            // click shows the intro and later clicks do not.
            if (tag == "PRICE_AGGREGATION" && !app.preferences.priceAggregationIntroShown.get()) {
                showTabIntro.value = Unit
                app.preferences.priceAggregationIntroShown.set(true)
            }
            if (tag == "BROKERAGE_AGGREGATION" && !app.preferences.brokerageAggregationIntroShown.get()) {
                showTabIntro.value = Unit
                app.preferences.brokerageAggregationIntroShown.set(true)
            }
            if (tag == "CUSTODY_AGGREGATION" && !app.preferences.custodyAggregationIntroShown.get()) {
                showTabIntro.value = Unit
                app.preferences.custodyAggregationIntroShown.set(true)
            }
        }
    }

    // The first selection ever made opens the comments tab instead.
    override fun setSelectedTab(tag: String, isFromUser: Boolean) {
        if (!app.preferences.analysisTabsOpened.get()) {
            app.preferences.analysisTabsOpened.set(true)
            // The flag is already set when this call runs, so it goes straight to super and
            // recurses only one level.
            setSelectedTab("COMMENTS", false)
        } else {
            super.setSelectedTab(tag, isFromUser)
        }
    }

    override fun init() {
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    override fun retire() {
    }

}
