/*
 * Turns app lifecycle changes and user actions into calls on the NavigationRequests target given
 * to the constructor. One int of flags is shared by all methods: markFlag ORs bits into it, a
 * pause reports background and a resume reports foreground only while it is zero, and each resume
 * clears it. Most public lifecycle methods just forward to markFlag, endSession or startSession.
 * Account-based events read server name, user name and session state from DXMarketApplication to
 * pick their event type and UserType. Watchlist symbols go out only when isEventAllowed passes.
 */
package com.fenvetro.dxmarket.client.analytics;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme;

import java.util.Arrays;
import java.util.List;

import unnamed.ArrayFilterList;
import unnamed.LoginEvent;
import unnamed.LogoutEvent;
import unnamed.MarketQuote;
import unnamed.SessionState;
import unnamed.NavigationRequests;
import unnamed.PositionInfo;
import unnamed.ScreenIdentifier;
import unnamed.UserType;
import unnamed.ValueSubType;
import unnamed.WatchlistContent;
import unnamed.AppScreen;
import unnamed.EventTypes;
import unnamed.ValueSubTypes;

public class DefaultTracker implements SessionTracker {

    /** The watchlist screen's names: its selected watchlist's symbols are reported (see trackItems). */
    public void subscribe(WatchlistContent quotes) {
        trackItems(quotes);
    }

    /** Marks a flag, as a full screen switch does before its screens pause and resume (see markFlag). */
    public void setMode(int flag) {
        markFlag(flag);
    }

    /**
     * Fixed list checked by isEventAllowed; trackItems only ever asks about AppScreen.watchlist.
     */
    private static final List<ScreenIdentifier> allowedEvents = Arrays.asList(
        AppScreen.analysis,
        AppScreen.watchlist,
        AppScreen.markets,
        AppScreen.orders,
        AppScreen.portfolio);

    private final NavigationRequests target;

    /**
     * Bit set built up by markFlag since the last resume; zero means the next pause or resume is
     * reported.
     */
    private int flags;

    public DefaultTracker(NavigationRequests concreteTracker) {
        target = concreteTracker;
        this.flags = 0;
    }

    /**
     * Adds one symbol per position, in list order. An empty portfolio gives an empty list.
     */
    public static ArrayFilterList toCcsList(List<PositionInfo> portfolio) {
        ArrayFilterList result = new ArrayFilterList(portfolio.size());

        for (PositionInfo position : portfolio) {
            result.add(position.getSymbol());
        }

        return result;
    }

    @Override
    public void markFlag(int flag) {
        // OR keeps earlier bits, so marks add up and repeating one changes nothing: flags 1, then
        // markFlag(2), gives 3.
        this.flags = flag | flags;
    }

    public int getFlags() {
        return flags;
    }

    public void resetFlags() {
        flags = 0;
    }

    @Override
    public void endSession() {
        // A return after a mark, for example markFlag(4) before leaving, sends no foreground
        // event.
        if (flags == 0) {
            target.sendAction(EventTypes.APP_FOREGROUND);
        }

        // Cleared after every resume, reported or not, so a mark silences only one pause and the
        // resume that follows it.
        resetFlags();
    }

    @Override
    public void startSession() {
        // Flags are left untouched here so the resume that follows sees the same marks and stays
        // silent too.
        if (flags == 0) {
            target.sendAction(EventTypes.APP_BACKGROUND);
        }
    }

    /**
     * A resume that came from a launch source (a flag) is not reported as a plain foreground.
     */
    public void setLaunchSource(int source) {
        markFlag(source);
    }

    public void onAppResumed() {
        endSession();
    }

    public void onAppPaused() {
        startSession();
    }

    /** Full screen activities report their resume and pause as the main screen does. */
    public void onActivityResumed() {
        onAppResumed();
    }

    public void onActivityPaused() {
        onAppPaused();
    }

    public void resume() {
        onAppResumed();
    }

    public void pause() {
        onAppPaused();
    }

    /** A screen closing back into the app marks the source, like setLaunchSource. */
    public void report(int source) {
        setLaunchSource(source);
    }

    public void trackItems(WatchlistContent quotes) {
        // Because the list holds AppScreen.watchlist, this passes only while bit value 2 is set,
        // that is after a markFlag including 2 and before the next resume clears it.
        if (!isEventAllowed(AppScreen.watchlist)) {
            return;
        }

        // Sized to the quote count; each entry is cast to MarketQuote and adds one symbol, in list
        // order.
        ArrayFilterList currencyPairs = new ArrayFilterList(quotes.getQuotes().size());
        for (int i = 0; i < quotes.getQuotes().size(); i++) {
            currencyPairs.add(((MarketQuote) quotes.getQuotes().get(i)).getInstrument().getSymbol());
        }
        getTarget().sendPreset(currencyPairs);
    }

    @Override
    public NavigationRequests getTarget() {
        return target;
    }

    // True for the listed screens while flag bit 2 is set.
    protected boolean isEventAllowed(ScreenIdentifier analysis) {
        return allowedEvents.contains(analysis) && (flags & 2) != 0;
    }

    public void trackLogin(DXMarketApplication application) {
        // The event type comes from session state, followed by the server name as user id and the
        // user name as account code.
        getTarget().sendPageAction(toSessionType(application.getAppComponentHolder()), getUserId(application),
                getAccountCode(application));
    }

    public void trackThemeChange(AppTheme from, AppTheme to) {
        getTarget().sendWebPage(themeToAnalyticsValue(from), themeToAnalyticsValue(to));
    }

    private static ValueSubType themeToAnalyticsValue(AppTheme theme) {
        // Anything other than LIGHT, null included, is reported as dark.
        return theme == AppTheme.LIGHT ? ValueSubTypes.THEME_LIGHT : ValueSubTypes.THEME_DARK;
    }

    private static LoginEvent toSessionType(SessionState holder) {
        // Live is tested before demo, so a state that says both gives the member event; neither
        // gives the preview event.
        if (holder.isLiveAccount()) {
            return EventTypes.LOGIN_MEMBER;
        } else if (holder.isDemo()) {
            return EventTypes.LOGIN_VIEWER;
        } else {
            return EventTypes.LOGIN_PREVIEW;
        }
    }

    private static LogoutEvent toLoginType(SessionState application) {
        // Same order as toSessionType, but yielding the logout events that trackSignUp sends.
        if (application.isLiveAccount()) {
            return EventTypes.LOGOUT_MEMBER;
        } else if (application.isDemo()) {
            return EventTypes.LOGOUT_VIEWER;
        } else {
            return EventTypes.LOGOUT_PREVIEW;
        }
    }

    public void trackSignUp(DXMarketApplication application) {
        getTarget().sendLink(toLoginType(application.getAppComponentHolder()), getUserId(application), getAccountCode(application));
    }

    public void trackOrderIssue(DXMarketApplication application, String symbol) {
        // PREVIEW and NOT_LOGIN accounts send nothing.
        if (getAccountType(application) == UserType.MEMBER) {
            getTarget().sendDataSalesAgreement(symbol);
        } else if (getAccountType(application) == UserType.VIEWER) {
            getTarget().sendUserSettings(symbol);
        }
    }

    public void trackAccountStatus(DXMarketApplication application) {
        getTarget().send(getUserId(application), getAccountCode(application), getAccountType(application));
    }

    public static String getUserId(DXMarketApplication application) {
        return application.getRootModule().getServerName();
    }

    public static String getAccountCode(DXMarketApplication application) {
        return application.getAccountEvents().getUserName();
    }

    public static UserType getAccountType(DXMarketApplication application) {
        // Login is checked first, then loading: a logged-in session that is still loading counts
        // as PREVIEW even on a live account.
        if (application.getAppComponentHolder().isLoggedIn()) {
            if (application.getAppComponentHolder().getLoading()) {
                return UserType.PREVIEW;
            } else if (application.getAppComponentHolder().isLiveAccount()) {
                return UserType.MEMBER;
            } else {
                return UserType.VIEWER;
            }
        } else {
            return UserType.NOT_LOGIN;
        }
    }
}
