package unnamed;

/**
 * Settings kept per user, as UserPreferences stores them.
 */
public interface UserPreferencesContract {

    void reload();

    StringPreference cachedWatchlist(String watchListKey);

    StringPreference chartState();

    StringPreference lastAnalysisInstrument();

    StringPreference lastTradableInstrument();

    StringPreference recentQueries();

    StringPreference recentBrokerQueries();

    StringPreference ordersColumnsSetup();

    StringPreference portfolioColumnsSetup();

    StringPreference quotesTableSetup();

    StringPreference lastWatchList();

    StringPreference lastCustodyBrokerName();

    StringPreference lastCustodyBrokerCode();

    IntPreference favouriteScreenId();

    IntPreference userPlatformNotificationsPosition();

    BooleanPreference userPlatformNotificationsEnabled();
}

