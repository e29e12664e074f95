/*
 * Defined ItemAction values 1 to 3; the "edit" id also appears in ActionTypes, on a different
 * type.
 */
package unnamed;

public final class ItemActions {
    public static final ItemAction ISSUE = new ItemAction("issue", 1);
    public static final ItemAction EDIT = new ItemAction("edit", 2);
    public static final ItemAction ATTACH = new ItemAction("attach", 3);
}
