package unnamed;

public final class EventTypes {
    /**
     * Numbers run from 1 to 39 without gaps or repeats, and 0 is EventType2.UNDEFINED, so a new
     * event takes 40.
     */
    public static final EventType2 APP_START = new EventType2("app_start", 1);
    public static final EventType2 APP_BACKGROUND = new EventType2("app_background", 2);
    public static final EventType2 APP_FOREGROUND = new EventType2("app_foreground", 3);
    public static final EventType2 APP_TERMINATED = new EventType2("app_terminated", 4);

    /**
     * Login and logout events use their own subclasses, so code can tell them apart by type.
     */
    public static final LoginEvent LOGIN_MEMBER = new LoginEvent("login_member", 5);
    public static final LogoutEvent LOGOUT_MEMBER = new LogoutEvent("logout_member", 6);
    public static final EventType2 SHOW_SCREEN = new EventType2("show_screen", 7);
    public static final EventType2 INSTRUMENT_SEARCH = new EventType2("instrument_search", 8);
    public static final EventType2 INDICATOR_SEARCH = new EventType2("indicator_search", 9);
    public static final EventType2 INDICATOR_SELECTED = new EventType2("indicator_selected", 10);
    public static final EventType2 INSTRUMENT_SELECTED = new EventType2("instrument_selected", 11);
    public static final EventType2 CHART_TYPE_SELECTED = new EventType2("chart_type_selected", 12);
    public static final EventType2 CHART_PERIOD_SELECTED = new EventType2("chart_period_selected", 13);
    public static final EventType2 ANALYSIS_TAB_SELECTED = new EventType2("analysis_tab_selected", 14);

    /**
     * The id differs from the constant name: it is "unique_login_event".
     */
    public static final EventType2 UNIQUE_LOGIN = new EventType2("unique_login_event", 15);
    public static final EventType2 PURCHASE_BUY = new EventType2("purchase_buy", 16);

    public static final EventType2 USER_WATCHLIST_CHANGED = new EventType2("user_watchlist_changed", 17);
    public static final EventType2 USER_POSITION_INSTRUMENTS = new EventType2("user_position_instruments", 18);

    /**
     * Numbering follows the order in which events were added, not their kind: the viewer and
     * preview logins sit at 19 and 21.
     */
    public static final LoginEvent LOGIN_VIEWER = new LoginEvent("login_viewer", 19);
    public static final EventType2 REGISTER_VIEWER = new EventType2("register_viewer", 20);
    public static final LoginEvent LOGIN_PREVIEW = new LoginEvent("login_preview", 21);
    public static final LogoutEvent LOGOUT_VIEWER = new LogoutEvent("logout_viewer", 22);
    public static final LogoutEvent LOGOUT_PREVIEW = new LogoutEvent("logout_preview", 23);
    /**
     * Adding, copying and removing a watchlist share WatchlistEvent; renaming has its own type.
     */
    public static final WatchlistEvent WATCHLIST_ADDED = new WatchlistEvent("watchlist_added", 24);
    public static final WatchlistEvent WATCHLIST_COPIED = new WatchlistEvent("watchlist_copied", 25);
    public static final WatchlistEvent WATCHLIST_REMOVED = new WatchlistEvent("watchlist_removed", 26);
    public static final WatchlistRenameEvent WATCHLIST_RENAMED = new WatchlistRenameEvent("watchlist_renamed", 27);
    public static final EventType2 LANDSCAPE_OPENED = new EventType2("landscape_opened", 28);
    public static final EventType2 BATTERY_LOW_LEVEL = new EventType2("battery_low_level", 29);
    public static final EventType2 ORDER_ISSUED = new EventType2("order_issued", 30);
    /**
     * The only AlertEvent here; the order and theme events stay plain EventType2.
     */
    public static final AlertEvent ALERT_CREATED = new AlertEvent("alert_created", 31);
    public static final EventType2 THEME_CHANGED = new EventType2("theme_changed", 32);

    public static final EventType2 ORDER_ISSUED_PAPER = new EventType2("order_issued_paper", 33);
    public static final EventType2 NEW_COMMENT = new EventType2("new_comment", 34);
    public static final EventType2 BALANCER_HTTP_CONNECTION = new EventType2("balancer_http_connection", 35);

    public static final EventType2 REGISTER_PREVIEW = new EventType2("register_preview", 36);
    public static final EventType2 COLLATERAL_TRANSFER = new EventType2("collateral_transfer", 37);
    /**
     * PUSH_TOKEN_REFRESH_FAILED, after FIRST_OPEN, holds the highest number in use.
     */
    public static final EventType2 FIRST_OPEN = new EventType2("first_open", 38);
    public static final EventType2 PUSH_TOKEN_REFRESH_FAILED = new EventType2("push_token_refresh_failed", 39);
}
