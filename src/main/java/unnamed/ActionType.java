/*
 * Action kind built on BaseEnum from an id and number, with UNDEFINED at 0.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public class ActionType extends BaseEnum {

    public ActionType(String id, int i) {
        super(id, i);
    }

    public static final ActionType UNDEFINED = new ActionType("ACTION_UNDEFINED", 0);
}
