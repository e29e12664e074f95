/*
 * Wraps the application's analytics object. start, stop and setState call it directly, while
 * getState and the login, logout and theme calls first cast it to DefaultTracker. The tracker is
 * fetched from the application on every call and never cached, so a replaced tracker is picked up
 * at once.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.analytics.DefaultTracker;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;

/**
 * The analytics session of the app: started while the app or the login screen is in front,
 * stopped when it leaves; the login flow marks its state and reports the login. Each call goes to
 * the application's current tracker.
 */
public class AppState {

    private final DXMarketApplication application;

    public AppState(DXMarketApplication application) {
        this.application = application;
    }

    /**
     * Throws ClassCastException if getAnalytics returns another tracker type, so every method that
     * goes through here needs a DefaultTracker.
     */
    private DefaultTracker getTracker() {
        return (DefaultTracker) application.getAnalytics();
    }

    /**
     * Like stop and setState, this calls the analytics object without a cast, so it works with any
     * tracker type.
     */
    public void start() {
        application.getAnalytics().startSession();
    }

    public void stop() {
        application.getAnalytics().endSession();
    }

    public int getState() {
        return getTracker().getFlags();
    }

    public void setState(int state) {
        application.getAnalytics().markFlag(state);
    }

    /**
     * Reports the login for the app passed in, which need not be the wrapped application.
     */
    public void update(DXMarketApplication app) {
        getTracker().trackLogin(app);
    }

    /**
     * Tracks the logout for the session's kind (member, viewer or preview), as the logout screens
     * report it before the session is cleared.
     */
    public void logout(DXMarketApplication app) {
        getTracker().trackSignUp(app);
    }

    /** The logout screen's name for logout(app). */
    public void removeActiveObject(DXMarketApplication app) {
        logout(app);
    }

    /**
     * Both the old and the new theme are passed, so the change is reported as a pair.
     */
    public void onThemeChanged(AppTheme from, AppTheme to) {
        getTracker().trackThemeChange(from, to);
    }

    /** The full screen widgets' name for setState: marks the flag before leaving for full screen. */
    public void setMode(int mode) {
        setState(mode);
    }
}
