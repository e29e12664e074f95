/*
 * AnalyticsEventType subtype for alert events, adding only a constructor.
 */
package unnamed;

public class AlertEvent extends AnalyticsEventType {
    public AlertEvent(String id, int i) {
        super(id, i);
    }
}
