/*
 * Keeps app-wide settings in two stores, one regular and one encrypted, and each accessor returns
 * a new typed preference wrapper bound to one store under a key built by buildKey. Logins, the
 * selected account and the device id go to the encrypted store; every other setting goes to the
 * regular one. The constructor sets up both stores through the base class first. It then copies
 * any values still found in the older regular file into the new wrappers and deletes them there.
 * Last, it moves the encrypted-bound keys out of the regular store. Accessors hold no state, so
 * two calls give two wrappers over the same stored value.
 */
package unnamed;

import android.content.SharedPreferences;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.ApplicationLanguage;

public class AppPreferences extends BasePreferences
        implements AppPreferencesContract {

    /**
     * Used only to read string resources for default values.
     */
    private final DXMarketApplication app;

    public AppPreferences(final DXMarketApplication app) {
        // Both stores must exist before the migration below, because the accessors it calls write
        // straight into them.
        super(
                new SharedPrefsStore(PreferencesFactory.INSTANCE.getPreferences(PreferencesFactory.PrefsMode.REGULAR, "!DXprefs!", app)),
                new SharedPrefsStore(PreferencesFactory.INSTANCE.getPreferences(PreferencesFactory.PrefsMode.ENCRYPTED, "DXprefs_e", app))
        );
        this.app = app;

        // Data migration code from old preference file below

        SharedPreferences oldPrefs = PreferencesFactory.INSTANCE.getPreferences(PreferencesFactory.PrefsMode.REGULAR, "DXprefs", app);
        // One editor collects every removal, and apply() commits them once at the end.
        SharedPreferences.Editor oldPrefsEditor = oldPrefs.edit();

        // The contains check keeps an absent old key from overwriting the current value with the
        // fallback default. For example, an old last_login value ends up in the encrypted store
        // under .key_last_login.
        if (oldPrefs.contains("last_login")) {
            lastLogin().set(oldPrefs.getString("last_login", ""));
            oldPrefsEditor.remove("last_login");
        }
        if (oldPrefs.contains("selected_account")) {
            selectedAccountId().set(oldPrefs.getInt("selected_account", 0));
            oldPrefsEditor.remove("selected_account");
        }
        if (oldPrefs.contains("referrer")) {
            referrer().set(oldPrefs.getString("referrer", ""));
            oldPrefsEditor.remove("referrer");
        }
        if (oldPrefs.contains("RECENTLY_USED")) {
            recentSearches().set(oldPrefs.getString("RECENTLY_USED", ""));
            oldPrefsEditor.remove("RECENTLY_USED");
        }
        if (oldPrefs.contains("last.server.key")) {
            lastServerKey().set(oldPrefs.getString("last.server.key", ""));
            oldPrefsEditor.remove("last.server.key");
        }
        if (oldPrefs.contains("last.server.address")) {
            lastServerAddress().set(oldPrefs.getString("last.server.address", ""));
            oldPrefsEditor.remove("last.server.address");
        }
        if (oldPrefs.contains("custom.servers")) {
            customServers().set(oldPrefs.getString("custom.servers", ""));
            oldPrefsEditor.remove("custom.servers");
        }
        if (oldPrefs.contains("debug.mode")) {
            debugMode().set(oldPrefs.getBoolean("debug.mode", false));
            oldPrefsEditor.remove("debug.mode");
        }
        // apply() writes the queued removals asynchronously.
        oldPrefsEditor.apply();

        // Runs after the old-file copy. It moves the encrypted-bound keys that may still sit in
        // the regular store, and skips empty strings and zero ints as BasePreferences does.
        migrateLegacyKeys();
    }

    /**
     * Each key named here is one that an accessor below binds to encryptedPrefs, so a value left
     * in the regular store would not be seen by that accessor.
     */
    private void migrateLegacyKeys() {
        migrateString(".key_last_login");
        migrateInt(".key_last_login_type");
        migrateString(".key_last_live_login_name");
        migrateInt(".key_selected_account_id");
        migrateString(".key_device_id");
    }

    @Override
    public StringPreference lastLogin() {
        return new StringPreference(encryptedPrefs, buildKey(".key_last_login"), "");
    }

    @Override
    public IntPreference lastLoginType() {
        return new IntPreference(encryptedPrefs, buildKey(".key_last_login_type"));
    }

    @Override
    public StringPreference lastLiveLoginName() {
        return new StringPreference(encryptedPrefs, buildKey(".key_last_live_login_name"));
    }

    @Override
    public StringPreference lastDemoLoginName() {
        // Unlike the live login name, the demo login name stays in the regular store.
        return new StringPreference(regularPrefs, buildKey(".key_last_demo_login_name"));
    }

    @Override
    public StringPreference lastWlName() {
        // The default is read from a string resource through the application.
        return new StringPreference(
                regularPrefs, buildKey(".key_last_wlname"), app.getString(R.string.default_watchlist_name));
    }

    @Override
    public IntPreference selectedAccountId() {
        return new IntPreference(encryptedPrefs, buildKey(".key_selected_account_id"));
    }

    public StringPreference referrer() {
        return new StringPreference(regularPrefs, buildKey(".key_referrer_key"));
    }

    @Override
    public StringPreference cachedUrl(final String url) {
        // The inner buildKey appends the URL and the outer one adds nothing; for url "a" the key
        // is .key_cached_url.a.
        return new StringPreference(regularPrefs, buildKey(buildKey(".key_cached_url", url)));
    }

    @Override
    public LongPreference lastEventTimestamp() {
        return new LongPreference(regularPrefs, buildKey(".key_last_event_timestamp"));
    }

    @Override
    public BooleanPreference debugMode() {
        return new BooleanPreference(regularPrefs, buildKey(".key_debug_mode"));
    }

    @Override
    public StringPreference customServers() {
        return new StringPreference(regularPrefs, buildKey(".key_custom_servers"));
    }

    @Override
    public StringPreference lastServerKey() {
        return new StringPreference(regularPrefs, buildKey(".key_last_server_key"));
    }

    @Override
    public StringPreference lastServerAddress() {
        return new StringPreference(
                regularPrefs, buildKey(".key_last_server_address"), "live");
    }

    @Override
    public StringPreference recentSearches() {
        return new StringPreference(regularPrefs, buildKey(".key_recent_searches"));
    }

    @Override
    public StringPreference gcmToken() {
        return new StringPreference(regularPrefs, buildKey(".key_gcm_token"));
    }

    @Override
    public IntPreference appLanguage() {
        // Defaults to the id of ApplicationLanguage.TURKISH when no language is stored.
        return new IntPreference(
                regularPrefs, buildKey(".key_app_language"), ApplicationLanguage.TURKISH.getId());
    }

    @Override
    public IntPreference appTheme() {
        return new IntPreference(regularPrefs, buildKey(".key_app_theme"));
    }

    @Override
    public BooleanPreference ordersScrollHintShown() {
        return new BooleanPreference(regularPrefs, buildKey(".orders_scroll_hint_shown"));
    }

    @Override
    public BooleanPreference positionsScrollHintShown() {
        return new BooleanPreference(regularPrefs, buildKey(".positions_scroll_hint_shown"));
    }

    @Override
    public BooleanPreference quotesScrollHintShown() {
        return new BooleanPreference(regularPrefs, buildKey(".key_quotes_scroll_hint_shown"));
    }

    @Override
    public BooleanPreference rememberMe() {
        return new BooleanPreference(regularPrefs, buildKey(".remember_me"));
    }

    @Override
    public StringPreference deviceId() {
        return new StringPreference(encryptedPrefs, buildKey(".key_device_id"));
    }

    @Override
    public BooleanPreference priceAggregationIntroShown() {
        return new BooleanPreference(regularPrefs, buildKey(".price_aggregation_intro_shown"), false);
    }

    @Override
    public BooleanPreference brokerAggregationIntroShown() {
        return new BooleanPreference(regularPrefs, buildKey(".broker_aggregation_intro_shown"), false);
    }

    @Override
    public BooleanPreference custodyAggregationIntroShown() {
        return new BooleanPreference(regularPrefs, buildKey(".custody_aggregation_intro_shown"), false);
    }

    @Override
    public BooleanPreference commentsTabShown() {
        return new BooleanPreference(regularPrefs, buildKey(".comments_tab_shown"), false);
    }

    @Override
    public LongPreference firstStarted() {
        return new LongPreference(regularPrefs, buildKey(".key_first_started"));
    }

    @Override
    public IntPreference startCount() {
        return new IntPreference(regularPrefs, buildKey(".key_start_count"));
    }

    @Override
    public IntPreference watchlistSortColumn(Integer layoutId) {
        // Keeps one setting per layout: layoutId 7 gives the key .key_watchlist_sort_column.7.
        // layoutId must be non-null because buildKey calls toString on it. The default string
        // resource must hold a decimal integer, or Integer.parseInt throws NumberFormatException.
        return new IntPreference(
                regularPrefs, buildKey(buildKey(".key_watchlist_sort_column", layoutId)),
                Integer.parseInt(app.getString(R.string.watchlist_default_sort_column)));
    }

    @Override
    public IntPreference watchlistSortDirection(Integer layoutId) {
        // Keyed per layout like the sort column, with 0 as the direction when none is stored.
        return new IntPreference(
                regularPrefs, buildKey(buildKey(".key_watchlist_sort_direction", layoutId)), 0);
    }

    @Override
    public LongPreference updateRecommendedShownTimestamp() {
        return new LongPreference(regularPrefs, buildKey(".update_recommended_shown_timestamp"), 0L);
    }

    @Override
    public BooleanPreference rememberMeSelectedForLogin() {
        return new BooleanPreference(regularPrefs, buildKey(".remember_me_selected_for_login"), false);
    }
}
