/*
 * Turns a billing library response code into the name of its BillingClient.BillingResponseCode
 * constant. describe is a pure switch with no state, so it can be called from any thread with any
 * int the library returns.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

/**
 * Names the billing library's response codes for the purchase log.
 */
public final class BillingErrors {

    /**
     * Private, so the class is reached only through its static method.
     */
    private BillingErrors() {
    }

    /**
     * Each listed code maps to the exact spelling of its constant. Any other value goes to
     * default, which keeps the raw number visible: a code not in the list, say 99, gives
     * "UNKNOWN(99)".
     */
    public static String describe(int code) {
        switch (code) {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return "SERVICE_TIMEOUT";
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "FEATURE_NOT_SUPPORTED";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "SERVICE_DISCONNECTED";
            case BillingClient.BillingResponseCode.OK:
                return "OK";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "USER_CANCELED";
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return "BILLING_UNAVAILABLE";
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return "ITEM_UNAVAILABLE";
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case BillingClient.BillingResponseCode.ERROR:
                return "ERROR";
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return "ITEM_ALREADY_OWNED";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "ITEM_NOT_OWNED";
            default:
                return "UNKNOWN(" + code + ")";
        }
    }
}
