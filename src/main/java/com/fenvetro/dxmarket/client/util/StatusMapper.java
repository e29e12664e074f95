/*
 * Picks an order's session Mode. It returns REGULAR when the order is not an extended-session
 * order. Otherwise it returns EXTENDED_DAY if the order is also a day session, and EXTENDED if
 * not. The day flag is ignored for regular orders.
 */
package com.fenvetro.dxmarket.client.util;

import unnamed.Mode;
import unnamed.OrderTO;

public class StatusMapper {
    public static Mode mapToStatus(OrderTO order) {
        Mode status;
        if (order.isExtendedSession()) {
            if (order.isDaySession()) {
                status = Mode.EXTENDED_DAY;
            } else {
                status = Mode.EXTENDED;
            }

        } else {
            status = Mode.REGULAR;
        }
        return status;
    }

}
