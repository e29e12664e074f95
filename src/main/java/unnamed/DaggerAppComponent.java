/*
 * Builds the app's dependency graph: a builder collects the two required modules, and the
 * component's constructor wires every provider once in initialize, in dependency order, before any
 * injection can run. Application-wide objects and several shared view models are cached per
 * component with DoubleCheck, while the rest are built on demand. View model providers are
 * gathered into a class-keyed map that feeds one cached factory. Each inject method hands that
 * factory to a screen through a static injector helper, and a few screens also get shared models
 * directly. Two accessors expose the current account id and the value formatter from the Osman
 * application.
 */
package unnamed;

import javax.inject.Provider;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.DXMarketApplicationInjector;
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel;
import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel;
import com.fenvetro.dxmarket.client.auth.model.demo.DemoRegistrationViewModel;
import com.fenvetro.dxmarket.client.auth.model.demo.DemoModelProvider;
import com.fenvetro.dxmarket.client.navigation.NavigationRouter;
import com.fenvetro.dxmarket.client.platform.ActivityInjector;
import com.fenvetro.dxmarket.client.platform.DelegateInjector;
import com.fenvetro.dxmarket.client.platform.SecondaryInjector;
import com.fenvetro.dxmarket.client.ui.account.my.MyAccountFactory;
import com.fenvetro.dxmarket.client.ui.account.my.OsmMyAccountFragment;
import com.fenvetro.dxmarket.client.ui.account.my.MyAccountInjector;
import com.fenvetro.dxmarket.client.ui.account.my.OsmMyAccountViewModel;
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggregationSliderViewModel;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OpenAccountWebActivity;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity;
import com.fenvetro.dxmarket.client.ui.auth.login.activity.WebAgreementContentActivity;
import com.fenvetro.dxmarket.client.ui.auth.login.sms.SmsVerificationFragment;
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordFragment;
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordLiveActivity;
import com.fenvetro.dxmarket.client.ui.bottom.BottomSheetViewModel;
import com.fenvetro.dxmarket.client.ui.custody.CustodyPresenterFactory;
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyPeriodViewModel;
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFeatureFlag;
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashViewModelFactory;
import com.fenvetro.dxmarket.client.ui.multiquote.OrderEditorMultiQuoteDetailsViewModel;
import com.fenvetro.dxmarket.client.ui.multiquote.OrderEditorMultiQuoteDetailsViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabChildViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageSortingViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabSectionViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTypeViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabAppViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokeragePeriodViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTableViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageBottomTabsViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketDepthViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBottomTabContentViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmCustodyViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorTabsViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketInfoViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.MultiQuoteBottomTabsViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceOrderEditorViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketDepthPanelViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBottomTabPageViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmLifecycleViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmanApplicationViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OrderEditorBottomViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OrderEditorViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmNewsViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationTabViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationTabViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmTimeAndSalesViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmTimeAndSalesViewModelFactory;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPeriodSelectorViewModel;
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorSectionViewModelFactory;
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity;
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingViewModel;
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingViewModelFactory;
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerActivity;
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerPresenter;
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerFragment;
import com.fenvetro.dxmarket.client.ui.settings.OsmanSettingsActivity;
import com.fenvetro.dxmarket.client.ui.settings.MainSettingsFragment;
import com.fenvetro.dxmarket.client.ui.settings.AppearanceSettingsPresenter;
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsModel;
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsViewModel;
import com.fenvetro.dxmarket.client.ui.settings.SettingsViewModel;
import com.fenvetro.dxmarket.client.ui.settings.SettingsProviderFactory;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSettingsScreen;
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialActivity;
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialFragment;
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialViewModel;
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialProvider;
import com.fenvetro.dxmobile.osmanli.OsmanApplication;
import com.fenvetro.dxmobile.osmanli.OsmanApplicationInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Entry point for building a component; the returned builder starts with both modules unset,
     * so both setters must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two modules the graph is built from. Calling a setter again just replaces the
     * earlier module, and the builder keeps no other state.
     */
    public static final class Builder {

        private AppModule appModule;

        private ViewModelModule viewModelModule;

        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull, which throws a NullPointerException, so a
         * missing module is caught here rather than deep inside a later get(). Returns this so
         * calls can be chained.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Same null rule as setAppModule. This module supplies what DemoAuthFactory,
         * TradingRepositoryFactory and OrderRepositoryFactory build in initialize.
         */
        public Builder setViewModelModule(ViewModelModule viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when a setter was never called.
         * Each call creates a fresh AppComponentImpl, so two build() calls give two graphs with
         * separate DoubleCheck caches: the logger, preferences and the other cached objects would
         * then exist once per component, not once per process.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(viewModelModule, ViewModelModule.class);
            return new AppComponentImpl(appModule, viewModelModule);
        }

    }

    /**
     * Holds every provider in a field. The fields are filled only by initialize, which the
     * constructor calls, so all of them are set before build() returns and before any inject or
     * accessor method can run.
     */
    private static final class AppComponentImpl extends IpoInjector implements AppComponent {

        private final AppComponentImpl appComponentImpl = this;

        /**
         * Cached logger from AppModule.provideHelper. It goes to the session provider, both ways
         * of building the Osman login screen view model, and the application.
         */
        private Provider<MessageEvents> loggerProvider;

        private Provider<AppPreferences> preferencesProvider;

        /**
         * Cached Android Application. The settings, cash-transfer, brokerage type and sorting
         * providers read it, and so do the lambdas placed directly in the view model map.
         */
        private Provider<Application> applicationProvider;

        private Provider<ScreenModel> mainViewModelProvider;

        /**
         * Whether a provider takes this DXMarketApplication or applicationProvider differs from
         * one provider to the next, so check initialize before swapping one for the other.
         */
        private Provider<DXMarketApplication> appProvider;

        private Provider<MoneyTransfersNotificationViewModel> accountSessionProvider;

        private Provider<DemoSignUpModel> demoAccountModelProvider;

        private Provider<DemoRegistrationViewModel> demoAuthViewModelProvider;

        /**
         * Cached OsmanApplication. currentAccountId and valueFormatter also read it directly, on
         * every call.
         */
        private Provider<OsmanApplication> osmanApplicationProvider;

        private Provider<OnboardingViewModel> onboardingViewModelProvider;

        /**
         * Cached AgreementModel. The auth model, the demo login view model and the login and
         * agreement fragments all receive this provider, so they hold one instance per component.
         */
        private Provider<AgreementModel> osmanLoginModelProvider;

        /**
         * Cached model built from the AgreementModel above. The login screen view model receives
         * it both through its map provider and through osmanLoginViewModel().
         */
        private Provider<OsmanLoginViewModel> osmanAuthModelProvider;

        private Provider<OsmanLoginScreenViewModel> osmanLoginViewModelProvider;

        private Provider<RestoreViewModel> osmanPasswordRestoreViewModelProvider;

        /**
         * Provides LanguageSettingsViewModel objects; the map registers it under the
         * SettingsViewModel.class key.
         */
        private Provider<LanguageSettingsViewModel> settingsViewModelProvider;

        private Provider<TutorialViewModel> tutorialViewModelProvider;

        private Provider<OsmanDemoLoginViewModel> osmanDemoLoginViewModelProvider;

        private Provider<CashTransferFeatureFlag> cashTransferViewModelProvider;

        private Provider<OsmLifecycleViewModel> orderEditorTabsViewModelProvider;

        /**
         * Cached bottom-tabs view model that many order editor and brokerage providers take as a
         * dependency, which makes it the state those view models share.
         */
        private Provider<OsmOrderEditorBottomTabsViewModel> osmOrderEditorBottomTabsViewModelProvider;

        private Provider<OrderEditorMultiQuoteDetailsViewModel> multiQuoteDetailsViewModelProvider;

        private Provider<OsmMarketInfoViewModel> orderEditorMultiQuoteTabViewModelProvider;

        private Provider<OsmMarketDepthViewModel> orderEditorDetailsTabViewModelProvider;

        private Provider<OsmMarketDepthPanelViewModel> orderEditorSummaryTabViewModelProvider;

        private Provider<OsmTimeAndSalesViewModel> osmTimeAndSalesViewModelProvider;

        private Provider<OsmCustodyViewModel> orderEditorInfoTabViewModelProvider;

        private Provider<OsmNewsViewModel> orderEditorViewModelProvider;

        private Provider<OsmPriceAggregationTabViewModel> osmPriceAggregationTabViewModelProvider;

        private Provider<OsmPriceAggregationModel> orderEditorPriceAggregationViewModelProvider;

        private Provider<OrderEditorViewModel> aggregationViewModelProvider;

        private Provider<PriceAggregationSliderViewModel> priceAggregationSliderViewModelProvider;

        private Provider<OsmBrokeragePeriodViewModel> editOptionsViewModelProvider;

        private Provider<OsmBrokerageTabViewModel> osmBrokerageTabViewModelProvider;

        private Provider<OsmBrokerageTabModel> brokerageSummaryViewModelProvider;

        private Provider<OsmBrokerageTableViewModel> orderEditorBrokerageBottomTabsViewModelProvider;

        private Provider<OsmBrokerageTypeViewModel> editorTabViewModelProvider;

        private Provider<OsmBrokerageSortingViewModel> editBrokerageMenuViewModelProvider;

        private Provider<OsmPeriodSelectorViewModel> selectTransferViewModelProvider;

        private Provider<InstrumentCustodyPeriodViewModel> editCustodyTypeViewModelProvider;

        private Provider<BottomSheetViewModel> bottomTabsViewModelProvider;

        private Provider<OsmMyAccountViewModel> accountViewModelProvider;

        /**
         * Class-keyed map read only by viewModelFactoryProvider; each key pairs a view model class
         * with the provider that builds it.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

        /**
         * Cached factory handed on by every inject method, including the one for the application;
         * ipoViewModelFactory returns it too.
         */
        private Provider<PlatformContext> viewModelFactoryProvider;

        /**
         * The navigator and the data session are read only in injectOsmanApplication.
         */
        private Provider<NavigationRouter> navigatorProvider;

        private Provider<DataSession> dataSessionProvider;

        private AppComponentImpl(AppModule appModuleParam,
                                 ViewModelModule viewModelModuleParam) {

            // All wiring happens here, once. Cached objects are still created lazily, on the first
            // get() of their provider, not during construction.
            initialize(appModuleParam, viewModelModuleParam);

        }

        /**
         * Builds a fresh OsmanLoginScreenViewModel on each call from the same three inputs that
         * OsmanLoginViewModelFactory receives, resolved right now. The auth model and logger come
         * from cached providers and are shared, so only the screen view model itself is new. Only
         * injectOsmanLoginFragment calls it.
         */
        private OsmanLoginScreenViewModel osmanLoginViewModel() {
            return new OsmanLoginScreenViewModel(this.osmanApplicationProvider.get(), this.osmanAuthModelProvider.get(), this.loggerProvider.get());
        }

        /**
         * Assigns providers in dependency order. Each factory receives the provider fields as they
         * stand when create runs, so moving a line above the provider it uses would hand that
         * factory a null provider. Only provider objects are made here; nothing calls get().
         */
        private void initialize(final AppModule appModuleParam,
                                final ViewModelModule viewModelModuleParam) {

            // DoubleCheck caches the first result, so the logger, preferences and application
            // objects are each created once per component and then shared.
            this.loggerProvider = DoubleCheck.provider(ProvideLoggerFactory.create(appModuleParam));

            // Preferences are read only when the application is injected, so this object is first
            // built there.
            this.preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModuleParam));

            this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(appModuleParam));

            // Unscoped view model providers build a new object on each get(); a view model that
            // needs to outlive one screen must be wrapped in DoubleCheck.
            this.mainViewModelProvider = ApplicationComponentFactory.create(applicationProvider);

            // appProvider and applicationProvider are separate caches, each wrapped in its own
            // DoubleCheck, so AppModule's two getters are each called at most once per component.
            this.appProvider = DoubleCheck.provider(ProvideDXMarketApplicationFactory.create(appModuleParam));

            // Takes the cached application and logger, so every session view model built here
            // shares those two objects.
            this.accountSessionProvider = AccountSessionFactory.create(appProvider, loggerProvider);

            // Cached demo sign-up model, shared by the demo registration view model and the Osman
            // demo login view model.
            this.demoAccountModelProvider = DoubleCheck.provider(DemoAuthFactory.create(viewModelModuleParam));

            this.demoAuthViewModelProvider = DemoModelProvider.of(appProvider, demoAccountModelProvider);

            this.osmanApplicationProvider = DoubleCheck.provider(ProvideOsmanApplicationFactory.create(appModuleParam));

            this.onboardingViewModelProvider = OnboardingViewModelFactory.create(osmanApplicationProvider);

            this.osmanLoginModelProvider = DoubleCheck.provider(TradingRepositoryFactory.create(viewModelModuleParam, osmanApplicationProvider));

            // Depends on osmanLoginModelProvider, so it must stay after that assignment. Being
            // cached, it makes every login screen view model share one auth model.
            this.osmanAuthModelProvider = DoubleCheck.provider(OrderRepositoryFactory.create(viewModelModuleParam, osmanApplicationProvider, osmanLoginModelProvider));

            // Its map entry and osmanLoginViewModel() use the same three inputs, so both ways of
            // building the login screen view model get the same shared dependencies.
            this.osmanLoginViewModelProvider = OsmanLoginViewModelFactory.create(osmanApplicationProvider, osmanAuthModelProvider, loggerProvider);

            this.osmanPasswordRestoreViewModelProvider = OsmanPasswordRestoreViewModelFactory.create(osmanApplicationProvider);

            this.settingsViewModelProvider = SettingsProviderFactory.create(applicationProvider);

            this.tutorialViewModelProvider = TutorialProvider.forProvider(osmanApplicationProvider);

            this.osmanDemoLoginViewModelProvider = OsmanDemoLoginViewModelFactory.create(appProvider, demoAccountModelProvider, osmanLoginModelProvider);

            this.cashTransferViewModelProvider = CashViewModelFactory.create(applicationProvider);

            // Cached, so the OsmLifecycleViewModel bound into OrderEditorTabsFragment is the same
            // object its map entry provides within this component.
            this.orderEditorTabsViewModelProvider = DoubleCheck.provider(OsmanApplicationViewModelFactory.create(osmanApplicationProvider));

            // Cached. The tab, news, price aggregation, brokerage and bottom-sheet providers below
            // that take it share one OsmOrderEditorBottomTabsViewModel and its state.
            this.osmOrderEditorBottomTabsViewModelProvider = DoubleCheck.provider(OsmOrderEditorBottomTabsViewModelFactory.create(appProvider));

            // Cached, but it has no key of its own in the map; it reaches screens only through the
            // multi-quote tab provider on the next line.
            this.multiQuoteDetailsViewModelProvider = DoubleCheck.provider(OrderEditorMultiQuoteDetailsViewModelFactory.create(appProvider));

            this.orderEditorMultiQuoteTabViewModelProvider = MultiQuoteBottomTabsViewModelFactory.create(appProvider, multiQuoteDetailsViewModelProvider, osmOrderEditorBottomTabsViewModelProvider);

            this.orderEditorDetailsTabViewModelProvider = OsmBottomTabContentViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            this.orderEditorSummaryTabViewModelProvider = OsmBottomTabPageViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            this.osmTimeAndSalesViewModelProvider = OsmTimeAndSalesViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            this.orderEditorInfoTabViewModelProvider = OsmOrderEditorTabsViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            // Built through AppModule by ProvideOrderEditorViewModelFactory rather than by a class
            // factory, and cached, so AppModule.createOrderEditorViewModel runs at most once per
            // component.
            this.orderEditorViewModelProvider = DoubleCheck.provider(ProvideOrderEditorViewModelFactory.create(appModuleParam, appProvider, osmOrderEditorBottomTabsViewModelProvider));

            // The same factory object is stored in the field and passed straight to the next line.
            // It is not wrapped in DoubleCheck, so it is not cached here: the three consumers that
            // follow receive the provider itself, not one shared instance.
            OsmPriceAggregationTabViewModelFactory priceAggregationTabViewModelFactory = OsmPriceAggregationTabViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            this.osmPriceAggregationTabViewModelProvider = priceAggregationTabViewModelFactory;

            this.orderEditorPriceAggregationViewModelProvider = OsmPriceOrderEditorViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider, priceAggregationTabViewModelFactory);

            // Registered in the map as OrderEditorViewModel.class, and takes the same price
            // aggregation tab provider as the line above.
            this.aggregationViewModelProvider = OrderEditorBottomViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider, osmPriceAggregationTabViewModelProvider);

            // Cached and built through AppModule, unlike the tab provider it depends on, which is
            // left uncached.
            this.priceAggregationSliderViewModelProvider = DoubleCheck.provider(PriceAggregationSliderViewModelFactory.create(appModuleParam, appProvider, osmPriceAggregationTabViewModelProvider));

            this.editOptionsViewModelProvider = OsmOrderEditorViewModelFactory.create(appProvider);

            this.osmBrokerageTabViewModelProvider = OsmBrokerageTabViewModelFactory.create(appProvider, osmOrderEditorBottomTabsViewModelProvider);

            // Depends only on the brokerage tab provider, which is not wrapped in DoubleCheck.
            this.brokerageSummaryViewModelProvider = OsmBrokerageTabChildViewModelFactory.create(osmBrokerageTabViewModelProvider);

            this.orderEditorBrokerageBottomTabsViewModelProvider = OsmBrokerageBottomTabsViewModelFactory.create(appProvider, osmBrokerageTabViewModelProvider, osmOrderEditorBottomTabsViewModelProvider);

            // Takes applicationProvider rather than appProvider, as does the sorting provider on
            // the next line.
            this.editorTabViewModelProvider = OsmBrokerageTabAppViewModelFactory.create(applicationProvider, osmBrokerageTabViewModelProvider);

            this.editBrokerageMenuViewModelProvider = OsmBrokerageTabSectionViewModelFactory.create(applicationProvider, osmBrokerageTabViewModelProvider);

            this.selectTransferViewModelProvider = OsmOrderEditorSectionViewModelFactory.create(appProvider);

            // Cached, so one InstrumentCustodyPeriodViewModel serves every lookup in this
            // component.
            this.editCustodyTypeViewModelProvider = DoubleCheck.provider(CustodyPresenterFactory.create(appProvider));

            // Cached, so ProvideBottomTabsFactory calls AppModule.createBottomTabs at most once
            // per component, always with the shared bottom-tabs view model.
            this.bottomTabsViewModelProvider = DoubleCheck.provider(ProvideBottomTabsFactory.create(appModuleParam, appProvider, osmOrderEditorBottomTabsViewModelProvider));

            // Built from the Osman application. OsmMyAccountFragment reaches it through the
            // factory passed by MyAccountInjector rather than SecondaryInjector.
            this.accountViewModelProvider = MyAccountFactory.create(osmanApplicationProvider);

            // Map from view model class to its provider, used by ViewModelFactory to decide what
            // to build. A class left out of the map cannot be created through the factory. The 35
            // passed to the builder matches the number of entries; adding a put without raising it
            // may fail or resize, depending on MapProviderFactory.
            this.viewModelMapProvider = ((MapProviderFactory.Builder) MapProviderFactory
                .builder(35))
                .put(ScreenModel.class, mainViewModelProvider)
                .put(MoneyTransfersNotificationViewModel.class, accountSessionProvider)
                .put(DemoRegistrationViewModel.class, demoAuthViewModelProvider)
                .put(OnboardingViewModel.class, onboardingViewModelProvider)
                .put(OsmanLoginScreenViewModel.class, osmanLoginViewModelProvider)
                .put(RestoreViewModel.class, osmanPasswordRestoreViewModelProvider)
                .put(SettingsViewModel.class, settingsViewModelProvider)
                .put(AppearanceSettingsPresenter.class, () -> new AppearanceSettingsPresenter((DXMarketApplication) applicationProvider.get()))
                .put(LanguageSettingsModel.class, () -> new LanguageListProvider(applicationProvider.get()))
                .put(TutorialViewModel.class, tutorialViewModelProvider)
                .put(OsmanDemoLoginViewModel.class, osmanDemoLoginViewModelProvider)
                .put(CashTransferFeatureFlag.class, cashTransferViewModelProvider)
                .put(OsmLifecycleViewModel.class, orderEditorTabsViewModelProvider)
                .put(OsmOrderEditorBottomTabsViewModel.class, osmOrderEditorBottomTabsViewModelProvider)
                .put(OsmMarketInfoViewModel.class, orderEditorMultiQuoteTabViewModelProvider)
                .put(OsmMarketDepthViewModel.class, orderEditorDetailsTabViewModelProvider)
                .put(OsmMarketDepthPanelViewModel.class, orderEditorSummaryTabViewModelProvider)
                .put(OsmTimeAndSalesViewModel.class, osmTimeAndSalesViewModelProvider)
                .put(OsmCustodyViewModel.class, orderEditorInfoTabViewModelProvider)
                .put(OsmNewsViewModel.class, orderEditorViewModelProvider)
                .put(OsmPriceAggregationTabViewModel.class, osmPriceAggregationTabViewModelProvider)
                .put(OsmPriceAggregationModel.class, orderEditorPriceAggregationViewModelProvider)
                .put(OrderEditorViewModel.class, aggregationViewModelProvider)
                .put(PriceAggregationSliderViewModel.class, priceAggregationSliderViewModelProvider)
                .put(OsmBrokeragePeriodViewModel.class, editOptionsViewModelProvider)
                .put(OsmBrokerageTabViewModel.class, osmBrokerageTabViewModelProvider)
                .put(OsmBrokerageTabModel.class, brokerageSummaryViewModelProvider)
                .put(OsmBrokerageTableViewModel.class, orderEditorBrokerageBottomTabsViewModelProvider)
                .put(OsmBrokerageTypeViewModel.class, editorTabViewModelProvider)
                .put(OsmBrokerageSortingViewModel.class, editBrokerageMenuViewModelProvider)
                .put(OsmPeriodSelectorViewModel.class, selectTransferViewModelProvider)
                .put(InstrumentCustodyPeriodViewModel.class, editCustodyTypeViewModelProvider)
                .put(BottomSheetViewModel.class, bottomTabsViewModelProvider)
                .put(OsmMyAccountViewModel.class, accountViewModelProvider)
                .put(VideoPlayerPresenter.class, () -> new VideoPlayerPresenter(applicationProvider.get()))
                // the confirmation dialog's own model (the data component's), so its holder shares it
                .put(OrderConfirmationViewModel.class, () -> ((DXMarketApplication) applicationProvider.get()).getDataComponent().get(OrderConfirmationViewModel.class))
                .build();

            // Cached, so the map is read by a single factory and every screen gets that same
            // object. The factory itself is built on the first inject call or the first
            // ipoViewModelFactory call.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));

            // Like the data session below, handed only to OsmanApplication in
            // injectOsmanApplication.
            this.navigatorProvider = DoubleCheck.provider(NavigationFactory.create(appModuleParam));

            this.dataSessionProvider = DoubleCheck.provider(ProvideAppStorageFactory.create(appModuleParam));

        }

        /**
         * Each public inject forwards to a private helper. Activities go through ActivityInjector,
         * most fragments through SecondaryInjector and dialogs through DelegateInjector, each
         * given the one cached view model factory.
         */
        @Override
        public void inject(SmsVerificationFragment smsVerificationFragment) {

            injectSmsVerificationFragment(smsVerificationFragment);

        }

        @Override
        public void inject(ConfirmationDialog confirmationDialog) {

            injectConfirmationDialog(confirmationDialog);

        }

        @Override
        public void inject(MoneyTransfersRecipientSelectorDialog moneyTransfersRecipientSelectorDialog) {

            injectMoneyTransfersRecipientSelectorDialog(moneyTransfersRecipientSelectorDialog);

        }

        @Override
        public void inject(FeeInfoDialog feeInfoDialog) {

            injectFeeInfoDialog(feeInfoDialog);

        }

        @Override
        public void inject(SelectBankBottomDialog selectBankBottomDialog) {

            injectSelectBankBottomDialog(selectBankBottomDialog);

        }

        @Override
        public void inject(SelectBankDialog selectBankDialog) {

            injectSelectBankDialog(selectBankDialog);

        }

        @Override
        public void inject(TransferDetailsDialog transferDetailsDialog) {

            injectTransferDetailsDialog(transferDetailsDialog);

        }

        @Override
        public void inject(MoneyTransfersCashBottomSheet moneyTransfersCashBottomSheet) {

            injectMoneyTransfersCashBottomSheet(moneyTransfersCashBottomSheet);

        }

        /**
         * WatchlistFragment goes through DelegateInjector like the dialogs, not through
         * SecondaryInjector like the other fragments.
         */
        @Override
        public void inject(WatchlistFragment watchlistFragment) {

            injectWatchlistFragment(watchlistFragment);

        }

        /**
         * Fills the application's logger, preferences, view model factory, navigator and storage.
         * It is the only place the preferences, navigator and data session providers are read.
         */
        @Override
        public void inject(OsmanApplication osmanApplication) {

            injectOsmanApplication(osmanApplication);

        }

        @Override
        public void inject(OsmanLoginActivity osmanLoginActivity) {

            injectOsmanLoginActivity(osmanLoginActivity);

        }

        @Override
        public void inject(OnboardingPageFragment onboardingPageFragment) {

            injectOnboardingPageFragment(onboardingPageFragment);

        }

        @Override
        public void inject(OsmanLoginFragment osmanLoginFragment) {

            injectOsmanLoginFragment(osmanLoginFragment);

        }

        @Override
        public void inject(OsmAgreementFragment osmAgreementFragment) {

            injectOsmAgreementFragment(osmAgreementFragment);

        }

        @Override
        public void inject(OsmanSettingsActivity osmanSettingsActivity) {

            injectOsmanSettingsActivity(osmanSettingsActivity);

        }

        @Override
        public void inject(MainSettingsFragment settingsFragment) {

            injectSettingsFragment(settingsFragment);

        }

        @Override
        public void inject(RestorePasswordLiveActivity restorePasswordLiveActivity) {

            injectRestorePasswordLiveActivity(restorePasswordLiveActivity);

        }

        @Override
        public void inject(RestorePasswordFragment restorePasswordFragment) {

            injectRestorePasswordFragment(restorePasswordFragment);

        }

        @Override
        public void inject(LanguageSettingsFragment languageSettingsFragment) {

            injectLanguageSettingsFragment(languageSettingsFragment);

        }

        @Override
        public void inject(ThemeSettingsScreen themeSettingsFragment) {

            injectThemeSettingsFragment(themeSettingsFragment);

        }

        @Override
        public void inject(OpenAccountWebActivity openAccountWebActivity) {

            injectOpenAccountWebActivity(openAccountWebActivity);

        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {

            injectOnboardingActivity(onboardingActivity);

        }

        @Override
        public void inject(WebAgreementContentActivity webAgreementContentActivity) {

            injectWebAgreementContentActivity(webAgreementContentActivity);

        }

        @Override
        public void inject(TutorialActivity tutorialActivity) {

            injectTutorialActivity(tutorialActivity);

        }

        @Override
        public void inject(TutorialFragment tutorialFragment) {

            injectTutorialFragment(tutorialFragment);

        }

        @Override
        public void inject(OrderEditorTabsFragment orderEditorTabsFragment) {

            injectOrderEditorTabsFragment(orderEditorTabsFragment);

        }

        @Override
        public void inject(OsmMyAccountFragment myAccountFragment) {

            injectMyAccountFragment(myAccountFragment);

        }

        /**
         * Calls ActivityInjector inline rather than through a private helper; the result is the
         * same as for the other activities.
         */
        @Override
        public void inject(VideoPlayerActivity videoPlayerActivity) {

            ActivityInjector.injectActivityHandler(videoPlayerActivity, this.viewModelFactoryProvider.get());

        }

        /**
         * Inline like the activity above, using the fragment path through SecondaryInjector.
         */
        @Override
        public void inject(VideoPlayerFragment videoPlayerFragment) {

            SecondaryInjector.injectFragmentHandler(videoPlayerFragment, this.viewModelFactoryProvider.get());

        }

        /**
         * Answers IpoInjector's hook with the same cached factory the screens get, so the base
         * class and the screens share one factory.
         */
        @Override
        protected PlatformContext ipoViewModelFactory() {
            return this.viewModelFactoryProvider.get();
        }

        /**
         * Nothing is cached here: each call goes through the cached OsmanApplication to its
         * account events and returns whatever id is selected at that moment.
         */
        @Override
        public int currentAccountId() {
            return osmanApplicationProvider.get().getAccountEvents().getSelectedAccountId();
        }

        /**
         * Likewise asks the vendor factory on each call; whether the same formatter comes back
         * each time depends on getValuesFormatter.
         */
        @Override
        public FormattingApi valueFormatter() {
            return osmanApplicationProvider.get().getVendorFactory().getValuesFormatter();
        }

        /**
         * The helpers return the instance they were given, but the public inject methods ignore
         * that return value.
         */
        private SmsVerificationFragment injectSmsVerificationFragment(SmsVerificationFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private ConfirmationDialog injectConfirmationDialog(ConfirmationDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private MoneyTransfersRecipientSelectorDialog injectMoneyTransfersRecipientSelectorDialog(MoneyTransfersRecipientSelectorDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private FeeInfoDialog injectFeeInfoDialog(FeeInfoDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private SelectBankBottomDialog injectSelectBankBottomDialog(SelectBankBottomDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private SelectBankDialog injectSelectBankDialog(SelectBankDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private TransferDetailsDialog injectTransferDetailsDialog(TransferDetailsDialog instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private MoneyTransfersCashBottomSheet injectMoneyTransfersCashBottomSheet(MoneyTransfersCashBottomSheet instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private WatchlistFragment injectWatchlistFragment(WatchlistFragment instance) {

            DelegateInjector.injectDelegateHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        /**
         * Every value comes from a cached provider. Because no other code in the component reads
         * the preferences, navigator or data session, those three objects are created here on
         * first use.
         */
        private OsmanApplication injectOsmanApplication(OsmanApplication instance) {

            DXMarketApplicationInjector.injectLogger(instance, this.loggerProvider.get());

            DXMarketApplicationInjector.injectPreferences(instance, this.preferencesProvider.get());

            DXMarketApplicationInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());

            OsmanApplicationInjector.injectNavigator(instance, this.navigatorProvider.get());

            OsmanApplicationInjector.injectAppStorage(instance, this.dataSessionProvider.get());

            return instance;
        }

        private OsmanLoginActivity injectOsmanLoginActivity(OsmanLoginActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private OnboardingPageFragment injectOnboardingPageFragment(OnboardingPageFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        /**
         * Gets three things: the shared factory, the cached AgreementModel through setInfo, and a
         * view model built by osmanLoginViewModel() through setPayload. That view model is a new
         * object on each injection, separate from any instance obtained through the factory.
         */
        private OsmanLoginFragment injectOsmanLoginFragment(OsmanLoginFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            LoginFragmentInjector.setInfo(instance, this.osmanLoginModelProvider.get());

            LoginFragmentInjector.setPayload(instance, osmanLoginViewModel());

            return instance;
        }

        /**
         * Gets the same cached AgreementModel as OsmanLoginFragment, so both fragments hold one
         * instance per component.
         */
        private OsmAgreementFragment injectOsmAgreementFragment(OsmAgreementFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            WithdrawInjector.injectLoginModel(instance, this.osmanLoginModelProvider.get());

            return instance;
        }

        private OsmanSettingsActivity injectOsmanSettingsActivity(OsmanSettingsActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private MainSettingsFragment injectSettingsFragment(MainSettingsFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private RestorePasswordLiveActivity injectRestorePasswordLiveActivity(RestorePasswordLiveActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private RestorePasswordFragment injectRestorePasswordFragment(RestorePasswordFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private LanguageSettingsFragment injectLanguageSettingsFragment(LanguageSettingsFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private ThemeSettingsScreen injectThemeSettingsFragment(ThemeSettingsScreen instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private OpenAccountWebActivity injectOpenAccountWebActivity(OpenAccountWebActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private WebAgreementContentActivity injectWebAgreementContentActivity(WebAgreementContentActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private TutorialActivity injectTutorialActivity(TutorialActivity instance) {

            ActivityInjector.injectActivityHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        private TutorialFragment injectTutorialFragment(TutorialFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

        /**
         * Besides the factory, binds the cached OsmLifecycleViewModel directly, so this fragment
         * and the factory's entry for that class share one object.
         */
        private OrderEditorTabsFragment injectOrderEditorTabsFragment(OrderEditorTabsFragment instance) {

            SecondaryInjector.injectFragmentHandler(instance, this.viewModelFactoryProvider.get());

            TutorialPresenterInjector.bindViewModel(instance, this.orderEditorTabsViewModelProvider.get());

            return instance;
        }

        /**
         * Uses MyAccountInjector.injectHelper in place of SecondaryInjector, but still passes the
         * same cached factory.
         */
        private OsmMyAccountFragment injectMyAccountFragment(OsmMyAccountFragment instance) {

            MyAccountInjector.injectHelper(instance, this.viewModelFactoryProvider.get());

            return instance;
        }

    }
}
