/*
 * Assembles the brand's application object and the vendor factory that the shared base reads its
 * brand-specific choices from. A lazily built dependency graph injects the router and session into
 * the application. The nested factory supplies analytics, theming, push handling, server lists,
 * order-editor pages, settings entries, the login intent and blotter column sets. Column sets are
 * chosen by visitors: InstrumentType.accept calls the method for the instrument's type, and the
 * list it returns is copied into a new ArrayList. The router and session fields are lateinit, so
 * anything that reads them, such as getNavigator or getAuthManager, needs injectDependencies to
 * have run first.
 */
package com.fenvetro.dxmobile.osmanli

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import javax.inject.Inject

import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.BaseAppComponent
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.analytics.AppCenterAnalyticsTracker
import com.fenvetro.dxmarket.client.analytics.EventTypeTracker
import com.fenvetro.dxmarket.client.analytics.LogTracker
import com.fenvetro.dxmarket.client.analytics.SessionTracker
import com.fenvetro.dxmarket.client.configuration.FragmentActionsFactory
import com.fenvetro.dxmarket.client.configuration.GedikFragmentPagesFactory
import com.fenvetro.dxmarket.client.configuration.ViewModelConfiguration
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory
import com.fenvetro.dxmarket.client.navigation.Router
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleFetcher
import com.fenvetro.dxmarket.client.push.firebase.FirebasePushModel
import com.fenvetro.dxmarket.client.ui.account.my.LimitsMyAccountProvider
import com.fenvetro.dxmarket.client.ui.account.my.MyAccountProvider
import com.fenvetro.dxmarket.client.ui.auth.LoginDeeplinkHandler
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity
import com.fenvetro.dxmarket.client.ui.data.BuyDataViewModel
import com.fenvetro.dxmarket.client.ui.data.DefaultSettings
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.GedikMarketInfoViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.OsmanMarketInfoViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorConfig
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem
import com.fenvetro.dxmarket.client.ui.settings.theme.ResourceThemeStyleMapper
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeStyleMapper
import unnamed.CollectionUtils
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import com.fenvetro.dxmobile.gedik.GedikSplashscreenActivity

import unnamed.AppComponent
import unnamed.AppModule
import unnamed.AppPreferencesContract
import unnamed.BasePushHandler
import unnamed.BlotterColumn
import unnamed.OnboardingPreferences
import unnamed.BrandBuildConfigProvider
import unnamed.PortfolioPreferences
import unnamed.BuildConfigProvider
import unnamed.BuildTypes
import unnamed.NavigationRequests
import unnamed.DaggerAppComponent
import unnamed.DataSession
import unnamed.OsmanLoginInfo
import unnamed.FeatureToggleResponseHandler
import unnamed.FeedTabsOrderEditorPageFactory
import unnamed.ValueSourceFactory
import unnamed.FormattingApi
import unnamed.InstrumentOrderEditorPageFactory
import unnamed.Listener
import unnamed.AccountEvents
import unnamed.PairedFlagFactory
import unnamed.OsmanliPushDisplayer
import unnamed.ServerAddressProvider
import unnamed.UserPreferencesContract
import unnamed.ViewHolderRegistry
import unnamed.ViewModelModule

class OsmanApplication : GedikBaseApplication(), DaggerApplication {
    /**
     * Filled only by injectDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var router: Router
    /**
     * Filled with the router by the same inject call and read back by
     * VendorFactory.getAuthManager.
     */
    @Inject lateinit var authManager: DataSession

    /**
     * Built on first access and then reused, so getBaseAppComponent and injectDependencies share
     * one graph; both modules receive this application.
     */
    val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
                .setAppModule(AppModule(this))
                .setViewModelModule(ViewModelModule(this))
                .build()
    }

    /**
     * Exposes the same lazy graph to base code that only knows the BaseAppComponent type.
     */
    override fun getBaseAppComponent(): BaseAppComponent {
        return appComponent
    }

    /**
     * Builds a new VendorFactory through createVendorFactory on each call rather than returning a
     * stored one.
     */
    override fun getVendorFactory(): GedikBaseApplication.BaseVendorFactory {
        return createVendorFactory()
    }

    /**
     * osmanPreferences reads super.getPreferences(), the base version and not this override, so
     * this call does not recurse into itself.
     */
    override fun getPreferences(): AppPreferencesContract {
        return osmanPreferences
    }

    /**
     * The base stores what this returns; it must stay an OnboardingPreferences or the cast in
     * osmanPreferences throws ClassCastException.
     */
    override fun createApplicationPreferences(): AppPreferencesContract {
        return createPreferences()
    }

    /**
     * Casts the instance the base class holds; this only succeeds because
     * createApplicationPreferences always returns an OnboardingPreferences.
     */
    val osmanPreferences: OnboardingPreferences
        get() = super.getPreferences() as OnboardingPreferences

    /**
     * createVendorFactory casts this provider to BrandBuildConfigProvider, so whatever is returned
     * here must also be of that type.
     */
    override fun createBuildConfigProvider(): BuildConfigProvider = AppBuildConfigProvider()

    /**
     * The cast throws ClassCastException if getBuildConfigProvider returns any other provider
     * type.
     */
    override fun createVendorFactory(): GedikBaseApplication.BaseVendorFactory =
            VendorFactory(this, getBuildConfigProvider() as BrandBuildConfigProvider)

    /**
     * Hands the registry builder this brand's view-model configuration, fragment-action factory
     * and page factory, each built around this application.
     */
    override fun configureFactories() {
        ViewHolderRegistry.createBuilder()
                .withViewModelFactory(ViewModelConfiguration(this))
                .withDelegatesFactory(FragmentActionsFactory(this))
                .withViewHolderFactory(GedikFragmentPagesFactory(this))
    }

    /**
     * Returns the injected router, so it holds a value only after injectDependencies.
     */
    override fun getNavigator(): Router = router

    /** The brand's settings (see BaseVendorFactory). */
    fun configuration(): GedikBaseApplication.BaseVendorFactory = vendorFactory

    override fun injectDependencies() = appComponent.inject(this)

    /**
     * Each user name gets its own PortfolioPreferences instance built on this application.
     */
    override fun createUserPreferences(user: String): UserPreferencesContract = PortfolioPreferences(this, user)

    /**
     * Its declared OnboardingPreferences type is what keeps the cast in osmanPreferences valid.
     */
    protected fun createPreferences(): OnboardingPreferences = OnboardingPreferences(this)

    /**
     * Holds the brand's overrides; every method reads the application and build-config provider
     * passed to the base constructor.
     */
    class VendorFactory(application: GedikBaseApplication, buildConfigProvider: BrandBuildConfigProvider) : GedikBaseApplication.BaseVendorFactory(application, buildConfigProvider) {

        override fun createFeatureToggleFetcher(): FeatureToggleFetcher {
            // The cast only succeeds when the factory was built with an OsmanApplication, as
            // createVendorFactory does.
            return FeatureToggleResponseHandler(application as OsmanApplication)
        }
        
        // Returns true without consulting any fetched toggle data.
        override fun isFeatureEnabled(): Boolean = true

        // Builds a fresh tracker on each call; the build type is checked at that moment.
        override fun getAnalytics(): SessionTracker = createAnalytics()

        override fun getThemeSettings(): ThemeStyleMapper = createThemeSettings()

        // Resource id for the small notification icon.
        override fun getNotificationIcon(): Int = R.drawable.ic_notification_white_24dp

        // Resource id for the large notification icon.
        override fun getNotificationLargeIcon(): Int = R.drawable.mipmap_ic_launcher_osmanli

        override fun createPushHandler(): BasePushHandler {
            // Each call creates a new push model with its own displayer, plus the splash screen
            // activity class.
            return FirebasePushModel(application, OsmanliPushDisplayer(), GedikSplashscreenActivity::class.java)
        }

        // Release builds report through both the log tracker and the app tracker; every other
        // build type only gets the log tracker, so app analytics stay out of debug and test data.
        fun createAnalytics(): EventTypeTracker = if (BuildTypes.isRelease(buildConfigProvider.getBuildType()))
            EventTypeTracker(application, NavigationRequests(CollectionUtils.collectionOf(LogTracker(application),
                    AppCenterAnalyticsTracker(application, buildConfigProvider))))
        else
            EventTypeTracker(application, NavigationRequests(CollectionUtils.collectionOf(
                    LogTracker(application))))

        // Returns a new mapper on each call; it takes no arguments.
        fun createThemeSettings(): ResourceThemeStyleMapper = ResourceThemeStyleMapper()

        // The parameter is nullable but the cast is not, so a null or a non-OsmanApplication
        // argument throws instead of returning a session.
        override fun getAuthManager(application: DXMarketApplication?): DataSession = (application as OsmanApplication).authManager

        // Adds three entries to the given map; a LinkedHashMap keeps insertion order, so they
        // follow any entries already present.
        override fun addExtraServers(map: LinkedHashMap<String, ServerAddressSet>?) {
            addServerEntry(map, "ALPHA-UAT", "https://stage-one.trading.example", getPrimaryServerName(), getSecondaryServerName())
            // The balancer entry passes the same URL and the same server name for both its primary
            // and secondary slots.
            addBalancerEntry(map, "Chatbot", "https://stage-one.trading.example/mobile-balancer/balancer", "alpha-dev.tls",
                "https://stage-one.trading.example/mobile-balancer/balancer", "alpha-dev.tls")
            addServerEntry(map, "Gamma-UAT3", "https://stage-four.trading.example", getPrimaryServerName(), getSecondaryServerName())
        }

        // The anonymous provider captures the servers map, and each add method writes into it; a
        // HashMap gives the entries no fixed order.
        override fun createServerListProvider(servers: HashMap<String, ServerAddressSet>): ServerAddressProvider = object: ServerAddressProvider {
            override fun addDevelopmentServers() {
                // Uses the same name, URL and server names as the test list, so development and
                // test share this entry.
                addServerEntry(servers, "ALPHA-UAT2", "https://stage-two.trading.example", getPrimaryServerName(), getSecondaryServerName())
                // Passes fixed server names here instead of the primary and secondary names used
                // by the other entries.
                addServerEntry(servers, "BETA-UAT", "https://stage-three.trading.example", "beta-demo", "beta")
            }

            override fun addTestServers() {
                addServerEntry(servers, "ALPHA-UAT2", "https://stage-two.trading.example", getPrimaryServerName(), getSecondaryServerName())
            }

            override fun addLiveServers() {
                // The live balancer runs both server names through formatServerName, unlike every
                // other entry in this file, which passes the names unchanged.
                addBalancerEntry(servers, "Alpha-live", "https://live.trading.example/mobile-balancer/balancer",
                    formatServerName(getPrimaryServerName()),
                    "https://live.trading.example/mobile-balancer/balancer",
                    formatServerName(getSecondaryServerName()))
            }
        }

        // CREATE and ATTACH share the instrument page factory, and EDIT_ORDER gets the feed-tabs
        // factory; null or any other action reaches the else branch and throws.
        override fun createOrderEditorPageFactory(type: OrderEditorAction?): OrderEditorConfig = when (type) {
            OrderEditorAction.CREATE, OrderEditorAction.ATTACH -> InstrumentOrderEditorPageFactory(valuesFormatter)
            OrderEditorAction.EDIT_ORDER -> FeedTabsOrderEditorPageFactory(valuesFormatter)
            else ->
                throw RuntimeException("Unknown type $type. Seems you forget to add corresponding provider " +
                        "to the vendor factory")
        }

        // Filtered mode returns only LANGUAGE and THEME; unfiltered mode returns six items in the
        // order listed.
        override fun getSettingsItems(filtered: Boolean): List<SettingsItem> {
            return if (filtered)
                listOf(SettingsItem.LANGUAGE, SettingsItem.THEME)
            else
                listOf(SettingsItem.USER_SETTINGS, SettingsItem.LANGUAGE, SettingsItem.THEME, SettingsItem.CHANGE_PASSWORD,
                        SettingsItem.FAVOURITE_SCREEN, SettingsItem.PLATFORM_NOTIFICATIONS)
        }

        // A null type throws NullPointerException at the !! operator; otherwise the visitor's list
        // is copied, so the caller owns a mutable ArrayList, such as [SIZE] for a stock.
        override fun getQuantityColumns(type: InstrumentType?): ArrayList<BlotterColumn> = ArrayList(type!!.accept(QuantityOnlyFields()))

        // For a futures type this yields a 21-column list; for a derivatives group it yields an
        // empty ArrayList.
        override fun getPositionListColumns(instrumentType: InstrumentType): ArrayList<BlotterColumn> =
                ArrayList(instrumentType.accept(PositionListFields()))

        // Null throws at the !! operator; a futures type gives [EXPIRATION, SIZE], while a stock
        // gives [SIZE].
        override fun getOptionListColumns(type: InstrumentType?): ArrayList<BlotterColumn> = ArrayList(type!!.accept(OptionListFields()))

        // Null throws at the !! operator; a stock yields 14 columns and a futures type yields 15.
        override fun getOrderListColumns(type: InstrumentType?): ArrayList<BlotterColumn> = ArrayList(type!!.accept(OrderListFields()))

        override fun createMarketInfoViewHolder(context: Context, view: View, listener: Listener,
                       formatter: FormattingApi, dataSourceId: String): GedikMarketInfoViewHolder
            = OsmanMarketInfoViewHolder(context, view, listener, formatter, dataSourceId)

        // The message is stored under AuthScreen.key; a null message is stored as a null extra.
        override fun createLoginIntent(context: Context?, message: String?): Intent {
            val intent = Intent(context, OsmanLoginActivity::class.java)
            intent.putExtra(AuthScreen.key, message)
            return intent
        }

        // Builds new login info around the given application on each call.
        override fun createLoginInfo(app: DXMarketApplication): AccountEvents = OsmanLoginInfo(app)

        override fun getDeepLinkHandler(): DeepLinkIntentFactory = LoginDeeplinkHandler()

        override fun getMyAccountProvider(): MyAccountProvider = LimitsMyAccountProvider()

        override fun getDataProvider(): BuyDataViewModel = DefaultSettings()

        // Both constructor flags are passed as false.
        override fun getFlagFactory(): ValueSourceFactory = PairedFlagFactory(false, false)

        // The base reads this class to know which activity the factory names as the main screen.
        override fun getMainActivityClass(): Class<out Activity> = OsmanSideNavigationActivity::class.java

        // Blotter columns chosen per instrument type
        class QuantityOnlyFields : InstrumentTypeVisitorAdapter<List<BlotterColumn>>() {
            /**
             * All nine type methods route to onStock, so every instrument type gets the
             * single-column list [SIZE].
             */
            override fun onDerivativesGroup(): List<BlotterColumn> = onStock()

            override fun onEtf(): List<BlotterColumn> = onStock()

            override fun onFutures(): List<BlotterColumn> = onStock()

            override fun onOptions(): List<BlotterColumn> = onStock()

            override fun onOther(): List<BlotterColumn> = onStock()

            override fun onStock(): List<BlotterColumn> = listOf(BlotterColumn.SIZE)

            override fun onStocksGroup(): List<BlotterColumn> = onStock()

            override fun onUndefined(): List<BlotterColumn> = onStock()

            override fun onWarrant(): List<BlotterColumn> = onStock()
        }

        class OptionListFields : InstrumentTypeVisitorAdapter<List<BlotterColumn>>() {
            /**
             * Seven type methods return [EXPIRATION, SIZE]; only onOther and onStock drop
             * EXPIRATION and return [SIZE].
             */
            override fun onDerivativesGroup(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onEtf(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onFutures(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onOptions(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onOther(): List<BlotterColumn> = listOf(BlotterColumn.SIZE)

            override fun onStock(): List<BlotterColumn> = listOf(BlotterColumn.SIZE)

            override fun onStocksGroup(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onUndefined(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)

            override fun onWarrant(): List<BlotterColumn> = listOf(BlotterColumn.EXPIRATION, BlotterColumn.SIZE)
        }

        class PositionListFields : InstrumentTypeVisitorAdapter<List<BlotterColumn>>() {
            /**
             * Derivatives groups, stock groups, other and undefined types return empty lists, so
             * callers get an empty ArrayList for them.
             */
            override fun onDerivativesGroup(): List<BlotterColumn> = emptyList()

            /**
             * ETFs reuse the nine stock columns.
             */
            override fun onEtf(): List<BlotterColumn> = onStock()

            /**
             * Returns 21 columns, adding side, settlement and Greek columns that the stock list
             * lacks; options and warrants reuse this list.
             */
            override fun onFutures(): List<BlotterColumn> {
                return listOf(BlotterColumn.SYMBOL, BlotterColumn.POSITIONS_SIZE, BlotterColumn.DERIVATIVE_SIDE,
                    BlotterColumn.POSITIONS_SIZE_DERIVATIVES, BlotterColumn.AVG_COST, BlotterColumn.SETTLEMENT_PRICE,
                    BlotterColumn.LAST, BlotterColumn.BID, BlotterColumn.ASK,
                    BlotterColumn.SETTLEMENT_PL, BlotterColumn.PL_DERIVATIVES, BlotterColumn.PERCENTAGE_PL_DERIVATIVES,
                    BlotterColumn.VOLUME, BlotterColumn.CONTRACT_SIZE, BlotterColumn.THEO_PRICE,
                    BlotterColumn.DELTA, BlotterColumn.THETA, BlotterColumn.GAMMA,
                    BlotterColumn.RHO, BlotterColumn.VEGA, BlotterColumn.VOLATILITY)
            }

            override fun onOptions(): List<BlotterColumn> = onFutures()

            override fun onOther(): List<BlotterColumn> = emptyList()

            /**
             * Returns nine columns; a new list is built on each call, so callers never share an
             * instance.
             */
            override fun onStock(): List<BlotterColumn> {
                return listOf(BlotterColumn.SYMBOL, BlotterColumn.POSITIONS_SIZE, BlotterColumn.LAST,
                    BlotterColumn.AVG_COST, BlotterColumn.PL, BlotterColumn.PERCENTAGE_PL,
                    BlotterColumn.CURRENT_COST, BlotterColumn.BID, BlotterColumn.ASK)
            }

            override fun onStocksGroup(): List<BlotterColumn> = emptyList()

            override fun onUndefined(): List<BlotterColumn> = emptyList()

            override fun onWarrant(): List<BlotterColumn> = onFutures()
        }

        class OrderListFields : InstrumentTypeVisitorAdapter<List<BlotterColumn>>() {
            /**
             * Same empty result for groups, other and undefined types as in PositionListFields.
             */
            override fun onDerivativesGroup(): List<BlotterColumn> = emptyList()

            override fun onEtf(): List<BlotterColumn> = onStock()

            /**
             * Returns 15 columns: CONDITION, SESSION and EXPIRATION appear here but not in the
             * stock list.
             */
            override fun onFutures(): List<BlotterColumn> {
                return listOf(BlotterColumn.SYMBOL, BlotterColumn.SIDE, BlotterColumn.PRICE, BlotterColumn.FILLED_SIZE,
                    BlotterColumn.SIZE, BlotterColumn.TOTAL_SIZE, BlotterColumn.FILLED_PRICE, BlotterColumn.TYPE,
                    BlotterColumn.TIF, BlotterColumn.CONDITION, BlotterColumn.SESSION, BlotterColumn.STATUS,
                    BlotterColumn.TIME, BlotterColumn.ORDER_ID, BlotterColumn.EXPIRATION)
            }

            /**
             * Options share the futures columns, as warrants do below.
             */
            override fun onOptions(): List<BlotterColumn> = onFutures()

            override fun onOther(): List<BlotterColumn> = emptyList()

            /**
             * Returns 14 columns: CHAIN and SHORT_SELL appear here but not in the futures list.
             */
            override fun onStock(): List<BlotterColumn> {
                return listOf(BlotterColumn.SYMBOL, BlotterColumn.SIDE, BlotterColumn.PRICE, BlotterColumn.FILLED_SIZE,
                    BlotterColumn.SIZE, BlotterColumn.TOTAL_SIZE, BlotterColumn.FILLED_PRICE, BlotterColumn.TYPE,
                    BlotterColumn.TIF, BlotterColumn.CHAIN, BlotterColumn.SHORT_SELL, BlotterColumn.STATUS,
                    BlotterColumn.TIME, BlotterColumn.ORDER_ID)
            }

            override fun onStocksGroup(): List<BlotterColumn> = emptyList()

            override fun onUndefined(): List<BlotterColumn> = emptyList()

            /**
             * Warrants take the 15 futures columns, including EXPIRATION.
             */
            override fun onWarrant(): List<BlotterColumn> = onFutures()
        }
    }
}
