/*
 * Final AnalyticsEventType subtype marking login events, adding only a constructor.
 */
package unnamed;

public final class LoginEvent extends AnalyticsEventType {
    public LoginEvent(String id, int i) {
        super(id, i);
    }
}
