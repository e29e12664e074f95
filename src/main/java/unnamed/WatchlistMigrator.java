/*
 * Moves a watchlist kept in local preferences to the server as a new watchlist. The preference
 * sits under a key built from the account's login and id, and holds symbols separated by ";;".
 * migrate reads it and, when it is non-empty, builds an ElementList of instruments and starts a
 * create request named from a string resource. MigrationCallback logs the outcome and, on success,
 * deletes the preference.
 */
package unnamed;

import android.util.Log;

import com.fenvetro.mobtr.api.ElementList;

public class WatchlistMigrator {

    private final WatchlistRequestFactory migrationCallbackFactory;
    private final UserPreferencesContract watchlistStore;
    private final AccountEvents account;
    private final ContextProxy resourceProvider;

    public WatchlistMigrator(WatchlistRequestFactory migrationCallbackFactory, UserPreferencesContract watchlistStore, AccountEvents account, ContextProxy resourceProvider) {
        this.migrationCallbackFactory = migrationCallbackFactory;
        this.watchlistStore = watchlistStore;
        this.account = account;
        this.resourceProvider = resourceProvider;
    }

    public void migrate() {
        // A missing preference reads as "", so migration is skipped both when the preference was
        // never stored and after a successful run has deleted it.
        String wachlistsFromPrefs = watchlistStore.getPreference(buildQuotesKey(account.getLogin(), account.getAccountId())).getOrDefault("");
        if (isBlank(wachlistsFromPrefs)) {
            Log.i("WLM", "Starting WL migration is not required");
        } else {
            Log.i("WLM", "Starting WL migration");
            MigrationCallback migrationCallback = new MigrationCallback(watchlistStore, account);
            String wlName = resourceProvider.getContext().getString(AppResources.string.migrated_watchlist_name);
            ElementList elementList = parseWatchlists(wachlistsFromPrefs);
            // The same callback serves as both state listener and result listener, so the preference is
            // deleted only on success and a failure leaves it for a later retry.
            migrationCallbackFactory.createNewWatchlistRequest(migrationCallback, migrationCallback, wlName, elementList).start();
        }
    }

    private static ElementList parseWatchlists(String whatchlists) {
        // Runs of separators leave empty entries, which are skipped: "X1;;;;Y2" splits into "X1",
        // "" and "Y2" and gives two instruments, though the list capacity still counts the empty
        // entry.
        String[] symbols = whatchlists.split(";;");
        ElementList elementList = new ElementList(symbols.length);
        for (String symbol : symbols) {
            if (!isBlank(symbol)) {
                Instrument2 instrument = new Instrument2();
                instrument.setSymbol(symbol);
                elementList.add(instrument);
            }
        }
        return elementList;
    }

    private static boolean isBlank(String s) {
        // Only null and the empty string count as blank, so a whitespace-only symbol still becomes
        // an instrument.
        return s == null || "".equals(s);
    }

    private static String buildQuotesKey(String login, String idAccount) {
        // Login "u" and account id "7" give "u_7_quotes". onSuccess rebuilds the key from the
        // account at that later moment.
        return String.format("%s_%s_quotes", login, idAccount);
    }

    private static class MigrationCallback extends RequestCallback {

        private final UserPreferencesContract watchlistStore;
        private final AccountEvents account;

        private MigrationCallback(UserPreferencesContract watchlistStore, AccountEvents account) {
            this.watchlistStore = watchlistStore;
            this.account = account;
        }

        @Override
        protected void onFailure() {
            Log.e("WLM", "WL migration failed");
        }

        @Override
        protected void onSuccess(LiveObject modelToEdit) {
            Log.i("WLM", "WL migration completed successfully");
            watchlistStore.getPreference(buildQuotesKey(account.getLogin(), account.getAccountId())).delete();
        }

    }
}
