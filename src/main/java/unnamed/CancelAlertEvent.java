package unnamed;

import androidx.annotation.NonNull;

/**
 * Event carrying a timestamp value.
 */
public class CancelAlertEvent extends Event {

    private final long time;

    public CancelAlertEvent(@NonNull Object source, long time) {
        super(source);
        this.time = time;
    }

    @Override
    public boolean accept(@NonNull Visitor visitor) {
        // Routes to the visitor overload for this event type.
        return visitor.visit(this);
    }

    public long getTime() {
        return time;
    }

}
