/*
 * Login activity that hosts the sign-in fragments, starting with LoginSelectFragment unless a
 * subclass picks another, and uses a LoginPresenter as its action bar delegate. onCreate posts a
 * registration request when the launch intent asks for one and jumps to demo mode through a
 * CloseEvent when already in demo mode. It also watches required and available updates to show one
 * update popup at a time, submits the user info cache, hands the launch intent to the presenter
 * and dispatches deep links; onNewIntent repeats the deep-link dispatch for later intents.
 * onResume shows the last session-close reason once and starts the app state, which onPause stops.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.deeplinking.AuthDeepLinkHandler;
import com.fenvetro.dxmarket.client.navigation.RegistrationRequest;
import com.fenvetro.dxmarket.client.ui.auth.login.select.LoginSelectFragment;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.util.StartUpAnimator;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import kotlin.Unit;

import unnamed.AppResources;
import unnamed.CloseEvent;
import unnamed.DashboardStack;
import unnamed.DashboardStackManager;
import unnamed.DeferredEventBus;
import unnamed.EventBus;
import unnamed.FragmentTab;
import unnamed.HandshakeResponse;
import unnamed.SessionClosedReason;
import unnamed.TypedObserver;
import unnamed.UpdatePopupsKt;
import unnamed.UserInfoCache;
import kotlin.jvm.functions.Function0;

public class GedikBaseLoginActivity extends AbstractActionBarActivity {

    private static final String UPDATE_DIALOG_TAG = "UPDATE_DIALOG_TAG";
    /**
     * Initialised during construction, so an override of getDefaultFragmentClass runs before a
     * subclass's own fields are set and must not rely on them.
     */
    private FragmentTab rootTab = new FragmentTab(0, 0, getDefaultFragmentClass());
    private AlertDialog dialog;
    /**
     * Shared by both update observers. While it is non-null a popup is showing and neither
     * observer opens another; each popup's close callback resets it.
     */
    private DialogFragment updateDialog;

    @Override
    protected ActionBarDelegate createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected DXMarketApplication getDxMarketApplication() {
        return getApp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    private void handleDeepLink(Intent intent) {
        // A throwaway bus: the activity is registered only around the dispatch call and
        // unregistered right after it.
        EventBus eventBus = new DeferredEventBus();
        eventBus.register(this);
        // createPresenter supplies a LoginPresenter through createLoginPresenter, and this cast
        // relies on that.
        AuthDeepLinkHandler deepLinkHandler = new AuthDeepLinkHandler((LoginPresenter) getPresenter(), eventBus, getApp());
        getApp().getVendorFactory().getDeepLinkDispatcher().dispatch(deepLinkHandler, intent);
        eventBus.unregister(this);
    }

    {
        // An instance initializer, so the animator observes the lifecycle from construction,
        // before onCreate.
        getLifecycle().addObserver(new StartUpAnimator(this));
    }

    protected Class<? extends BaseGenericFragment> getDefaultFragmentClass() {
        return LoginSelectFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getIntent().getStringExtra(AuthScreen.Companion.getKey());
        // Runs only on a fresh start, so recreating the activity does not post a second
        // registration request; demo mode is left first.
        if (savedInstanceState == null && value != null && value.equals(AuthScreen.REGISTRATION.name())) {
            getApp().getAppComponentHolder().setDemoMode(false);
            getApp().getNavigationQueue().post(new RegistrationRequest());
        }
        if (getApp().getAppComponentHolder().isDemoMode()) {
            // LoginPresenter's handler treats a CloseEvent as entering demo mode, opening the main
            // activity and finishing this one.
            handle(new CloseEvent(new Object()));
        }

        getApp().getAppComponentHolder().getRequiredUpdate().observe(this, new TypedObserver() {
            @Override
            public void onChanged(Object o) {
                showRequiredUpdate((HandshakeResponse) o);
            }

            public void showRequiredUpdate(HandshakeResponse info) {
                if (updateDialog == null) {
                    updateDialog = UpdatePopupsKt.createRequiredUpdatePopup(GedikBaseLoginActivity.this, info, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            updateDialog = null;
                            return Unit.INSTANCE;
                        }
                    });
                    updateDialog.show(GedikBaseLoginActivity.this.getSupportFragmentManager(), UPDATE_DIALOG_TAG);
                }
            }
        });

        getApp().getAppComponentHolder().getAvailableUpdate().observe(this, new TypedObserver() {
            @Override
            public void onChanged(Object o) {
                showAvailableUpdate((HandshakeResponse) o);
            }

            public void showAvailableUpdate(HandshakeResponse info) {
                if (updateDialog == null) {
                    updateDialog = UpdatePopupsKt.createUpdatePopup(GedikBaseLoginActivity.this, info, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            updateDialog = null;
                            return Unit.INSTANCE;
                        }
                    });
                    // Shown only if a popup was actually created.
                    if(updateDialog!=null) {
                        updateDialog.show(GedikBaseLoginActivity.this.getSupportFragmentManager(), UPDATE_DIALOG_TAG);
                    }
                }
            }
        });

        UserInfoCache.of(getApp().getServiceLocator()).submit();
        ((LoginPresenter) getPresenter()).setPendingIntent(getIntent());

        // Runs last, after the presenter holds the launch intent, whose extras it later copies
        // onto the main-activity intent.
        handleDeepLink(getIntent());
    }

    @Override
    protected DashboardStack createNavigator() {
        return new DashboardStackManager(this) {

            @Override
            public void initialize(Bundle savedInstanceState) {
                // start from an empty back stack
                while (GedikBaseLoginActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // popBackStackImmediate pops synchronously, which lowers the count inside the
                    // loop; a queued popBackStack would not.
                    GedikBaseLoginActivity.this.getSupportFragmentManager().popBackStackImmediate();
                }
                super.initialize(savedInstanceState);
            }

            @Override
            protected Fragment getDefaultFragment() {
                return rootTab.createFragment();
            }

            @Override
            protected void configureTransaction(FragmentTransaction transaction, boolean hasCurrentFragment) {
                // Custom animations apply only when no fragment is shown yet.
                if (!hasCurrentFragment) {
                    transaction.setCustomAnimations(AppResources.R_anim.fragment_enter, AppResources.R_anim.fragment_exit,
                            AppResources.R_anim.fragment_pop_enter, AppResources.R_anim.fragment_pop_exit);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // show why the previous session was closed, once
        SessionClosedReason reason = getApp().getAppComponentHolder().getCloseReason().getValue();
        // dialog is never reset, so this dialog appears at most once per activity instance, and
        // the reason is cleared from the holder once shown.
        if (reason != null && dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setMessage(reason.getErrorMessage())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do-nothing
                        }
                    })
                    .show();
            // Tapping outside dismisses it just like OK, whose listener does nothing.
            dialog.setCanceledOnTouchOutside(true);
            getApp().getAppComponentHolder().clearCloseReason();
        }
        getApp().getAppState().start();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, mirroring the start after super.onResume.
        getApp().getAppState().stop();
        super.onPause();
    }

    /**
     * Creates the presenter used by this activity.
     *
     * @return LoginPresenter object
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return AppResources.R_layout.activity_login;
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return false;
    }

    protected GedikBaseApplication getApp() {
        // Assumes the application object is a GedikBaseApplication; otherwise the cast throws
        // ClassCastException.
        return (GedikBaseApplication) super.getDxMarketApplication();
    }
}
