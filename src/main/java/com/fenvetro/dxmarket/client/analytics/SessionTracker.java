package com.fenvetro.dxmarket.client.analytics;

import unnamed.ItemAction;
import unnamed.NavigationRequests;
import unnamed.OrderEditorParameters3;

/**
 * Session start and end hooks, plus the NavigationRequests target that receives the events.
 */
public interface SessionTracker {

    /** The comment screen's events (see commentAdded). */
    default SessionTracker getCommentsTracker() {
        return this;
    }

    /** A comment was posted on the symbol. */
    default void commentAdded(String symbol) {
        getTarget().buildRequest(unnamed.EventTypes.NEW_COMMENT)
                .addParam(unnamed.ParamKeys.SYMBOL, symbol)
                .addParam(unnamed.ParamKeys.CATEGORY, unnamed.CategoryTypes.APP)
                .send();
    }

    /** A feed tab was selected: its element goes out as the analysis tab event. */
    default void logEvent(unnamed.ValueType element) {
        getTarget().sendAddIndicator(element);
    }

    /** Marks a flag before another activity is opened, so returning is not reported as a plain foreground (see markFlag). */
    default void trackEvent(int flag) {
        markFlag(flag);
    }

    void markFlag(int hasOrderSent);

    void endSession();

    void startSession();

    NavigationRequests getTarget();

    /** Battery events go to the same target (see NavigationRequests.onBatteryLow). */
    default NavigationRequests getBatteryTracker() {
        return getTarget();
    }

    /** The order editor's events (see trackOpen). */
    default SessionTracker getOrderEditorTracker() {
        return this;
    }

    /** The order editor was shown for the order's symbol with the given action (issue, edit, attach). */
    default void trackOpen(OrderEditorParameters3 orderInfo, ItemAction action) {
        getTarget().sendQuery(orderInfo.getSymbol(), action);
    }

    /** Study search and selection events go to the same target (see NavigationRequests.trackEvent). */
    default NavigationRequests getTracker() {
        return getTarget();
    }

    /** Chart type and interval choices go to the same target. */
    default NavigationRequests getChartTracker() {
        return getTarget();
    }

}
