/*
 * Android Application base that builds the app's shared objects in onCreate and hands them out
 * through getters, many of them aliases that return the same object. onCreate runs in a fixed
 * order: root check, logging, image HTTP client, preferences, root component and push handler,
 * session state, analytics, storages, crash reporting, app state, process observer, transport,
 * subclass components, event dispatcher and activity callbacks. Later steps read objects made by
 * earlier ones, so reordering can hand them nulls. A static semaphore and a flag mask let
 * awaitUiIdle wait until all UI flags are cleared. The subscription locator and the per-user
 * preference stores are created on demand.
 */
package com.fenvetro.dxmarket.client;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.multidex.MultiDexApplication;

import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.analytics.SessionTracker;
import com.fenvetro.dxmarket.client.data.RepositoryManager;
import com.fenvetro.dxmarket.client.navigation.Router;
import com.fenvetro.dxmarket.client.net.AddressHolder;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.rest.InitialDataLoader;
import com.fenvetro.dxmarket.client.ui.auth.AuthListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportController;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.fenvetro.dxmarket.client.ui.order.editor.PendingRequestListener;
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController;
import com.fenvetro.dxmarket.client.util.RootUtil;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.AccountChangeHandler;
import unnamed.AccountEvents;
import unnamed.AdvertisingIdLoader;
import unnamed.AlertEventsPresenter;
import com.microsoft.appcenter.AppCenter;
import unnamed.AppComponents;
import unnamed.AppPreferences;
import unnamed.AppPreferencesContract;
import unnamed.AppState;
import unnamed.BasePushHandler;
import unnamed.CacheStorerRegistry;
import unnamed.ChartPresenter;
import unnamed.ContextProxy;
import unnamed.EmptyRecordStore;
import unnamed.EventDispatcher;
import unnamed.FlavourInfo;
import unnamed.Flavour;
import unnamed.KeyboardStateListener;
import unnamed.KeyboardStateNotifier;
import unnamed.SessionState;
import unnamed.MemoryRecordStore;
import unnamed.MessageEvents;
import unnamed.Logger;
import unnamed.WatchlistRequestFactoryImpl;
import unnamed.OtpManager;
import unnamed.RequestContext;
import unnamed.TaskExecutor;
import unnamed.ThemeSettings;
import unnamed.TradeEventListener;
import unnamed.UserPreferences;
import unnamed.UserPreferencesContract;
import unnamed.WatchlistContents;
import unnamed.WatchlistLoader;
import unnamed.WatchlistSerializer;
import unnamed.WatchlistsSubscription;
import unnamed.LiveObject;
import unnamed.ConnectionManager;
import unnamed.CredentialsStore;
import unnamed.FullScreenModeManager;
import unnamed.MessageDisplay;

public abstract class DXMarketApplication extends MultiDexApplication {

    /** Screen services: the order editor reports that it was shown (see onEditorOpened). */
    public DXMarketApplication getScreenServices() {
        return this;
    }

    public DXMarketApplication getOrderEditorService() {
        return this;
    }

    /** The editor's symbol and mode go to the order editor tracker: create is an issue, attach an attach, the rest an edit. */
    public void onEditorOpened(unnamed.OrderEditorParameters3 orderInfo, unnamed.OrderEditorMode mode) {
        // CREATE maps to ISSUE and ATTACH to ATTACH; every other mode, null included, maps to
        // EDIT.
        getAnalytics().getOrderEditorTracker().trackOpen(orderInfo, mode == unnamed.OrderEditorMode.CREATE
                ? unnamed.ItemActions.ISSUE : mode == unnamed.OrderEditorMode.ATTACH ? unnamed.ItemActions.ATTACH : unnamed.ItemActions.EDIT);
    }

    /** Screens that close when full screen is left register here while resumed (see FullScreenModeManager). */
    public FullScreenModeManager getActivityObservers() {
        return getFullScreenModeManager();
    }

    public SessionState getAccountModel() {
        return getAppComponentHolder();
    }

    /** The brand's formatters (its values formatter). */
    public GedikBaseApplication.BaseVendorFactory getFormatterFactory() {
        return getVendorFactory();
    }

    public DXMarketApplication getAnalyticsModule() {
        return this;
    }

    /** Icons by direction (see AppComponents.getIconResId). */
    public AppComponents getIconProvider() {
        return getRootModule();
    }

    /** New orders take their labels from the brand's text formatter (see AppComponents.getSettings). */
    public AppComponents getOrderSettingsProvider() {
        return getRootModule();
    }

    /** The auth session: clearing it cancels a running auto-login (see AuthListener.clear). */
    public AuthListener getSessionManager() {
        return getAuthComponent();
    }

    /** Refreshing the session recreates the current screen over the updated account (see Router.refresh). */
    public Router getSessionController() {
        return getNavigator();
    }

    /**
     * Names used only for logging; each key is one bit, so a mask of 5 is described as
     * "HORIZONTAL_SCROLL CHART_SCROLL ".
     */
    private static final LongSparseArray<String> flagNames;
    /**
     * One permit: free while no flag is held, drained while any flagged UI work runs.
     */
    private static final Semaphore flagSemaphore;
    /**
     * Bitwise OR of the flags passed to lockUi and not yet cleared by unlockUi or resetUiFlags.
     */
    private static long eventFlags;

    static {
        flagNames = new LongSparseArray<String>();
        flagSemaphore = new Semaphore(1);
        flagNames.put(1L, "HORIZONTAL_SCROLL");
        flagNames.put(2L, "EDIT_MODE");
        flagNames.put(4L, "CHART_SCROLL");
        flagNames.put(8L, "GRID_ANIMATIONS");
        flagNames.put(16L, "DETAILS_ANIMATION");
        flagNames.put(32L, "TRANSITION_ANIMATION");
        flagNames.put(64L, "SIDE_NAVIGATION_ANIMATION");
        flagNames.put(128L, "LIST_SCROLLING");
        flagNames.put(256L, "FULLSCREEN_ANIMATION");

        flagNames.put(512L, "CHANGE_ANIMATION");
        flagNames.put(1024L, "CHANGE_COLUMNS_ANIMATION");
        flagNames.put(2048L, "RECYCLER_ANIMATION");

        flagNames.put(4096L, "TABLE_VIEW_ANIMATIONS");
        flagNames.put(8192L, "SLIDER_SCROLL");
        flagNames.put(16384L, "SLIDER_ANIMATION");

        // Also installs an in-memory record store as the cache storer before any instance exists.
        CacheStorerRegistry.setStorer(new MemoryRecordStore());
    }

    /**
     * Waits up to 10 seconds for the permit and hands it back at once, so it only waits for all
     * flags to clear; on timeout it logs the held flag names instead of throwing, and an interrupt
     * comes out as InterruptedException.
     */
    public static void awaitUiIdle() throws InterruptedException {
        Semaphore semaphore = flagSemaphore;
        if (semaphore
                .tryAcquire(10, TimeUnit.SECONDS)) {
            semaphore.release();
        } else {
            Log.e("DXM-TRANSPORT", "HeavyUI problem detected! Applied flags: [ " + describeFlags(eventFlags) + "]");
        }

    }

    /**
     * Appends, in ascending key order, each name whose bit is set, followed by a space; bits
     * without a name are dropped, and a mask of 0 gives an empty string.
     */
    private static String describeFlags(long eventFlags) {
        StringBuilder description = new StringBuilder();
        for (int i = 0; i < flagNames.size(); i++) {
            if ((eventFlags & flagNames.keyAt(i)) != 0) {
                description.append(flagNames.valueAt(i)).append(" ");
            }
        }
        return description.toString();

    }

    /**
     * Takes every permit so waiters block, then adds the bits; further calls with more flags keep
     * the semaphore drained.
     */
    public static void lockUi(final long flags) {
        flagSemaphore.drainPermits();
        eventFlags = flags | eventFlags;
    }

    /**
     * Example: lockUi(3) then unlockUi(1) leaves bit 2 held and waiters blocked; unlockUi(2)
     * empties the mask and returns the single permit, and the availablePermits check keeps
     * repeated calls from adding a second one.
     */
    public static void unlockUi(final long flags) {
        eventFlags = (~flags) & eventFlags;
        if (eventFlags == 0) {
            Semaphore semaphore = flagSemaphore;
            if (semaphore.availablePermits() == 0) {
                semaphore.release();
            }
        }
    }

    /**
     * Clears every flag, whoever set it, and frees the permit if it is taken.
     */
    public static void resetUiFlags() {
        eventFlags = 0;
        Semaphore semaphore = flagSemaphore;
        if (semaphore.availablePermits() == 0) {
            semaphore.release();
        }
    }

    /**
     * Built during field initialisation with this application, before onCreate runs.
     */
    private final AuthListener authListener =
            new AuthListener(this);
    private final RepositoryManager repositoryManager = new RepositoryManager(this);
    private AppComponents rootComponent;
    private ThemeSettings rootModule;
    private SessionState appComponentHolder;
    /**
     * Identity map used as a set: objects count by reference, not equals, and each maps to an
     * empty string.
     */
    private final Map<Object, Object> activeObjects = new IdentityHashMap<Object, Object>();
    private WatchlistController watchlistPresenter;
    /**
     * volatile because getServiceLocator reads it outside the lock.
     */
    private volatile RequestContext serviceLocator;
    /**
     * Subscriptions kept by releaseServices; the next getServiceLocator registers them into the
     * new locator and clears this.
     */
    private Vector<?> pendingServices;
    private AddressHolder netClient;
    private PendingRequestListener orderEditor;
    /**
     * Built by the subclass's createFlavourInfo during this class's field initialisation, which
     * runs before the subclass's own fields are set.
     */
    private final FlavourInfo flavourInfo = createFlavourInfo();
    private SessionTracker analytics;
    private final ResumedActivityTracker resumedActivityTracker = new ResumedActivityTracker();
    protected MessageEvents configStore;
    protected AccountChangeHandler sessionStore;
    private ContextProxy contextProxy;
    private String versionLabel = "";
    private OtpManager preferencesStore;
    //Transport will be stopped in this runnable
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            // Order is analytics ping, transport stop, then a navigation finished with a result;
            // the report listener built in onCreate receives this runnable.
            stopServices();
            transportServiceManager.stopTransport();
            createNavigation().finishWithResult();
        }
    };
    private EventDispatcher transportHolder;
    protected AppPreferencesContract dataHolderFactory;
    /**
     * The component's view model factory, set by injection; the app-scoped view models live in
     * viewModelStore for the whole process.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private ViewModelProvider viewModelProvider;
    private Map<String, UserPreferencesContract> dataHolders;
    private BasePushHandler monitorHolder;
    private TransportController transportController;
    private final KeyboardStateNotifier keyboardStateNotifier = new KeyboardStateNotifier();
    private ServerAddressDataHolder serverAddressHolder;
    private AppState appState;
    private volatile TaskExecutor mainThreadExecutor;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BackPressDispatcher backPressDispatcher = new BackPressDispatcher();

    public void addKeyboardStateListener(KeyboardStateListener keyboardStateListener) {
        keyboardStateNotifier.addListener(keyboardStateListener);
    }

    public void removeKeyboardStateListener(KeyboardStateListener keyboardStateListener) {
        keyboardStateNotifier.removeListener(keyboardStateListener);
    }

    public void onKeyboardStateChanged(boolean opened, int keyboardHeight) {
        keyboardStateNotifier.onKeyboardStateChanged(opened, keyboardHeight);
    }

    public void addActivityMenuListener(ActivityMenuListener listener) {
        backPressDispatcher.addListener(listener);
    }

    public void removeActivityMenuListener(ActivityMenuListener listener) {
        backPressDispatcher.removeListener(listener);
    }

    public boolean consumeBackPress() {
        return backPressDispatcher.onBackPressed();
    }

    private TransportServiceManager transportServiceManager;

    /**
     * transportServiceManager is only set in onCreate, so calling this earlier throws
     * NullPointerException.
     */
    public void stopTransport() {
        transportServiceManager.stopTransport();
    }

    public TransportServiceManager getTransportServiceManager() {
        return transportServiceManager;
    }

    /**
     * Sends a ping through the analytics target and does nothing else.
     */
    private void stopServices() {
        getAnalytics().getTarget().sendPing();
    }

    /**
     * True while any activity is resumed, as counted by the tracker's callbacks registered in
     * onCreate.
     */
    public boolean isSessionActive() {
        return resumedActivityTracker.hasResumedActivities();
    }

    public PendingRequestListener getOrderEditor() {
        return orderEditor;
    }

    public void setOrderEditor(PendingRequestListener orderEditor) {
        this.orderEditor = orderEditor;
    }

    /**
     * Same check as isSessionActive.
     */
    public boolean isSessionReady() {
        return resumedActivityTracker.hasResumedActivities();
    }

    private void applyCompatWorkarounds() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // workaround applied on API 21 and below only
            androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Root check first; its callback may end the process on rooted devices when the flavour
        // info is not enabled.
        initRootCheck();
        final FlavourInfo buildConfig = flavourInfo;
        // The same enabled flag that turns logging on also lets rooted devices keep running.
        if (buildConfig.isEnabled()) {
            Logger.enable(new Logger.Config());
        }
        // Installs the Picasso singleton, which Picasso allows once per process, so a second call
        // here would throw.
        configureHttpClient();

        applyCompatWorkarounds();

        preferencesStore = new OtpManager(getApplicationContext());

        // The root component must come before the push handler, analytics and transport listener,
        // which all read getRootModule().
        rootComponent = createRootComponent();
        monitorHolder = rootComponent.createPushHandler(this);
        rootModule = createRootModule();

        // The preferences factory must exist before the session state, which takes it; the
        // per-user store map starts empty.
        dataHolderFactory = createDataHolderFactory();
        dataHolders = new HashMap<String, UserPreferencesContract>();

        // The root component's account events are cast, so another type fails here with
        // ClassCastException.
        appComponentHolder = new SessionState(
                (AccountEvents) rootComponent.createAccountEvents(this), dataHolderFactory);
        contextProxy = new ContextProxy(this);
        // Overridable steps, placed after the root component and before the transport, whose
        // report listener reads configStore.
        initAnalytics();
        initStorages();
        netClient = new AddressHolder();

        registerCrashReporting();

        // Set before the process observer is registered, because that observer's start and stop
        // callbacks go through appState.
        appState = new AppState(this);

        // Process-wide ON_START schedules appState's delayed start and ON_STOP cancels it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());

        // The report listener receives contextProxy, stopRunnable and configStore, so all of them
        // must exist by now.
        transportServiceManager = new TransportServiceManager(this);
        transportServiceManager.setStatusListener(getRootModule().createReportListener(
                contextProxy, this, transportServiceManager, stopRunnable, configStore));
        transportServiceManager.setAuthListener(getAuthComponent());
        transportController = new TransportController(this);

        // Subclass hook, run after transport setup; getTransportHolder() still returns null at
        // this point.
        initComponents();

        // The chart presenter is built from the dispatcher, then goes into the trade listener that
        // the dispatcher receives.
        transportHolder = new EventDispatcher(this);
        final ChartPresenter chartPresenter =
                rootComponent.createChartPresenter(contextProxy, this, transportHolder);
        transportHolder.addListener(new TradeEventListener(this, chartPresenter, configStore));
        transportHolder.addListener(new AlertEventsPresenter(
                this, contextProxy, getRootModule().getDefaultChartCache(), configStore));

        // Activity callbacks are registered last, after every object above exists; the first one
        // drives isSessionActive and isSessionReady.
        registerActivityLifecycleCallbacks(resumedActivityTracker.getActivityCallbacks());
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this, transportController));
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
    }

    /**
     * Logs the result, then calls System.exit(0) for a rooted device unless the flavour info is
     * enabled; the callback returns null because it has to return a value.
     */
    private void initRootCheck() {
        RootUtil.INSTANCE.isRootedAsync(this, isRooted -> {
            Log.i("Root", "Root status: " + isRooted);
            if (isRooted && !flavourInfo.isEnabled()) {
                System.exit(0);
            }
            return null;
        });

    }

    /**
     * Reads the tracker from the root component, so rootComponent must already be set.
     */
    protected void initAnalytics() {
        analytics = getRootModule().getAnalytics();
    }


    public ContextProxy getContextProxy() {
        return contextProxy;
    }

    /**
     * Both factories can be overridden; createDataHolder is called once per key, by
     * getOrCreateDataHolder.
     */
    protected AppPreferencesContract createDataHolderFactory() {
        return new AppPreferences(this);
    }

    protected UserPreferencesContract createDataHolder(String userKey) {
        return new UserPreferences(this, userKey);
    }

    public EventDispatcher getTransportHolder() {
        return transportHolder;
    }

    /**
     * Built on first call and kept; its contents and subscription come from the service locator,
     * which is created first if absent.
     */
    public WatchlistController getWatchlistPresenter() {
        if (watchlistPresenter == null) {
            watchlistPresenter = createWatchlistPresenter();
        }

        return watchlistPresenter;
    }

    /**
     * Each argument is created fresh here, except the two built from the current service locator.
     */
    protected WatchlistController createWatchlistPresenter() {
        return new WatchlistController(
                this,
                new WatchlistLoader(this),
                new WatchlistSerializer(),
                new WatchlistRequestFactoryImpl(getRootModule().getConnector(this)),
                WatchlistContents.create(getServiceLocator()),
                WatchlistsSubscription.create(getServiceLocator()));
    }

    /**
     * Created on first use, so injection must have set the view model factory by then.
     */
    public ViewModelProvider getViewModelProvider() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory);
        }
        return viewModelProvider;
    }

    public SessionState getAppComponentHolder() {
        return appComponentHolder;
    }

    /**
     * The login info is cast, so another type throws ClassCastException.
     */
    public AccountEvents getAccountEvents() {
        return (AccountEvents) appComponentHolder.getLoginInfo();
    }

    /**
     * The session's login info: the logged-in user and the selected account.
     */
    public AccountEvents getSession() {
        return getAccountEvents();
    }

    /**
     * Called once from onCreate; the result must also be a vendor factory, since getVendorFactory
     * casts it.
     */
    protected abstract AppComponents createRootComponent();

    protected ThemeSettings createRootModule() {
        return new ThemeSettings();
    }

    /**
     * Returns rootComponent, the AppComponents; the ThemeSettings object comes from
     * getRootComponent().
     */
    public AppComponents getRootModule() {
        return rootComponent;
    }

    /**
     * The factory made once in onCreate by createRootComponent.
     */
    public GedikBaseApplication.BaseVendorFactory getVendorFactory() {
        return (GedikBaseApplication.BaseVendorFactory) getRootModule();
    }

    /**
     * Returns rootModule, the ThemeSettings made by createRootModule.
     */
    public ThemeSettings getRootComponent() {
        return rootModule;
    }

    /**
     * Double-checked creation: after the first call the fast path skips the lock; on creation,
     * subscriptions kept by releaseServices are registered into the new locator and the kept list
     * is cleared, so each is replayed once.
     */
    public RequestContext getServiceLocator() {
        if (serviceLocator == null) {
            synchronized (this) {
                if (serviceLocator == null) {
                    final RequestContext serviceLocator = new RequestContext();
                    this.serviceLocator = serviceLocator;
                    if (pendingServices != null) {
                        for (Object service : pendingServices) {
                            serviceLocator.register((LiveObject) service);
                        }
                        pendingServices = null;
                    }
                }
            }
        }

        return serviceLocator;
    }

    public synchronized void onSessionStarted() {
        // Do nothing here.
    }

    /**
     * The next getServerAddressHolder call then builds a fresh holder.
     */
    public synchronized void clearServerAddress() {
        serverAddressHolder = null;
    }

    /**
     * Keeps the current subscriptions, detaches the change listener, loads an empty record store
     * and unregisters each subscription by id before dropping the locator; the order editor is
     * cleared even when no locator exists.
     */
    public synchronized void releaseServices() {
        if (serviceLocator != null) {
            pendingServices = serviceLocator.getAllSubscriptions();
            final RequestContext serviceLocator = this.serviceLocator;
            serviceLocator.setChangeListener(null);
            serviceLocator.loadAll(new EmptyRecordStore());
            for (Object service : pendingServices) {
                serviceLocator.unregister(((LiveObject) service).getId());
            }

            this.serviceLocator = null;
        }

        orderEditor = null;
    }

    /**
     * Same double-checked pattern; each task is posted to the main handler, so tasks run later on
     * the UI thread in the order they were posted.
     */
    public TaskExecutor getMainThreadExecutor() {
        if (mainThreadExecutor == null) {
            synchronized (this) {
                if (mainThreadExecutor == null) {
                    mainThreadExecutor = new TaskExecutor() {
                        @Override
                        public void execute(Runnable task) {
                            mainHandler.post(task);
                        }
                    };
                }
            }
        }

        return mainThreadExecutor;
    }

    /**
     * Built on first call; clearServerAddress resets it.
     */
    public ServerAddressDataHolder getServerAddressHolder() {
        if (serverAddressHolder == null) {
            serverAddressHolder = new ServerAddressDataHolder(this);
        }

        return serverAddressHolder;
    }

    public AppPreferencesContract getDataHolderFactory() {
        return dataHolderFactory;
    }

    public AppPreferencesContract getPreferences() {
        return getDataHolderFactory();
    }

    public SessionTracker getAnalytics() {
        return analytics;
    }

    /**
     * Logged in, the key is the credentials' login; otherwise the fixed key "$$preview$$", so all
     * logged-out use shares one store.
     */
    public UserPreferencesContract getCurrentDataHolder() {
        final String dataKey;
        if (getAppComponentHolder().isLoggedIn()) {
            dataKey = getAccountEvents().getCredentials().getLogin();
        } else {
            dataKey = "$$preview$$";
        }

        return getOrCreateDataHolder(dataKey);
    }

    /**
     * Keeps one store per key for the life of the process; dataHolders is created in onCreate, so
     * calls before that throw NullPointerException.
     */
    private UserPreferencesContract getOrCreateDataHolder(String dataKey) {
        UserPreferencesContract preferenceStore = dataHolders.get(dataKey);
        if (preferenceStore == null) {
            preferenceStore = createDataHolder(dataKey);
            dataHolders.put(dataKey, preferenceStore);
        }

        return preferenceStore;
    }

    /**
     * A version counts as release when it is known and does not end in "-SNAPSHOT": "2.1"
     * qualifies, "2.1-SNAPSHOT" does not unless the flavour is QA or CLIENT_PREVIEW; only then is
     * AppCenter started with analytics and crash reporting.
     */
    private void registerCrashReporting() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("DXM", "Unable to obtain version name!");
            versionName = null;
        }

        boolean versionRelease = versionName != null && !versionName.endsWith("-SNAPSHOT");

        final Flavour flavour = getBuildConfig().getFlavour();
        final boolean qa = flavour.equals(Flavour.QA);
        final boolean clientPreview = flavour.equals(Flavour.CLIENT_PREVIEW);
        if (versionRelease || qa || clientPreview) {
            AppCenter.start(this, flavourInfo.getName(), Analytics.class, Crashes.class);
            Log.i("DXM", "Appcenter crash manager has been registered");
        }
    }

    public AddressHolder getNetClient() {
        return netClient;
    }

    public AuthListener getAuthComponent() {
        return authListener;
    }

    public RepositoryManager getDataComponent() {
        return repositoryManager;
    }

    public boolean hasActiveObjects() {
        return !activeObjects.isEmpty();
    }

    /**
     * Adding the same object twice keeps one entry, and one remove clears it.
     */
    public void addActiveObject(Object object) {
        activeObjects.put(object, "");
    }

    public void removeActiveObject(Object object) {
        activeObjects.remove(object);
    }

    /**
     * Only asks the loader to ensure the advertising id.
     */
    protected void shutdownAnalytics() {
        AdvertisingIdLoader.INSTANCE.ensureAdvertisingId(this);
    }

    public abstract Router createNavigation();

    /** The history of opened screens, which the side menu clears before it opens another route. */
    public Router getScreenHistory() {
        return getNavigator();
    }

    public abstract Router getNavigator();

    public AppState getAppState() {
        return appState;
    }

    protected abstract FlavourInfo createFlavourInfo();

    public void onFlagsChanged() {
        // no-op by default
    }

    /**
     * Kept in a field so cancelDelayedStart removes exactly this callback.
     */
    private final Runnable delayedStartRunnable = new Runnable() {
        @Override
        public void run() {
            appState.start();
        }
    };

    /**
     * Starts appState 3 seconds (3 × 1000 ms) after the process comes to the foreground, unless an
     * ON_STOP cancels it first; nothing is posted while appState is null.
     */
    private void scheduleDelayedStart() {
        if (appState != null) {
            mainHandler.postDelayed(
                    delayedStartRunnable,
                    3L * 1000L
            );
        }
    }

    /**
     * Removes a pending start and stops appState even if it never started.
     */
    private void cancelDelayedStart() {
        mainHandler.removeCallbacks(delayedStartRunnable);
        if (appState != null) {
            appState.stop();
        }
    }

    /**
     * Annotation-based observer; its events come from the process lifecycle owner it is registered
     * with in onCreate.
     */
    private class AppLifecycleListener implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            scheduleDelayedStart();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            cancelDelayedStart();
        }
    }

    public BasePushHandler getMonitorHolder() {
        return monitorHolder;
    }

    /**
     * Image downloads go through an OkHttp client limited to HTTP/1.1.
     */
    private void configureHttpClient() {
        OkHttpClient client = new OkHttpClient();
        client.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new OkHttpDownloader(client))
                .build());
    }

    /**
     * Overridable; DXMarketApplicationAccessor can replace both stores after this runs.
     */
    protected void initStorages() {
        configStore = new MessageEvents();
        sessionStore = new AccountChangeHandler(this);
    }

    public MessageEvents getConfigStore() {
        return configStore;
    }

    public AccountChangeHandler getSessionStore() {
        return sessionStore;
    }

    public FlavourInfo getBuildConfig() {
        return flavourInfo;
    }

    /**
     * Reads the version on each call; a missing package gives "UNKNOWN" rather than null.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "UNKNOWN";
        }
    }

    public OtpManager getPreferencesStore() {
        return preferencesStore;
    }

    public String getVersionLabel() {
        return versionLabel;
    }

    public void setVersionLabel(String versionLabel) {
        this.versionLabel = versionLabel;
    }

    public boolean isDebugBuild() {
        // false by default
        return false;
    }

    protected abstract void initComponents();

    private CredentialsStore credentialsStore;
    private ConnectionManager connectionManager;
    private MessageDisplay messageDisplay;
    private FullScreenModeManager fullScreenModeManager;

    /** The brand's client switches (see ClientSettings); its subscription link too. */
    public ClientSettings getClientSettings() {
        // A new object is built on every call, so repeated calls and getUrls return distinct
        // instances.
        return new ClientSettings(this);
    }

    public ClientSettings getUrls() {
        return getClientSettings();
    }

    /** Instrument, time and account texts (see AppFormatters). */
    public AppFormatters getFormatters() {
        // Also built fresh on every call, for getAccountFormatter too.
        return new AppFormatters(this);
    }

    public AppFormatters getAccountFormatter() {
        return getFormatters();
    }

    /** The logged-in account's settings (see AccountEvents). */
    public AccountEvents getConfiguration() {
        return getAccountEvents();
    }

    /** The session's subscriptions, where the user's data items live. */
    public RequestContext getUserData() {
        return getServiceLocator();
    }

    public AccountEvents getUserInfo() {
        return getAccountEvents();
    }

    public AccountEvents getAccountSelection() {
        return getAccountEvents();
    }

    /**
     * Created on first call and reused afterwards.
     */
    public CredentialsStore getCredentialsStore() {
        if (credentialsStore == null) {
            credentialsStore = new CredentialsStore(this);
        }
        return credentialsStore;
    }

    /** One per app: observers are added to and removed from its status data. */
    public ConnectionManager getConnectionManager() {
        if (connectionManager == null) {
            connectionManager = new ConnectionManager(this);
        }
        return connectionManager;
    }

    /** One per app: activities set and clear its messengers as they start and stop. */
    public MessageDisplay getMessageDisplay() {
        if (messageDisplay == null) {
            messageDisplay = new MessageDisplay(this);
        }
        return messageDisplay;
    }

    /** One per app: screens register while shown. */
    public FullScreenModeManager getFullScreenModeManager() {
        if (fullScreenModeManager == null) {
            fullScreenModeManager = new FullScreenModeManager();
        }
        return fullScreenModeManager;
    }

    /**
     * These four getters all return the same configStore object.
     */
    public MessageEvents getUiNotifications() {
        return getConfigStore();
    }

    public MessageEvents getEventHub() {
        return getConfigStore();
    }

    public MessageEvents getNotifier() {
        return getConfigStore();
    }

    public MessageEvents getMessageNotifier() {
        return getConfigStore();
    }

    /**
     * Each vendor factory getter here returns the root component as cast by getVendorFactory.
     */
    public GedikBaseApplication.BaseVendorFactory getAppConfiguration() {
        return getVendorFactory();
    }

    public GedikBaseApplication.BaseVendorFactory getClientConfig() {
        return getVendorFactory();
    }

    /** The brand's order and position columns (see GedikBaseApplication.TableColumnsProvider and ColumnsProvider). */
    public GedikBaseApplication.BaseVendorFactory getTableColumnsProvider() {
        return getVendorFactory();
    }

    public GedikBaseApplication.BaseVendorFactory getColumnsProvider() {
        return getVendorFactory();
    }

    /** The brand's services for screens (the values formatter). */
    public GedikBaseApplication.BaseVendorFactory services() {
        return getVendorFactory();
    }

    /** The brands' trackers are DefaultTrackers (see AppComponents.getAnalytics). */
    public DefaultTracker getForegroundTracker() {
        return (DefaultTracker) getAnalytics();
    }

    /**
     * Same cast as getForegroundTracker; it throws ClassCastException if analytics is not a
     * DefaultTracker.
     */
    public DefaultTracker getScreenTracker() {
        return (DefaultTracker) getAnalytics();
    }

    /** Chart settings (the interval choices) come from the root module. */
    public AppComponents getChartSettings() {
        return getRootModule();
    }

    public GedikBaseApplication.BaseVendorFactory getConfig() {
        return getVendorFactory();
    }

    public GedikBaseApplication.BaseVendorFactory getGedikComponent() {
        return getVendorFactory();
    }

    public GedikBaseApplication.BaseVendorFactory getFeatures() {
        return getVendorFactory();
    }

    /**
     * These four getters all return the same session state object.
     */
    public SessionState getTradingSettings() {
        return getAppComponentHolder();
    }

    public SessionState getAccountInfo() {
        return getAppComponentHolder();
    }

    public SessionState userState() {
        return getAppComponentHolder();
    }

    /** The login's state and role. */
    public SessionState getLoginManager() {
        return getAppComponentHolder();
    }

    /**
     * Both look up the store for whoever is logged in at call time, so the result changes after
     * login or logout.
     */
    public UserPreferencesContract getUserPreferences() {
        return getCurrentDataHolder();
    }

    public UserPreferencesContract getStorage() {
        return getCurrentDataHolder();
    }

    public AppPreferencesContract getLocalPreferences() {
        return getPreferences();
    }

    /** The session gate the transport hands to the data session. */
    public AuthListener getSessionGate() {
        return getAuthComponent();
    }

    public WatchlistController getWatchlistSelection() {
        return getWatchlistPresenter();
    }

    /** Logout reporting and the analytics state (see AppState). */
    public AppState sessionController() {
        return getAppState();
    }

    public Router navigationBus() {
        return getNavigator();
    }

    public Router getNavigationQueue() {
        return getNavigator();
    }

    private InitialDataLoader initialDataLoader;

    /** Loads the first data after each connection (see TransportService). */
    public InitialDataLoader getInitialDataLoader() {
        // Created on first call and kept for the life of the process.
        if (initialDataLoader == null) {
            initialDataLoader = new InitialDataLoader(this);
        }
        return initialDataLoader;
    }

    /** The account screens' settings: the brand's account name flag and the selected account. */
    public GedikBaseApplication.BaseVendorFactory getAppSettings() {
        return getVendorFactory();
    }

    /** The selected account, which the portfolio and quote rows are built for. */
    public AccountEvents getSettingsProvider() {
        return getAccountEvents();
    }

    public AccountEvents getTradingContext() {
        return getAccountEvents();
    }
}
