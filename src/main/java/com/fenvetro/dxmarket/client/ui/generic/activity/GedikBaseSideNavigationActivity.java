/*
 * Hosts the drawer-based main screen and routes events to screens, dialogs and order editors. The
 * screens map ties each GedikScreen key to a FragmentTab, and the back-stack navigator built here
 * shows the current tab's root fragment. Events pass through handle: backPressHandler sees each
 * one first, then the inherited handling runs. The ScreenNavigator presenter's DeepLinkHandler
 * turns deep links, menu clicks, order actions and dialog requests into pushed fragments, tab
 * switches or dialogs. onDrawerReady wires the side navigation, its presenter, intent handling and
 * the session-state observers, and both update observers share one updateDialog field.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.NewsRepository;
import com.fenvetro.dxmarket.client.deeplinking.AnalysisEvent;
import com.fenvetro.dxmarket.client.deeplinking.MainDeepLinkHandler;
import com.fenvetro.dxmarket.client.deeplinking.OrderEditorEvent;
import com.fenvetro.dxmarket.client.deeplinking.WatchlistEvent;
import com.fenvetro.dxmarket.client.navigation.ActivityResultHandler;
import com.fenvetro.dxmarket.client.navigation.ChangePasswordScreenRequest;
import com.fenvetro.dxmarket.client.navigation.ShowMessageAction;
import com.fenvetro.dxmarket.client.push.PushRouter;
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.account.commons.table.setup.ColumnsSetupFragment;
import com.fenvetro.dxmarket.client.ui.account.my.MyAccountFragment;
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersLegacyFragment;
import com.fenvetro.dxmarket.client.ui.account.portfolio.DeprecatedPositionsVideoFragment;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.alert.AlertRepository;
import com.fenvetro.dxmarket.client.ui.alert.editor.AlertEditorActivity;
import com.fenvetro.dxmarket.client.ui.alert.list.AlertsListDataHolder;
import com.fenvetro.dxmarket.client.ui.alert.list.AlertsListScreen;
import com.fenvetro.dxmarket.client.ui.analysis.AnalysisScreenFragment;
import com.fenvetro.dxmarket.client.ui.complete.registration.RegistrationEvent;
import com.fenvetro.dxmarket.client.ui.complete.registration.CompleteRegistrationFragment;
import com.fenvetro.dxmarket.client.ui.custody.BrokerCustodyFragment;
import com.fenvetro.dxmarket.client.ui.data.BuyDataRepository;
import com.fenvetro.dxmarket.client.ui.data.BuyDataFragment;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent;
import com.fenvetro.dxmarket.client.ui.help.GedikHelpDataHolder;
import com.fenvetro.dxmarket.client.ui.help.HelpEvent;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.markets.MarketsFragment;
import com.fenvetro.dxmarket.client.ui.news.NewsStringItem;
import com.fenvetro.dxmarket.client.ui.news.NewsFragment;
import com.fenvetro.dxmarket.client.ui.news.details.NewsVideoFragment;
import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;
import unnamed.OrderActionItem;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorFragment;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderQuantityUpdate;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderStringUpdate;
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistFragment;
import com.fenvetro.dxmarket.client.ui.quote.table.WatchListColumnConfig;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsFragment;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.screen.FavouriteScreenFragment;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSettingsScreen;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSelectedEvent;
import com.fenvetro.dxmarket.client.ui.settings.user.VideoIntroScreen;
import com.fenvetro.dxmarket.client.ui.side.SideNavigationBase;
import com.fenvetro.dxmarket.client.ui.side.SideNavScreen;
import com.fenvetro.dxmarket.client.ui.side.SideNavigationView;
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel;
import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListsConfigurationPublicFragment;
import com.fenvetro.dxmarket.client.util.StartUpAnimator;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import unnamed.AbstractVisitor;
import unnamed.ActionTab;
import unnamed.AlertDialogAction;
import unnamed.AlertDialogEvent;
import unnamed.StackScreenNavigator;
import unnamed.BaseSetupFragment;
import unnamed.CachedViewFragment;
import unnamed.CachedViewFragmentThree;
import unnamed.ChangeOrderAction;
import unnamed.OrderAttachHandler;
import unnamed.ChatbotFragment;
import unnamed.WatchlistColumnsSetupFragment;
import unnamed.ConfirmDialogAction;
import unnamed.ConfirmDialogEvent;
import unnamed.ContextVisitor;
import unnamed.FlushableEventBus;
import unnamed.DeleteOrderAction;
import unnamed.OrderEditWithoutConfirmHandler;
import unnamed.Dispatcher;
import unnamed.AnimatedDrawerToggle;
import unnamed.DrawerNavToggle;
import unnamed.FormattingApi;
import kotlin.jvm.functions.Function0;
import unnamed.HandshakeResponse;
import unnamed.ScreenVisibilityEvent;
import unnamed.VideoLinkEvent;
import unnamed.IndexedEvent;
import unnamed.Instrument2;
import unnamed.LanguageSettingsFragment;
import unnamed.NavigationEvent;
import unnamed.DashboardStack;
import unnamed.FlaggedEvent;
import unnamed.AlertFilterEvent;
import unnamed.Order;
import unnamed.OrderActionController;
import unnamed.OrderConfigStrategyFactory;
import unnamed.OrderConfigurator;
import unnamed.OrderEditWithConfirmHandler;
import unnamed.OrderDialogAction;
import unnamed.OrderDialogEvent;
import unnamed.OrderEditorLauncher;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderEvent2;
import unnamed.OrderFilterEvent;
import unnamed.ProgressDialogAction;
import unnamed.ProgressDialogEvent;
import unnamed.QuoteTableEvent;
import unnamed.R;
import unnamed.CachedFragmentTab;
import unnamed.FragmentTab;
import unnamed.ScreenLinkEvent;
import unnamed.BackNavigationEvent;
import unnamed.SelectScreenEvent;
import unnamed.ShareEvent;
import unnamed.SideMenuEvent;
import unnamed.StatusMessage;
import unnamed.TextEvent;
import unnamed.TypedObserver;
import unnamed.UpdatePopupsKt;
import unnamed.VideoWebFragment;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.WarningDialogAction;
import unnamed.WarningDialogEvent;
import unnamed.WatchListConfigureScreen;
import unnamed.OpenEditWatchlistAction;
import unnamed.WatchlistScreenFragment;
import unnamed.WatchlistIdTO;
import unnamed.WatchlistTO;

/**
 * Side-navigation activity that maps each GedikScreen to a FragmentTab and routes UI, deep-link and
 * session events to screens, dialogs and order editors.
 */
public class GedikBaseSideNavigationActivity extends SmartphoneSideNavigationActivity {

    /**
     * Tag used by both the required-update and the available-update popup, so each shows under the
     * same FragmentManager tag.
     */
    private static final String UPDATE_DIALOG_TAG = "UPDATE_DIALOG_TAG";

    /**
     * Filled once in the constructor with eleven entries. The EnumMap iterates in GedikScreen
     * declaration order. A lookup for a key that was never put returns null, which switchTab
     * treats as a no-op.
     */
    public final Map<GedikScreen, FragmentTab> screens = new EnumMap<>(GedikScreen.class);


    /**
     * Created in the constructor through an overridable factory. onDrawerReady attaches it and
     * calls onCreate, onStart and onStop follow the activity, and onDestroyCleanup detaches it.
     * DeepLinkHandler forwards FlaggedEvent, ConnectionStatus and SideMenuEvent to its
     * handleEvent.
     */
    private final SideNavScreen sideNavigationPresenter;
    /**
     * Assigned in onDrawerReady before handleIntent runs there. The delayed refreshItems, the 3342
     * activity result, IndexedEvent highlighting and SelectScreenEvent all depend on that
     * assignment having happened.
     */
    protected SideNavigationBase sideNavigation;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. It
     * carries the 1000 ms menu refresh, the posted drawer unlock and the 50 ms tab switches after
     * deep links.
     */
    private final Handler handler = new Handler();

    /**
     * Null until handleIntent looks it up, and looked up again on every handleIntent call;
     * updateHeaderIcon skips all work while it is null.
     */
    private ImageView headerIcon;

    /**
     * Holds the one update popup currently shown. Both observers create a popup only while this is
     * null, and each popup's dismiss callback sets it back to null so a later emission can show
     * again.
     */
    private DialogFragment updateDialog;

    /**
     * Consulted before the inherited handling in handle. A VideoLinkEvent closes the drawer and
     * returns false, so handle still passes the same event on to super.handle.
     */
    private Visitor backPressHandler = new AbstractVisitor() {
        @Override
        public boolean visit(VideoLinkEvent link) {
            closeDrawer();
            return false;
        }
    };

    /**
     * Delegates to createSmartphonePresenter, which this class overrides to build a
     * ScreenNavigator, the OrderActionController that the getPresenter casts rely on.
     */
    @Override
    protected ActionBarDelegate createPresenter() {
        return createSmartphonePresenter();
    }

    /**
     * Exposes the stack navigator built by createBackStackNavigator as the activity's
     * DashboardStack.
     */
    @Override
    public DashboardStack getNavigator() {
        return getBackStackNavigator();
    }

    /**
     * Returns getGedikApplication, which reads super.getDxMarketApplication rather than this
     * override, so the two methods do not call each other in a loop.
     */
    @Override
    protected DXMarketApplication getDxMarketApplication() {
        return getGedikApplication();
    }

    /**
     * Uses the anonymous StackScreenNavigator from createBackStackNavigator as the navigator.
     */
    @Override
    protected DashboardStack createNavigator() {
        return createBackStackNavigator();
    }

    /**
     * The three ActionTab entries carry a Runnable that openScreen and onOpenScreen run in
     * place of opening the screen, and only for guest sessions. Each Runnable shows a message
     * built from the given string resource.
     */
    public GedikBaseSideNavigationActivity() {
        // MARKETS and ANALYSIS use CachedFragmentTab, and createRootFragment calls prepareFragment
        // on such a tab before createFragment builds its root.
        screens.put(GedikScreen.MARKETS, new CachedFragmentTab(R.attr.ic_markets, R.string.markets, MarketsFragment.class));
        screens.put(GedikScreen.WATCHLIST, new FragmentTab(R.attr.ic_watchlist, R.string.watchlist, WatchlistScreenFragment.class));
        screens.put(GedikScreen.ANALYSIS, new CachedFragmentTab(R.attr.ic_analysis, R.string.analysis, AnalysisScreenFragment.class));
        screens.put(GedikScreen.BROKER_CUSTODY, new ActionTab(R.attr.ic_broker_custody, R.string.broker_custody, BrokerCustodyFragment.class, new Runnable() {
            @Override
            public void run() {
                GedikBaseSideNavigationActivity.this.navigateToScreen(R.string.broker_custody_unavailable);
            }
        }));
        screens.put(GedikScreen.CHATBOT, new FragmentTab(R.attr.ic_chatbot, R.string.chatbot, ChatbotFragment.class));
        screens.put(GedikScreen.NEWS, createNewsScreenItem());
        screens.put(GedikScreen.MY_PORTFOLIO, new FragmentTab(R.attr.ic_my_portfolio, R.string.my_portfolio, DeprecatedPositionsVideoFragment.class));
        screens.put(GedikScreen.ORDERS, new FragmentTab(R.attr.ic_orders, R.string.orders, OrdersLegacyFragment.class));
        screens.put(GedikScreen.MY_ACCOUNT, new FragmentTab(R.attr.ic_my_account, R.string.my_account, MyAccountFragment.class));
        screens.put(GedikScreen.BUY_DATA, new FragmentTab(R.attr.ic_buy_data, R.string.buy_data, BuyDataFragment.class, false));
        screens.put(GedikScreen.ALERTS, new ActionTab(R.attr.ic_alerts, R.string.alerts, AlertsListScreen.class, new Runnable() {
            @Override
            public void run() {
                GedikBaseSideNavigationActivity.this.navigateToScreen(R.string.alerts_unavailable);
            }
        }));
        // Runs while the constructor is still executing. An override in a subclass runs before
        // that subclass's own field initializers, so it must not read them.
        sideNavigationPresenter = createSideNavigationPresenter();

        // Registered during construction, so StartUpAnimator observes the lifecycle from its first
        // event.
        getLifecycle().addObserver(new StartUpAnimator(this));
    }

    /**
     * Override hook for the presenter stored in sideNavigationPresenter; it is called once, from
     * the constructor.
     */
    protected SideNavScreen createSideNavigationPresenter() {
        return new SideNavScreen(this);
    }

    /**
     * Returns the inner ScreenNavigator, whose createEventHandler supplies the DeepLinkHandler
     * that resolves most events in this class.
     */
    @Override
    protected OrderActionController<GedikBaseSideNavigationActivity> createSmartphonePresenter() {
        return new ScreenNavigator(this);
    }

    /**
     * Builds the NEWS entry as an ActionTab. Its Runnable shows the news_unavailable message
     * through navigateToScreen whenever a guest session selects the tab.
     */
    private ActionTab createNewsScreenItem() {
        final Runnable onAction = new Runnable() {
            @Override
            public void run() {
                GedikBaseSideNavigationActivity.this.navigateToScreen(R.string.news_unavailable);
            }
        };
        return new ActionTab(R.attr.ic_news, R.string.news, NewsFragment.class, onAction);
    }

    /**
     * Short-circuits: when backPressHandler returns true, super.handle is not called. For a
     * VideoLinkEvent it returns false, so both the drawer close and the inherited handling happen
     * for the one event.
     */
    @Override
    public boolean handle(Visitable event) {
        return event.accept(backPressHandler)
                || super.handle(event);
    }

    @Override
    public StackScreenNavigator getBackStackNavigator() {
        return super.getBackStackNavigator();
    }

    /**
     * The anonymous navigator changes two steps of StackScreenNavigator: it clears the fragment
     * back stack before initializing, and it builds the root from currentTab.
     */
    @Override
    protected StackScreenNavigator createBackStackNavigator() {
        return new StackScreenNavigator(this) {
            @Override
            public void initialize(Bundle state) {
                // Pops entries one at a time until the count reaches zero. With three entries the
                // loop runs three times, so super.initialize starts with an empty fragment back
                // stack.
                while (GedikBaseSideNavigationActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    GedikBaseSideNavigationActivity.this.getSupportFragmentManager().popBackStackImmediate();
                }
                super.initialize(state);
            }

            @Override
            protected Fragment createRootFragment() {
                // A CachedFragmentTab is prepared first. The tab's new fragment is then passed
                // through the presenter's prepareFragment. The cast holds because
                // createSmartphonePresenter is declared to return an OrderActionController.
                if (GedikBaseSideNavigationActivity.this.currentTab instanceof CachedFragmentTab) {
                    ((CachedFragmentTab) GedikBaseSideNavigationActivity.this.currentTab).prepareFragment();
                }
                return ((OrderActionController) getPresenter()).prepareFragment(GedikBaseSideNavigationActivity.this.currentTab.createFragment());
            }
        };
    }

    /**
     * Hook for the watchlist column setup that DeepLinkHandler shows when a PayloadItem carries
     * WATCHLIST.
     */
    protected BaseSetupFragment createWatchlistSetup() {
        return WatchlistColumnsSetupFragment.newInstance();
    }

    /**
     * Guests always start on MARKETS. Other sessions start on the favourite screen id stored in
     * the current data holder, mapped through GedikScreen.fromCode. For example, an id equal to
     * GedikScreen.ORDERS.getCode() yields the ORDERS tab, and a code whose screen has no entry
     * yields null.
     */
    @Override
    protected FragmentTab createInitialTab() {
        if (getGedikApplication().getSessionState().isGuest()) {
            return screens.get(GedikScreen.MARKETS);
        }
        int screenIndex = getGedikApplication().getCurrentDataHolder().favouriteScreenId().get();
        return screens.get(GedikScreen.fromCode(screenIndex));
    }

    /**
     * Casts the application reached through the superclass method. Every Gedik-specific service in
     * this class is read through here.
     */
    protected GedikBaseApplication getGedikApplication() {
        return (GedikBaseApplication) super.getDxMarketApplication();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_side_navigation;
    }

    /**
     * When the session asks for a tab reset, the activity returns to initialTab and clears the
     * flag, so the reset happens once. The reset runs before handleIntent, so deep links in the
     * new intent act on the reset tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getGedikApplication().getSessionState().shouldResetTab()) {
            switchTab(initialTab);
            getGedikApplication().getSessionState().setResetTab(false);
        }
        handleIntent(intent);
    }

    /**
     * Runs from onDrawerReady with the launching intent and from onNewIntent with each new one. It
     * refreshes billing, resets the header icon, schedules a menu refresh, routes push data,
     * unlocks the drawer, then processes deep links.
     */
    private void handleIntent(Intent intent) {
        getGedikApplication().getBillingManager().refresh();

        // Looked up again on each call and forced visible, subject to shouldShowHeaderIcon.
        headerIcon = findViewById(R.id.header_icon);
        updateHeaderIcon(true);

        // The menu refresh is delayed by one second and reads sideNavigation when it runs, not
        // when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sideNavigation.refreshItems();
            }
        }, 1000L);
        PushRouter.handleIntent(getGedikApplication(), intent);
        // Posted rather than run inline, so the drawer is unlocked after the message currently
        // being handled has finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setDrawerLocked(false);
            }
        });

        // A fresh bus for each intent. It is bound to this activity before the deep-link processor
        // runs and flushed only after process returns. MainDeepLinkHandler receives the bus, the
        // guest flag and the application.
        FlushableEventBus dispatcher = new FlushableEventBus();

        dispatcher.bind(this);
        getGedikApplication().getServices().getDeepLinkProcessor().process(new MainDeepLinkHandler(dispatcher,
                getGedikApplication().getSessionState().isGuest(), getGedikApplication()), intent);

        dispatcher.flush();
    }

    /**
     * Order matters here. The side navigation must exist before handleIntent schedules
     * refreshItems on it, and the presenter is attached and created before any intent is
     * processed. The LiveData observers are registered last, tied to this activity's lifecycle.
     */
    @Override
    protected void onDrawerReady() {
        getGedikApplication().getBillingManager().connect();

        sideNavigation = createSideNavigation();

        sideNavigationPresenter.getLifecycleBinder().attach(this);
        sideNavigationPresenter.onCreate();

        handleIntent(getIntent());

        // A required update opens its popup only if no update popup is held. If an
        // available-update popup is still open, a required update that arrives is skipped until
        // that popup is dismissed and a new value is emitted.
        getGedikApplication().getSessionState().getRequiredUpdate().observe(this, new TypedObserver<HandshakeResponse>() {

            @Override
            public void onChanged(HandshakeResponse requiredVersionHandshakeResponse) {
                showRequiredUpdate(requiredVersionHandshakeResponse);
            }

            public void showRequiredUpdate(HandshakeResponse requiredVersionHandshakeResponse) {
                if (updateDialog == null) {
                    updateDialog = UpdatePopupsKt.createRequiredUpdatePopup(GedikBaseSideNavigationActivity.this,
                            requiredVersionHandshakeResponse, new Function0() {
                        @Override
                        public Object invoke() {
                            return onDismiss();
                        }

                        public Unit onDismiss() {
                            updateDialog = null;
                            return Unit.INSTANCE;
                        }
                    });
                    updateDialog.show(getSupportFragmentManager(), UPDATE_DIALOG_TAG);
                }
            }
        });

        // Same guard as the required-update observer, but built with createUpdatePopup.
        getGedikApplication().getSessionState().getAvailableUpdate().observe(this, new TypedObserver<HandshakeResponse>() {
            @Override
            public void onChanged(HandshakeResponse requiredVersionHandshakeResponse) {
                showUpdate(requiredVersionHandshakeResponse);
            }

            public void showUpdate(HandshakeResponse requiredVersionHandshakeResponse) {
                if (updateDialog == null) {
                    updateDialog = UpdatePopupsKt.createUpdatePopup(GedikBaseSideNavigationActivity.this,
                            requiredVersionHandshakeResponse, new Function0() {
                        @Override
                        public Object invoke() {
                            return onDismiss();
                        }

                        public Unit onDismiss() {
                            updateDialog = null;
                            return Unit.INSTANCE;
                        }
                    });
                    // When createUpdatePopup returns null, nothing is shown and updateDialog stays
                    // null, so the next emission tries again.
                    if (updateDialog != null) {
                        updateDialog.show(getSupportFragmentManager(), UPDATE_DIALOG_TAG);
                    }
                }
            }
        });

        // Menu status values go to onMenuRefreshEvent and connection status values go to
        // onFinishEvent. Both observers stop with this activity's lifecycle.
        getGedikApplication().getSessionState().getMenuStatus().observe(this, event -> onMenuRefreshEvent(event));
        getGedikApplication().getSessionState().getConnectionStatus().observe(this, event -> onFinishEvent(event));
    }

    private void onMenuRefreshEvent(StatusMessage statusMessage) {
        // Only status code 16 triggers navigation. Null and any other code are ignored, and so is a logout
        // whose screen is already finishing (LogoutNavigationHandler starts the login screen itself).
        if (statusMessage != null && statusMessage.getCode() == 16 && !isFinishing()) {
            handle(new NavigationEvent(this));
        }
    }

    /**
     * A null message is ignored. Code 2 counts as connected and every other code as disconnected.
     * The resulting ConnectionStatus goes through handle, which reaches DeepLinkHandler's
     * ConnectionStatus visit and then the side-navigation presenter.
     */
    private void onFinishEvent(StatusMessage statusMessage) {
        if (statusMessage != null) {
            boolean isConnected = statusMessage.getCode() == 2;
            handle(new ConnectionStatus(null, isConnected));

            // The connection listener is told only about connections made by non-guest sessions.
            if (isConnected && !getGedikApplication().getSessionState().isGuest()) {
                getGedikApplication().getServices().getConnectionListener().onConnected(this);
            }
        }
    }

    /**
     * Override hook for the side navigation. It wraps the side_navigation view and passes this
     * activity for both of the remaining constructor arguments.
     */
    protected SideNavigationBase createSideNavigation() {
        return new SideNavigationView(findViewById(R.id.side_navigation), this, this);
    }

    /**
     * Clears any click listener and color filter, then reloads the logo resolved from the theme
     * attribute ic_header_logo. The icon is visible only when forceToShow and shouldShowHeaderIcon
     * are both true, so a FlaggedEvent with a false flag always hides it.
     */
    private void updateHeaderIcon(boolean forceToShow) {
        if (headerIcon != null) {
            headerIcon.setOnClickListener(null);
            headerIcon.setColorFilter(null);
            headerIcon.setImageResource(ResourceUtils.getResourceId(this, R.attr.ic_header_logo));
            ViewUtils.setVisible(headerIcon, forceToShow && shouldShowHeaderIcon());
        }
    }

    /**
     * Opens no screen. It dispatches a ShowMessageAction for the given string resource, with false
     * as the second argument; the ActionTab Runnables call it for guests.
     */
    public void navigateToScreen(int resId) {
        getGedikApplication().getActionDispatcher().dispatch(new ShowMessageAction(resId, false));
    }

    /**
     * The session watcher is attached only for non-guest sessions. The current connection state is
     * pushed through handle on every start, so the presenter is brought up to date after returning
     * to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sideNavigationPresenter.onStart();
        if (!getGedikApplication().getSessionState().isGuest()) {
            getGedikApplication().getSessionWatcher().attach(this);
        }
        handle(new ConnectionStatus(null, getGedikApplication().getSessionState().isConnected()));
    }

    /**
     * Stops the side-navigation presenter after the activity's own stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        sideNavigationPresenter.onStop();
    }

    /**
     * Request code 3341 goes to BuyDataRepository.releaseGooglePlay and then the billing manager.
     * Code 3342 goes to the side navigation only with RESULT_OK. Code 1002 goes to
     * ActivityResultHandler with the result code. The final super call runs for every request code
     * after any of these branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3341) {
            getGedikApplication().getDataComponent().get(BuyDataRepository.class).releaseGooglePlay();
            getGedikApplication().getBillingManager().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 3342 && resultCode == Activity.RESULT_OK) {
            sideNavigation.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1002) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultHandler.handleResult(getGedikApplication().getActionDispatcher(), resultCode, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only a non-guest session with pending navigation triggers a NavigationEvent, with the launch
     * source set to 1 after it. onAppResumed is reported on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!getGedikApplication().getSessionState().isGuest() && getGedikApplication().getSessionState().hasPendingNavigation()) {
            handle(new NavigationEvent(this));
            getGedikApplication().getAnalytics().setLaunchSource(1);
        }
        getGedikApplication().getAnalytics().onAppResumed();
    }

    /**
     * onAppPaused is reported before the superclass pause runs.
     */
    @Override
    protected void onPause() {
        getGedikApplication().getAnalytics().onAppPaused();
        super.onPause();
    }

    /**
     * Reverses the setup from onDrawerReady: the lifecycle binder is detached first, then the
     * presenter is destroyed.
     */
    @Override
    protected void onDestroyCleanup() {
        sideNavigationPresenter.getLifecycleBinder().detach();
        sideNavigationPresenter.onDestroy();
    }

    /**
     * For guest sessions an ActionTab runs its Runnable, which shows the unavailable message,
     * instead of opening. Non-guest sessions and other tab types open through the superclass.
     */
    @Override
    public void openScreen(FragmentTab screen) {
        if (screen instanceof ActionTab && getGedikApplication().getSessionState().isGuest()) {
            ((ActionTab) screen).getAction2().run();
        } else {
            super.openScreen(screen);
        }
    }

    /**
     * If a transition is in progress, postIfTransitioning takes a Runnable that calls switchTab
     * again, and this call returns. A tab that is already current is popped to its root.
     * Otherwise, a keep-alive tab becomes the new root, and any other tab is pushed as a fragment.
     * Every path past the null and transition checks closes the drawer.
     */
    @Override
    protected void switchTab(final FragmentTab screen) {
        if(screen == null) {
            return;
        }
        if (postIfTransitioning(new Runnable() {
            @Override
            public void run() {
                GedikBaseSideNavigationActivity.this.switchTab(screen);
            }
        })) {
            return;
        }
        if (currentTab != screen) {
            if (screen.isKeepAlive()) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Popping inclusively up to the name of entry 0 removes that entry and
                    // everything above it. If that entry was added with a null name,
                    // FragmentManager pops only the top entry.
                    getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // currentTab must already be non-null here. The old tab is deselected before the
                // field is replaced so only one tab stays selected.
                currentTab.setSelected(false);
                currentTab = screen;
                currentTab.setSelected(true);
                // showRoot rebuilds the root through createRootFragment, which reads the
                // currentTab just assigned.
                getBackStackNavigator().showRoot();
            } else {
                // A tab that is not keep-alive never becomes currentTab. Selecting it again pushes
                // another fragment on top of the stack.
                getBackStackNavigator().showFragment(((OrderActionController) this.getPresenter()).prepareFragment(screen.createFragment()));
            }
        } else {
            // Choosing the tab already shown discards everything pushed above its root.
            getBackStackNavigator().popToRoot();
        }
        closeDrawer();
    }

    /**
     * The toggle is tied to this activity's drawerLayout and the side the drawer opens from.
     */
    @Override
    protected DrawerNavToggle createDrawerToggle() {
        return new DrawerNavToggle(this, drawerLayout, getDrawerGravity());
    }

    /**
     * Reuses the toggle as the controller. The call throws NullPointerException with this message
     * if drawerToggle has not been assigned yet.
     */
    @Override
    protected AnimatedDrawerToggle createDrawerController() {
        return Objects.requireNonNull(drawerToggle, "ActionBarDrawerToggle = null");
    }

    /**
     * Registers the toggle as the layout's only drawer listener, replacing any listener set
     * before.
     */
    @Override
    protected void setupDrawer(DrawerLayout drawerLayout, DrawerNavToggle drawerToggle) {
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * true keeps the drawer closed and locked, and false unlocks it; handleIntent calls it with
     * false.
     */
    private void setDrawerLocked(boolean locked) {
        this.drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Serves assets from the current Resources object.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Default for the header logo; ScreenVisibilityEvent and updateHeaderIcon both require it to
     * be true before showing the icon.
     */
    protected boolean shouldShowHeaderIcon() {
        return true;
    }

    /**
     * Presenter for this activity. It overrides createEventHandler so that DeepLinkHandler
     * resolves events, and its helpers open the order editor after an OrderEditorLauncher prepares
     * the order.
     */
    private class ScreenNavigator extends OrderActionController<GedikBaseSideNavigationActivity> {

        /**
         * Field initializers run after super(activity) returns, so getGedikApp is called once the
         * base presenter has been constructed.
         */
        private final FormattingApi navigationState = getGedikApp().getRootModule().getDefaultChartCache();
        /**
         * Calls the base createEventHandler explicitly. The override would return this field,
         * which is still null during initialization. DeepLinkHandler is built around the base
         * handler.
         */
        private Visitor deepLinkListener = new DeepLinkHandler(super.createEventHandler());

        /**
         * Returns getGedikApp, which reads super.getApp, so the two methods do not recurse into
         * each other.
         */
        @Override
        protected DXMarketApplication getApp() {
            return getGedikApp();
        }

        ScreenNavigator(GedikBaseSideNavigationActivity activity) {
            super(activity);
        }

        /**
         * The factory ignores the OrderEntryType it is given and always returns an
         * OrderQuantityUpdate with the captured quantity and side. DepthBookEvent is its caller in
         * the shown code.
         */
        private boolean openOrderEditorWithQuantity(final OrderEditorDataHolder holder, final OrderEditorFragment editor, final long qty, final boolean isBuy) {
            return openOrderEditor(holder, editor, new OrderConfigStrategyFactory() {
                @Override
                public OrderConfigurator createOrderConfigurator(OrderEntryType type) {
                    return new OrderQuantityUpdate(qty, isBuy);
                }
            });
        }

        /**
         * Like openOrderEditorWithQuantity, but for every entry type it configures the order with
         * an OrderStringUpdate built from the captured string and side.
         */
        private boolean openOrderEditorForSymbol(final OrderEditorDataHolder holder, final OrderEditorFragment editor, final String symbol, final boolean isBuy) {
            return openOrderEditor(holder, editor, new OrderConfigStrategyFactory() {
                @Override
                public OrderConfigurator createOrderConfigurator(OrderEntryType type) {
                    return new OrderStringUpdate(symbol, isBuy);
                }
            });
        }

        /**
         * Builds the order for the tradable instrument currently held by InstrumentRepository and
         * returns createOrder's result as the visit result. The Runnable, when the launcher runs
         * it, shows the prepared editor fragment.
         */
        private boolean openOrderEditor(final OrderEditorDataHolder holder, final OrderEditorFragment editor, OrderConfigStrategyFactory strategyFactory) {
            return new OrderEditorLauncher(activity, holder, getGedikApp().getDataComponent().get(InstrumentRepository.class).getTradableInstrument(), strategyFactory)
                    .createOrder(new Runnable() {
                        @Override
                        public void run() {
                            ((GedikBaseSideNavigationActivity) activity).showFragment(editor);
                        }
                    });
        }

        /**
         * Always returns the same DeepLinkHandler instance created at construction.
         */
        @Override
        public Visitor createEventHandler() {
            return deepLinkListener;
        }

        protected GedikBaseApplication getGedikApp() {
            return (GedikBaseApplication) super.getApp();
        }

        /**
         * Each visit returns true when it consumes the event. The SettingsItemClickEvent visit
         * returns false for any item it does not map, and a few visits return the result of a
         * presenter or launcher instead.
         */
        private class DeepLinkHandler extends ContextVisitor {
            DeepLinkHandler(Visitor iterator) {
                super(iterator);
            }

            /**
             * The instrument is stored and blockers are cleared before the back stack is popped.
             * The tab switch is posted 50 ms later, and only when ANALYSIS is not already current;
             * on ANALYSIS the pop alone reveals its root.
             */
            @Override
            public boolean visit(AnalysisEvent link) {
                getGedikApp().getDataComponent().get(InstrumentRepository.class).onAnalysisInstrumentSelected(link.getInstrument());
                getGedikApp().getDataComponent().get(FullScreenDataHolder.class).clearBlockers();
                getBackStackNavigator().popToRoot();
                if (currentTab != screens.get(GedikScreen.ANALYSIS)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchTab(screens.get(GedikScreen.ANALYSIS));
                        }
                    }, 50);
                }
                return true;
            }

            /**
             * With trading disabled the event is consumed and nothing happens. Otherwise a minimal
             * tradable Instrument2 holding just the link's symbol is selected, the stack is
             * popped, and the editor opens 50 ms later. This visit returns true whatever the
             * launcher returns.
             */
            @Override
            public boolean visit(final OrderEditorEvent link) {
                if (!getGedikApp().getSessionState().isTradingEnabled()) {
                    return true;
                }

                final OrderEditorFragment editor = new OrderEditorFragment();
                Instrument2 instrument = new Instrument2();
                instrument.setSymbol(link.getInstrument());
                instrument.setTradable(true);
                getGedikApp().getDataComponent().get(InstrumentRepository.class).onTradableInstrumentSelected(instrument);
                getGedikApp().getDataComponent().get(FullScreenDataHolder.class).clearBlockers();
                getBackStackNavigator().popToRoot();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OrderEditorDataHolder holder = getGedikApp().getDataComponent()
                                .get(OrderEditorDataHolder.class);

                        openOrderEditorForSymbol(holder, editor, link.getPrice(), link.isBuy());
                    }
                }, 50);


                return true;
            }

            /**
             * The selected watchlist object carries only the identifier built from the link. The
             * rest follows the same pop and delayed switch as AnalysisEvent, targeting WATCHLIST.
             */
            @Override
            public boolean visit(final WatchlistEvent link) {
                WatchlistIdTO watchlistId = WatchlistIdTO.create(link.getWatchlistId());
                WatchlistTO watchlistTO = new WatchlistTO();
                watchlistTO.setIdentifier(watchlistId);

                getGedikApp().getWatchlistManager().select(watchlistTO);
                getGedikApp().getDataComponent().get(FullScreenDataHolder.class).clearBlockers();
                getBackStackNavigator().popToRoot();

                if (currentTab != screens.get(GedikScreen.WATCHLIST)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchTab(screens.get(GedikScreen.WATCHLIST));
                        }
                    }, 50);
                }
                return true;
            }

            /**
             * While an OrderEditorFragment is on top, the event is consumed, so a second editor is
             * never stacked on the first. Otherwise the launcher result becomes the return value.
             */
            @Override
            public boolean visit(OrderActionEvent orderCreateEvent) {
                if (((GedikBaseSideNavigationActivity) activity).getBackStackNavigator().getCurrentFragment() instanceof OrderEditorFragment) {
                    return true;
                }
                final OrderEditorFragment editor = new OrderEditorFragment();
                return new OrderEditorLauncher(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), orderCreateEvent.getAction(), false)
                        .createOrder(new Runnable() {
                            @Override
                            public void run() {
                                ((GedikBaseSideNavigationActivity) activity).showFragment(editor);
                            }
                        });
            }

            /**
             * Opens the order's instrument by pushing an analysis screen, without switching to the
             * ANALYSIS tab.
             */
            @Override
            public boolean visit(OrderActionItem orderSelected) {
                openAnalysisInstrument(orderSelected.getOrder().getInstrument());
                return true;
            }

            /**
             * The editor is shown only if OrderAttachHandler runs the Runnable; its attach result
             * is returned.
             */
            @Override
            public boolean visit(ChangeOrderAction action) {
                final OrderEditorFragment editor = new OrderEditorFragment();
                return new OrderAttachHandler(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), action.getOrder(), action.getDetails())
                        .attach(new Runnable() {
                            @Override
                            public void run() {
                                ((GedikBaseSideNavigationActivity) activity).showFragment(editor);
                            }
                        });
            }

            /**
             * With depth trading disabled the event is consumed without opening anything.
             */
            @Override
            public boolean visit(DepthBookEvent event) {
                if (!getGedikApp().getSessionState().isDepthTradingEnabled()) {
                    return true;
                }

                OrderEditorFragment editor = new OrderEditorFragment();
                OrderEditorDataHolder holder = getGedikApp().getDataComponent()
                        .get(OrderEditorDataHolder.class);

                // MARKET is preset as the preferred order type only for aggregated books. For other
                // events, whatever preference is already held stays as it is.
                if (event.isAggregated()) {
                    OrderEntryTypeDetails details = new OrderEntryTypeDetails();
                    details.setType(OrderEntryType.MARKET);
                    holder.setPreferredOrderTypeTO(details);
                }

                // The editor is configured by an OrderQuantityUpdate built from the book entry's
                // price and the event's isExpanded flag.
                return openOrderEditorWithQuantity(holder, editor, event.getDepthBook().getPrice(), event.isExpanded());
            }

            /**
             * The header icon follows the event's flag. The event is then handed to the
             * side-navigation presenter, whose result decides whether it counts as handled.
             */
            @Override
            public boolean visit(FlaggedEvent indexer) {
                ((GedikBaseSideNavigationActivity) activity).updateHeaderIcon(indexer.getFlag());
                return sideNavigationPresenter.handleEvent(indexer);
            }

            /**
             * The presenter's result is returned as is, so a false from it leaves the event
             * unhandled.
             */
            @Override
            public boolean visit(ConnectionStatus status) {
                return sideNavigationPresenter.handleEvent(status);
            }

            @Override
            public boolean visit(OpenEditWatchlistAction event) {
                ((GedikBaseSideNavigationActivity) activity).showFragment(new EditWatchlistFragment());
                return true;
            }

            /**
             * WATCHLIST uses the overridable createWatchlistSetup. Any other payload is cast to
             * GedikScreen, so a payload of another type throws ClassCastException.
             */
            @Override
            public boolean visit(PayloadItem menuItem) {
                if (menuItem.getPayload() == GedikScreen.WATCHLIST) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(createWatchlistSetup());
                } else {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(ColumnsSetupFragment.newInstance((GedikScreen) menuItem.getPayload()));
                }
                return true;
            }

            /**
             * When the event has a model, the stored order id is the reference id from the model's
             * context and the handler wraps the model. Without a model, both the id and the
             * handler use getOrder. The delete path uses the handler without confirmation.
             */
            @Override
            public boolean visit(DeleteOrderAction orderSelected) {
                final OrderEditorFragment editor = new OrderEditorFragment();
                Order order = orderSelected.getModel();
                getGedikApp().getDataComponent().get(OrderDetailsRepository.class).setOrderId(order != null ? order.getContext().getRefOrderId() : orderSelected.getOrder().getOrderId());
                return (order != null
                        ? new OrderEditWithoutConfirmHandler(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), order)
                        : new OrderEditWithoutConfirmHandler(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), orderSelected.getOrder()))
                        .submit(new Runnable() {
                            @Override
                            public void run() {
                                ((GedikBaseSideNavigationActivity) activity).showFragment(editor);
                            }
                        });
            }

            /**
             * Same id and handler selection as DeleteOrderAction, but the order goes through
             * OrderEditWithConfirmHandler.
             */
            @Override
            public boolean visit(OrderEvent2 orderSelected) {
                final OrderEditorFragment editor = new OrderEditorFragment();
                Order order = orderSelected.getModel();
                getGedikApp().getDataComponent().get(OrderDetailsRepository.class).setOrderId(order != null ? order.getContext().getRefOrderId() : orderSelected.getOrder().getOrderId());
                return (order != null
                        ? new OrderEditWithConfirmHandler(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), order)
                        : new OrderEditWithConfirmHandler(activity, getGedikApp().getDataComponent().get(OrderEditorDataHolder.class), orderSelected.getOrder()))
                        .submit(new Runnable() {
                            @Override
                            public void run() {
                                ((GedikBaseSideNavigationActivity) activity).showFragment(editor);
                            }
                        });
            }

            @Override
            public boolean visit(RegistrationEvent event) {
                showFragment(new CompleteRegistrationFragment());
                return true;
            }

            /**
             * The link's command runs against the outer activity, and the link is always treated
             * as handled.
             */
            @Override
            public boolean onScreenLink(ScreenLinkEvent linkEvent) {
                linkEvent.getCommand().execute(GedikBaseSideNavigationActivity.this);
                return true;
            }

            @Override
            public boolean onConnectionEventLink(ConnectionEvent connectionEvent) {
                ((GedikBaseSideNavigationActivity) activity).showFragment(connectionEvent.getFragment());
                return true;
            }

            /**
             * The BackNavigationEvent for VideoWebFragment is handled before a new instance is
             * shown. That event also passes through backPressHandler, since it goes through
             * handle.
             */
            @Override
            public boolean visit(VideoLinkEvent linkEvent) {
                ((GedikBaseSideNavigationActivity) activity).handle(new BackNavigationEvent(VideoWebFragment.class, false, true));
                ((GedikBaseSideNavigationActivity) activity).showFragment(VideoWebFragment.newInstance(linkEvent));
                return true;
            }

            /**
             * The selected item id is stored in NewsRepository before the details fragment is
             * shown.
             */
            @Override
            public boolean visit(NewsStringItem newsItemSelectedEvent) {
                NewsVideoFragment newsDetailsFragment = new NewsVideoFragment();
                getGedikApp().getDataComponent().get(NewsRepository.class).setSelectedItemId(newsItemSelectedEvent.getItem());
                ((GedikBaseSideNavigationActivity) activity).showFragment(newsDetailsFragment);
                return true;
            }

            /**
             * Unlike updateHeaderIcon, this reads headerIcon without a null check, so it relies on
             * handleIntent having looked the icon up.
             */
            @Override
            public boolean visit(ScreenVisibilityEvent headerIconEvent) {
                ViewUtils.setVisible(headerIcon, headerIconEvent.isVisible() && shouldShowHeaderIcon());
                return true;
            }

            /**
             * Each dialog link below pairs its event with a matching new action object and returns
             * openDialog's result.
             */
            @Override
            public boolean onProgressDialogLink(ProgressDialogEvent event) {
                return openDialog(event, new ProgressDialogAction());
            }

            @Override
            public boolean onAlertDialogLink(AlertDialogEvent event) {
                return openDialog(event, new AlertDialogAction());
            }

            @Override
            public boolean onOrderDialogLink(OrderDialogEvent event) {
                return openDialog(event, new OrderDialogAction());
            }

            @Override
            public boolean onWarningDialogLink(WarningDialogEvent event) {
                return openDialog(event, new WarningDialogAction());
            }

            @Override
            public boolean onConfirmDialogLink(ConfirmDialogEvent event) {
                return openDialog(event, new ConfirmDialogAction());
            }

            /**
             * Opens the shared item's instrument by pushing an analysis screen.
             */
            @Override
            public boolean onShareLink(ShareEvent shareEvent) {
                openAnalysisInstrument(shareEvent.getItem().getInstrument());
                return true;
            }

            /**
             * Maps the index through GedikScreen.fromCode. A guest choosing an ActionTab sees only
             * the Runnable's message, with no highlight or switch. A code with no entry highlights
             * null and then switchTab returns at once.
             */
            @Override
            public boolean visit(IndexedEvent event) {
                FragmentTab screen = screens.get(GedikScreen.fromCode(event.getIndex()));
                if (screen instanceof ActionTab && getGedikApp().getSessionState().isGuest()) {
                    ((ActionTab) screen).getAction2().run();
                    return true;
                }
                sideNavigation.highlight(screen);
                switchTab(screen);
                return true;
            }

            @Override
            public boolean onSideMenuEvent(SideMenuEvent event) {
                return sideNavigationPresenter.handleEvent(event);
            }

            /**
             * getData is called with null as its second argument, and the help holder opens the
             * event's topic.
             */
            @Override
            public boolean visit(HelpEvent event) {
                GedikHelpDataHolder holder = ScreenNavigator.this.getData(GedikHelpDataHolder.class, null);
                holder.openTopic(event.getTopic());
                return true;
            }

            /**
             * The period is always replaced. The instrument type changes only when the event names
             * a defined one; UNDEFINED keeps the previous type. BuyDataFragment is then pushed
             * rather than switching to the BUY_DATA tab.
             */
            @Override
            public boolean visit(DepthPeriodEvent event) {
                BuyDataRepository buyDataRepository = getGedikApp().getDataComponent().get(BuyDataRepository.class);
                buyDataRepository.setPeriod(event.getPeriod());
                if (event.getInstrument() != InstrumentType.UNDEFINED) {
                    buyDataRepository.setInstrumentType(event.getInstrument());
                }
                showFragment(new BuyDataFragment());
                return true;
            }

            /**
             * Six items push a screen and CHANGE_PASSWORD dispatches a request carrying the
             * trading flag. Any other item returns false so the event stays unhandled.
             */
            @Override
            public boolean visit(SettingsItemClickEvent settingsEvent) {
                if (SettingsItem.LANGUAGE == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new LanguageSettingsFragment());
                } else if (SettingsItem.USER_SETTINGS == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new VideoIntroScreen());
                } else if (SettingsItem.THEME == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new ThemeSettingsScreen());
                } else if (SettingsItem.CHANGE_PASSWORD == settingsEvent.getItem()) {
                    getGedikApp().getActionDispatcher().dispatch(new ChangePasswordScreenRequest(getGedikApp().getSessionState().isTradingEnabled()));
                } else if (SettingsItem.FAVOURITE_SCREEN == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new FavouriteScreenFragment());
                } else if (SettingsItem.COMMENTS == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new CachedViewFragment());
                } else if (SettingsItem.PLATFORM_NOTIFICATIONS == settingsEvent.getItem()) {
                    ((GedikBaseSideNavigationActivity) activity).showFragment(new CachedViewFragmentThree());
                } else {
                    return false;
                }

                return true;
            }

            /**
             * Selecting the theme already stored does nothing but still consumes the event. On a
             * change, the old and new themes are tracked, the new id is stored, and only then is
             * the activity recreated.
             */
            @Override
            public boolean visit(ThemeSelectedEvent themeSelectionEvent) {
                if (getGedikApp().getPreferences().appTheme().get() != themeSelectionEvent.getTheme().getThemeId()) {
                    AppTheme from = AppTheme.fromId(getGedikApp().getPreferences().appTheme().get());
                    getGedikApp().getAnalytics().trackThemeChange(from, themeSelectionEvent.getTheme());
                    getGedikApp().getPreferences().appTheme().set(themeSelectionEvent.getTheme().getThemeId());
                    recreate();
                }
                return true;
            }

            /**
             * The text is stored in AlertRepository as the symbol before the editor screen is
             * shown.
             */
            @Override
            public boolean visit(TextEvent textEvent) {
                AlertEditorActivity screen = new AlertEditorActivity();
                getGedikApp().getDataComponent().get(AlertRepository.class).setSymbol(textEvent.getText());
                ((GedikBaseSideNavigationActivity) activity).showFragment(screen);
                return true;
            }

            /**
             * The flag from the event chooses whether the configuration screen includes public
             * watchlists.
             */
            @Override
            public boolean visit(WatchListConfigureScreen watchlistConfigureEvent) {
                ((GedikBaseSideNavigationActivity) activity).showFragment(WatchListsConfigurationPublicFragment.newInstance(watchlistConfigureEvent.isShowPublicWatchlists()));
                return true;
            }

            /**
             * The drawer closes before the settings screen is pushed, created with false.
             */
            @Override
            public boolean visit(SettingsButtonClickEvent settingsOpenEvent) {
                closeDrawer();
                showFragment(SettingsFragment.create(false));
                return true;
            }

            /**
             * Delegates to the side navigation with the event's screen id.
             */
            @Override
            public boolean onSelectScreenLink(SelectScreenEvent event) {
                sideNavigation.selectScreen(event.getScreenId());
                return true;
            }

            /**
             * The filter is stored first, then the IndexedEvent path opens ALERTS. A guest
             * therefore gets the alerts-unavailable message even though the filter was already
             * set.
             */
            @Override
            public boolean visit(AlertFilterEvent alertFilterEvent) {
                getGedikApp().getDataComponent().get(AlertsListDataHolder.class).filter.setValue(alertFilterEvent.getStatus());
                visit(new IndexedEvent(GedikBaseSideNavigationActivity.this, GedikScreen.ALERTS.getCode()));
                return true;
            }

            /**
             * FILLED targets MY_PORTFOLIO. WORKING and every other filter target ORDERS, each
             * storing the instrument type for that screen before the IndexedEvent switch.
             * getOrderFilter must be non-null, since equals is called on it.
             */
            @Override
            public boolean onOrderFilterLink(OrderFilterEvent event) {
                final GedikAccountDataHolder holder = getGedikApp().getDataComponent()
                        .get(GedikAccountDataHolder.class);

                holder.setOrderFilter(event.getOrderFilter());

                if (event.getOrderFilter().equals(OrderStatusFilter.FILLED)) {
                    holder.setInstrumentType(event.getInstrumentType(), GedikScreen.MY_PORTFOLIO);
                    visit(new IndexedEvent(GedikBaseSideNavigationActivity.this, GedikScreen.MY_PORTFOLIO.getCode()));
                } else if (event.getOrderFilter().equals(OrderStatusFilter.WORKING)) {
                    holder.setInstrumentType(event.getInstrumentType(), GedikScreen.ORDERS);
                    visit(new IndexedEvent(GedikBaseSideNavigationActivity.this, GedikScreen.ORDERS.getCode()));
                } else {
                    holder.setInstrumentType(event.getInstrumentType(), GedikScreen.ORDERS);
                    visit(new IndexedEvent(GedikBaseSideNavigationActivity.this, GedikScreen.ORDERS.getCode()));
                }

                return true;
            }

            /**
             * Passes the row instrument's symbol to the shared WatchListColumnConfig instance.
             */
            @Override
            public boolean onQuoteTableLink(QuoteTableEvent event) {
                WatchListColumnConfig.instance.show(getGedikApp(), event.getRow().getInstrument().getSymbol());
                return true;
            }

            /**
             * Selects the instrument and the MarketInfo bottom tab with false before pushing a new
             * AnalysisScreenFragment on the current stack. The ANALYSIS tab is not switched to.
             */
            private void openAnalysisInstrument(Instrument2 instrument) {
                AnalysisScreenFragment analysisScreenFragment = new AnalysisScreenFragment();
                getGedikApp().getDataComponent().get(InstrumentRepository.class).onAnalysisInstrumentSelected(instrument);
                getGedikApp().getDataComponent().get(AnalysisBottomTabsViewModel.class).setSelectedTab("MarketInfo", false);

                ((GedikBaseSideNavigationActivity) activity).showFragment(analysisScreenFragment);
            }
        }
    }
}
