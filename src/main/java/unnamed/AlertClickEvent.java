/*
 * Carries one alert from its source to a visitor; accept calls the visitor's overload for this
 * type, and that overload can read the alert back through getAlert.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Event carrying one alert to a visitor.
 */
public class AlertClickEvent extends Event {

    private final Alert alert;

    public AlertClickEvent(Object source, Alert alert) {
        super(source);
        this.alert = alert;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        return visitor.visit(this);
    }

    public Alert getAlert() {
        return alert;
    }

}
