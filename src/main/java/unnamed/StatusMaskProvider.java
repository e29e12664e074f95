/*
 * Contract for turning an order status into its group bit for filtering.
 */
package unnamed;

/**
 * Maps an order status to its bit in a status filter mask.
 */
public interface StatusMaskProvider {

    int getStatusGroup(OrderStatusEnum status);
}
