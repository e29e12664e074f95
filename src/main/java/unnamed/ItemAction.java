/*
 * Item action built on BaseEnum; its UNDEFINED shares the id ACTION_UNDEFINED with ActionType's.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;

public class ItemAction extends BaseEnum {
    public static final ItemAction UNDEFINED = new ItemAction("ACTION_UNDEFINED", 0);

    public ItemAction(String id, int i) {
        super(id, i);
    }
}
