/*
 * Defines the user and data actions a chart can receive, and through isActionAllowed, which of
 * them each ChartState accepts. Every pair accepted here is one that ChartState.transition maps to
 * a next state, so checking here first keeps transition from throwing.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

public enum ChartAction {
    SCROLL,
    FLING,
    STOP_FLING,
	ZOOM,
    TAP_ON_CHART,
    TAP_ON_STACK,
    FINGERS_UP,
    LONGTAP_ON_ITEM, DATA_CHANGED;

    /**
     * DATA_CHANGED is the only action accepted in every state, while FINGERS_UP is accepted only
     * when a zoom or crosshair is in progress and STOP_FLING only while flinging.
     */
    public static boolean isActionAllowed(ChartAction action, ChartState state)
    {
        switch (action) {
            case FLING:
                return state == ChartState.NONE;
            case ZOOM:
                return state == ChartState.NONE || state == ChartState.ZOOMING;
            case TAP_ON_CHART:
            case LONGTAP_ON_ITEM:
                return state == ChartState.NONE;
            case TAP_ON_STACK:
                return state == ChartState.NONE;
            case FINGERS_UP:
                return state == ChartState.ZOOMING || state == ChartState.CROSS_HAIR;
            case DATA_CHANGED:
                return true;
            case STOP_FLING:
                return state == ChartState.FLINGING;
            case SCROLL:
                return state == ChartState.NONE;
        }
        return false;
    }
}
