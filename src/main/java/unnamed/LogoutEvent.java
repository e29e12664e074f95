/*
 * Final AnalyticsEventType subtype marking logout events, adding only a constructor.
 */
package unnamed;

public final class LogoutEvent extends AnalyticsEventType {
    public LogoutEvent(String id, int i) {
        super(id, i);
    }
}
