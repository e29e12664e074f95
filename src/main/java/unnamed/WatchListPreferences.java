/*
 * Thin wrapper: reads and writes go straight to the preference with no caching, so every get sees
 * the latest set.
 */
package unnamed;

/**
 * The watch list table's saved state: a serialized Bundle kept in one user preference.
 */
public class WatchListPreferences {

    private final StringPreference tableState;

    public WatchListPreferences(StringPreference tableState) {
        this.tableState = tableState;
    }

    public String getTableState() {
        return tableState.get();
    }

    public void setTableState(String state) {
        tableState.set(state);
    }
}
