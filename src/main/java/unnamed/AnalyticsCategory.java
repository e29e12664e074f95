/*
 * Aliases two event types under study names, so callers use study search and selection while the
 * values stay those of EventTypes.
 */
package unnamed;

/**
 * Categories of the analytics events the app tracks: the study screen's events are the indicator
 * events.
 */
public final class AnalyticsCategory {
    public static final AnalyticsEventType STUDY_SEARCH = EventTypes.INDICATOR_SEARCH;
    public static final AnalyticsEventType STUDY_SELECTION = EventTypes.INDICATOR_SELECTED;

    private AnalyticsCategory() {
    }
}
