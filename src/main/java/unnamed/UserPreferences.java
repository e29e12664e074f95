/*
 * Keeps settings for one user in stores whose names end with the user id. Each accessor returns a
 * new typed wrapper whose key is built by buildKey. Construction and each reload migrate values
 * from older preference files. For a normal user, the migration reads files named after the
 * session's login and moves watchlist, tip, chart and tablet-layout entries. For the preview user,
 * it moves only the chart state. Account-tied entries are removed from the old files only when the
 * session has a non-empty account id, so an earlier run copies them and a later run copies and
 * removes them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class UserPreferences extends BasePreferences
        implements UserPreferencesContract {

    @NonNull
    private final DXMarketApplication app;

    @NonNull
    protected final String userId;

    public UserPreferences(@NonNull final DXMarketApplication app, @NonNull final String userId) {
        // For userId "u1" the stores are !DXprefs!.u1 and DXprefs_e.u1.
        super(
                new SharedPrefsStore(PreferencesFactory.INSTANCE.openPreferences(PreferencesFactory.PrefsMode.REGULAR, "!DXprefs!." + userId, app, 0)),
                new SharedPrefsStore(PreferencesFactory.INSTANCE.getPreferences(PreferencesFactory.PrefsMode.ENCRYPTED, "DXprefs_e." + userId, app))
        );
        this.app = app;
        this.userId = userId;

        // Runs last, after the stores and userId are set, because the migration reads userId and
        // writes through the accessors.
        migrateLegacyPrefs();
    }

    @Override
    public void reload() {
        // Repeating the migration does nothing for entries already removed from the old files.
        // Account-tied entries still kept there are copied again, and they are removed once an
        // account id is present.
        migrateLegacyPrefs();
    }

    private void migrateLegacyPrefs() {
        if (!"$$preview$$".equals(userId)) {
            accountRelatedLegacyPrefsMigration();
        } else {
            previewFlavorPrefsMigration();
        }
    }

    private void accountRelatedLegacyPrefsMigration() {
        // Needs a session with a logged-in user; the account id may be empty.
        final String userName = app.getSession().getUser().getLogin();
        final String accountId = app.getSession().getAccountId();
        SharedPreferences oldUserPrefs = app.getSharedPreferences(
                "DXprefs." + userName, Context.MODE_PRIVATE);

        SharedPreferences oldSharedPrefs = app.getSharedPreferences("dx_tablet_preferences." + userName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor oldSharedPrefsEditor = oldSharedPrefs.edit();
        SharedPreferences.Editor oldUserPrefsEditor = oldUserPrefs.edit();

        // Example: login bob and account 42 copy bob_quotes into .cached_watchlist.42_quotes. With
        // an empty account id, the target is .cached_watchlist._quotes and the old entry is kept.
        if (oldUserPrefs.contains(userName + "_quotes")) {
            String legacyWatchList = oldUserPrefs.getString(
                    userName + "_quotes", "");
            cachedWatchlist(quotesKey(accountId)).set(legacyWatchList);

            if (!TextUtils.isEmpty(accountId)) {
                oldUserPrefsEditor.remove(userName + "_quotes");
            }
        }

        if (oldUserPrefs.contains(".rotate_tip_shown")) {
            rotateTipShown().set(oldUserPrefs.getBoolean(".rotate_tip_shown", false));
            oldUserPrefsEditor.remove(".rotate_tip_shown");
        }

        SharedPreferences oldPreferences = app.getSharedPreferences("DXprefs",
                Context.MODE_PRIVATE);

        // This entry lives in the shared DXprefs file, so it gets its own editor, applied at once.
        if (oldPreferences.contains(userName + ".ChartSavedState")) {
            chartState().set(oldPreferences.getString(userName + ".ChartSavedState", ""));
            oldPreferences.edit().remove(userName + ".ChartSavedState").apply();
        }

        if (oldSharedPrefs.contains("saved_layout")) {
            String lastTabletLayout = oldSharedPrefs.getString("saved_layout", null);

            // A missing or null layout is not copied, but the old entry is still removed when an
            // account id exists.
            if (lastTabletLayout != null) {
                tabletLayout(accountId).set(lastTabletLayout);
            }

            if (!TextUtils.isEmpty(accountId)) {
                oldSharedPrefsEditor.remove("saved_layout");
            }
        }

        // The queued removals from both old files are written here, asynchronously.
        oldUserPrefsEditor.apply();
        oldSharedPrefsEditor.apply();
    }

    /**
     * For the preview user, only the chart state stored under the preview id is moved.
     */
    private void previewFlavorPrefsMigration() {
        SharedPreferences oldPreferences = app.getSharedPreferences("DXprefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor oldPreferencesEditor = oldPreferences.edit();

        if (oldPreferences.contains("$$preview$$.ChartSavedState")) {
            chartState().set(oldPreferences.getString("$$preview$$.ChartSavedState", ""));
            oldPreferencesEditor.remove("$$preview$$.ChartSavedState");
        }

        oldPreferencesEditor.apply();
    }

    /**
     * Example: account "42" gives "42_quotes".
     */
    public static String quotesKey(String accountId) {
        return accountId + "_quotes";
    }

    /**
     * A string setting stored under the given key as is.
     */
    @Override
    public StringPreference getPreference(final String key) {
        return new StringPreference(regularPrefs, key);
    }

    @Override
    public StringPreference cachedWatchlist(final String watchListKey) {
        // The watchlist key follows a dot, e.g. .cached_watchlist.42_quotes.
        return new StringPreference(regularPrefs, buildKey(".cached_watchlist", watchListKey));
    }

    public BooleanPreference rotateTipShown() {
        return new BooleanPreference(regularPrefs, buildKey(".rotate_tip_shown"));
    }

    @Override
    public StringPreference chartState() {
        return new StringPreference(regularPrefs, buildKey(".chart_state"));
    }

    public StringPreference tabletLayout(String accountId) {
        // Keeps one layout per account: account 42 gives .tablet_layout.42.
        return new StringPreference(
                regularPrefs, buildKey(".tablet_layout", accountId));
    }

    @Override
    public StringPreference lastAnalysisInstrument() {
        // Defaults to the TCELL:TR instrument when nothing is stored.
        return new StringPreference(
                regularPrefs, buildKey(".last_analysis_instrument"), "TCELL:TR");
    }

    @Override
    public StringPreference lastTradableInstrument() {
        return new StringPreference(
                regularPrefs, buildKey(".last_tradable_instrument"), "TCELL:TR");
    }

    @Override
    public StringPreference recentQueries() {
        return new StringPreference(regularPrefs, buildKey(".key_recent_queries"));
    }

    @Override
    public StringPreference recentBrokerQueries() {
        return new StringPreference(regularPrefs, buildKey(".key_recent_broker_queries"));
    }

    @Override
    public StringPreference ordersColumnsSetup() {
        return new StringPreference(
                regularPrefs,
                buildKey(".orders_columns_setup")
        );
    }

    @Override
    public StringPreference portfolioColumnsSetup() {
        return new StringPreference(
                regularPrefs,
                buildKey(".portfolio_columns_setup")
        );
    }

    @Override
    public StringPreference quotesTableSetup() {
        return new StringPreference(regularPrefs, buildKey(".key_quotes_table_setup"));
    }

    @Override
    public StringPreference lastWatchList() {
        return new StringPreference(regularPrefs, buildKey(".key_last_watch_list"));
    }

    @Override
    public StringPreference lastCustodyBrokerName() {
        return new StringPreference(
                regularPrefs,
                buildKey(".key_last_custody_broker_name"),
                "MERIDIAN"
        );
    }

    @Override
    public StringPreference lastCustodyBrokerCode() {
        return new StringPreference(
                regularPrefs,
                buildKey(".key_last_custody_broker_code"),
                "BIGDK"
        );
    }


    @Override
    public IntPreference favouriteScreenId() {
        return new IntPreference(regularPrefs, buildKey(".key_favourite_screen_id"));
    }

    @Override
    public IntPreference userPlatformNotificationsPosition() {
        // The default comes from defaultNotificationsPosition, which a subclass can override.
        return new IntPreference(
                regularPrefs,
                buildKey(".key_user_platform_notifications_position"),
                defaultNotificationsPosition()
        );
    }

    @Override
    public BooleanPreference userPlatformNotificationsEnabled() {
        return new BooleanPreference(
                regularPrefs,
                buildKey(".key_user_platform_notifications_enabled"),
                true
        );
    }

    /**
     * Gives the default notifications position, here the id of SnackbarPosition.TOP.
     */
    protected int defaultNotificationsPosition() {
        return SnackbarPosition.TOP.getId();
    }
}
