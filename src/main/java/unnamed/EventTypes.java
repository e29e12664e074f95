/*
 * Declares the analytics event constants, each an id string and a number passed to
 * AnalyticsEventType or one of its subclasses. The subclass sorts events into kinds: LoginEvent
 * for 5, 19 and 21, LogoutEvent for 6, 22 and 23, WatchlistEvent for 24 to 26 and
 * WatchlistRenameEvent for 27. Each id is the constant name in lower case, with one exception at
 * UNIQUE_LOGIN.
 */
package unnamed;

public final class EventTypes {
    /**
     * Numbers run from 1 to 39 without gaps or repeats, and 0 is AnalyticsEventType.UNDEFINED, so a new
     * event takes 40.
     */
    public static final AnalyticsEventType APP_START = new AnalyticsEventType("app_start", 1);
    public static final AnalyticsEventType APP_BACKGROUND = new AnalyticsEventType("app_background", 2);
    public static final AnalyticsEventType APP_FOREGROUND = new AnalyticsEventType("app_foreground", 3);
    public static final AnalyticsEventType APP_TERMINATED = new AnalyticsEventType("app_terminated", 4);

    /**
     * Member login and logout each have their own subclass, unlike UNIQUE_LOGIN at 15, which stays
     * a plain AnalyticsEventType.
     */
    public static final LoginEvent LOGIN_MEMBER = new LoginEvent("login_member", 5);
    public static final LogoutEvent LOGOUT_MEMBER = new LogoutEvent("logout_member", 6);
    public static final AnalyticsEventType SHOW_SCREEN = new AnalyticsEventType("show_screen", 7);
    public static final AnalyticsEventType INSTRUMENT_SEARCH = new AnalyticsEventType("instrument_search", 8);
    public static final AnalyticsEventType INDICATOR_SEARCH = new AnalyticsEventType("indicator_search", 9);
    public static final AnalyticsEventType INDICATOR_SELECTED = new AnalyticsEventType("indicator_selected", 10);
    public static final AnalyticsEventType INSTRUMENT_SELECTED = new AnalyticsEventType("instrument_selected", 11);
    public static final AnalyticsEventType CHART_TYPE_SELECTED = new AnalyticsEventType("chart_type_selected", 12);
    public static final AnalyticsEventType CHART_PERIOD_SELECTED = new AnalyticsEventType("chart_period_selected", 13);
    public static final AnalyticsEventType ANALYSIS_TAB_SELECTED = new AnalyticsEventType("analysis_tab_selected", 14);

    /**
     * Its id "unique_login_event" carries a suffix that the constant name lacks.
     */
    public static final AnalyticsEventType UNIQUE_LOGIN = new AnalyticsEventType("unique_login_event", 15);
    public static final AnalyticsEventType PURCHASE_BUY = new AnalyticsEventType("purchase_buy", 16);

    public static final AnalyticsEventType USER_WATCHLIST_CHANGED = new AnalyticsEventType("user_watchlist_changed", 17);
    public static final AnalyticsEventType USER_POSITION_INSTRUMENTS = new AnalyticsEventType("user_position_instruments", 18);

    public static final LoginEvent LOGIN_VIEWER = new LoginEvent("login_viewer", 19);
    /**
     * Registration stays a plain AnalyticsEventType here and for REGISTER_PREVIEW at 36, so only
     * the login and logout steps carry their own subclasses.
     */
    public static final AnalyticsEventType REGISTER_VIEWER = new AnalyticsEventType("register_viewer", 20);
    public static final LoginEvent LOGIN_PREVIEW = new LoginEvent("login_preview", 21);
    public static final LogoutEvent LOGOUT_VIEWER = new LogoutEvent("logout_viewer", 22);
    public static final LogoutEvent LOGOUT_PREVIEW = new LogoutEvent("logout_preview", 23);
    public static final WatchlistEvent WATCHLIST_ADDED = new WatchlistEvent("watchlist_added", 24);
    public static final WatchlistEvent WATCHLIST_COPIED = new WatchlistEvent("watchlist_copied", 25);
    public static final WatchlistEvent WATCHLIST_REMOVED = new WatchlistEvent("watchlist_removed", 26);
    /**
     * Renaming has its own subclass rather than WatchlistEvent; both extend AnalyticsEventType
     * directly, so neither is an instance of the other.
     */
    public static final WatchlistRenameEvent WATCHLIST_RENAMED = new WatchlistRenameEvent("watchlist_renamed", 27);
    public static final AnalyticsEventType LANDSCAPE_OPENED = new AnalyticsEventType("landscape_opened", 28);
    public static final AnalyticsEventType BATTERY_LOW_LEVEL = new AnalyticsEventType("battery_low_level", 29);
    public static final AnalyticsEventType ORDER_ISSUED = new AnalyticsEventType("order_issued", 30);
    /**
     * The only AlertEvent here; the order and theme events stay plain AnalyticsEventType.
     */
    public static final AlertEvent ALERT_CREATED = new AlertEvent("alert_created", 31);
    public static final AnalyticsEventType THEME_CHANGED = new AnalyticsEventType("theme_changed", 32);

    /**
     * Numbers follow declaration order, not meaning: this paper variant takes 33 while
     * ORDER_ISSUED has 30, and REGISTER_PREVIEW at 36 sits far from REGISTER_VIEWER at 20.
     */
    public static final AnalyticsEventType ORDER_ISSUED_PAPER = new AnalyticsEventType("order_issued_paper", 33);
    public static final AnalyticsEventType NEW_COMMENT = new AnalyticsEventType("new_comment", 34);
    public static final AnalyticsEventType BALANCER_HTTP_CONNECTION = new AnalyticsEventType("balancer_http_connection", 35);

    public static final AnalyticsEventType REGISTER_PREVIEW = new AnalyticsEventType("register_preview", 36);
    public static final AnalyticsEventType COLLATERAL_TRANSFER = new AnalyticsEventType("collateral_transfer", 37);
    /**
     * PUSH_TOKEN_REFRESH_FAILED, after FIRST_OPEN, holds the highest number in use.
     */
    public static final AnalyticsEventType FIRST_OPEN = new AnalyticsEventType("first_open", 38);
    public static final AnalyticsEventType PUSH_TOKEN_REFRESH_FAILED = new AnalyticsEventType("push_token_refresh_failed", 39);
}
