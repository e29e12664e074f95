/*
 * Maps each order status to an integer priority value.
 */
package unnamed;

public interface PriorityComparator {
    int getPriority(OrderStatusEnum status);
}
