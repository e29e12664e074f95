/*
 * Reports a status's ordinal and tests group membership with a linear equals scan.
 */
package unnamed;

/**
 * Orders statuses by their protocol ordinal.
 */
public class OrderFieldMapper implements EnumFormatter {

    @Override
    public int getOrdinal(OrderStatusEnum status) {
        return status.getOrdinal();
    }

    /**
     * Whether the status is one of the given group.
     */
    public static boolean containsField(OrderStatusEnum status, OrderStatusEnum[] group) {
        // An empty group gives false; a null member in the group throws on its equals call.
        for (OrderStatusEnum member : group) {
            if (member.equals(status)) {
                return true;
            }
        }
        return false;
    }
}
