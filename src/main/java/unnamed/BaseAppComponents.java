/*
 * Supplies a brand's default app components: subclasses provide the server address provider and
 * their own servers, and every other component comes from a default here that they may override.
 * getServerAddresses builds the server list from the environment's defaults, then the subclass's
 * addServers, then a fixed set of development entries. Static helpers turn host, platform and port
 * strings into demo and live address sets. A few results are built once per instance and reused
 * (the order editor, the data session, chart formatting caches keyed by view id), while most
 * factory methods return a new object on each call. Field initializers and the constructor call
 * overridable methods (createDeviceId, getServerNameResId), so those run before a subclass's own
 * fields are set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.analytics.SessionTracker;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkIntentFactory;
import com.fenvetro.dxmarket.client.deeplinking.DeepLinkListener;
import com.fenvetro.dxmarket.client.net.address.PlatformAddress;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.net.address.TransportEndpoints;
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleFetcher;
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler;
import com.fenvetro.dxmarket.client.ui.generic.activity.SmartphoneSideNavigationActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportReportListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferViewModel;
import com.fenvetro.dxmarket.client.ui.order.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.OrderStringProvider;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderViewBinder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartTheme;
import com.fenvetro.dxmarket.client.ui.quote.details.PaintCanvasDrawer;
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistItemViewHolder;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.theme.DefaultThemeStyleMapper;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeStyleMapper;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;
import com.fenvetro.dxmarket.client.util.ResourceStringProvider;
import com.fenvetro.dxmarket.client.util.ServerMessages;
import com.fenvetro.dxmarket.client.util.ValidityFormatter;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.io.IdGenerator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAppComponents implements AppComponents {
    /**
     * Formatting caches by view id, filled lazily by getChartCache; entries are only added, never
     * removed, so each id keeps the object first created for it for the life of this instance.
     */
    private SparseArray<FormattingApi> chartCache = new SparseArray<>();
    /**
     * One editor, shared by every getOrderEditor call.
     */
    private final OrderEditor orderEditor = new EnumTextFormatter();
    private DXMarketApplication application;
    /**
     * Set by the first createDataSession call and returned by every later call.
     */
    private DataSession cachedSession;
    private final SharedState sharedState = new SharedStateImpl();
    /**
     * Runs during field initialization, before the constructor body, so an overriding
     * createDeviceId runs while the subclass's own fields are still unset; setDeviceId can replace
     * the value later.
     */
    private String deviceId = createDeviceId();
    /**
     * Starts as the brand's resource string and changes only through setServerName; getDomain in
     * AppComponents reads it through getServerName.
     */
    private String serverName;

    /**
     * Source of the default servers that getServerAddresses reads; protected so subclasses can
     * read it as well.
     */
    protected AppEnvironment environment;

    public BaseAppComponents(DXMarketApplication application, AppEnvironment environment) {
        // getServerNameResId is overridable and runs here before application and environment are
        // assigned, so an override must not rely on either of them.
        this.serverName = application.getString(getServerNameResId());
        this.application = application;
        this.environment = environment;
    }

    /**
     * Registers name as a server reached directly at the given host:port strings, with null as the
     * second endpoint argument; it uses the same demo and live keys as addServerPair.
     */
    protected static void addDirectServer(
            final Map<String, ServerAddressSet> servers, final String name,
            final String demoAddress, final String liveAddress) {
        final Map<String, TransportEndpoints> transportMap = new HashMap<>();
        transportMap.put("demo", new TransportEndpoints(demoAddress, null));
        transportMap.put("live", new TransportEndpoints(liveAddress, null));
        servers.put(name, ServerAddressSet.fromDefaultKeys(transportMap));
    }

    /**
     * Registers name with a platform for each mode; PlatformAddress takes the platform first and
     * the address second, the reverse of this method's parameter order.
     */
    protected static void addServerPair(
            final Map<String, ServerAddressSet> servers, String name,
            String demoAddress, String demoPlatform, String liveAddress, String livePlatform) {
        final Map<String, PlatformAddress> demoLiveMap = new HashMap<>();
        demoLiveMap.put("demo", new PlatformAddress(demoPlatform, demoAddress));
        demoLiveMap.put("live", new PlatformAddress(livePlatform, liveAddress));
        servers.put(name, ServerAddressSet.fromAddresses(demoLiveMap));
    }

    /**
     * @return {@code LinkedHashMap} of keys and corresponding address sets.
     */
    @Override
    public final LinkedHashMap<String, ServerAddressSet> getServerAddresses() {
        // A new map on every call, so changes a caller makes don't reach later calls;
        // LinkedHashMap keeps insertion order: environment defaults first, then brand servers,
        // then the development entries below.
        final LinkedHashMap<String, ServerAddressSet> serverMap = new LinkedHashMap<>();
        // The provider is handed the map itself and fills it from the environment's defaults; its
        // parameter type is HashMap, which LinkedHashMap extends.
        ServerAddressUtils.applyAddresses(environment.getDefaultServers(), createServerAddressProvider(serverMap));
        // Brand servers come after the defaults. A put with a name that is already present
        // replaces the address set but keeps the name's first position, because LinkedHashMap
        // keeps the original insertion order when a key is re-inserted.
        addServers(serverMap);

        // The brand's labels for the two platforms, used as the platform of each balancer entry
        // below.
        String live = getPlatformLabel(PlatformType.LIVE);
        String demo = getPlatformLabel(PlatformType.DEMO);

        // DEV1 uses port 64001 for both modes, while DEV2 and DEV3 use 64000 for demo and 64001
        // for live.
        addDirectServer(serverMap, "DEV1", "dev1.example:64001", "dev1.example:64001");
        addServerPair(serverMap, "DEV1[balancer]",
                "dev1.example/dxmobile-balancer/balancer", demo, "dev1.example/dxmobile-balancer/balancer", live);


        addDirectServer(serverMap, "DEV2", "dev2.example:64000", "dev2.example:64001");
        addServerPair(serverMap, "DEV2[balancer]",
                "dev2.example/dxmobile-balancer/balancer", demo, "dev2.example/dxmobile-balancer/balancer", live);

        addDirectServer(serverMap, "DEV3", "dev3.example:64000", "dev3.example:64001");
        addServerPair(serverMap, "DEV3[balancer]",
                "dev3.example/dxmobile-balancer/balancer", demo, "dev3.example/dxmobile-balancer/balancer", live);

        addDirectServer(serverMap, "Localhost for Emulator", "10.0.2.2:64000", "10.0.2.2:64001");
        addServerPair(serverMap, "Localhost for Emulator [balancer]",
                "10.0.2.2/dxmobile-balancer/balancer", demo, "10.0.2.2/dxmobile-balancer/balancer", live);

        return serverMap;
    }

    /**
     * Builds the provider through which ServerAddressUtils.applyAddresses writes the environment's
     * default servers into serverMap.
     */
    abstract protected ServerAddressProvider createServerAddressProvider(HashMap<String, ServerAddressSet> serverMap);

    @Override
    public Visitor wrapVisitor(DXMarketApplication application, final Visitor visitor, Dispatcher dispatcher, DataSession session) {
        // No wrappers by default, so the same visitor object comes back.
        return visitor;
    }

    /**
     * Brand hook, called after the environment defaults are added and before the development
     * servers.
     */
    abstract protected void addServers(final LinkedHashMap<String, ServerAddressSet> servers);

    @Override
    public DataSession createDataSession(DXMarketApplication application) {
        // Only the first call's application is used; every later call returns the cached session,
        // whatever application it passes.
        if (cachedSession == null) {
            cachedSession = new DataSession(application.getServiceLocator(), application.getAppComponentHolder().getModelHolder(), application.getAccountEvents());
        }
        return cachedSession;
    }

    @Override
    public ExecutionContext createExecutionContext() {
        return new OrderFactory();
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return SmartphoneSideNavigationActivity.class;
    }

    @Override
    public VendorEnum getVendor() {
        return VendorEnum.DX;
    }

    /**
     * The vendor's name, as the handshake environment carries it.
     */
    @Override
    public String getVendorId() {
        // With the base getVendor this is the name of VendorEnum.DX; a subclass that overrides
        // getVendor changes this value too.
        return getVendor().getName();
    }

    @Override
    public OrderEditor getOrderEditor() {
        return orderEditor;
    }

    @Override
    public SessionTracker getAnalytics() {
        // A new tracker on each call; nothing is cached.
        return new DefaultTracker(
                new NavigationRequests(new ArrayFilterList(0))
        );
    }

    @Override
    public ChartPresenter createChartPresenter(ContextProxy proxy, DXMarketApplication application, DataView chartView) {
        // Events come from the service locator, and labels come from a QuoteTextProvider bound to
        // the same proxy and locator.
        final EventsModel dataProvider = EventsModel.create(application.getServiceLocator());
        final SessionState components = application.getAppComponentHolder();
        return new ChartPresenter(chartView, dataProvider, components.getModelHolder(), new QuoteTextProvider(proxy, application.getServiceLocator()));
    }

    /**
     * Not declared in AppComponents; builds a resume request from a fresh connection helper and
     * the given session.
     */
    public ResumeRequest createResumeRequest(DXMarketApplication application, Dispatcher dispatcher, DataSession session) {
        return new ResumeRequest(new ConnectionHelper(application), session);
    }

    /**
     * Inner class, so each instance also holds its enclosing components object. Turns order
     * events, sides, market fields and server errors into localized strings through the Context
     * the proxy currently returns.
     */
    public class QuoteTextProvider implements OrderLabelProvider {
        private ContextProxy timeSource;
        private RequestContext dataSource;

        public QuoteTextProvider(ContextProxy proxy, RequestContext dataSource) {
            this.timeSource = proxy;
            this.dataSource = dataSource;
        }

        @Override
        public CharSequence getOrderTypeLabel(EventType value) {
            // The constants sit on the left of equals, so a null value falls through every check
            // to the undefined label. Close-by order events have their own strings, separate from
            // plain order events.
            if (EventType.CANCELLED_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_order_CancelledOrderEvent);
            }

            if (EventType.REJECTED_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_order_RejectedOrderEvent);
            }

            if (EventType.FILLED_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_order_FilledOrderEvent);
            }

            if (EventType.PLACED_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_order_PlacedOrderEvent);
            }

            if (EventType.CANCELLED_CLOSE_BY_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_closeByOrder_CancelledOrderEvent);
            }

            if (EventType.REJECTED_CLOSE_BY_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_closeByOrder_RejectedOrderEvent);
            }

            if (EventType.FILLED_CLOSE_BY_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_closeByOrder_FilledOrderEvent);
            }

            if (EventType.PLACED_CLOSE_BY_ORDER_EVENT.equals(value)) {
                return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_closeByOrder_PlacedOrderEvent);
            }

            // Any event type not matched above, null included.
            return timeSource.getContext().getString(R.string.tr_deletenotificationmessage_order_UndefinedOrderEvent);
        }

        @Override
        public CharSequence getBuyLabel() {
            return getStringRes(R.string.trd_paneladvancedcontent_directionview_neworderbutton_textbuy);
        }

        @Override
        public CharSequence getSellLabel() {
            return getStringRes(R.string.trd_paneladvancedcontent_directionview_neworderbutton_textsell);
        }

        @Override
        public CharSequence getValidityLabel(OrderTO value) {
            return ValidityFormatter.format(timeSource.getContext(), value);
        }

        @Override
        public CharSequence getNoneLabel() {
            return getStringRes(R.string.tr_deletenotificationmessage_order_NoneParam);
        }

        @Override
        public CharSequence getOrderLabel(ErrorDetails value) {
            // The server's message for the error is shown whole in error style; the span runs from
            // 0 to the text length, so an empty message gets an empty span.
            String textError = ServerMessages.getServerMessage(timeSource.getContext(), value);
            SpannableString spannableString = new SpannableString(textError);
            // The error style follows the stored app theme: the light style only when the
            // preference equals AppTheme.LIGHT's id, and the dark style for any other value.
            int appearance = ((DXMarketApplication) timeSource.getContext().getApplicationContext()).getPreferences().appTheme().get()
                    == AppTheme.LIGHT.getThemeId() ? R.style.ErrorTextLight : R.style.ErrorTextDark;
            // 17 = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            spannableString.setSpan(new TextAppearanceSpan(timeSource.getContext(), appearance), 0, textError.length(), 17);
            return spannableString;
        }

        @Override
        public CharSequence getStatusLabel(int value) {
            // Looked up from the data source on every call instead of being kept in a field, so
            // the name comes from whatever account item getOrCreate returns at that moment.
            AccountItem currentAccount = AccountItem.getOrCreate(dataSource);
            return currentAccount.getNameById(value);
        }

        @Override
        public CharSequence getSideLabel(int value) {
            // Only -1 (buy) and 1 (sell) are valid; any other value, such as 0, throws
            // IllegalArgumentException.
            switch (value) {
                case -1:
                    return getStringRes(R.string.trd_orders_buy);
                case 1:
                    return getStringRes(R.string.trd_orders_sell);
                default:
                    throw new IllegalArgumentException("direction");
            }
        }

        @Override
        public CharSequence getOrderStatusLabel(MarketField value) {
            // Only these three fields have labels; any other field, or null, throws
            // IllegalArgumentException.
            if (MarketField.TRADE_PRICE.equals(value)) {
                return getStringRes(R.string.trd_cd_dragtomodify_triggertime);
            } else if (MarketField.QUOTE_BID_PRICE.equals(value)) {
                return getStringRes(R.string.trd_cd_dragtomodify_trsl_for_buy);
            } else if (MarketField.QUOTE_ASK_PRICE.equals(value)) {
                return getStringRes(R.string.trd_cd_dragtomodify_trsl_for_sell);
            }
            throw new IllegalArgumentException("marketFieldEnum");
        }

        @Override
        public String getDateFormat() {
            return getStringRes(R.string.cmn_format_date);
        }

        /**
         * Reads through getResources on each call, so the strings follow the Context the proxy
         * returns at that moment.
         */
        private String getStringRes(int resId) {
            return timeSource.getContext().getResources().getString(resId);
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final String getDeviceId() {
        return deviceId;
    }

    @Override
    public String createDeviceId() {
        // Called from the field initializer; each call turns the next IdGenerator value into a
        // decimal string.
        return String.valueOf(IdGenerator.nextId());
    }

    @Override
    public BasePushHandler createPushHandler(DXMarketApplication application) {
        // The base handles no push messages: it returns an empty push model.
        return new EmptyPushModel(application);
    }

    @Override
    public IdentityManager createIdentityManager() {
        return new IdentityManagerImpl(application);
    }

    @Override
    public CredentialsRequest createCredentialsRequest(DXMarketApplication application, DataSession session, Credentials credentials) {
        // Login without options: marked secure, with a plain connection helper, and with the mode
        // taken from the currently selected account id.
        return new CredentialsRequestBuilder()
                .setSecure(true)
                .setContext(new ConnectionHelper(application))
                .setAuthManager(session)
                .setCredentials(credentials)
                .setMode(application.getAccountEvents().getSelectedAccountId())
                .build();
    }

    @Override
    public CredentialsRequest createCredentialsRequestWithOptions(DXMarketApplication application, DataSession session, Credentials credentials, ElementList authOptions) {
        // Unlike createCredentialsRequest, the connection helper gets a DisconnectHandler,
        // setSecure isn't called, and the chosen auth options are attached.
        return new CredentialsRequestBuilder()
                .setContext(new ConnectionHelper(application, new DisconnectHandler(application)))
                .setAuthManager(session)
                .setCredentials(credentials)
                .setMode(application.getAccountEvents().getSelectedAccountId())
                .setOptions(authOptions)
                .build();
    }

    @Override
    public Instrument createInstrument() {
        return new OrderTextResolver();
    }

    @Override
    public String getServerName() {
        return serverName;
    }

    @Override
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getServerNameResId() {
        // Read by the constructor; subclasses override it to point at their own server name
        // string.
        return R.string.server_name;
    }

    @Override
    public ChartStackState createStackState() {
        return new LabelFormatter();
    }

    @Override
    public IndicatorParams createIndicatorParams(Context context, ChartChangeListener listener) {
        // getLoadingStrategy supplies the same label provider that getSideMenuItems passes to
        // IndicatorParams.createKeyList, so indicator parameters and side-menu keys use one source
        // of labels.
        final IndicatorParams params = new IndicatorParams(listener, getLoadingStrategy(context));
        // Every new parameter set allows at most 5 indicators.
        params.getIndicators().setMaxIndicators(5);
        return params;
    }

    @Override
    public ChartStyle createChartStyle(Context context) {
        return new ChartTheme(context);
    }

    @Override
    public PaintCanvasDrawer createCanvasDrawer(Context context, float density) {
        return new PaintCanvasDrawer(density);
    }

    @Override
    public Painter createPainter() {
        return new ChartLayerPainter();
    }

    public ChartLabelProvider getLoadingStrategy(Context context) {
        return new ResourceStringProvider(context);
    }

    @Override
    public TextFormatter createTextFormatter(Context context) {
        return new OrderStringProvider(context);
    }

    public Credentials createCredentials() {
        return new Credentials();
    }

    @Override
    public Collection<? extends StudyTemplate> getSideMenuItems(Context context) {
        return IndicatorParams.createKeyList(getLoadingStrategy(context));
    }

    @Override
    public StackRenderer createRenderer() {
        return new ColumnRenderer();
    }

    @Override
    public StackRenderer createStackRenderer(ChartStackSource source) {
        return new StackRendererImpl(source);
    }

    @Override
    public float getSmallFontSize(Context context) {
        // 12 dp converted to pixels for the context's display; getAxisTextSize uses this size.
        return ViewUtils.dpToPixels(context, 12.0F);
    }

    @Override
    public float getMediumFontSize(Context context) {
        // 14 dp converted to pixels; getTextSize uses this size.
        return ViewUtils.dpToPixels(context, 14.0F);
    }

    @Override
    public AccountEvents createAccountEvents(DXMarketApplication application) {
        return new AccountEvents(application);
    }

    @Override
    public FormattingApi getDefaultChartCache() {
        // -1 is the key of the default cache, which every view holder from createViewHolder
        // shares.
        return getChartCache(-1);
    }

    @Override
    public FormattingApi getChartCache(Integer view) {
        // view is unboxed to an int key, so it must not be null, because unboxing null throws
        // NullPointerException.
        FormattingApi cache = chartCache.get(view);

        // The first call for an id creates and stores the cache, and each later call with that id
        // returns the same object.
        if (cache == null) {
            cache = createChartCache(application, view);
            chartCache.put(view, cache);
        }

        return cache;
    }

    protected FormattingApi createChartCache(DXMarketApplication application, int view) {
        FormatterContext context = new FormatterContext(new StringSuffixProvider(application.getContextProxy()));
        BistSymbolFormatter symbolFormatter = new BistSymbolFormatter();
        OrderViewBinder orderViewBinder = OrderViewBinder.NO_OP;

        // Only the cash transfer view's id gets a FullDateFormatter; every other id gets a
        // FormattingService. All of them get the same kind of context, symbol formatter and no-op
        // binder.
        if (view == CashTransferViewModel.Companion.getId()) {
            return new FullDateFormatter(context, symbolFormatter, orderViewBinder);
        }

        return new FormattingService(context, symbolFormatter, orderViewBinder);
    }

    @Override
    public PrecisionLabelFormat createPrecisionFormat() {
        PrecisionLabelFormat precisionFormat = new PrecisionLabelFormat();
        // Auto scaling is on for every precision format built here.
        precisionFormat.setAutoScale(true);
        return precisionFormat;
    }

    @Override
    public ViewHolderBase<Instrument2> createViewHolder(Context context, View itemView, Listener listener) {
        // Each holder gets the shared default cache, not a cache of its own.
        return new EditWatchlistItemViewHolder(context, itemView, listener, getDefaultChartCache());
    }

    @Override
    public ReportListener createReportListener(
            ContextProxy contextProxy, DXMarketApplication application,
            TransportServiceManager manager, Runnable showDialogCallback, MessageEvents messageEvents) {
        return new TransportReportListener(contextProxy, application, manager, showDialogCallback, messageEvents);
    }

    @Override
    public SessionFactory createDataStore(Context context) {
        // createDataStore builds from the given Context and getConnector from the application;
        // both return a new PurchaseProcessorFactory on each call.
        return new PurchaseProcessorFactory(context);
    }

    @Override
    public WatchlistPresenter createWatchlistPresenter(SessionFactory dataStore, WatchlistsSubscription subscription, WatchlistView callbacks) {
        return new WatchlistPresenter(subscription, callbacks, dataStore);
    }


    @Override
    public WatchlistMigrator createWatchlistMigrator(DXMarketApplication application) {
        // The migrator's request factory wraps a fresh data store built from the application.
        return new WatchlistMigrator(new WatchlistRequestFactoryImpl(createDataStore(application)), application.getCurrentDataHolder(), application.getAccountEvents(), application.getContextProxy());
    }

    @Override
    public SessionFactory getConnector(DXMarketApplication application) {
        return new PurchaseProcessorFactory(application);
    }

    /**
     * Adds three entries for one host. Example: name N, host h and platforms d and l give
     * N[balancer][tls] and N[balancer], both at h/dxmobile-balancer/balancer with platforms d.tls
     * and l.tls, then d and l; and N at h:64000 for demo and h:64001 for live with the default
     * ports.
     */
    protected void addServerWithPorts(final Map<String, ServerAddressSet> servers, final String name,
                                      final String host, final String demoPlatform, final String livePlatform) {
        addBalancedServer(servers, name, host, demoPlatform, livePlatform);
        addDirectServer(servers, name, String.format("%s:%s", host, getDemoPort()), String.format("%s:%s", host, getLivePort()));
    }

    /**
     * Public and static, so a brand can add the two balancer entries without a direct entry.
     */
    public static void addBalancedServer(
            final Map<String, ServerAddressSet> servers, final String name,
            final String host, final String demoPlatform, final String livePlatform) {
        addServerPair(servers, name + "[balancer][tls]",
                String.format("%s/dxmobile-balancer/balancer", host), appendTlsSuffix(demoPlatform),
                String.format("%s/dxmobile-balancer/balancer", host), appendTlsSuffix(livePlatform)
        );
        addServerPair(servers, name + "[balancer]",
                String.format("%s/dxmobile-balancer/balancer", host), demoPlatform,
                String.format("%s/dxmobile-balancer/balancer", host), livePlatform
        );
    }

    protected static String appendTlsSuffix(final String platform) {
        // Example: platform p becomes p.tls.
        return String.format("%s.tls", platform);
    }

    public DeepLinkIntentFactory getDeepLinkTarget() {
        // No deep-link targets or routing by default: both methods return the NO_OP instances.
        return DeepLinkIntentFactory.NO_OP;
    }

    public DeepLinkListener getDeepLinkRouter() {
        return DeepLinkListener.NO_OP;
    }

    @Override
    public ThemeStyleMapper getThemeSettings() {
        return new DefaultThemeStyleMapper();
    }

    @Override
    public int getThemeResId(int orientation) {
        // -1 maps to the minus icon and 1 to the plus icon; any other value returns 0, which
        // Android treats as no resource.
        switch (orientation) {
            case -1:
                return R.drawable.ic_minus;
            case 1:
                return R.drawable.ic_plus;
            default:
                return 0;
        }
    }

    @Override
    public MinutesFormat getMinutesFormat() {
        return new MinutesValidator();
    }

    @Override
    public List<SettingsItem> getSettingsSections(Boolean isGuest) {
        // isGuest is unboxed, so null throws NullPointerException. Guests get only language and
        // theme; any other value gets seven sections. Arrays.asList returns fixed-size lists, so
        // callers can't add items to them or remove items from them.
        return isGuest
                ? Arrays.asList(SettingsItem.LANGUAGE, SettingsItem.THEME)
                : Arrays.asList(
                SettingsItem.USER_SETTINGS,
                SettingsItem.LANGUAGE,
                SettingsItem.THEME,
                SettingsItem.CHANGE_PASSWORD,
                SettingsItem.FAVOURITE_SCREEN,
                SettingsItem.COMMENTS,
                SettingsItem.PLATFORM_NOTIFICATIONS
        );
    }

    @Override
    public Boolean isGuestMode() {
        return false;
    }

    @Override
    public FeatureToggleFetcher getFeatureToggleFetcher() {
        return new FeatureToggleFetcher(application);
    }

    @Override
    public boolean isNetworkEnabled() {
        return true;
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean isTradingEnabled() {
        return false;
    }

    /**
     * Ports that addServerWithPorts uses for direct entries; a brand overrides these to change the
     * defaults of 64001 for live and 64000 for demo.
     */
    protected String getLivePort() {
        return "64001";
    }

    protected String getDemoPort() {
        return "64000";
    }

    @Override
    public int resolveOrientation(int orientation, ChartStyle style) {
        // The orientation comes back unchanged, and the style isn't used.
        return orientation;
    }

    /**
     * Static nested editor that formats order statuses; getEnumOrdinal delegates to the
     * EnumFormatter that createFormatter returns.
     */
    public static class EnumTextFormatter implements OrderEditor {
        private final EnumFormatter formatter;

        public EnumTextFormatter() {
            // createFormatter is overridable and runs inside this constructor, before a subclass's
            // own fields are set.
            formatter = createFormatter();
        }

        protected EnumFormatter createFormatter() {
            return new OrderFieldMapper();
        }

        @Override
        public String formatEnum(Context context, OrderStatusEnum value) {
            // Null and UNDEFINED both give the not-available label, as does any status not matched
            // below.
            if (value == null || value.equals(OrderStatusEnum.UNDEFINED)) {
                return context.getResources().getString(R.string.trd_textlabel_notavailable);
            }

            if (OrderStatusEnum.STATUS_CANCELED.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_cancelled);
            }

            if (OrderStatusEnum.STATUS_CANCELING.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_cancelling);
            }

            if (OrderStatusEnum.STATUS_EXPIRED.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_expired);
            }

            if (OrderStatusEnum.STATUS_FILLED.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_filled);
            }

            if (OrderStatusEnum.STATUS_PENDING.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_pending);
            }

            if (OrderStatusEnum.STATUS_REJECTED.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_rejected);
            }

            if (OrderStatusEnum.STATUS_SENDING.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_sending);
            }

            if (OrderStatusEnum.STATUS_WORKING.equals(value)) {
                return context.getResources().getString(R.string.trd_order_status_working);
            }

            if (OrderStatusEnum.STATUS_EXECUTING.equals(value)) {
                return context.getString(R.string.trd_cd_order_simulator_status_executing);
            }

            return context.getResources().getString(R.string.trd_textlabel_notavailable);
        }

        @Override
        public int getEnumOrdinal(OrderStatusEnum enumValue) {
            return formatter.getOrdinal(enumValue);
        }

        @Override
        public String formatEnum(Context context, Mode value) {
            // Modes get no text here: the result is always the empty string.
            return "";
        }
    }

    @Override
    public double getPriceTolerance() {
        return 0.05;
    }

    @Override
    public int getDefaultTab() {
        return 0;
    }

    @Override
    public float getDensityScale() {
        return 1.0f;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public boolean isProxyEnabled() {
        return false;
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }
}
