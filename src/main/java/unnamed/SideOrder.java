package unnamed;

/**
 * An order node whose side can be set.
 */
public interface SideOrder extends SideOrderModel {
    /**
     * False when the side was already set.
     */
    boolean setSell(boolean sell);
}
