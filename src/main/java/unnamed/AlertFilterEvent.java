/*
 * Carries an alert status to a visitor through accept, which calls the visitor's overload for this
 * type, and getStatus reads the status back. The three constructors each set the source and the
 * status before any extra field.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Event announcing an alert status; label and highlighted are optional and stay null and false
 * when the shorter constructors are used.
 */
public class AlertFilterEvent extends Event {

    private AlertStatus status;
    private String label;
    private boolean highlighted;

    public AlertFilterEvent(Object source, AlertStatus status) {
        super(source);
        this.status = status;
    }

    /**
     * Each longer constructor chains to the shorter one and then sets one more field.
     */
    public AlertFilterEvent(Object source, AlertStatus status, String label) {
        this(source, status);
        this.label = label;
    }

    public AlertFilterEvent(Object source, AlertStatus status, String label, boolean highlighted) {
        this(source, status, label);
        this.highlighted = highlighted;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        // Dispatches to the visitor overload for this event type.
        return visitor.visit(this);
    }

    public AlertStatus getStatus() {
        return status;
    }

}
