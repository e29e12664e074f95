/*
 * Analytics event kinds as BaseEnum values, each built from an id string and a number; the public
 * constructor lets other classes define more kinds.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public class AnalyticsEventType extends BaseEnum {
    /**
     * Number 0 is kept for UNDEFINED; EventTypes numbers its events from 1.
     */
    public static final AnalyticsEventType UNDEFINED = new AnalyticsEventType("EVENT_UNDEFINED", 0);

    public AnalyticsEventType(String id, int i) {
        super(id, i);
    }
}
