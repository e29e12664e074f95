/*
 * Builds the list of view holders and presenters that a screen binds to its root view. The set is
 * chosen by a token string, which is compared against fragment class names. For the analysis
 * screen, the isExtended flag picks one of two written-out lists, and the same flag is also passed
 * into the tab controller and into several holders that take a boolean option. The order
 * confirmation dialog and the cash transfer screen each get a short list of their own, and any
 * other token goes to the parent factory unchanged. Every holder in this class gets the same root
 * view and the fragment's lifecycle owner.
 */
package com.fenvetro.dxmarket.client.configuration

import android.view.View
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeHolder
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggreagationSliderUIE
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabBinder
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment
import com.fenvetro.dxmarket.client.ui.custody.CustodyAggregationBinder
import com.fenvetro.dxmarket.client.ui.custody.CustodyFilterRadioView
import com.fenvetro.dxmarket.client.ui.custody.CustodyPieChartView
import com.fenvetro.dxmarket.client.ui.custody.CustodyQuoteDetailsHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyTabAggregationPresenter
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyPeriodViewHolder
import com.fenvetro.dxmarket.client.ui.market.depth.AlternateDepthPanel
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthSummaryView
import com.fenvetro.dxmarket.client.ui.market.depth.TimeAndSalesDepthPanel
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoTabView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFormView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFragment
import com.fenvetro.dxmarket.client.ui.news.NewsTabViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultQuoteDetailsViewHolder
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import com.fenvetro.dxmarket.client.ui.tabs.TabsController
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import unnamed.AnalysisBottomTabsPresenter
import unnamed.BaseViewHolder
import unnamed.BigChartViewHolder
import unnamed.ChartSettingsPresenter
import unnamed.FilterRadioViewHolder
import unnamed.OrderConfirmationDialogFragment
import unnamed.OrderConfirmationView
import unnamed.PriceAggregationView
import unnamed.PriceAggregationViewHolder
import unnamed.ScreenElements
import unnamed.ScreenView
import unnamed.SegmentedTransferListPresenter

/**
 * The same application instance goes to the FragmentPagesFactory constructor and is also kept in
 * the field below with its GedikBaseApplication type, which createViewHolders uses to read
 * vendorFactory. The class adds no state of its own beyond that reference, so one factory can
 * serve any number of screens.
 */
class GedikFragmentPagesFactory(gedikApp: GedikBaseApplication) : FragmentPagesFactory(gedikApp) {

    /**
     * Holds the GedikBaseApplication reference. createViewHolders reads vendorFactory from it each
     * time it builds a MarketInfoTabView or an OrderConfirmationView, so getValuesFormatter() is
     * called once for each such holder on every call. Nothing here reassigns the field.
     */
    private val gedikApp: GedikBaseApplication = gedikApp

    /**
     * Returns newly constructed holders on every call, as a read-only list from listOf, so no
     * holder instance is shared between two screens or two calls. The element type uses out
     * ViewModel so that holders bound to different view model classes can sit in one list. The
     * token is matched by exact string equality. isExtended changes the result only in the
     * analysis screen branch: the dialog and cash transfer branches ignore it, and the fallback
     * passes it on to the parent.
     */
    override fun createViewHolders(rootView: View, fragment: ScreenView, token: String, isExtended: Boolean): List<BaseViewHolder<out ViewModel>> {
        // Fetched once and passed to every holder below. TabsController takes it under the
        // parameter name owner, and all the others take it as lifecycleOwner, so all holders in a
        // list share one lifecycle owner.
        val container = fragment.getLifecycleOwner()
        // The branch keys are canonical class names computed at runtime. A caller's token must
        // therefore be the fully qualified name, package prefix included, for example that of
        // AnalysisScreenFragment. Moving or renaming one of these fragment classes changes the
        // string that its branch matches. A when on strings tests the branches from top to bottom
        // and takes the first one that is equal.
        return when(token){
            // Java's getCanonicalName returns null for local and anonymous classes, and the !!
            // would then throw NullPointerException. A named class such as this one always has a
            // canonical name, so the key is a plain string. The same holds for the two fragment
            // keys below.
            AnalysisScreenFragment::class.java.canonicalName!! -> {
                // Expanded layout: TabsController is placed first and adds a BIG_CHART tab ahead
                // of the other seven. This set also adds CustodyQuoteDetailsHolder and
                // CustodyPieChartView.
                if(isExtended){
                    // In both analysis lists, one isExtended value drives several options: it
                    // becomes isVertical for TabsController, showOpen for ChartSettingsPresenter,
                    // alwaysExpanded for PriceAggregationTabBinder and BrokerageTabPresenter, and
                    // collapsible for CustodyAggregationBinder, so in this list all five are true.
                    // The tabs are passed as a linkedMapOf, which keeps insertion order, so the
                    // controller iterates them in the order written here. Each key repeats its
                    // tabId. Keys must stay distinct, because a repeated key would replace the
                    // earlier TabItem while keeping its original position. Counted, this list has
                    // 27 entries and the compact list 25.
                    listOf(
                        TabsController(
                            rootView = rootView,
                            owner = container,
                            items = linkedMapOf(
                                "BIG_CHART" to TabItem(
                                    tabId = "BIG_CHART",
                                    elementId = ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                                    iconSource = R.drawable.ic_big_chart,
                                    nameRes = R.string.big_chart_tab_name
                                ),
                                "MarketInfo" to TabItem(
                                    tabId = "MarketInfo",
                                    elementId = ScreenElements.ELEMENT_MARKET_INFO,
                                    iconSource = R.drawable.ic_market_info,
                                    nameRes = R.string.market_info_tab_name
                                ),
                                "Depth" to TabItem(
                                    tabId = "Depth",
                                    elementId = ScreenElements.ELEMENT_MARKET_DEPTH,
                                    iconSource = R.drawable.ic_depth,
                                    nameRes = R.string.market_depth_tab_name
                                ),
                                "Depth2" to TabItem(
                                    tabId = "Depth2",
                                    elementId = ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE,
                                    iconSource = R.drawable.ic_alternate_depth,
                                    nameRes = R.string.alternate_depth_tab_name
                                ),
                                "PRICE_AGGREGATION" to TabItem(
                                    tabId = "PRICE_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_PRICE_AGGREGATION,
                                    iconSource = R.drawable.ic_price_aggrehation,
                                    nameRes = R.string.price_aggregation_tab_name
                                ),
                                "BROKERAGE_AGGREGATION" to TabItem(
                                    tabId = "BROKERAGE_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                                    iconSource = R.drawable.ic_broker_aggregation,
                                    nameRes = R.string.broker_aggregation_tab_name
                                ),
                                "CUSTODY_AGGREGATION" to TabItem(
                                    tabId = "CUSTODY_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_CUSTODY_AGGREGATION,
                                    iconSource = R.drawable.ic_custody,
                                    nameRes = R.string.custody_tab_name
                                ),
                                "NEWS" to TabItem(
                                    tabId = "NEWS",
                                    elementId = ScreenElements.ELEMENT_NEWS,
                                    iconSource = R.drawable.ic_news_tab,
                                    nameRes = R.string.news_tab_name
                                )
                            ),
                            isVertical = isExtended
                        ),
                        DefaultQuoteDetailsViewHolder(rootView = rootView, lifecycleOwner = container),
                        BigChartViewHolder(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        ChartSettingsPresenter(
                            rootView = rootView,
                            lifecycleOwner = container,
                            showOpen = isExtended
                        ),
                        MarketInfoTabView(
                            rootView = rootView,
                            lifecycleOwner = container,
                            formatter = gedikApp.vendorFactory.getValuesFormatter()
                        ),
                        MarketDepthSummaryView(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        AlternateDepthPanel(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        NewsTabViewHolder(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        TimeAndSalesDepthPanel(rootView = rootView, lifecycleOwner = container),
                        PriceAggregationView(rootView = rootView, lifecycleOwner = container),
                        PriceAggregationViewHolder(rootView = rootView, lifecycleOwner = container),
                        PriceAggreagationSliderUIE(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        PriceAggregationTabBinder(
                            rootView = rootView, lifecycleOwner = container, alwaysExpanded = isExtended
                        ),
                        BrokerageTabPresenter(rootView = rootView, lifecycleOwner = container, alwaysExpanded = isExtended),
                        FilterRadioViewHolder(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageAggregationPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageSortPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageAggregationTypeHolder(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        AnalysisBottomTabsPresenter(rootView = rootView, lifecycleOwner = container),
                        PricePeriodPickerView(rootView = rootView, lifecycleOwner = container),
                        CounterpartyPeriodPickerView(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        CustodyAggregationBinder(
                            rootView = rootView, lifecycleOwner = container, collapsible = isExtended
                        ),
                        CustodyTabAggregationPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        CustodyQuoteDetailsHolder(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        CustodyPieChartView(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        InstrumentCustodyPeriodViewHolder(rootView = rootView, lifecycleOwner = container),
                        CustodyFilterRadioView(rootView = rootView, lifecycleOwner = container)
                    )
                } else {
                    // Compact layout: this set has the same seven tabs as the expanded one, minus
                    // BIG_CHART, and TabsController comes after AnalysisBottomTabsPresenter.
                    // CustodyQuoteDetailsHolder and CustodyPieChartView are not created, so the
                    // custody quote details and pie chart get no holder here. Holders that take
                    // isExpanded receive false.
                    listOf(
                        DefaultQuoteDetailsViewHolder(rootView = rootView, lifecycleOwner = container),
                        BigChartViewHolder(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        ChartSettingsPresenter(
                            rootView = rootView,
                            lifecycleOwner = container,
                            showOpen = isExtended
                        ),
                        MarketInfoTabView(
                            rootView = rootView,
                            lifecycleOwner = container,
                            formatter = gedikApp.vendorFactory.getValuesFormatter()
                        ),
                        MarketDepthSummaryView(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        AlternateDepthPanel(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        AnalysisBottomTabsPresenter(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        TabsController(
                            rootView = rootView,
                            owner = container,
                            items = linkedMapOf(
                                "MarketInfo" to TabItem(
                                    tabId = "MarketInfo",
                                    elementId = ScreenElements.ELEMENT_MARKET_INFO,
                                    iconSource = R.drawable.ic_market_info,
                                    nameRes = R.string.market_info_tab_name
                                ),
                                "Depth" to TabItem(
                                    tabId = "Depth",
                                    elementId = ScreenElements.ELEMENT_MARKET_DEPTH,
                                    iconSource = R.drawable.ic_depth,
                                    nameRes = R.string.market_depth_tab_name
                                ),
                                "Depth2" to TabItem(
                                    tabId = "Depth2",
                                    elementId = ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE,
                                    iconSource = R.drawable.ic_alternate_depth,
                                    nameRes = R.string.alternate_depth_tab_name
                                ),
                                "PRICE_AGGREGATION" to TabItem(
                                    tabId = "PRICE_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_PRICE_AGGREGATION,
                                    iconSource = R.drawable.ic_price_aggrehation,
                                    nameRes = R.string.price_aggregation_tab_name
                                ),
                                "BROKERAGE_AGGREGATION" to TabItem(
                                    tabId = "BROKERAGE_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                                    iconSource = R.drawable.ic_broker_aggregation,
                                    nameRes = R.string.broker_aggregation_tab_name
                                ),
                                "CUSTODY_AGGREGATION" to TabItem(
                                    tabId = "CUSTODY_AGGREGATION",
                                    elementId = ScreenElements.ELEMENT_CUSTODY_AGGREGATION,
                                    iconSource = R.drawable.ic_custody,
                                    nameRes = R.string.custody_tab_name
                                ),
                                "NEWS" to TabItem(
                                    tabId = "NEWS",
                                    elementId = ScreenElements.ELEMENT_NEWS,
                                    iconSource = R.drawable.ic_news_tab,
                                    nameRes = R.string.news_tab_name
                                )
                            ),
                            isVertical = isExtended
                        ),
                        NewsTabViewHolder(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        TimeAndSalesDepthPanel(rootView = rootView, lifecycleOwner = container),
                        PriceAggregationView(rootView = rootView, lifecycleOwner = container),
                        PriceAggregationViewHolder(rootView = rootView, lifecycleOwner = container),
                        PriceAggreagationSliderUIE(
                            rootView = rootView,
                            lifecycleOwner = container
                        ),
                        PriceAggregationTabBinder(
                            rootView = rootView, lifecycleOwner = container, alwaysExpanded = isExtended
                        ),
                        BrokerageTabPresenter(rootView = rootView, lifecycleOwner = container, alwaysExpanded = isExtended),
                        FilterRadioViewHolder(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageAggregationPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageSortPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        BrokerageAggregationTypeHolder(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        PricePeriodPickerView(rootView = rootView, lifecycleOwner = container),
                        CounterpartyPeriodPickerView(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        CustodyAggregationBinder(
                            rootView = rootView, lifecycleOwner = container, collapsible = isExtended
                        ),
                        CustodyTabAggregationPresenter(
                            rootView = rootView, lifecycleOwner = container
                        ),
                        InstrumentCustodyPeriodViewHolder(rootView = rootView, lifecycleOwner = container),
                        CustodyFilterRadioView(rootView = rootView, lifecycleOwner = container)
                    )
                }
            }
            // The order confirmation dialog gets a single holder. It takes the root view under the
            // parameter name view rather than rootView, and, like MarketInfoTabView, it gets a
            // values formatter from the application's vendor factory.
            OrderConfirmationDialogFragment::class.java.canonicalName!! -> {
                // isExtended is not read in this branch, so the dialog builds the same one-element
                // list in either layout.
                listOf(
                    OrderConfirmationView(
                        view = rootView,
                        lifecycleOwner = container,
                        formatter = gedikApp.vendorFactory.getValuesFormatter()
                    )
                )
            }
            // The cash transfer screen gets the form and the segmented transfer list as two
            // separate holders on the same root view, and both take it as view.
            // ViewModelConfiguration has its own branches keyed by the canonical names of
            // CashTransferFormView and SegmentedTransferListPresenter, not by this fragment's
            // name.
            CashTransferFragment::class.java.canonicalName!! -> {
                // The form comes first and the list second; isExtended does not change this list
                // either.
                listOf(
                    CashTransferFormView(
                        view = rootView,
                        lifecycleOwner = container
                    ),
                    SegmentedTransferListPresenter(
                        view = rootView,
                        lifecycleOwner = container
                    )
                )
            }
            else -> {
                // Every other token goes to FragmentPagesFactory with the same root view, screen,
                // token and flag, so screens without a Gedik-specific set keep the parent's
                // holders. Adding a branch above for a token means that token no longer reaches
                // the parent's list.
                super.createViewHolders(rootView, fragment, token, isExtended)
            }
        }
    }
}
