/*
 * Models the chart's gesture mode as a state machine: idle, flinging, zooming or showing a
 * crosshair. transition returns the next state for an action and throws IllegalStateException for
 * exactly the pairs that ChartAction.isActionAllowed rejects.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

public enum ChartState
{
    NONE, FLINGING, ZOOMING, CROSS_HAIR;

    /**
     * Example: a long tap while in NONE enters CROSS_HAIR, data updates keep it there, and
     * FINGERS_UP returns it to NONE; a further ZOOM while in ZOOMING stays in ZOOMING. Unhandled
     * pairs break out of the inner switch and reach the throw.
     */
    public static ChartState transition(ChartState state, ChartAction action)
    {
        switch (state) {
            case NONE:
                switch (action) {
                    case FLING: return FLINGING;
                    case ZOOM: return ZOOMING;
                    case TAP_ON_CHART: return NONE;
                    case TAP_ON_STACK: return NONE;
                    case LONGTAP_ON_ITEM: return CROSS_HAIR;
                    case DATA_CHANGED: return NONE;
                    case SCROLL: return NONE;
                }
                break;
            case FLINGING:
                switch (action) {
                    case DATA_CHANGED: return FLINGING;
                    case STOP_FLING: return NONE;
                }
                break;
            case ZOOMING:
                switch (action) {
                    case ZOOM: return ZOOMING;
                    case DATA_CHANGED: return ZOOMING;
                    case FINGERS_UP: return NONE;
                }
                break;
            case CROSS_HAIR:
                switch (action) {
                    case DATA_CHANGED: return CROSS_HAIR;
                    case FINGERS_UP: return NONE;
                }
                break;
        }
        throw new IllegalStateException("Action " + action + " cannot be performed in state " + state);
    }
}
