/*
 * Builds the view holders for one screen: createViewHolders compares the token against the names
 * ClassNameResolver yields for a fixed set of fragment and dialog classes, and returns a newly
 * built list for the first match. Every holder in a list is created on the same root view and
 * lifecycle owner taken from the ScreenView. A few holders also receive the values formatter read
 * from the application's vendorFactory. The custody and analysis screens switch between two
 * layouts on isDefault, while every other screen ignores that flag, and a token that matches no
 * branch produces an empty list. Between calls the factory keeps no state beyond the application
 * reference.
 */
package com.fenvetro.dxmarket.client.configuration

import android.view.View
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeHolder
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggreagationSliderUIE
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabBinder
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.ImageViewerFragment
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.ImageViewerPresenter
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.SaveImageDialog
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.SaveImageViewHolder
import com.fenvetro.dxmarket.client.ui.bottom.BottomBarViewHolder
import com.fenvetro.dxmarket.client.ui.comments.CommentsTabView
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyPeriodPickerHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyAggregationBinder
import com.fenvetro.dxmarket.client.ui.custody.CustodyBrokerHintHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyChartViewHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyColumnsHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyEmptyStateHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyFilterRadioView
import com.fenvetro.dxmarket.client.ui.custody.CustodyPieChartView
import com.fenvetro.dxmarket.client.ui.custody.CustodyQuoteDetailsHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyTableViewHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyTabAggregationPresenter
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyPeriodViewHolder
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchFragment
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchScreen
import com.fenvetro.dxmarket.client.ui.fundamentals.FundamentalsViewHolder
import com.fenvetro.dxmarket.client.ui.market.depth.AlternateDepthPanel
import com.fenvetro.dxmarket.client.ui.market.depth.DepthPanel
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoView
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesController
import com.fenvetro.dxmarket.client.ui.news.NewsFragment
import com.fenvetro.dxmarket.client.ui.news.NewsListViewHolder
import com.fenvetro.dxmarket.client.ui.news.NewsTabViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationDialog2
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationView
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultQuoteDetailsViewHolder
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import com.fenvetro.dxmarket.client.ui.tabs.TabsController
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesView
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

import java.util.Collections

import unnamed.AnalysisBottomTabsPresenter
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.CachedViewFragment
import unnamed.CachedViewFragmentThree
import unnamed.CachedViewFragmentTwo
import unnamed.BigChartViewHolder
import unnamed.ChartSettingsPresenter
import unnamed.ChatbotFragment
import unnamed.ChatbotInputViewHolder
import unnamed.ChatbotMessagesViewHolder
import unnamed.ClassNameResolver
import unnamed.ScreenElements
import unnamed.FilterRadioViewHolder
import unnamed.GrossSettlementAgreementDialog
import unnamed.InstrumentTitleViewHolder
import unnamed.LanguageSettingsController
import unnamed.NicknameController
import unnamed.PreMarketSettlementFragment
import unnamed.PreMarketSettlementItem
import unnamed.PriceAggregationView
import unnamed.PriceAggregationViewHolder
import unnamed.ProgressViewHolder
import unnamed.ScreenView
import unnamed.SubMarketSettlementFragment
import unnamed.SubMarketSettlementItem
import unnamed.TopBottomPositionController
import unnamed.ViewHolderFactory
import unnamed.WatchlistSettlementFragment
import unnamed.WatchlistSettlementItem

/**
 * A [ViewHolderFactory] that creates the [BaseViewHolder]s of a screen, chosen by the
 * canonical class name of the screen passed as token.
 */
open class FragmentPagesFactory(private val gedikApp: GedikBaseApplication) : ViewHolderFactory {
    /**
     * Each call constructs new holder instances and nothing is cached, so two calls for the same
     * screen give two independent sets. All constructors in the chosen list run eagerly, in list
     * order, before the list is returned. For the analysis token, isDefault=true gives 29 holders:
     * a TabsController with 11 tabs including BIG_CHART comes first, and
     * AnalysisBottomTabsPresenter, CustodyQuoteDetailsHolder and CustodyPieChartView are also
     * present. With isDefault=false the branch gives 27 holders: BottomBarViewHolder replaces
     * those three, TabsController moves to eighth place after AlternateDepthPanel, and the tabs
     * drop to 10 with no BIG_CHART. Because the class is open and this method is an override, a
     * subclass can replace the whole mapping.
     */
    override fun createViewHolders(
        rootView: View,
        fragment: ScreenView,
        token: String,
        isDefault: Boolean,
    ): List<BaseViewHolder<out ViewModel>> {
        // The lifecycle owner is fetched once per call and handed to every holder in whichever
        // branch is chosen, so all holders of one screen observe the same lifecycle. It is fetched
        // before the token is matched, so getLifecycleOwner runs even when the result ends up
        // empty.
        val lifecycleOwner = fragment.getLifecycleOwner()
        // The when tests branches top to bottom, comparing token with equals against each
        // ClassNameResolver lookup, so the first equal name wins and later lookups are never
        // evaluated. Custody example: isDefault=true yields six holders, namely columns, chart,
        // period picker, table, broker hint and empty state, while isDefault=false yields the same
        // list minus CustodyChartViewHolder, five in all. In the analysis branch the tabs sit in a
        // linkedMapOf, which keeps insertion order, so COMMENTS stays first and NEWS last when the
        // map is iterated. Each key there repeats the first argument of its TabItem. Holders that
        // take isDefault receive the same value that picked the layout.
        val viewHolders: List<BaseViewHolder<out ViewModel>> = when (token) {
            // custody
            ClassNameResolver[BrokerCustodyFragment::class] -> if (isDefault) listOf(
                CustodyColumnsHolder(rootView, lifecycleOwner),
                CustodyChartViewHolder(rootView, lifecycleOwner),
                BrokerCustodyPeriodPickerHolder(rootView, lifecycleOwner),
                CustodyTableViewHolder(rootView, lifecycleOwner),
                CustodyBrokerHintHolder(rootView, lifecycleOwner, isDefault),
                CustodyEmptyStateHolder(rootView, lifecycleOwner),
            ) else listOf(
                CustodyColumnsHolder(rootView, lifecycleOwner),
                BrokerCustodyPeriodPickerHolder(rootView, lifecycleOwner),
                CustodyTableViewHolder(rootView, lifecycleOwner),
                CustodyBrokerHintHolder(rootView, lifecycleOwner, isDefault),
                CustodyEmptyStateHolder(rootView, lifecycleOwner),
            )
            // Broker search uses a single holder. From here down no branch reads isDefault, so
            // both values of the flag give identical lists for these screens.
            ClassNameResolver[BrokerSearchFragment::class] -> listOf(
                BrokerSearchScreen(rootView, lifecycleOwner),
            )
            // CachedViewFragment, CachedViewFragmentTwo and CachedViewFragmentThree are matched as
            // separate tokens, and each one maps to a different single controller.
            // NicknameController is used here, while TopBottomPositionController and
            // LanguageSettingsController are used in their own branches.
            ClassNameResolver[CachedViewFragment::class] -> listOf(
                NicknameController(rootView, lifecycleOwner),
            )
            // This is a one-element branch for CachedViewFragmentThree. As in the other
            // single-holder branches, the returned list has size one and its holder receives the
            // whole root view rather than a sub-view.
            ClassNameResolver[CachedViewFragmentThree::class] -> listOf(TopBottomPositionController(rootView, lifecycleOwner))

            // Analysis
            ClassNameResolver[AnalysisScreenFragment::class] -> if (isDefault) listOf(
                TabsController(
                    rootView,
                    lifecycleOwner,
                    linkedMapOf(
                        "COMMENTS" to TabItem(
                            "COMMENTS",
                            ScreenElements.ELEMENT_COMMENTS,
                            AppResources.Icons.COMMENTS,
                            AppResources.Titles.COMMENTS,
                        ),
                        "BIG_CHART" to TabItem(
                            "BIG_CHART",
                            ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                            AppResources.Icons.BIG_CHART,
                            AppResources.Titles.BIG_CHART,
                        ),
                        "MarketInfo" to TabItem(
                            "MarketInfo",
                            ScreenElements.ELEMENT_MARKET_INFO,
                            AppResources.Icons.MARKET_INFO,
                            AppResources.Titles.MARKET_INFO,
                        ),
                        "FundamentalData" to TabItem(
                            "FundamentalData",
                            ScreenElements.ELEMENT_FUNDAMENTALS,
                            AppResources.Icons.FUNDAMENTALS,
                            AppResources.Titles.FUNDAMENTALS,
                        ),
                        "Depth" to TabItem(
                            "Depth",
                            ScreenElements.ELEMENT_MARKET_DEPTH,
                            AppResources.Icons.DEPTH,
                            AppResources.Titles.DEPTH,
                        ),
                        "Depth2" to TabItem(
                            "Depth2",
                            ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE,
                            AppResources.Icons.DEPTH2,
                            AppResources.Titles.DEPTH2,
                        ),
                        "TimeAndSales" to TabItem(
                            "TimeAndSales",
                            ScreenElements.ELEMENT_TIME_AND_SALES,
                            AppResources.Icons.TIME_AND_SALES,
                            AppResources.Titles.TIME_AND_SALES,
                        ),
                        "PRICE_AGGREGATION" to TabItem(
                            "PRICE_AGGREGATION",
                            ScreenElements.ELEMENT_PRICE_AGGREGATION,
                            AppResources.Icons.PRICE_AGGREGATION,
                            AppResources.Titles.PRICE_AGGREGATION,
                        ),
                        "BROKERAGE_AGGREGATION" to TabItem(
                            "BROKERAGE_AGGREGATION",
                            ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                            AppResources.Icons.BROKERAGE_AGGREGATION,
                            AppResources.Titles.BROKERAGE_AGGREGATION,
                        ),
                        "CUSTODY_AGGREGATION" to TabItem(
                            "CUSTODY_AGGREGATION",
                            ScreenElements.ELEMENT_CUSTODY_AGGREGATION,
                            AppResources.Icons.CUSTODY_AGGREGATION,
                            AppResources.Titles.CUSTODY_AGGREGATION,
                        ),
                        "NEWS" to TabItem(
                            "NEWS",
                            ScreenElements.ELEMENT_NEWS,
                            AppResources.Icons.NEWS,
                            AppResources.Titles.NEWS,
                        ),
                    ),
                    isDefault,
                ),
                DefaultQuoteDetailsViewHolder(rootView, lifecycleOwner),
                BigChartViewHolder(rootView, lifecycleOwner),
                ChartSettingsPresenter(rootView, lifecycleOwner, isDefault),
                MarketInfoView(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
                DepthPanel(rootView, lifecycleOwner),
                AlternateDepthPanel(rootView, lifecycleOwner),
                NewsTabViewHolder(rootView, lifecycleOwner),
                TimeAndSalesView(rootView, lifecycleOwner),
                PriceAggregationView(rootView, lifecycleOwner),
                PriceAggregationViewHolder(rootView, lifecycleOwner),
                PriceAggreagationSliderUIE(rootView, lifecycleOwner),
                PriceAggregationTabBinder(rootView, lifecycleOwner, isDefault),
                BrokerageTabPresenter(rootView, lifecycleOwner, isDefault),
                FilterRadioViewHolder(rootView, lifecycleOwner),
                BrokerageAggregationPresenter(rootView, lifecycleOwner),
                BrokerageSortPresenter(rootView, lifecycleOwner),
                BrokerageAggregationTypeHolder(rootView, lifecycleOwner),
                FundamentalsViewHolder(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
                AnalysisBottomTabsPresenter(rootView, lifecycleOwner),
                PricePeriodPickerView(rootView, lifecycleOwner),
                CounterpartyPeriodPickerView(rootView, lifecycleOwner),
                CustodyAggregationBinder(rootView, lifecycleOwner, isDefault),
                CustodyTabAggregationPresenter(rootView, lifecycleOwner),
                CustodyQuoteDetailsHolder(rootView, lifecycleOwner),
                CustodyPieChartView(rootView, lifecycleOwner),
                InstrumentCustodyPeriodViewHolder(rootView, lifecycleOwner),
                CustodyFilterRadioView(rootView, lifecycleOwner),
                CommentsTabView(rootView, lifecycleOwner),
            ) else listOf(
                DefaultQuoteDetailsViewHolder(rootView, lifecycleOwner),
                BigChartViewHolder(rootView, lifecycleOwner),
                ChartSettingsPresenter(rootView, lifecycleOwner, isDefault),
                MarketInfoView(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
                DepthPanel(rootView, lifecycleOwner),
                AlternateDepthPanel(rootView, lifecycleOwner),
                BottomBarViewHolder(rootView, lifecycleOwner),
                TabsController(
                    rootView,
                    lifecycleOwner,
                    linkedMapOf(
                        "COMMENTS" to TabItem(
                            "COMMENTS",
                            ScreenElements.ELEMENT_COMMENTS,
                            AppResources.Icons.COMMENTS,
                            AppResources.Titles.COMMENTS,
                        ),
                        "MarketInfo" to TabItem(
                            "MarketInfo",
                            ScreenElements.ELEMENT_MARKET_INFO,
                            AppResources.Icons.MARKET_INFO,
                            AppResources.Titles.MARKET_INFO,
                        ),
                        "FundamentalData" to TabItem(
                            "FundamentalData",
                            ScreenElements.ELEMENT_FUNDAMENTALS,
                            AppResources.Icons.FUNDAMENTALS,
                            AppResources.Titles.FUNDAMENTALS,
                        ),
                        "Depth" to TabItem(
                            "Depth",
                            ScreenElements.ELEMENT_MARKET_DEPTH,
                            AppResources.Icons.DEPTH,
                            AppResources.Titles.DEPTH,
                        ),
                        "Depth2" to TabItem(
                            "Depth2",
                            ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE,
                            AppResources.Icons.DEPTH2,
                            AppResources.Titles.DEPTH2,
                        ),
                        "TimeAndSales" to TabItem(
                            "TimeAndSales",
                            ScreenElements.ELEMENT_TIME_AND_SALES,
                            AppResources.Icons.TIME_AND_SALES,
                            AppResources.Titles.TIME_AND_SALES,
                        ),
                        "PRICE_AGGREGATION" to TabItem(
                            "PRICE_AGGREGATION",
                            ScreenElements.ELEMENT_PRICE_AGGREGATION,
                            AppResources.Icons.PRICE_AGGREGATION,
                            AppResources.Titles.PRICE_AGGREGATION,
                        ),
                        "BROKERAGE_AGGREGATION" to TabItem(
                            "BROKERAGE_AGGREGATION",
                            ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                            AppResources.Icons.BROKERAGE_AGGREGATION,
                            AppResources.Titles.BROKERAGE_AGGREGATION,
                        ),
                        "CUSTODY_AGGREGATION" to TabItem(
                            "CUSTODY_AGGREGATION",
                            ScreenElements.ELEMENT_CUSTODY_AGGREGATION,
                            AppResources.Icons.CUSTODY_AGGREGATION,
                            AppResources.Titles.CUSTODY_AGGREGATION,
                        ),
                        "NEWS" to TabItem(
                            "NEWS",
                            ScreenElements.ELEMENT_NEWS,
                            AppResources.Icons.NEWS,
                            AppResources.Titles.NEWS,
                        ),
                    ),
                    isDefault,
                ),
                NewsTabViewHolder(rootView, lifecycleOwner),
                TimeAndSalesView(rootView, lifecycleOwner),
                PriceAggregationView(rootView, lifecycleOwner),
                PriceAggregationViewHolder(rootView, lifecycleOwner),
                PriceAggreagationSliderUIE(rootView, lifecycleOwner),
                PriceAggregationTabBinder(rootView, lifecycleOwner, isDefault),
                BrokerageTabPresenter(rootView, lifecycleOwner, isDefault),
                FilterRadioViewHolder(rootView, lifecycleOwner),
                BrokerageAggregationPresenter(rootView, lifecycleOwner),
                BrokerageSortPresenter(rootView, lifecycleOwner),
                BrokerageAggregationTypeHolder(rootView, lifecycleOwner),
                FundamentalsViewHolder(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
                PricePeriodPickerView(rootView, lifecycleOwner),
                CounterpartyPeriodPickerView(rootView, lifecycleOwner),
                CustodyAggregationBinder(rootView, lifecycleOwner, isDefault),
                CustodyTabAggregationPresenter(rootView, lifecycleOwner),
                InstrumentCustodyPeriodViewHolder(rootView, lifecycleOwner),
                CustodyFilterRadioView(rootView, lifecycleOwner),
                CommentsTabView(rootView, lifecycleOwner),
            )

            // On the news screen, NewsCategoriesController is listed, and therefore constructed,
            // before NewsListViewHolder. The returned list keeps that order for the caller, so
            // swapping the two changes both the construction order and the list positions.
            ClassNameResolver[NewsFragment::class] -> listOf(
                NewsCategoriesController(rootView, lifecycleOwner),
                NewsListViewHolder(rootView, lifecycleOwner),
            )
            // The chatbot screen gets three holders in a fixed order: messages, then input, then
            // progress. None of them takes the formatter or isDefault, so this branch never
            // touches gedikApp.
            ClassNameResolver[ChatbotFragment::class] -> listOf(
                ChatbotMessagesViewHolder(rootView, lifecycleOwner),
                ChatbotInputViewHolder(rootView, lifecycleOwner),
                ProgressViewHolder(rootView, lifecycleOwner),
            )
            // The image viewer and the save dialog below are distinct tokens. Each maps to a
            // single holder that gets only the root view and the lifecycle owner, with no
            // formatter.
            ClassNameResolver[ImageViewerFragment::class] -> listOf(
                ImageViewerPresenter(
                    rootView,
                    lifecycleOwner,
                ),
            )
            // Dialog classes go through the same ClassNameResolver lookup as fragments, so a
            // dialog token is matched exactly like a screen token. Its holder is bound to the
            // lifecycle owner that the dialog's ScreenView returns.
            ClassNameResolver[SaveImageDialog::class] -> listOf(
                SaveImageViewHolder(
                    rootView,
                    lifecycleOwner,
                ),
            )

            // Outside the analysis screen, this is the first branch whose holder needs the values
            // formatter. The formatter is read from gedikApp.vendorFactory while the holder is
            // being constructed, so vendorFactory is accessed on every call that reaches this
            // branch.
            ClassNameResolver[OrderConfirmationDialog2::class] -> listOf(
                OrderConfirmationView(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
            )
            // The gross settlement agreement dialog gets a single InstrumentTitleViewHolder. That
            // holder also receives the formatter, read from vendorFactory at construction just
            // like the settlement item holders that follow.
            ClassNameResolver[GrossSettlementAgreementDialog::class] -> listOf(
                InstrumentTitleViewHolder(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
            )
            // The sub-market, pre-market and watchlist settlement screens follow one pattern: a
            // single item holder that takes the root view, the lifecycle owner and the formatter.
            ClassNameResolver[SubMarketSettlementFragment::class] -> listOf(
                SubMarketSettlementItem(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
            )
            // As with the sub-market branch, the pre-market settlement screen maps to one item
            // holder built with the formatter. The two branches differ only in which class name
            // they match and which item type they construct.
            ClassNameResolver[PreMarketSettlementFragment::class] -> listOf(
                PreMarketSettlementItem(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
            )
            // The watchlist settlement screen follows the same single-item, formatter-taking
            // pattern as the two settlement branches above it.
            ClassNameResolver[WatchlistSettlementFragment::class] -> listOf(
                WatchlistSettlementItem(
                    rootView,
                    lifecycleOwner,
                    gedikApp.vendorFactory.valuesFormatter,
                ),
            )
            // The language settings branch is the last explicit match; any token that reaches past
            // it falls through to the empty-list fallback.
            ClassNameResolver[CachedViewFragmentTwo::class] -> listOf(
                LanguageSettingsController(rootView, lifecycleOwner),
            )

            else -> Collections.emptyList()
        }

        // The list is returned as built. listOf produces a read-only List type, and
        // Collections.emptyList() throws on any attempt to modify it, so a caller that needs to
        // add holders must copy the list first. An empty result means the token matched none of
        // the branches.
        return viewHolders
    }
}
