/*
 * Contract for turning an order mode and an order status into display text; it extends
 * PriorityComparator.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import unnamed.Mode;
import unnamed.OrderStatusEnum;
import unnamed.PriorityComparator;

public interface OrderTextFormatter extends PriorityComparator {

    String format(Context context, Mode mode);

    String formatStatus(Context context, OrderStatusEnum status);
}
