/*
 * AnalyticsEventType subtype that EventTypes uses only for WATCHLIST_RENAMED.
 */
package unnamed;

public class WatchlistRenameEvent extends AnalyticsEventType {
    public WatchlistRenameEvent(String id, int i) {
        super(id, i);
    }
}
