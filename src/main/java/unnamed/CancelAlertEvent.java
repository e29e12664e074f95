/*
 * An immutable event that hands its alert id to whichever Visitor handles it, through double
 * dispatch.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Event carrying the id of the alert to cancel.
 */
public class CancelAlertEvent extends Event {

    private final long alertId;

    /**
     * source goes to Event; alertId is fixed for the life of the event.
     */
    public CancelAlertEvent(@NonNull Object source, long alertId) {
        super(source);
        this.alertId = alertId;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        // Routes to the visitor overload for this event type.
        return visitor.visit(this);
    }

    public long getAlertId() {
        return alertId;
    }

}
