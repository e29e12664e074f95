/*
 * A single-method contract; each implementation supplies the rank for every OrderStatusEnum value.
 */
package unnamed;

/**
 * Gives the position of an order status in the order statuses are listed and sorted in.
 */
public interface EnumFormatter {
    int getOrdinal(OrderStatusEnum status);
}
