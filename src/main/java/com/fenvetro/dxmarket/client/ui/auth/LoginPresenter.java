/*
 * Action bar delegate for the login activity whose event handler covers the login screen's events
 * on top of the generic action bar handler. A ResetEvent opens the main activity once logged in,
 * carrying any deep link URI and the launch intent's extras. A CloseEvent connects to the demo
 * server address, switches the app into demo mode and opens the main activity. Other events set
 * the help topic, connect to a server address pair, or show the settings, language, theme and
 * video screens; a theme change recreates the activity.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.Intent;
import android.net.Uri;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.ui.help.GedikHelpDataHolder;
import com.fenvetro.dxmarket.client.ui.help.HelpEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsFragment;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppThemeFragment;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSelectedEvent;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.CachedViewFragmentTwo;
import unnamed.CloseEvent;
import unnamed.ContextVisitor;
import unnamed.DataSession;
import unnamed.BackNavigationEvent;
import unnamed.ResetEvent;
import unnamed.ServiceRunner;
import unnamed.StringPairEvent;
import unnamed.VideoLinkEvent;
import unnamed.VideoWebFragment;
import unnamed.Visitor;

public class LoginPresenter extends ActionBarDelegate<GedikBaseLoginActivity> {

    private Uri deepLinkUri = null;
    /**
     * Launch intent from the activity; only its extras are copied onto the main-activity intent.
     */
    private Intent pendingIntent = null;

    @Override
    protected DXMarketApplication getApp() {
        return getGedikApplication();
    }

    /**
     * Package-private, so only code in this package, such as createLoginPresenter, can construct
     * it.
     */
    LoginPresenter(GedikBaseLoginActivity activity) {
        super(activity);
    }

    public void setDeepLinkUri(Uri deepLinkUri) {
        this.deepLinkUri = deepLinkUri;
    }

    public void setPendingIntent(Intent source) {
        this.pendingIntent = source;
    }

    private void openMainScreen() {
        // Does nothing unless logged in, so an early ResetEvent leaves the login screen open.
        if (getGedikApplication().getAppComponentHolder().isLoggedIn()) {
            getGedikApplication().getAppState().setState(1);
            getGedikApplication().getAppState().update(getGedikApplication());
            Intent mainActivityIntent = new Intent(activity, getGedikApplication().getVendorFactory().getMainActivityClass());
            if (deepLinkUri != null) {
                mainActivityIntent.setData(deepLinkUri);
            }
            // Extras are copied only when present; the launch intent's data and action are not
            // copied.
            if (pendingIntent != null && pendingIntent.getExtras() != null) {
                mainActivityIntent.putExtras(pendingIntent.getExtras());
            }
            activity.startActivity(mainActivityIntent);
            activity.finish();
        }
    }

    @Override
    public Visitor createEventHandler() {
        // The login handler is built with the action bar handler as its parent.
        return new LoginEventHandler(new ActionBarEventHandler());
    }

    protected GedikBaseApplication getGedikApplication() {
        return (GedikBaseApplication) super.getApp();
    }

    private class LoginEventHandler extends ContextVisitor {

        public LoginEventHandler(Visitor parent) {
            super(parent);
        }

        @Override
        public boolean visit(ResetEvent reason) {
            openMainScreen();
            return true;
        }

        @Override
        public boolean visit(HelpEvent help) {
            GedikHelpDataHolder holder = (GedikHelpDataHolder) getData(GedikHelpDataHolder.class, null);
            holder.setTopic(help.getTopic());
            return true;
        }

        @Override
        public boolean visit(StringPairEvent pair) {
            DataSession session = getGedikApplication().getTransportServiceManager().getTransport();
            // If a transport exists, a snapshot is sent first. The event's result is
            // runWhenReady's, with the pair's first and second strings passed to the
            // ServiceRunner.
            if (session != null) {
                session.sendSnapshot();
            }
            return new ServiceRunner(getGedikApplication().getTransportServiceManager(), pair.getFirst(), pair.getSecond()).runWhenReady(null);
        }

        @Override
        public boolean visit(CloseEvent event) {
            // The demo connection is requested before any flag changes. Then demo mode is set, no
            // account is selected (-1), the last login type becomes UNDEFINED's 0, app state goes
            // to 4 and login state is reset, and only then does the main activity start and this
            // one finish.
            loginDemo();
            getGedikApplication().getAppComponentHolder().setDemoMode(true);
            getGedikApplication().getAccountEvents().setSelectedAccountId(-1);
            getGedikApplication().getAppState().update(getGedikApplication());
            getGedikApplication().getPreferences().lastLoginType().set(AccountRole.UNDEFINED.getValue());
            getGedikApplication().getAppState().setState(4);
            getGedikApplication().getAppComponentHolder().resetLoginState();
            activity.startActivity(new Intent(activity, getGedikApplication().getVendorFactory().getMainActivityClass()));
            activity.finish();
            return true;
        }

        private void loginDemo() {
            ServerAddressDataHolder addressDataHolder = (ServerAddressDataHolder) getData(ServerAddressDataHolder.class, null);
            StringPairEvent pair = addressDataHolder.createServerAddress("demo");
            // With no demo address the connection step is skipped, but the rest of the CloseEvent
            // handling still runs.
            if (pair != null) {
                visit(pair);
            }
        }

        @Override
        public boolean visit(SettingsButtonClickEvent event) {
            activity.showFragment(SettingsFragment.newRestrictedInstance());
            return true;
        }

        @Override
        public boolean visit(SettingsItemClickEvent event) {
            if (SettingsItem.LANGUAGE == event.getItem()) {
                activity.showFragment(new CachedViewFragmentTwo());
            } else if (SettingsItem.THEME == event.getItem()) {
                activity.showFragment(new AppThemeFragment());
            } else {
                // Other settings items return false, leaving the event unhandled here.
                return false;
            }

            return true;
        }

        @Override
        public boolean visit(ThemeSelectedEvent event) {
            // Acts only on a real change: if the stored id equals the event's theme id, nothing
            // happens and true is still returned. Otherwise the old theme is read from the stored
            // id before the new id is written, and the preference is written before recreate().
            if(getGedikApplication().getPreferences().appTheme().get() != event.getTheme().getThemeId()) {
                getGedikApplication().getAppState().onThemeChanged(AppTheme.fromId(getGedikApplication().getPreferences().appTheme().get()), event.getTheme());
                getGedikApplication().getPreferences().appTheme().set(event.getTheme().getThemeId());
                activity.recreate();
            }
            return true;
        }

        @Override
        public boolean visit(VideoLinkEvent event) {
            // A BackNavigationEvent for VideoWebFragment goes to the activity first, then a new
            // VideoWebFragment for this event is shown.
            activity.handle(new BackNavigationEvent(VideoWebFragment.class, false, true));
            activity.showFragment(VideoWebFragment.newInstance(event));
            return true;
        }
    }


}
