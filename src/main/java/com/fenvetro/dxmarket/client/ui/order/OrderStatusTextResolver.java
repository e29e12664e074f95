/*
 * Turns an order expiration into display text. format gives the full labels and resolveShortText
 * the short ones; both test the same nine values in the same order and fall back to the value's
 * own name. For KEEP_REMAINDER, CONDITIONAL, SESSION and IOC both methods use the same string, so
 * the two differ only for GTC, GTD, DAY, FAK and FOK.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import unnamed.AppResources;
import unnamed.OrderExpirationEnum;
import unnamed.DisplayTextFormatter;

public class OrderStatusTextResolver implements DisplayTextFormatter<OrderExpirationEnum> {

    @Override
    public String format(Context context, OrderExpirationEnum expiration) {
        // Calling equals on the constant, not on the argument, means a null expiration fails every
        // check instead of throwing here.
        if (OrderExpirationEnum.KEEP_REMAINDER.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_keep_remainder);
        }
        if (OrderExpirationEnum.CONDITIONAL.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_conditional);
        }
        if (OrderExpirationEnum.GTC.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_gtc_full);
        }
        if (OrderExpirationEnum.GTD.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_gtd_full);
        }
        if (OrderExpirationEnum.DAY.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_day_full);
        }
        if (OrderExpirationEnum.SESSION.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_session);
        }
        if (OrderExpirationEnum.FAK.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_fak_full);
        }
        if (OrderExpirationEnum.FOK.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_fok_full);
        }
        if (OrderExpirationEnum.IOC.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_ioc);
        }

        // Values not listed above are shown by their own name, untranslated; a null expiration
        // reaches this line and throws a NullPointerException.
        return expiration.getName();
    }

    /**
     * Same checks as format, but GTC, GTD, DAY, FAK and FOK map to the short resources; a new
     * expiration value must be added to both methods or it falls through to its name in the one
     * that lacks it.
     */
    public String resolveShortText(Context context, OrderExpirationEnum expiration) {
        if (OrderExpirationEnum.KEEP_REMAINDER.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_keep_remainder);
        }
        if (OrderExpirationEnum.CONDITIONAL.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_conditional);
        }
        if (OrderExpirationEnum.GTC.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_gtc);
        }
        if (OrderExpirationEnum.GTD.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_gtd);
        }
        if (OrderExpirationEnum.DAY.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_day);
        }
        if (OrderExpirationEnum.SESSION.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_session);
        }
        if (OrderExpirationEnum.FAK.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_fak);
        }
        if (OrderExpirationEnum.FOK.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_fok);
        }
        if (OrderExpirationEnum.IOC.equals(expiration)) {
            return context.getString(AppResources.R_strings.expiration_ioc);
        }

        return expiration.getName();
    }
}
