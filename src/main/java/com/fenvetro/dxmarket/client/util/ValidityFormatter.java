/*
 * Static-only formatter that joins OrderStatusTextResolver's label for the expiration with a date
 * in the device's short date format.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.fenvetro.dxmarket.client.ui.order.OrderStatusTextResolver;

import java.util.Date;

import unnamed.OrderExpirationEnum;
import unnamed.OrderTO;

/**
 * An order's validity as text: the full label of its expiration, followed by the expiry date for
 * a good-till-date order.
 */
public final class ValidityFormatter {

    private ValidityFormatter() {
    }

    public static CharSequence format(Context context, OrderTO order) {
        final OrderExpirationEnum expiration = order.getExpirationEnum();
        final String label = new OrderStatusTextResolver().format(context, expiration);
        // equals on the constant keeps a null expiration out of the date branch; the resolver
        // still receives that null.
        if (OrderExpirationEnum.GTD.equals(expiration)) {
            // getExpireAt is read as epoch milliseconds, and getDateFormat prints the date without
            // the time of day, after one space.
            return label + " " + DateFormat.getDateFormat(context).format(new Date(order.getExpireAt()));
        }
        return label;
    }
}
