/*
 * Parses one SKU's product details from JSON and keeps the raw text, which becomes an item's extra
 * data. Missing keys become empty strings, and only malformed JSON throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String sku;
    String type;
    String price;
    String title;
    String description;
    String freeTrialPeriod;
    String json;
    String productId;

    /**
     * The sku argument is stored apart from the JSON; BillingInventory keys details by the
     * productId read from the JSON instead.
     */
    public SkuDetails(String sku, String json) throws JSONException {
        this.sku = sku;
        this.json = json;
        JSONObject o = new JSONObject(this.json);
        productId = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
        freeTrialPeriod = o.optString("freeTrialPeriod");
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
