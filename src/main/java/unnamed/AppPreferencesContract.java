/*
 * Declares typed accessors for every stored app setting, each returning a String, Int, Long or
 * Boolean preference object. The default methods only give other names to some of these accessors
 * or build a DisplayPreferences pair from language and theme, so they add no stored values of
 * their own.
 */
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

    /**
     * Takes the url as an argument, so there is one preference per url rather than one fixed
     * setting.
     */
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

    /**
     * Takes a layout id, so the sort column is read per layout; watchlistSortDirection below works
     * the same way.
     */
    IntPreference watchlistSortColumn(Integer layoutId);

    IntPreference watchlistSortDirection(Integer layoutId);

    LongPreference updateRecommendedShownTimestamp();

    BooleanPreference rememberMeSelectedForLogin();

    /**
     * Set once the orders table has shown its scroll hint, as the orders table names it.
     */
    default BooleanPreference getOrdersTableFirstRun() {
        return ordersScrollHintShown();
    }

    /** The picked language and theme (see DisplayPreferences). */
    default DisplayPreferences getPreferences() {
        // Builds a new DisplayPreferences on every call, so getLanguageStore and getThemeStore
        // return separate instances over the same two preferences.
        return new DisplayPreferences(appLanguage(), appTheme());
    }

    /** The login last used on the demo server, which the demo login form offers. */
    default StringPreference getDemoAccount() {
        return lastDemoLoginName();
    }

    /**
     * Same object as getPreferences: language and theme are kept together in one
     * DisplayPreferences.
     */
    default DisplayPreferences getLanguageStore() {
        return getPreferences();
    }

    default DisplayPreferences getThemeStore() {
        return getPreferences();
    }

    /** The picked theme id, which the theme screen checks on each show. */
    default IntPreference getTransportHolder() {
        return appTheme();
    }
}
