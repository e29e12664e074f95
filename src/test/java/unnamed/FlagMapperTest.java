/*
 * Checks that FlagMapper puts order statuses into groups numbered by single bits (1, 2, 4, 8),
 * with working and pending sharing one group, expired and canceled another, and UNDEFINED mapped
 * to -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlagMapperTest {

    @Test
    public void orderStatusesFallIntoTheFilterGroups() {
        FlagMapper groups = new FlagMapper();
        assertEquals(4, groups.getStatusGroup(OrderStatusEnum.STATUS_FILLED));
        assertEquals(2, groups.getStatusGroup(OrderStatusEnum.STATUS_WORKING));
        assertEquals(2, groups.getStatusGroup(OrderStatusEnum.STATUS_PENDING));
        assertEquals(1, groups.getStatusGroup(OrderStatusEnum.STATUS_EXPIRED));
        assertEquals(1, groups.getStatusGroup(OrderStatusEnum.STATUS_CANCELED));
        assertEquals(8, groups.getStatusGroup(OrderStatusEnum.STATUS_REJECTED));
        assertEquals(-1, groups.getStatusGroup(OrderStatusEnum.UNDEFINED));
    }
}
