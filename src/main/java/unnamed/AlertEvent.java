package unnamed;

/**
 * Event type subclass for alert events such as EventTypes.ALERT_CREATED.
 */
public class AlertEvent extends EventType2 {
    public AlertEvent(String id, int i) {
        super(id, i);
    }
}
