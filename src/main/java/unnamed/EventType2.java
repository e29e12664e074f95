package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public class EventType2 extends BaseEnum {
    /**
     * Number 0 is kept for UNDEFINED; EventTypes numbers its events from 1.
     */
    public static final EventType2 UNDEFINED = new EventType2("EVENT_UNDEFINED", 0);

    public EventType2(String id, int i) {
        super(id, i);
    }
}
