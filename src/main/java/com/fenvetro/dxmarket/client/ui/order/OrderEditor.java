/*
 * formatEnum is overloaded for OrderStatusEnum and Mode, so the argument's static type picks the
 * text; getEnumOrdinal gives a status's number.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import unnamed.Mode;
import unnamed.OrderStatusEnum;

/**
 * Localized text for order enum values, as the app components hand it out.
 */
public interface OrderEditor {

    String formatEnum(Context context, OrderStatusEnum value);

    int getEnumOrdinal(OrderStatusEnum enumValue);

    String formatEnum(Context context, Mode value);
}
