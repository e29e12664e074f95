package unnamed;

/**
 * Categories of the analytics events the app tracks.
 */
public enum AnalyticsCategory {
    STUDY_SEARCH,
    STUDY_SELECTION
}
