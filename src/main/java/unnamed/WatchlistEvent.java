/*
 * AnalyticsEventType subtype for the watchlist add, copy and remove events in EventTypes.
 */
package unnamed;

public class WatchlistEvent extends AnalyticsEventType {
    public WatchlistEvent(String id, int i) {
        super(id, i);
    }
}
