/*
 * Three marker instances compared by identity, since equals is inherited from Object.
 */
package unnamed;

public class SlotKind {
    public static final SlotKind NONE = new SlotKind();
    public static final SlotKind PRIMARY = new SlotKind();
    public static final SlotKind SECONDARY = new SlotKind();
}
