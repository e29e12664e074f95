package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.SessionTracker;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleFetcher;
import com.fenvetro.dxmarket.client.ui.data.BuyDataViewModel;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmarket.client.ui.order.OrderEditor;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorConfig;
import com.fenvetro.dxmarket.client.ui.quote.details.PaintCanvasDrawer;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeStyleMapper;
import com.fenvetro.mobtr.api.ElementList;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Factory and configuration contract for one app build: implementations supply servers, screens,
 * formatters, chart parts and feature flags, so callers ask this interface instead of building
 * those objects themselves.
 */
public interface AppComponents {

    /** Brand switch: the analysis screen offers adding its symbol to watchlists; no brand turns it on. */
    default boolean addAnalysisSymbolToWatchlistsEnabled() {
        return false;
    }

    /** Brand switch: the debug server dialog hides the server name field; no brand hides it. */
    default boolean isWlNameHidden() {
        return false;
    }

    /** The auth screen's intents (see getStartActivityIntent). */
    default AppComponents newAuthIntentFactory() {
        return this;
    }

    /** The brand's auth screen, opened without a message. */
    default Intent getStartActivityIntent(Context context) {
        return createIntent(context, null);
    }

    /** Runs after a live login (see PostLoginActions). */
    default PostLoginActions getPostLoginActions() {
        return new PostLoginActions();
    }

    /** A direction's icon: -1 minus, 1 plus (see getThemeResId). */
    default int getIconResId(int direction) {
        return getThemeResId(direction);
    }

    /** A new order's labels (see createTextFormatter). */
    default TextFormatter getSettings(Context context) {
        return createTextFormatter(context);
    }

    VendorEnum getVendor();

    String getVendorId();

    /**
     * Insertion order of the returned map is part of the contract, since callers receive a
     * LinkedHashMap rather than a plain map.
     */
    LinkedHashMap<String, ServerAddressSet> getServerAddresses();

    Class<? extends Activity> getMainActivityClass();

    int getDefaultTab();

    String getDeviceId();

    void setDeviceId(String deviceId);

    /**
     * Produces a new identifier; unlike getDeviceId, each call may return a different value.
     */
    String createDeviceId();

    Instrument createInstrument();

    ExecutionContext createExecutionContext();

    AccountEvents createAccountEvents(DXMarketApplication application);

    /**
     * The Boolean parameter is unboxed by the base implementation, so passing null throws there.
     */
    List<SettingsItem> getSettingsSections(Boolean isGuest);

    SessionTracker getAnalytics();

    ThemeStyleMapper getThemeSettings();

    BasePushHandler createPushHandler(DXMarketApplication application);

    ChartPresenter createChartPresenter(ContextProxy proxy, DXMarketApplication application, DataView chartView);

    WatchlistPresenter createWatchlistPresenter(SessionFactory dataStore, WatchlistsSubscription subscription, WatchlistView callbacks);

    WatchlistMigrator createWatchlistMigrator(DXMarketApplication application);

    /** The watch list configuration screen's names for createDataStore and createWatchlistPresenter. */
    default SessionFactory createFactory(Context context) {
        return createDataStore(context);
    }

    default WatchlistPresenter createPresenter(SessionFactory dataStore, WatchlistsSubscription subscription, WatchlistView callbacks) {
        return createWatchlistPresenter(dataStore, subscription, callbacks);
    }

    SessionFactory getConnector(DXMarketApplication application);

    /**
     * Creates a copy of input {@code visitor} with extra wrappers or returns input visitor as is if there is no wrappers.
     */
    Visitor wrapVisitor(DXMarketApplication application, Visitor visitor, Dispatcher dispatcher, DataSession session);

    /**
     * Deprecated, yet the base implementation still returns one shared session per components
     * instance instead of a new one.
     */
    @Deprecated
    DataSession createDataSession(DXMarketApplication application);

    CredentialsRequest createCredentialsRequest(DXMarketApplication application, DataSession session, Credentials credentials);

    CredentialsRequest createCredentialsRequestWithOptions(DXMarketApplication application, DataSession session, Credentials credentials, ElementList authOptions);

    ReportListener createReportListener(
            ContextProxy contextProxy, DXMarketApplication application,
            TransportServiceManager manager, Runnable showDialogCallback, MessageEvents messageEvents);

    String getServerName();

    /** The server the user is logged in to, as purchase payloads name it next to the user. */
    default String getDomain() {
        return getServerName();
    }

    void setServerName(String serverName);

    double getPriceTolerance();

    String getVersionName();

    Intent createIntent(Context context, String action);

    ChartStackState createStackState();

    ChartStyle createChartStyle(Context context);

    IndicatorParams createIndicatorParams(Context context, ChartChangeListener listener);

    StackRenderer createStackRenderer(ChartStackSource source);

    String getSubtitle();

    String getLabel(int id);

    PaintCanvasDrawer createCanvasDrawer(Context context, float density);

    Painter createPainter();

    TextFormatter createTextFormatter(Context context);

    Collection<? extends StudyTemplate> getSideMenuItems(Context context);

    /** The chart tools' interval choices: the period tabs. */
    default Collection<? extends StudyTemplate> getIntervals(Context context) {
        return getSideMenuItems(context);
    }

    StackRenderer createRenderer();

    PrecisionLabelFormat createPrecisionFormat();

    /**
     * Results are cached per view key, so repeated calls with the same key return the same
     * formatter instance.
     */
    FormattingApi getChartCache(Integer view);

    FormattingApi getDefaultChartCache();

    /**
     * Orientation values follow the same -1 / 1 convention used by resolveOrientation.
     */
    int getThemeResId(int orientation);

    int resolveOrientation(int orientation, ChartStyle style);

    String getPlatformLabel(PlatformType type);

    MinutesFormat getMinutesFormat();

    IdentityManager createIdentityManager();

    boolean isAnimationEnabled();

    float getDensityScale();

    ViewHolderBase<Instrument2> createViewHolder(Context context, View view, Listener listener);

    boolean isDebugBuild();

    boolean isTradingEnabled();

    boolean isNetworkEnabled();

    float getSmallFontSize(Context context);

    float getMediumFontSize(Context context);

    /** The chart's text sizes: the medium size for its labels, the small one for its axes. */
    default float getTextSize(Context context) {
        return getMediumFontSize(context);
    }

    default float getAxisTextSize(Context context) {
        return getSmallFontSize(context);
    }

    /** The chart's options: time grid lines through the volume panel, the last price label. */
    default boolean isVolumeShown() {
        return true;
    }

    default boolean isIndicatorsShown() {
        return true;
    }

    /** Volumes on the chart's volume axis, abbreviated with K, M and B. */
    default NumberFormatter getVolumeFormat() {
        return new DefaultNumberFormatter(new SuffixFormatter());
    }

    default StackLayout createStackLayout(int labelHeight, ChartStyle style) {
        return new StackLayout(labelHeight, style);
    }

    FeatureToggleFetcher getFeatureToggleFetcher();

    Boolean isGuestMode();

    SessionFactory createDataStore(Context context);

    BuyDataViewModel getBuyDataViewModel();

    /** Depth purchase requests open the buy data screen only where the brand sells data. */
    default boolean isMarketDepthAvailable() {
        return getBuyDataViewModel().isBuyDataAvailable();
    }

    /**
     * Maps order statuses to the status groups the order filters use.
     */
    default StatusMaskProvider getOrderStatusResolver() {
        return new FlagMapper();
    }

    OrderEditor getOrderEditor();

    boolean isProxyEnabled();

    boolean isAnalyticsEnabled();

    OrderEditorConfig createEditorConfig(OrderEditorAction action);

    /** The login screen's request: credentials with the chosen auth options. */
    default CredentialsRequest createLoginTask(DXMarketApplication application, DataSession session, Credentials credentials, ElementList authOptions) {
        return createCredentialsRequestWithOptions(application, session, credentials, authOptions);
    }

    /** The login screen's visitor, wrapped for the session as wrapVisitor does. */
    default Visitor createSessionVisitor(DXMarketApplication application, Visitor visitor, Dispatcher dispatcher, DataSession session) {
        return wrapVisitor(application, visitor, dispatcher, session);
    }

    /** Cash transfers go through the app's connector. */
    default SessionFactory getCashTransferApi(DXMarketApplication application) {
        return getConnector(application);
    }

    PolicyFactory getCashTransferSettings();

    /** A language change: the update gives the app's resources the stored language. */
    default LanguageUpdate update(Context context) {
        return new LanguageUpdate(context);
    }

    default LanguageUpdate bind(Context context) {
        return update(context);
    }

    /** The brand's notification icons (drawable ids), as its push notifications show them. */
    int getNotificationIcon();

    int getNotificationLargeIcon();

}
