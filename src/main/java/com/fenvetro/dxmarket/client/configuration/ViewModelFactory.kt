/*
 * Maps each screen component to the view model that backs it, and wires that view model's
 * collaborators before returning it; the component is identified by a string token equal to its
 * canonical class name. createViewModel is the single entry point: it casts the screen to a
 * Fragment, builds a ViewModelProvider over it, and walks a chain of exact token comparisons. Each
 * branch then fetches from that provider, fetches from an application data component, or
 * constructs an object directly. The create helpers hold the shared wiring, and nearly all of them
 * attach the bottom tabs model through the overridable getBottomTabsViewModel. Lookups use either
 * the constructor's application or the application reached through the fragment's context, and the
 * factory caches nothing itself.
 */
package com.fenvetro.dxmarket.client.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.ViewModelFactory as ScreenViewModelFactory
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationPresenter
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeHolder
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerView
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggreagationSliderUIE
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggregationSliderViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabBinder
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabViewModel
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenViewModel
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.ImageViewerPresenter
import com.fenvetro.dxmarket.client.ui.analysis.image.viewer.SaveImageViewHolder
import com.fenvetro.dxmarket.client.ui.bottom.BottomBarViewHolder
import com.fenvetro.dxmarket.client.ui.bottom.BottomSheetViewModel
import com.fenvetro.dxmarket.client.ui.comments.CommentsTabView
import com.fenvetro.dxmarket.client.ui.comments.CommentsTabViewModel
import com.fenvetro.dxmarket.client.ui.comments.CommentsViewModel
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyPeriodViewHolder
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyPeriodViewModel
import com.fenvetro.dxmarket.client.ui.custody.CustodyTabAggregationPresenter
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyViewModel
import com.fenvetro.dxmarket.client.ui.custody.CustodyEmptyStateHolder
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyViewModel
import com.fenvetro.dxmarket.client.ui.custody.CustodyBrokerHintHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyQuoteDetailsHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyAggregationBinder
import com.fenvetro.dxmarket.client.ui.custody.CustodyPieChartView
import com.fenvetro.dxmarket.client.ui.custody.CustodyFilterRadioView
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment
import com.fenvetro.dxmarket.client.ui.custody.CustodyColumnsHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyChartViewHolder
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyPeriodPickerHolder
import com.fenvetro.dxmarket.client.ui.custody.CustodyTableViewHolder
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyPeriodPickerModel
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchScreen
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchViewModel
import com.fenvetro.dxmarket.client.ui.fundamentals.FundamentalsViewModel
import com.fenvetro.dxmarket.client.ui.fundamentals.FundamentalsViewHolder
import com.fenvetro.dxmarket.client.ui.market.depth.AggregatedOrdersAnalysisViewModel
import com.fenvetro.dxmarket.client.ui.market.depth.AlternateDepthPanel
import com.fenvetro.dxmarket.client.ui.market.depth.AnalysisMarketDepthViewModel
import com.fenvetro.dxmarket.client.ui.market.depth.DepthPanel
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthMode
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoView
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoViewModel
import com.fenvetro.dxmarket.client.ui.multiquote.AnalysisMultiQuoteDetailsViewModel
import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesController
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesViewModel
import com.fenvetro.dxmarket.client.ui.news.NewsTabViewHolder
import com.fenvetro.dxmarket.client.ui.news.NewsListViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationView
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationDialog2
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultQuoteDetailsViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsMultiQuoteViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.TabsController
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesView
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesViewModel
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

import unnamed.AgreementDialogFragment
import unnamed.ChatbotInputViewHolder
import unnamed.ChatbotMessagesViewHolder
import unnamed.ChatbotViewModel
import unnamed.CommentsLiveObject
import unnamed.OrderEditorAgreementViewModel
import unnamed.InstrumentTitleViewHolder
import unnamed.LanguageListProvider
import unnamed.LanguageSettingsController
import unnamed.NicknameController
import unnamed.NicknameViewModel
import unnamed.OrderSubscription
import unnamed.PreMarketSettlementItem
import unnamed.ProgressViewHolder
import unnamed.RiskAgreementItem
import unnamed.ScreenView
import unnamed.SelectionPanel
import unnamed.SubMarketSettlementItem
import unnamed.TopBottomPositionController
import unnamed.TopBottomPositionViewModel
import unnamed.TradeSubscription
import unnamed.WatchlistSettlementItem
import unnamed.ChartDetailsViewModel
import unnamed.BigChartViewHolder
import unnamed.ChartSettingsPresenter
import unnamed.ChartSettingsViewModel
import unnamed.AnalysisViewModel
import unnamed.PriceAggregationView
import unnamed.AggregationViewModel
import unnamed.AnalysisBottomTabsPresenter
import unnamed.BrokerageViewModelHolder
import unnamed.FilterRadioViewHolder
import unnamed.PriceAggregationViewHolder

/**
 * Creates the view models of screen components, looked up by the canonical class name of the component.
 */
open class ViewModelFactory constructor(private val application: GedikBaseApplication) :
    unnamed.ViewModelFactory {

    /**
     * Resolves the application from the screen rather than from the constructor argument. The
     * screen must be a Fragment, or the cast throws ClassCastException. It must also be attached,
     * because requireContext throws IllegalStateException otherwise. Its application context must
     * be the concrete application type for the second cast to succeed.
     */
    protected fun getDxMarketApplication(fragment: ScreenView): DXMarketApplication {
        return (fragment as Fragment).requireContext().applicationContext as DXMarketApplication
    }

    /**
     * Computed on every read, not stored: each access does a fresh lookup in the data component of
     * the constructor's application. The lookup is keyed by AnalysisMultiQuoteDetailsViewModel and
     * the result is exposed as MultiQuoteDetailsViewModel, so every component wired with it here
     * gets whatever that key yields.
     */
    val multiQuoteDetailsViewModel: MultiQuoteDetailsViewModel
        get() = application.getDataComponent().get(AnalysisMultiQuoteDetailsViewModel::class.java)

    /**
     * Open so a subclass can supply a different bottom tabs model. The bottom sheet, depth, market
     * info, news, fundamentals, aggregation, brokerage, custody, comments and time-and-sales
     * wiring all call through here, so one override reaches every one of them. The default fetches
     * from the data component of the fragment's application.
     */
    open fun getBottomTabsViewModel(fragment: ScreenView): AnalysisBottomTabsViewModel {
        return getDxMarketApplication(fragment).getDataComponent()
            .get(AnalysisBottomTabsViewModel::class.java)
    }

    /**
     * The provider is scoped to this fragment's ViewModelStore, so provider.get returns the same
     * instance for the same class within one fragment. Tokens resolved to one class through it
     * therefore share a single view model per fragment. A token must equal a listed canonical name
     * exactly; anything else falls through to the final else and throws.
     */
    override fun createViewModel(fragment: ScreenView, token: String, isLandscape: Boolean): ViewModel {
        val provider = ViewModelProvider(fragment as Fragment)
        if (token == DefaultQuoteDetailsViewHolder::class.java.canonicalName) {
            // The custody quote details token takes the same class from the same provider, so in
            // one fragment both components receive one instance and the multi-quote model is
            // simply reassigned on it.
            val viewModel = provider.get(QuoteDetailsMultiQuoteViewModel::class.java)
            viewModel.multiQuoteDetailsViewModel = multiQuoteDetailsViewModel
            return viewModel
        } else if (token == ChartSettingsPresenter::class.java.canonicalName) {
            val viewModel = provider.get(ChartSettingsViewModel::class.java)
            // The chart details model also comes from this fragment's provider, so the settings
            // panel and the big chart holder in one fragment work on the same chart details
            // instance.
            viewModel.chartDetailsViewModel = createBigChartViewModel(provider, fragment)
            return viewModel
        } else if (token == FundamentalsViewHolder::class.java.canonicalName) {
            return createFundamentalsViewModel(fragment)
        } else if (token == DepthPanel::class.java.canonicalName) {
            val viewModel = provider.get(AggregatedOrdersAnalysisViewModel::class.java)
            // The key is a string concatenation of the screen token, the orientation flag and the
            // depth mode code, so portrait and landscape, and aggregated and single order depth,
            // all get distinct keys. For a screen token printing as "7" in landscape, the key is
            // "7true" followed by the aggregated order code.
            viewModel.screenToken = fragment.getScreenToken().toString() + isLandscape + MarketDepthMode.AGGREGATED_ORDER.code
            viewModel.bottomTabModel = getBottomTabsViewModel(fragment)
            // The bottom sheet model comes from the same fragment provider as the bottom bar
            // branch, so the depth panel and the bottom bar in one fragment share it.
            viewModel.bottomModel = createBottomSheetViewModel(
                provider,
                fragment
            )
            return viewModel
        } else if (token == AlternateDepthPanel::class.java.canonicalName) {
            val viewModel = provider.get(AnalysisMarketDepthViewModel::class.java)
            // Same scheme as the aggregated depth panel but ending in the single order code, so
            // the two depth panels never share a key for the same screen and orientation.
            viewModel.screenToken = fragment.getScreenToken().toString() + isLandscape + MarketDepthMode.SINGLE_ORDER.code
            viewModel.bottomTabModel = getBottomTabsViewModel(fragment)
            return viewModel
        } else if (token == MarketInfoView::class.java.canonicalName) {
            val viewModel = provider.get(MarketInfoViewModel::class.java)
            // Unlike the depth panels, the market info model takes the raw screen token, with no
            // orientation or mode suffix.
            viewModel.screenToken = fragment.getScreenToken()
            viewModel.bottomTabModel = getBottomTabsViewModel(fragment)
            viewModel.multiQuoteModel = multiQuoteDetailsViewModel
            return viewModel
        } else if (token == BottomBarViewHolder::class.java.canonicalName) {
            return createBottomSheetViewModel(provider, fragment)
        } else if (token == NewsTabViewHolder::class.java.canonicalName) {
            // The view model repository comes from the constructor's application data component,
            // not from the fragment's provider.
            val repository = application.getDataComponent()
                .get(GedikViewModelRepository::class.java)
            // The repository's bottom tabs model is overwritten with this fragment's before the
            // instrument news model is handed out, replacing whatever an earlier call assigned.
            repository.bottomTabsViewModel = getBottomTabsViewModel(fragment)
            return repository.instrumentNewsViewModel
        } else if (token == NewsListViewHolder::class.java.canonicalName) {
            return application.getDataComponent().get(GedikViewModelRepository::class.java).categoryNewsViewModel
        } else if (token == NewsCategoriesController::class.java.canonicalName) {
            val viewModel = provider.get(NewsCategoriesViewModel::class.java)
            // The categories model is held per fragment, but its news model is read from the same
            // repository property that the news list token returns, which ties the category picker
            // to that list.
            viewModel.categoriesNewsModel =
                application.getDataComponent().get(GedikViewModelRepository::class.java).categoryNewsViewModel
            return viewModel
        } else if (token == TimeAndSalesView::class.java.canonicalName) {
            return createTimeAndSalesViewModel(fragment, isLandscape)
        } else if (token == PriceAggregationViewHolder::class.java.canonicalName) {
            // Both price aggregation branches get their period picker from createPeriodSelector.
            // That call builds a new object each time, so each host and the standalone picker
            // token hold separate picker instances.
            val viewModel = provider.get(AnalysisViewModel::class.java)
            viewModel.bottomTabsViewModel = getBottomTabsViewModel(fragment)
            viewModel.priceAggregationViewModel = createPriceAggregationTabViewModel(fragment)
            viewModel.periodPickerViewModel = createPeriodSelector(fragment)
            return viewModel
        } else if (token == PriceAggregationView::class.java.canonicalName) {
            val viewModel = provider.get(AggregationViewModel::class.java)
            viewModel.bottomTabModel = getBottomTabsViewModel(fragment)
            viewModel.priceAggregationModel = createPriceAggregationTabViewModel(fragment)
            viewModel.periodPickerModel = createPeriodSelector(fragment)
            return viewModel
        } else if (token == PriceAggreagationSliderUIE::class.java.canonicalName) {
            // The slider model comes from the data component, and its helper also rewires the
            // price aggregation tab model it links to.
            return createPriceAggregationSliderViewModel(provider, fragment)
        } else if (token == BrokerageSortPresenter::class.java.canonicalName) {
            val viewModel = provider.get(BrokerageSortViewModel::class.java)
            // Every brokerage branch calls createBrokerageTabViewModel again, which re-fetches the
            // tab model and reassigns its bottom tabs model and subscription on each call.
            viewModel.brokerageViewModel = createBrokerageTabViewModel(fragment)
            return viewModel
        } else if (token == FilterRadioViewHolder::class.java.canonicalName) {
            val viewModel = provider.get(BrokerageViewModelHolder::class.java)
            viewModel.brokerageViewModel = createBrokerageTabViewModel(fragment)
            return viewModel
        } else if (token == BrokerageAggregationPresenter::class.java.canonicalName) {
            val viewModel = provider.get(BrokerageAggregationViewModel::class.java)
            viewModel.brokerageViewModel = createBrokerageTabViewModel(fragment)
            viewModel.bottomTabModel = getBottomTabsViewModel(fragment)
            // The counterparty picker here is freshly constructed, so it is a different object
            // from the one returned for the counterparty period picker token.
            viewModel.periodPickerModel = createPeriodModel(fragment)
            return viewModel
        } else if (token == BrokerageAggregationTypeHolder::class.java.canonicalName) {
            val viewModel = provider.get(BrokerageAggregationTypeViewModel::class.java)
            viewModel.brokerageViewModel = createBrokerageTabViewModel(fragment)
            return viewModel
        } else if (token == AnalysisScreenFragment::class.java.canonicalName) {
            // The screen-level model comes straight from the fragment provider with no wiring.
            return provider.get(AnalysisScreenViewModel::class.java)
        } else if (token == AnalysisBottomTabsPresenter::class.java.canonicalName) {
            // This token and the tabs controller token both receive the bottom tabs model itself,
            // so they work on whatever getBottomTabsViewModel yields.
            return getBottomTabsViewModel(fragment)
        } else if (token == BrokerageTabPresenter::class.java.canonicalName) {
            return createBrokerageTabViewModel(fragment)
        } else if (token == BigChartViewHolder::class.java.canonicalName) {
            return createBigChartViewModel(provider, fragment)
        } else if (token == TabsController::class.java.canonicalName) {
            return getBottomTabsViewModel(fragment)
        } else if (token == PriceAggregationTabBinder::class.java.canonicalName) {
            return createPriceAggregationTabViewModel(fragment)
        } else if (token == PricePeriodPickerView::class.java.canonicalName) {
            return createPeriodSelector(fragment)
        } else if (token == CounterpartyPeriodPickerView::class.java.canonicalName) {
            return createPeriodModel(fragment)
        } else if (token == CustodyAggregationBinder::class.java.canonicalName) {
            // Four custody tokens route to createCustodyModel. Each call constructs a new
            // InstrumentCustodyViewModel, so those components get separate instances from this
            // factory.
            return createCustodyModel(fragment)
        } else if (token == CustodyTabAggregationPresenter::class.java.canonicalName) {
            return createCustodyModel(fragment)
        } else if (token == CustodyQuoteDetailsHolder::class.java.canonicalName) {
            val viewModel = provider.get(QuoteDetailsMultiQuoteViewModel::class.java)
            viewModel.multiQuoteDetailsViewModel = multiQuoteDetailsViewModel
            return viewModel
        } else if (token == CustodyPieChartView::class.java.canonicalName) {
            return createCustodyModel(fragment)
        } else if (token == InstrumentCustodyPeriodViewHolder::class.java.canonicalName) {
            return createCustodyAccountModel(fragment)
        } else if (token == CustodyFilterRadioView::class.java.canonicalName) {
            return createCustodyModel(fragment)
        } else if (token == BrokerCustodyFragment::class.java.canonicalName) {
            // Six custody tokens route to createCustodyTabModel, and each call builds a new
            // BrokerCustodyViewModel along with its own new search model.
            return createCustodyTabModel(fragment)
        } else if (token == CustodyColumnsHolder::class.java.canonicalName) {
            return createCustodyTabModel(fragment)
        } else if (token == CustodyChartViewHolder::class.java.canonicalName) {
            return createCustodyTabModel(fragment)
        } else if (token == BrokerCustodyPeriodPickerHolder::class.java.canonicalName) {
            return createCustodyFilterModel(fragment)
        } else if (token == CustodyTableViewHolder::class.java.canonicalName) {
            return createCustodyTabModel(fragment)
        } else if (token == CustodyEmptyStateHolder::class.java.canonicalName) {
            return createCustodyTabModel(fragment)
        } else if (token == BrokerSearchScreen::class.java.canonicalName) {
            // The search screen gets its own search model, built from the constructor's
            // application and separate from the ones embedded in the custody tab models.
            return createCustodySearchModel(application as DXMarketApplication)
        } else if (token == CustodyBrokerHintHolder::class.java.canonicalName) {
            return createCustodyTabModel(fragment)
        } else if (token == CommentsTabView::class.java.canonicalName) {
            return createCommentsTabViewModel(fragment)
        } else if (token == NicknameController::class.java.canonicalName) {
            val viewModel = provider.get(NicknameViewModel::class.java)
            // The live object is obtained through CommentsLiveObject.getInstance using the
            // constructor's application service locator, and is reassigned every time the nickname
            // model is requested.
            viewModel.liveObject = CommentsLiveObject.getInstance(application.getServiceLocator())
            return viewModel
        } else if (token == TopBottomPositionController::class.java.canonicalName) {
            return provider.get(TopBottomPositionViewModel::class.java)
        } else if (token == OrderConfirmationDialog2::class.java.canonicalName) {
            // Both order confirmation tokens read the same class key from the constructor's
            // application data component, not from the fragment provider.
            return application.getDataComponent().get(OrderConfirmationViewModel::class.java)
        } else if (token == OrderConfirmationView::class.java.canonicalName) {
            return application.getDataComponent().get(OrderConfirmationViewModel::class.java)
        } else if (token == SaveImageViewHolder::class.java.canonicalName) {
            // Both image viewer tokens read the same class key, but from the data component of the
            // fragment's application.
            return getDxMarketApplication(fragment).getDataComponent()
                .get(ImageViewerPagerViewModel::class.java)
        } else if (token == ImageViewerPresenter::class.java.canonicalName) {
            return getDxMarketApplication(fragment).getDataComponent()
                .get(ImageViewerPagerViewModel::class.java)
        } else if (token == InstrumentTitleViewHolder::class.java.canonicalName) {
            // Six agreement tokens resolve to one class through the fragment provider, so the
            // title holder, settlement items, risk item and dialog in the same fragment all work
            // on one agreement instance.
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == SubMarketSettlementItem::class.java.canonicalName) {
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == PreMarketSettlementItem::class.java.canonicalName) {
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == WatchlistSettlementItem::class.java.canonicalName) {
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == RiskAgreementItem::class.java.canonicalName) {
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == AgreementDialogFragment::class.java.canonicalName) {
            return provider.get(OrderEditorAgreementViewModel::class.java)
        } else if (token == ChatbotMessagesViewHolder::class.java.canonicalName) {
            // The three chatbot tokens share one ChatbotViewModel per fragment for the same
            // reason.
            return provider.get(ChatbotViewModel::class.java)
        } else if (token == ChatbotInputViewHolder::class.java.canonicalName) {
            return provider.get(ChatbotViewModel::class.java)
        } else if (token == ProgressViewHolder::class.java.canonicalName) {
            return provider.get(ChatbotViewModel::class.java)
        } else if (token == LanguageSettingsController::class.java.canonicalName) {
            // LanguageListProvider is requested from the provider like any view model class, so it
            // lives in the fragment's store.
            return provider.get(LanguageListProvider::class.java)
        } else {
            // Reached for any token not listed above, including the canonical name of any class
            // without its own branch.
            throw IllegalArgumentException("Unable to find ViewModel for token $token!")
        }
    }

    /**
     * Fetches from the fragment provider, then reattaches the multi-quote and bottom tabs models.
     * Because the instance is reused per fragment, these setters run again on the same object each
     * time it is requested.
     */
    protected fun createBottomSheetViewModel(provider: ViewModelProvider, fragment: ScreenView): BottomSheetViewModel {
        val bottomSheetViewModel = provider.get(BottomSheetViewModel::class.java)
        bottomSheetViewModel.setMultiQuoteDetailsViewModel(multiQuoteDetailsViewModel)
        bottomSheetViewModel.setBottomTabsViewModel(getBottomTabsViewModel(fragment))
        return bottomSheetViewModel
    }

    /**
     * Fetched from the fragment application's data component, then given this screen's raw token
     * and the bottom tabs model. A later call for another screen reassigns both on whatever that
     * lookup returns.
     */
    private fun createFundamentalsViewModel(fragment: ScreenView): FundamentalsViewModel {
        val dXMarketApplication: DXMarketApplication = getDxMarketApplication(fragment)
        val fundamentalsViewModel: FundamentalsViewModel =
            dXMarketApplication.getDataComponent()
                .get(FundamentalsViewModel::class.java)
        fundamentalsViewModel.screenToken = fragment.getScreenToken()
        fundamentalsViewModel.bottomTabModel = getBottomTabsViewModel(fragment)
        return fundamentalsViewModel
    }

    /**
     * Fetches the tab model, then attaches the bottom tabs model and an order subscription
     * obtained under "broker_aggregation". The price aggregation tab asks under a different key,
     * so the two tabs never request the same subscription key.
     */
    fun createBrokerageTabViewModel(fragment: ScreenView): BrokerageTabViewModel {
        val dXMarketApplication = getDxMarketApplication(fragment)
        val brokerageTabViewModel =
            dXMarketApplication.getDataComponent().get(BrokerageTabViewModel::class.java)
        brokerageTabViewModel.bottomTabViewModel = getBottomTabsViewModel(fragment)
        brokerageTabViewModel.liveObject =
            OrderSubscription.getInstance(
                dXMarketApplication.getServiceLocator(),
                "broker_aggregation"
            )
        return brokerageTabViewModel
    }

    /**
     * Same pattern as the brokerage tab but with the key "price_aggregation". The slider and both
     * price aggregation hosts call this too, so each of them rewires the tab model's bottom tabs
     * and subscription.
     */
    private fun createPriceAggregationTabViewModel(fragment: ScreenView): PriceAggregationTabViewModel {
        val dXMarketApplication = getDxMarketApplication(fragment)
        val priceAggregationTabViewModel =
            dXMarketApplication.getDataComponent()
                .get(PriceAggregationTabViewModel::class.java)
        priceAggregationTabViewModel.bottomTabModel = getBottomTabsViewModel(fragment)
        priceAggregationTabViewModel.liveObject = OrderSubscription.getInstance(dXMarketApplication.getServiceLocator(), "price_aggregation")
        return priceAggregationTabViewModel
    }

    /**
     * Uses the fragment provider, so the chart details instance is per fragment; its multi-quote
     * model is re-read and reassigned on every call.
     */
    protected fun createBigChartViewModel(provider: ViewModelProvider, fragment: ScreenView): ChartDetailsViewModel {
        val chartDetailsViewModel = provider.get(ChartDetailsViewModel::class.java)
        chartDetailsViewModel.multiQuoteDetailsViewModel = multiQuoteDetailsViewModel
        return chartDetailsViewModel
    }

    /**
     * Constructs a new picker from the fragment's application on every call; nothing is stored or
     * reused.
     */
    private fun createPeriodSelector(fragment: ScreenView): PricePeriodPickerViewModel {
        return PricePeriodPickerViewModel(getDxMarketApplication(fragment))
    }

    /**
     * Also constructs a new picker on every call, from the fragment's application.
     */
    fun createPeriodModel(fragment: ScreenView): CounterpartyPeriodPickerViewModel {
        return CounterpartyPeriodPickerViewModel(getDxMarketApplication(fragment))
    }

    /**
     * Builds a new custody model each call, from the fragment's application and the current bottom
     * tabs model.
     */
    fun createCustodyModel(fragment: ScreenView): InstrumentCustodyViewModel {
        return InstrumentCustodyViewModel(
            getDxMarketApplication(fragment),
            getBottomTabsViewModel(fragment)
        )
    }

    /**
     * Mixes sources: the first argument is the fragment's application, while the embedded search
     * model is built from the constructor's application cast to the concrete type.
     */
    protected fun createCustodyTabModel(fragment: ScreenView): BrokerCustodyViewModel {
        return BrokerCustodyViewModel(
            getDxMarketApplication(fragment),
            createCustodySearchModel(application as DXMarketApplication)
        )
    }

    /**
     * New instance per call, built from the fragment's application.
     */
    private fun createCustodyAccountModel(fragment: ScreenView): InstrumentCustodyPeriodViewModel {
        return InstrumentCustodyPeriodViewModel(getDxMarketApplication(fragment))
    }

    /**
     * New instance per call, built from the fragment's application, like the other period pickers.
     */
    private fun createCustodyFilterModel(fragment: ScreenView): BrokerCustodyPeriodPickerModel {
        return BrokerCustodyPeriodPickerModel(getDxMarketApplication(fragment))
    }

    /**
     * New instance per call; callers decide which application instance it is built from.
     */
    private fun createCustodySearchModel(dXMarketApplication: DXMarketApplication): BrokerSearchViewModel {
        return BrokerSearchViewModel(dXMarketApplication)
    }

    /**
     * The tab model and its comments model are both read from the fragment application's data
     * component, and the bottom tabs model is attached between the two lookups.
     */
    private fun createCommentsTabViewModel(fragment: ScreenView): CommentsTabViewModel {
        val dXMarketApplication = getDxMarketApplication(fragment)
        val commentsTabViewModel =
            dXMarketApplication.getDataComponent().get(CommentsTabViewModel::class.java)
        commentsTabViewModel.bottomTabModel = getBottomTabsViewModel(fragment)
        commentsTabViewModel.commentsViewModel =
            dXMarketApplication.getDataComponent().get(CommentsViewModel::class.java)
        return commentsTabViewModel
    }

    /**
     * The slider model is read from the constructor's application data component. It is then
     * linked to a tab model obtained through createPriceAggregationTabViewModel, which resolves
     * the application from the fragment.
     */
    fun createPriceAggregationSliderViewModel(
        provider: ViewModelProvider,
        fragment: ScreenView
    ): PriceAggregationSliderViewModel {
        val priceAggregationSliderViewModel = application.getDataComponent()
            .get(PriceAggregationSliderViewModel::class.java)
        priceAggregationSliderViewModel.priceAggregationModel = createPriceAggregationTabViewModel(fragment)
        return priceAggregationSliderViewModel
    }

    /**
     * Fetches from the fragment application's data component and attaches the bottom tabs model.
     * It replaces the selection panel with a new SelectionPanel on every call, and picks the trade
     * subscription key by orientation: "tas_landscape" when isLandscape is true, otherwise
     * "tas_portrait".
     */
    protected fun createTimeAndSalesViewModel(
        fragment: ScreenView,
        isLandscape: Boolean
    ): TimeAndSalesViewModel {
        val dXMarketApplication = getDxMarketApplication(fragment)
        val timeAndSalesViewModel =
            dXMarketApplication.getDataComponent().get(TimeAndSalesViewModel::class.java)
        timeAndSalesViewModel.bottomTabModel = getBottomTabsViewModel(fragment)
        timeAndSalesViewModel.timeAndSalesModel = SelectionPanel()
        timeAndSalesViewModel.liveObject =
            TradeSubscription.get(
                dXMarketApplication.getServiceLocator(),
                if (isLandscape) "tas_landscape" else "tas_portrait"
            )
        return timeAndSalesViewModel
    }
}
