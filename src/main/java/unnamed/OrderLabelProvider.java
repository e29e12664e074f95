/*
 * Supplies the texts renderers show for buy, sell and none, side and status codes, errors, order
 * status, event type and validity, plus a date pattern.
 */
package unnamed;

/**
 * Label source for renderers. getDateFormat is used as a String.format pattern with four
 * arguments.
 */
public interface OrderLabelProvider {
    CharSequence getBuyLabel();
    CharSequence getStatusLabel(int status);
    CharSequence getOrderLabel(ErrorDetails error);
    CharSequence getOrderStatusLabel(MarketField order);
    CharSequence getOrderTypeLabel(EventType eventType);
    CharSequence getValidityLabel(OrderTO order);

    CharSequence getSellLabel();
    CharSequence getSideLabel(int side);
    CharSequence getNoneLabel();
    String getDateFormat();
}
