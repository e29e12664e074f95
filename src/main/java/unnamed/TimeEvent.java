package unnamed;

import androidx.annotation.NonNull;

/**
 * Event carrying a timestamp value.
 */
public class TimeEvent extends Event {

    private final long time;

    public TimeEvent(@NonNull Object source, long time) {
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
