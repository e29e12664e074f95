package unnamed;

/**
 * Application-wide settings, as AppPreferences stores them.
 */
public interface AppPreferencesContract {

    StringPreference lastLogin();

    IntPreference lastLoginType();

    StringPreference lastLiveLoginName();

    StringPreference lastDemoLoginName();

    StringPreference lastWlName();

    IntPreference selectedAccountId();

    StringPreference cachedUrl(String url);

    LongPreference lastEventTimestamp();

    BooleanPreference debugMode();

    StringPreference customServers();

    StringPreference lastServerKey();

    StringPreference lastServerAddress();

    StringPreference recentSearches();

    StringPreference gcmToken();

    IntPreference appLanguage();

    IntPreference appTheme();

    BooleanPreference ordersScrollHintShown();

    BooleanPreference positionsScrollHintShown();

    BooleanPreference quotesScrollHintShown();

    BooleanPreference rememberMe();

    StringPreference deviceId();

    BooleanPreference priceAggregationIntroShown();

    BooleanPreference brokerAggregationIntroShown();

    BooleanPreference custodyAggregationIntroShown();

    BooleanPreference commentsTabShown();

    LongPreference firstStarted();

    IntPreference startCount();

    IntPreference watchlistSortColumn(Integer layoutId);

    IntPreference watchlistSortDirection(Integer layoutId);

    LongPreference updateRecommendedShownTimestamp();

    BooleanPreference rememberMeSelectedForLogin();

    // Kotlin callers read these flags as properties.

    /**
     * Set once the analysis tabs have been opened; the first opening shows the comments tab.
     */
    default BooleanPreference getAnalysisTabsOpened() {
        return commentsTabShown();
    }

    default BooleanPreference getPriceAggregationIntroShown() {
        return priceAggregationIntroShown();
    }

    default BooleanPreference getBrokerageAggregationIntroShown() {
        return brokerAggregationIntroShown();
    }

    default BooleanPreference getCustodyAggregationIntroShown() {
        return custodyAggregationIntroShown();
    }
}

