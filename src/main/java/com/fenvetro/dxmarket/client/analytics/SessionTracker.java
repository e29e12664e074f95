package com.fenvetro.dxmarket.client.analytics;

import unnamed.EventType2;
import unnamed.ItemAction;
import unnamed.NavigationRequests;
import unnamed.ParamType;
import unnamed.ScreenIdentifier;
import unnamed.StudyTemplate;
import unnamed.ValueType;

/**
 * Session start and end hooks, plus the NavigationRequests target that receives the events.
 */
public interface SessionTracker {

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
    default void trackOpen(String symbol, ItemAction action) {
        getTarget().sendQuery(symbol, action);
    }

    /** The chart's events (see trackChartType and trackInterval). */
    default SessionTracker getChartTracker() {
        return this;
    }

    default void trackChartType(ValueType chartType) {
        getTarget().sendSearchInstrument(chartType);
    }

    default void trackInterval(StudyTemplate period) {
        getTarget().sendEditIndicator(period);
    }

    /** Screen events with a category, a screen, a parameter and its value (see trackEvent). */
    default SessionTracker getTracker() {
        return this;
    }

    /** Files an indicator event: the label keeps its case (see NavigationRequests.sendSettingExact). */
    default void trackEvent(EventType2 category, ScreenIdentifier screen, ParamType action, String label) {
        getTarget().sendSettingExact(category, screen, action, label);
    }

}
