/*
 * Parses one purchase record from its JSON string and keeps the raw JSON and signature alongside.
 * The opt readers turn missing keys into empty strings or zero, so only malformed JSON throws
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    String type;
    String orderId;
    String packageName;
    String subscriptionId;
    String productId;
    long purchaseTime;
    int purchaseState;
    Long expirationDate;
    String developerPayload;
    String token;
    String json;
    String signature;

    public Purchase(String type, String json, String signature) throws JSONException {
        this.type = type;
        this.json = json;
        JSONObject o = new JSONObject(this.json);
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        subscriptionId = o.optString("subscriptionId");
        productId = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        // optLong yields 0 for a missing key, so expirationDate is boxed but never null.
        expirationDate = o.optLong("expirationDate");
        // Falls back to a second account key and then to an empty string. The chosen text is what
        // PurchaseHelper parses for the owning user.
        developerPayload = o.optString("developerPayload", o.optString("obfuscatedAccountId", ""));
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }

    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + type + "):" + json;
    }

}
