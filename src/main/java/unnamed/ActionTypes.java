/*
 * Defined ActionType values, numbered 1 and 2 after UNDEFINED's 0.
 */
package unnamed;

public final class ActionTypes {
    public static final ActionType CREATE = new ActionType("create", 1);
    public static final ActionType EDIT = new ActionType("edit", 2);
}
