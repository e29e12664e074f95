/*
 * Abstract application base that routes DXMarketApplication's creation hooks to brand methods and
 * exposes many of the parent's objects again under other accessor names. Two hooks matter early:
 * createFlavourInfo reaches the brand's build config through the lazy getBuildConfigProvider, and
 * createRootComponent returns whatever createVendorFactory gives, without caching it. The nested
 * BaseVendorFactory does the same bridging one level down: final overrides of BaseAppComponents
 * hooks forward to brand abstract methods, and most of its other members delegate to inherited
 * getters or to the application.
 */
package com.fenvetro.dxmobile.gedik;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkListener;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkRouter;
import com.fenvetro.dxmarket.client.navigation.Router;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleFetcher;
import com.fenvetro.dxmarket.client.ui.account.my.MyAccountProvider;
import com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioSourceProvider;
import com.fenvetro.dxmarket.client.ui.data.BuyDataViewModel;
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.GedikMarketInfoViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorConfig;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountEvents;
import unnamed.AppComponents;
import unnamed.AppPreferencesContract;
import unnamed.AppState;
import unnamed.BaseAppComponents;
import unnamed.BasePushHandler;
import unnamed.BlotterColumn;
import unnamed.BrandBuildConfigProvider;
import unnamed.BuildConfigProvider;
import unnamed.ConnectionManager;
import unnamed.DataSession;
import unnamed.FlavourInfo;
import unnamed.FormattingApi;
import unnamed.GooglePlayBillingManager4;
import unnamed.Listener;
import unnamed.SessionState;
import unnamed.MessageEvents;
import unnamed.PlatformType;
import unnamed.ProductSyncPresenter;
import unnamed.RequestContext;
import unnamed.ServerAddressProvider;
import unnamed.StoreHolder;
import unnamed.UserPreferencesContract;
import unnamed.ValueSourceFactory;

/**
 * Shared base of the brand apps: the brand supplies its build config, vendor factory, preferences,
 * navigator and dependency injection, and this class hands them to DXMarketApplication.
 */
public abstract class GedikBaseApplication extends DXMarketApplication {

    /** The watchlist screen reports the selected watchlist's symbols and marks its flags through the tracker. */
    public DefaultTracker getWatchlistQuotes() {
        // Returns the same tracker object as getAnalytics, which already casts it to
        // DefaultTracker.
        return getAnalytics();
    }

    /** A completed store purchase is reported as the brand's purchase event (see EventTypeTracker). */
    public com.fenvetro.dxmarket.client.analytics.EventTypeTracker purchaseHandler() {
        // Casts the application's tracker to EventTypeTracker; a tracker that does not implement
        // it throws ClassCastException here.
        return (com.fenvetro.dxmarket.client.analytics.EventTypeTracker) getAnalytics();
    }

    /** The brand's store page (see getStoreUrl). */
    public GedikBaseApplication getBrandConfig() {
        // Returns the application itself; getStoreUrl is read from it.
        return this;
    }

    public String getStoreUrl() {
        // The URL comes from CurrencyFormatter.getStoreUrl with this application as the context.
        return com.fenvetro.dxmarket.client.util.CurrencyFormatter.getStoreUrl(this);
    }

    /**
     * No initializer: createFlavourInfo runs while DXMarketApplication is being constructed and
     * fills this through getBuildConfigProvider before this class's own fields would be set.
     */
    private BuildConfigProvider buildConfigProvider;

    /**
     * Called from getBuildConfigProvider until it yields non-null, possibly while the superclass
     * constructor is still running, so it must not rely on subclass fields.
     */
    protected abstract BuildConfigProvider createBuildConfigProvider();

    /**
     * Called on every createRootComponent call; the result is not stored in this class.
     */
    protected abstract BaseVendorFactory createVendorFactory();

    protected abstract void configureFactories();

    protected abstract void injectDependencies();

    public BuildConfigProvider getBuildConfigProvider() {
        // Lazy on purpose: a field initializer would run after the superclass constructor and set
        // back to null the provider that createFlavourInfo stored through this getter.
        if (buildConfigProvider == null) {
            buildConfigProvider = createBuildConfigProvider();
        }
        return buildConfigProvider;
    }

    @Override
    protected FlavourInfo createFlavourInfo() {
        // The build config provider doubles as the flavour info, so both reads see the same object
        // once it is created.
        return getBuildConfigProvider();
    }

    /** Takes a signed-in screen to the auth screen when the session is closed (see SessionWatcher). */
    public SessionWatcher getSessionWatcher() {
        // Builds a new SessionWatcher on every call; a caller that needs a single watcher must
        // keep the instance.
        return new SessionWatcher(this);
    }

    /**
     * The session's state: login, connection and what the main screen follows.
     */
    public SessionState getSessionState() {
        // The parent's app component holder is returned as the SessionState.
        return getAppComponentHolder();
    }

    /** The brand's tracker (see initAnalytics) is a DefaultTracker. */
    @Override
    public DefaultTracker getAnalytics() {
        // Narrows the return type; if the parent's tracker is not a DefaultTracker, this cast
        // throws ClassCastException.
        return (DefaultTracker) super.getAnalytics();
    }

    /**
     * The logout flow's analytics session (see AppState); DXMarketApplication's private
     * configureHttpClient sets up image loading and is not this method.
     */
    public AppState configureHttpClient() {
        return getAppState();
    }

    public ConnectionManager getConnectionStatus() {
        // Returns the parent's ConnectionManager object itself.
        return getConnectionManager();
    }

    /** Navigation actions go to the app's router. */
    public Router getActionDispatcher() {
        // The same router that createNavigation returns.
        return getNavigator();
    }

    public WatchlistController getWatchlistManager() {
        // The parent's watchlist presenter serves as the controller.
        return getWatchlistPresenter();
    }

    /**
     * Null until the first getBillingManager call, then kept for the rest of the application's
     * life.
     */
    private ProductSyncPresenter billingManager;

    /** One billing presenter per app over the store's billing client; it syncs owned products with the server. */
    public ProductSyncPresenter getBillingManager() {
        if (billingManager == null) {
            // One logger tagged Billing is shared by the billing client wrapper and the presenter.
            AppLogger logger = new AppLogger(this, "Billing");
            billingManager = new ProductSyncPresenter(this, new GooglePlayBillingManager4(this, logger), logger, false);
        }
        return billingManager;
    }

    /** Errors of the product and purchase screens are shown as the app shows server errors. */
    public MessageEvents errorHandler() {
        // The config store serves as the error sink for these screens.
        return getConfigStore();
    }

    /**
     * A field initializer runs only after DXMarketApplication's constructor returns, so
     * getServices returns null if it is called during that construction; after that there is one
     * inner instance per application.
     */
    private final Services services = new Services();

    /** Order texts, order type names and the order entry switch for the order screens. */
    public TradingModule getTradingModule() {
        // Builds a new TradingModule over this application on every call.
        return new TradingModule(this);
    }

    public Services getServices() {
        return services;
    }

    /**
     * App services the main screen uses.
     */
    public class Services {

        /** A signed-in session's screen, once connected, runs the actions that follow a login (see PostLoginActions). */
        public Services getConnectionListener() {
            // Returns itself, so the listener is this Services object and onConnected below is its
            // callback.
            return this;
        }

        public void onConnected(android.app.Activity activity) {
            // Each call runs the root module's post-login actions again with the given activity;
            // no once-only flag is kept here.
            getRootModule().getPostLoginActions().run(activity);
        }

        /** Links reach the screens through the brand's deep link router. */
        public DeepLinkListener getDeepLinkProcessor() {
            // A new DeepLinkRouter on each call, because BaseVendorFactory.getDeepLinkRouter
            // builds a new one each time.
            return getVendorFactory().getDeepLinkRouter();
        }
    }

    /** The brand's market data purchase flags (see BaseVendorFactory.isAlwaysAvailable). */
    public BaseVendorFactory getBillingFlags() {
        // The vendor factory itself carries these flags.
        return getVendorFactory();
    }

    /** Store settings: the billing product type. */
    public StoreHolder getSettings() {
        // The StoreHolder singleton, the same object for every caller.
        return StoreHolder.INSTANCE;
    }

    /** The session's data model, where the server's client options arrive (see ClientModelProvider). */
    public RequestContext getClientModel() {
        // The parent's service locator is returned as the RequestContext.
        return getServiceLocator();
    }

    @Override
    protected AppComponents createRootComponent() {
        return createVendorFactory();
    }

    @Override
    public Router createNavigation() {
        // Builds no navigation: the router from getNavigator is returned.
        return getNavigator();
    }

    /**
     * Dependencies are injected before the factories are configured, so the factories can use them.
     */
    @Override
    protected void initComponents() {
        injectDependencies();
        configureFactories();
    }

    @Override
    protected final AppPreferencesContract createDataHolderFactory() {
        // Final, so brands override createApplicationPreferences instead; its default falls back
        // to the parent's implementation.
        return createApplicationPreferences();
    }

    protected AppPreferencesContract createApplicationPreferences() {
        // super here is DXMarketApplication's createDataHolderFactory, not the final override
        // above, so the default does not loop.
        return super.createDataHolderFactory();
    }

    @Override
    protected final UserPreferencesContract createDataHolder(String userKey) {
        // The same pattern for per-user preferences keyed by userKey: brands override
        // createUserPreferences.
        return createUserPreferences(userKey);
    }

    protected UserPreferencesContract createUserPreferences(String user) {
        // Calls DXMarketApplication's createDataHolder directly, past the final override, so the
        // default cannot recurse.
        return super.createDataHolder(user);
    }

    /**
     * Order list columns per instrument type.
     */
    public interface TableColumnsProvider {
        /**
         * BaseVendorFactory implements this with getOrderListColumns and getOptionListColumns.
         */
        ArrayList<BlotterColumn> getOrderColumns(InstrumentType instrumentType);

        List<BlotterColumn> getOrderColumnsUncheckedByDefault(InstrumentType instrumentType);
    }

    /**
     * Position list columns per instrument type.
     */
    public interface ColumnsProvider {
        /**
         * BaseVendorFactory implements this with getPositionListColumns and getQuantityColumns.
         */
        ArrayList<BlotterColumn> getAvailableColumns(InstrumentType instrumentType);

        List<BlotterColumn> getHiddenColumns(InstrumentType instrumentType);
    }

    /**
     * Brand vendor factory. Servers are registered through the brand's server list provider and
     * extra servers; the build config provider is the environment that picks the server lists.
     */
    public abstract static class BaseVendorFactory extends BaseAppComponents
            implements TableColumnsProvider, ColumnsProvider {

        /**
         * The same application and provider that are passed to BaseAppComponents, kept here with
         * their brand types for the members below.
         */
        protected final GedikBaseApplication application;
        protected final BrandBuildConfigProvider buildConfigProvider;

        public BaseVendorFactory(GedikBaseApplication application, BrandBuildConfigProvider buildConfigProvider) {
            super(application, buildConfigProvider);
            this.application = application;
            this.buildConfigProvider = buildConfigProvider;
        }

        /**
         * Brand hook behind the final createServerAddressProvider; it receives the parent's server
         * map unchanged.
         */
        protected abstract ServerAddressProvider createServerListProvider(HashMap<String, ServerAddressSet> servers);

        /**
         * Brand hook behind the final addServers; the map keeps entries in the order they are
         * added.
         */
        protected abstract void addExtraServers(LinkedHashMap<String, ServerAddressSet> map);

        public abstract boolean isFeatureEnabled();

        /**
         * Reached through createDataSession, which passes its application argument on.
         */
        public abstract DataSession getAuthManager(DXMarketApplication application);

        public abstract OrderEditorConfig createOrderEditorPageFactory(OrderEditorAction type);

        /**
         * Reached through getSettingsSections, whose isGuest flag arrives here as filtered.
         */
        public abstract List<SettingsItem> getSettingsItems(boolean filtered);

        public abstract ArrayList<BlotterColumn> getQuantityColumns(InstrumentType type);

        public abstract ArrayList<BlotterColumn> getPositionListColumns(InstrumentType instrumentType);

        public abstract ArrayList<BlotterColumn> getOptionListColumns(InstrumentType type);

        public abstract ArrayList<BlotterColumn> getOrderListColumns(InstrumentType type);

        public abstract GedikMarketInfoViewHolder createMarketInfoViewHolder(Context context, View view, Listener listener,
                                                                             FormattingApi formatter, String dataSourceId);

        public abstract Intent createLoginIntent(Context context, String message);

        public abstract AccountEvents createLoginInfo(DXMarketApplication app);

        public abstract DeepLinkIntentFactory getDeepLinkHandler();

        /**
         * Also read by isMultiSectionLayout, which needs a provider whose getLimitItems is not
         * null.
         */
        public abstract MyAccountProvider getMyAccountProvider();

        /**
         * Reached through getBuyDataViewModel and so also through getMarketDataSettings.
         */
        public abstract BuyDataViewModel getDataProvider();

        /**
         * Also the source of getCashTransferSettings.
         */
        public abstract ValueSourceFactory getFlagFactory();

        @Override
        protected final ServerAddressProvider createServerAddressProvider(HashMap<String, ServerAddressSet> serverMap) {
            // Final, so subclasses supply servers only through createServerListProvider.
            return createServerListProvider(serverMap);
        }

        @Override
        protected final void addServers(LinkedHashMap<String, ServerAddressSet> servers) {
            // Final for the same reason: addExtraServers is the brand's only way to add servers
            // here.
            addExtraServers(servers);
        }

        /**
         * Registers the balancer entries (plain and TLS) of one host for the given demo and live
         * platforms.
         */
        protected void addServerEntry(Map<String, ServerAddressSet> map, String name, String host,
                                      String demoPlatform, String livePlatform) {
            addBalancedServer(map, name, host, demoPlatform, livePlatform);
        }

        protected void addBalancerEntry(Map<String, ServerAddressSet> map, String name,
                                        String demoAddress, String demoPlatform, String liveAddress, String livePlatform) {
            // Takes separate demo and live addresses instead of one host, and forwards them
            // unchanged to addServerPair.
            addServerPair(map, name, demoAddress, demoPlatform, liveAddress, livePlatform);
        }

        public String getPrimaryServerName() {
            // These names double as platform labels: getPlatformLabel gives "live" for
            // PlatformType.LIVE and "demo" for every other type, null included.
            return "demo";
        }

        public String getSecondaryServerName() {
            return "live";
        }

        protected String formatServerName(String serverName) {
            // Delegates to the inherited appendTlsSuffix.
            return appendTlsSuffix(serverName);
        }

        @Override
        public String getPlatformLabel(PlatformType type) {
            return PlatformType.LIVE.equals(type) ? getSecondaryServerName() : getPrimaryServerName();
        }

        public FormattingApi getValuesFormatter() {
            // The formatter is the inherited default chart cache; formatter() returns this same
            // object.
            return getDefaultChartCache();
        }

        /**
         * True starts the transport service in the foreground: from Android O on a background start
         * is refused, and the service then shows its notification.
         */
        public boolean getServiceStartMode() {
            // e.g. API level 26 (O) and above returns true, and API level 25 returns false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        }

        /**
         * Brand flags for market data products: offered whatever the server says, or offered to
         * every user the server does not restrict. Off by default, so the server's product status
         * decides; a purchase still counts only when the server has it.
         */
        public boolean isAlwaysAvailable() {
            // Both this flag and isUserCheckEnabled return false unless a subclass overrides them.
            return false;
        }

        public boolean isUserCheckEnabled() {
            return false;
        }

        /**
         * The account screen shows its sections (cash, limits, derivatives) when the brand's
         * account rows include a limits section; otherwise it shows the summary alone.
         */
        public boolean isMultiSectionLayout() {
            // Asks getMyAccountProvider on every check, e.g. two limit items give true and an
            // empty list gives false.
            return !getMyAccountProvider().getLimitItems().isEmpty();
        }

        /** The brand's feature switches. */
        public BaseVendorFactory getFeatures() {
            // Returns the factory itself, so feature switches are read from these same methods.
            return this;
        }

        /** Guests of a guest-mode brand read comments but add none. */
        public boolean isAddCommentEnabled() {
            // isGuestMode is inherited; when it is false, everyone may add comments.
            return !isGuestMode();
        }

        /** Data subscriptions are offered where the brand sells market data. */
        public boolean isSubscriptionPurchaseEnabled() {
            // Tied to the inherited isMarketDepthAvailable flag.
            return isMarketDepthAvailable();
        }

        /** Cash transfer policies are the brand's flag policies. */
        public ValueSourceFactory getCashTransferSettings() {
            return getFlagFactory();
        }

        public FormattingApi formatter() {
            return getValuesFormatter();
        }

        public String getFileProviderAuthority() {
            // The authority is the package name plus .fileprovider, e.g. com.example.app gives
            // com.example.app.fileprovider.
            return application.getPackageName() + ".fileprovider";
        }

        protected FeatureToggleFetcher createFeatureToggleFetcher() {
            // Calls super's getFeatureToggleFetcher directly; calling getFeatureToggleFetcher here
            // would reach the override below and recurse.
            return super.getFeatureToggleFetcher();
        }

        @Override
        public FeatureToggleFetcher getFeatureToggleFetcher() {
            // Brands change the fetcher by overriding createFeatureToggleFetcher.
            return createFeatureToggleFetcher();
        }

        public BasePushHandler createPushHandler() {
            // super.createPushHandler(application) is the parent's version, so this call does not
            // loop through the override below.
            return super.createPushHandler(application);
        }

        @Override
        public BasePushHandler createPushHandler(DXMarketApplication application) {
            // The application argument is ignored; the factory's own application field is used
            // instead.
            return createPushHandler();
        }

        @Override
        public DataSession createDataSession(DXMarketApplication application) {
            return getAuthManager(application);
        }

        @Override
        public List<SettingsItem> getSettingsSections(Boolean isGuest) {
            // A null isGuest is unboxed into the boolean parameter and throws
            // NullPointerException.
            return getSettingsItems(isGuest);
        }

        @Override
        public OrderEditorConfig createEditorConfig(OrderEditorAction action) {
            // Forwards unchanged to the brand's createOrderEditorPageFactory.
            return createOrderEditorPageFactory(action);
        }

        /**
         * The action names the auth screen the login intent opens.
         */
        @Override
        public Intent createIntent(Context context, String action) {
            return createLoginIntent(context, action);
        }

        /**
         * Links open through the brand's deep link intent factory.
         */
        @Override
        public DeepLinkIntentFactory getDeepLinkTarget() {
            return getDeepLinkHandler();
        }

        @Override
        public DeepLinkListener getDeepLinkRouter() {
            // Builds a new router over the current deep link target on each call;
            // getDeepLinkDispatcher and Services.getDeepLinkProcessor each get a new one as well.
            return new DeepLinkRouter(getDeepLinkTarget());
        }

        /** The portfolio metrics and fields the brand shows per instrument type. */
        public PortfolioSourceProvider getPortfolioFieldsSource() {
            // Builds a new provider on each call, with no arguments.
            return new PortfolioSourceProvider();
        }

        /** The login screen hands its links to the same router. */
        public DeepLinkListener getDeepLinkDispatcher() {
            return getDeepLinkRouter();
        }

        public BuyDataViewModel getMarketDataSettings() {
            // The same value as getBuyDataViewModel, which asks getDataProvider each time.
            return getBuyDataViewModel();
        }

        @Override
        public BuyDataViewModel getBuyDataViewModel() {
            return getDataProvider();
        }

        @Override
        public String getVersionName() {
            return application.getVersionName();
        }

        @Override
        public String getLabel(int id) {
            // The id must name a string resource of the application; an unknown id throws
            // Resources.NotFoundException.
            return application.getString(id);
        }

        /**
         * The interface methods map onto the brand column lists: order columns to
         * getOrderListColumns, order columns unchecked by default to getOptionListColumns,
         * available columns to getPositionListColumns and hidden columns to getQuantityColumns.
         */
        @Override
        public ArrayList<BlotterColumn> getOrderColumns(InstrumentType instrumentType) {
            return getOrderListColumns(instrumentType);
        }

        @Override
        public List<BlotterColumn> getOrderColumnsUncheckedByDefault(InstrumentType instrumentType) {
            return getOptionListColumns(instrumentType);
        }

        @Override
        public ArrayList<BlotterColumn> getAvailableColumns(InstrumentType instrumentType) {
            return getPositionListColumns(instrumentType);
        }

        @Override
        public List<BlotterColumn> getHiddenColumns(InstrumentType instrumentType) {
            return getQuantityColumns(instrumentType);
        }

        /** The selected account's code (see getAccountNameByAccountId). */
        public String getAccountName() {
            // Reads the selected id on every call, so the name follows account changes without any
            // caching here.
            return getAccountNameByAccountId(application.getAccountEvents().getSelectedAccountId());
        }

        /**
         * The account code of the account with this id in the session's account list; the shared
         * empty account's code when the list has no such id.
         */
        public String getAccountNameByAccountId(int accountId) {
            // The account list comes from AccountItem.getOrCreate on the application's service
            // locator.
            return unnamed.AccountItem.getOrCreate(application.getServiceLocator()).getNameById(accountId);
        }

        /**
         * The account screens leave out the account name row outside the client's extended mode,
         * as the account spinner shows a placeholder then (see ClientSettings).
         */
        public boolean isAccountNameHidden() {
            // The negation of the client settings' extended mode.
            return !application.getClientSettings().isExtendedMode();
        }

        /** The selected account as live data, which the order rows are built for. */
        public androidx.lifecycle.LiveData<Integer> getTradingSettings() {
            // Observers of the returned LiveData receive each change of the selected account
            // value.
            return application.getAccountEvents().getSelectedAccount();
        }
    }

    /**
     * Marks the analytics flag before a screen opens its full screen activity, so leaving for it is
     * not reported as the app going to the background (as MarketsFragment marks 2 for its chart).
     */
    public AppState getScreenModeManager() {
        // Returns the app state object only; marking the flag is left to the caller.
        return getAppState();
    }
}
