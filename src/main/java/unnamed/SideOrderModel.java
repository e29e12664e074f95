/*
 * Read-only view of an order's side and of whether it may be edited.
 */
package unnamed;

/**
 * An order whose side (buy or sell) the editor shows and may switch.
 */
public interface SideOrderModel {
    boolean isBuy();

    boolean isSideEditable();
}
