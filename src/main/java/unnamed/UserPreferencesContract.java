/*
 * Exposes each stored user setting as a typed preference object. Implementations decide the keys,
 * and the default methods only map other names onto the same preferences.
 */
package unnamed;

/**
 * Settings kept per user, as UserPreferences stores them.
 */
public interface UserPreferencesContract {

    void reload();

    /**
     * Runs when the selected account changes: reloads, so settings kept under the old keys are
     * copied under the account's keys.
     */
    default void refresh() {
        reload();
    }

    StringPreference cachedWatchlist(String watchListKey);

    StringPreference getPreference(String key);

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

    /**
     * The orders table's saved columns, as the orders table data holder names them.
     */
    default StringPreference getOrdersTableColumns() {
        // An alias for ordersColumnsSetup: both names read and write whatever preference the
        // implementation returns there.
        return ordersColumnsSetup();
    }

    /**
     * The positions table's saved state, as the positions table data holder names it.
     */
    default StringPreference getPositionsTableState() {
        // The same alias pattern, over portfolioColumnsSetup.
        return portfolioColumnsSetup();
    }

    /**
     * The watch list (quotes) table's saved state.
     */
    default WatchListPreferences getWatchListPreferences() {
        // Builds a new wrapper on each call, but every wrapper wraps quotesTableSetup, so they all
        // share one stored state.
        return new WatchListPreferences(quotesTableSetup());
    }
}

