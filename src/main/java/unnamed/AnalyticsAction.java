/*
 * Aliases two parameter keys, the indicator query and the selected indicator, under action names
 * for analytics calls.
 */
package unnamed;

/**
 * Actions of the analytics events the app tracks: the parameter that carries the event's label.
 */
public final class AnalyticsAction {
    public static final ParamType SEARCH = ParamKeys.INDICATOR_QUERY;
    public static final ParamType SELECT = ParamKeys.INDICATOR_SELECTED;

    private AnalyticsAction() {
    }
}
