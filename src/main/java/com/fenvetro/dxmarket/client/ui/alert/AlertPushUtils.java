/*
 * Translates alert push notifications: a push type string becomes an AlertStatus, and a status
 * becomes its localized display text.
 */
package com.fenvetro.dxmarket.client.ui.alert;

import android.content.Context;

import unnamed.AlertStatus;
import unnamed.AppResources;

public class AlertPushUtils {

    public static AlertStatus parsePushType(String pushType) {
        switch (pushType) {
            // The push spelling CANCELED maps to the CANCELLED constant; matching is exact and
            // case-sensitive.
            case "CANCELED":
                return AlertStatus.CANCELLED;
            case "EXPIRED":
                return AlertStatus.EXPIRED;
            case "TRIGGERED":
                return AlertStatus.TRIGGERED;
            case "ERROR":
                return AlertStatus.ERROR;
            default:
                // Any other string throws; a null pushType throws NullPointerException from the
                // string switch before any case is tried.
                throw new IllegalArgumentException("alert push type not supported");
        }
    }

    /**
     * Only ACTIVE, TRIGGERED, EXPIRED and CANCELLED have messages; ERROR and null both reach the
     * exception, because each check calls equals on the constant.
     */
    public static String getPushTypeMessage(Context context, AlertStatus status) {
        if (AlertStatus.ACTIVE.equals(status)) {
            return context.getString(AppResources.string.alert_status_active);
        } else if (AlertStatus.TRIGGERED.equals(status)) {
            return context.getString(AppResources.string.alert_status_triggered);
        } else if (AlertStatus.EXPIRED.equals(status)) {
            return context.getString(AppResources.string.alert_status_expired);
        } else if (AlertStatus.CANCELLED.equals(status)) {
            return context.getString(AppResources.string.alert_status_canceled);
        } else
            throw new IllegalArgumentException("item");
    }
}
