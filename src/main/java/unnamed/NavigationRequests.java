/*
 * Turns app, sign-in, screen, chart, trade and purchase actions into analytics events. Every send
 * method starts from buildRequest, which creates an EventBuilder for the event type. buildRequest
 * pre-fills the login and domain from the tracker's current category and action when those are
 * non-empty. Each method then adds its own parameters and a category and calls send. The login and
 * logout methods also notify listeners of the resulting user type, so listeners learn of sign-in
 * changes alongside the event report.
 */
package unnamed;

public final class NavigationRequests extends EventTracker {
    public NavigationRequests(ArrayFilterList listeners) {
        super(listeners);
    }

    /**
     * Reports APP_START in the app category. sendPing reports APP_TERMINATED in the same way.
     */
    public void sendRefresh() {
        buildRequest(EventTypes.APP_START).addParam(ParamKeys.CATEGORY, CategoryTypes.APP).send();
    }

    public void sendAction(AnalyticsEventType type) {
        buildRequest(type).addParam(ParamKeys.CATEGORY, CategoryTypes.APP).send();
    }

    public void sendPing() {
        buildRequest(EventTypes.APP_TERMINATED).addParam(ParamKeys.CATEGORY, CategoryTypes.APP).send();
    }

    /**
     * StringUtils.joinLowercase merges the symbols into one lowercased string, which is sent as
     * the instrument list.
     */
    public void sendReport(ArrayFilterList symbols) {
        buildRequest(EventTypes.USER_POSITION_INSTRUMENTS)
                .addParam(ParamKeys.INSTRUMENTS_SYMBOLS_LIST, StringUtils.joinLowercase(symbols))
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    /**
     * Listeners are told first, with the user type chosen by routeFor, and only then is the event
     * sent. The parameter named domain is the event type; method becomes the DOMAIN value and
     * detail the LOGIN value.
     */
    public void sendPageAction(LoginEvent domain, String method, String detail) {
        notifyListeners(method, detail, routeFor(domain));

        // These LOGIN and DOMAIN values are added after any that buildRequest pre-filled; how a
        // repeated key is handled is up to EventBuilder.
        buildRequest(domain)
                .addParam(ParamKeys.LOGIN, detail)
                .addParam(ParamKeys.DOMAIN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.AUTH)
                .send();

        // A member login is reported twice: once under its own type and once as UNIQUE_LOGIN with
        // the same parameters. Viewer and other logins send only the first event.
        if (domain == EventTypes.LOGIN_MEMBER) {
            buildRequest(EventTypes.UNIQUE_LOGIN)
                    .addParam(ParamKeys.LOGIN, detail)
                    .addParam(ParamKeys.DOMAIN, method)
                    .addParam(ParamKeys.CATEGORY, CategoryTypes.AUTH)
                    .send();
        }
    }

    /**
     * The order is the reverse of sendPageAction: the logout event is sent first, and only then
     * are listeners told the user is NOT_LOGIN.
     */
    public void sendLink(LogoutEvent domain, String method, String detail) {
        buildRequest(domain)
                .addParam(ParamKeys.LOGIN, detail)
                .addParam(ParamKeys.DOMAIN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.AUTH)
                .send();
        notifyListeners(method, detail, UserType.NOT_LOGIN);
    }

    /** A viewer's registration: method is the server domain, detail the new login. */
    public void trackUserId(String method, String detail) {
        // Unlike the login and logout methods, this notifies no listener, so registration alone
        // does not change the user type that listeners see.
        buildRequest(EventTypes.REGISTER_VIEWER)
                .addParam(ParamKeys.LOGIN, detail)
                .addParam(ParamKeys.DOMAIN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.AUTH)
                .send();
    }

    /**
     * The symbol is lowercased, so it must not be null. The INSTRUMENT category separates this
     * from trackEvent.
     */
    public void sendSetting(AnalyticsEventType domain, ScreenIdentifier method, ParamType detail, String symbol) {
        // detail is the parameter key chosen by the caller, so one method serves several
        // instrument parameters.
        buildRequest(domain)
                .addParam(detail, symbol.toLowerCase())
                .addParam(ParamKeys.SCREEN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.INSTRUMENT)
                .send();
    }

    /**
     * This has the same shape as sendSetting, but the value is sent unchanged, so its case is
     * kept, and the category is INDICATOR.
     */
    public void trackEvent(AnalyticsEventType domain, ScreenIdentifier method, ParamType detail, String symbol) {
        buildRequest(domain)
                .addParam(detail, symbol)
                .addParam(ParamKeys.SCREEN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.INDICATOR)
                .send();
    }

    public void sendTextOption(WatchlistEvent domain, String method) {
        buildRequest(domain)
                .addParam(ParamKeys.WATCHLIST_NAME, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    /**
     * method is the current watchlist name and detail the new one.
     */
    public void sendPair(String method, String detail) {
        buildRequest(EventTypes.WATCHLIST_RENAMED)
                .addParam(ParamKeys.WATCHLIST_NAME, method)
                .addParam(ParamKeys.WATCHLIST_NEW_NAME, detail)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    public void sendOpenScreen(ScreenIdentifier method) {
        buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    /**
     * The argument is used only as the parent screen; SCREEN is always help. For example, passing
     * AppScreen.news sends SCREEN=help and PARENT_SCREEN=news, while passing UNDEFINED sends only
     * SCREEN=help. equals is called on the argument, so it must not be null.
     */
    public void sendOpenScreenOptional(ScreenIdentifier method) {
        EventBuilder request = buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, AppScreen.help)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN);
        // the parent screen is attached only when it is known
        (!method.equals(ScreenIdentifier.UNDEFINED) ? request.addParam(ParamKeys.PARENT_SCREEN, method) : request).send();
    }

    /**
     * Sends the alert editor as the screen, together with the alert action.
     */
    public void sendFilter(ActionType action) {
        buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, AppScreen.alertEditor)
                .addParam(ParamKeys.ALERTS_ACTION, action)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    /**
     * domain is the symbol and is lowercased, so it must not be null; method is the order action.
     */
    public void sendQuery(String domain, ItemAction method) {
        buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, AppScreen.orderEditor)
                .addParam(ParamKeys.SYMBOL, domain.toLowerCase())
                .addParam(ParamKeys.ORDER_ACTION, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    /**
     * Sends LANDSCAPE_OPENED, not SHOW_SCREEN, for the given screen.
     */
    public void sendHelpScreen(ScreenIdentifier method) {
        buildRequest(EventTypes.LANDSCAPE_OPENED)
                .addParam(ParamKeys.SCREEN, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    /**
     * The symbol is sent as given under ORDER_ISSUED in the trade category.
     */
    public void sendDataSalesAgreement(String method) {
        buildRequest(EventTypes.ORDER_ISSUED)
                .addParam(ParamKeys.SYMBOL, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.TRADE)
                .send();
    }

    public void sendTarget(AlertEvent domain, String method) {
        buildRequest(domain)
                .addParam(ParamKeys.SYMBOL, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    /**
     * The level is sent as text through String.valueOf, so 0.15 becomes "0.15".
     */
    public void sendAmount(double method) {
        buildRequest(EventTypes.BATTERY_LOW_LEVEL)
                .addParam(ParamKeys.VALUE, String.valueOf(method))
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    /** The battery monitor's name for sendAmount: the low battery level event. */
    public void onBatteryLow(double level) {
        sendAmount(level);
    }

    /**
     * symbol is the screen and domain the instrument symbol. The symbol is lowercased, so domain
     * must not be null.
     */
    public void sendScreenText(ScreenIdentifier symbol, String domain) {
        buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, symbol)
                .addParam(ParamKeys.SYMBOL, domain.toLowerCase())
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    /**
     * Always sends the watchlist screen, with the symbols joined and lowercased as in sendReport.
     */
    public void sendPreset(ArrayFilterList preset) {
        buildRequest(EventTypes.SHOW_SCREEN)
                .addParam(ParamKeys.SCREEN, AppScreen.watchlist)
                .addParam(ParamKeys.INSTRUMENTS_SYMBOLS_LIST, StringUtils.joinLowercase(preset))
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    public void sendAddIndicator(ValueType element) {
        buildRequest(EventTypes.ANALYSIS_TAB_SELECTED)
                .addParam(ParamKeys.ELEMENT, element)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.SCREEN)
                .send();
    }

    public void trackChartType(ValueType chartType) {
        buildRequest(EventTypes.CHART_TYPE_SELECTED)
                .addParam(ParamKeys.CHART_TYPE, chartType)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.CHART)
                .send();
    }

    /**
     * The template converts its own current period into tooltip text, and that text is what gets
     * sent.
     */
    public void trackInterval(StudyTemplate domain) {
        buildRequest(EventTypes.CHART_PERIOD_SELECTED)
                .addParam(ParamKeys.CHART_PERIOD, domain.periodTooltip(domain.getPeriod()))
                .addParam(ParamKeys.CATEGORY, CategoryTypes.CHART)
                .send();
    }

    public void sendNewsDetail(ProductType method) {
        buildRequest(EventTypes.PURCHASE_BUY)
                .addParam(ParamKeys.PURCHASE, method)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.PURCHASE)
                .send();
    }

    /**
     * Reports THEME_CHANGED with the previous value under OLD and the new one under NEW_VALUE.
     */
    public void sendWebPage(ValueSubType currentValue, ValueSubType newValue) {
        buildRequest(EventTypes.THEME_CHANGED)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .addParam(ParamKeys.OLD, currentValue)
                .addParam(ParamKeys.NEW_VALUE, newValue)
                .send();
    }

    public void sendUserSettings(String symbol) {
        buildRequest(EventTypes.USER_WATCHLIST_CHANGED)
                .addParam(ParamKeys.SYMBOL, symbol)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.TRADE)
                .send();
    }

    /**
     * ORDER_ISSUED_PAPER is filed under the app category, while sendDataSalesAgreement sends
     * ORDER_ISSUED under trade.
     */
    public void sendAboutUs(String symbol) {
        buildRequest(EventTypes.ORDER_ISSUED_PAPER)
                .addParam(ParamKeys.SYMBOL, symbol)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.APP)
                .send();
    }

    /**
     * The argument is sent as the EMAIL parameter of REGISTER_PREVIEW.
     */
    public void sendPortfolioSetting(String domain) {
        buildRequest(EventTypes.REGISTER_PREVIEW)
                .addParam(ParamKeys.EMAIL, domain)
                .addParam(ParamKeys.CATEGORY, CategoryTypes.AUTH)
                .send();
    }

    /**
     * When the tracker's own category and action are non-empty, they become the LOGIN and DOMAIN
     * parameters of every event built here, so callers do not have to pass them.
     */
    public EventBuilder buildRequest(AnalyticsEventType type) {
        EventBuilder request = new EventBuilder(type, this);
        if (!StringUtils.isNullOrEmpty(getCategory())) {
            request.addParam(ParamKeys.LOGIN, getCategory());
        }
        if (!StringUtils.isNullOrEmpty(getAction())) {
            request.addParam(ParamKeys.DOMAIN, getAction());
        }
        return request;
    }

    /**
     * LOGIN_MEMBER maps to MEMBER and LOGIN_VIEWER to VIEWER. Any other type, including null, maps
     * to PREVIEW, because the checks use reference equality.
     */
    public UserType routeFor(LoginEvent eventType) {
        if (eventType == EventTypes.LOGIN_MEMBER) {
            return UserType.MEMBER;
        }
        if (eventType == EventTypes.LOGIN_VIEWER) {
            return UserType.VIEWER;
        }
        return UserType.PREVIEW;
    }
}
