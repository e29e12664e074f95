/*
 * Maps an order status to a group code: filled gives 4, expired or canceled 1, working, executing,
 * sending, canceling or pending 2, rejected 8, and any other status -1.
 */
package unnamed;

public class FlagMapper implements StatusMaskProvider {
    private final OrderStatusEnum[] group4 = new OrderStatusEnum[]{OrderStatusEnum.STATUS_FILLED};
    private final OrderStatusEnum[] group2 = new OrderStatusEnum[]{OrderStatusEnum.STATUS_WORKING, OrderStatusEnum.STATUS_EXECUTING, OrderStatusEnum.STATUS_SENDING, OrderStatusEnum.STATUS_CANCELING, OrderStatusEnum.STATUS_PENDING};
    private final OrderStatusEnum[] group1 = new OrderStatusEnum[]{OrderStatusEnum.STATUS_EXPIRED, OrderStatusEnum.STATUS_CANCELED};
    private final OrderStatusEnum[] group8 = new OrderStatusEnum[]{OrderStatusEnum.STATUS_REJECTED};

    public FlagMapper() {
    }

    @Override
    public int getStatusGroup(OrderStatusEnum status) {
        // Example: STATUS_CANCELING misses groups 4 and 1 and matches group 2, giving 2.
        return OrderFieldMapper.containsField(status, group4) ? 4 : (OrderFieldMapper.containsField(status, group1) ? 1 : (OrderFieldMapper.containsField(status, group2) ? 2 : (OrderFieldMapper.containsField(status, group8) ? 8 : -1)));
    }
}
