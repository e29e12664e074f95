package unnamed;

public class ActionType extends EnumBase {

    public ActionType(String id, int i) {
        super(id, i);
    }

    /**
     * UNDEFINED holds number 0; ActionTypes numbers its actions from 1.
     */
    public static final ActionType UNDEFINED = new ActionType("ACTION_UNDEFINED", 0);
}
