package unnamed;

/**
 * Actions of the analytics events the app tracks.
 */
public enum AnalyticsAction {
    SEARCH,
    SELECT
}
