/*
 * Holds the billing store's answer: SKU details and purchases, each keyed by product id, so a
 * second entry with the same id replaces the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingInventory {
    private Map<String, SkuDetails> skuDetails = new HashMap<>();
    private Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasSku(String s) {
        return skuDetails.containsKey(s);
    }

    /**
     * Filters purchases by their type string, such as "subs" or "inapp". The list order follows
     * HashMap iteration and is not fixed.
     */
    public List<String> getProductIdsByType(String type) {
        List<String> list = new ArrayList<>();

        for(Purchase p : purchases.values()) {
            if (p.getType().equals(type)) {
                list.add(p.getProductId());
            }
        }

        return list;
    }

    public Purchase getPurchase(String id) {
        return purchases.get(id);
    }

    public void addSkuDetails(SkuDetails s) {
        skuDetails.put(s.getProductId(), s);
    }

    public void addPurchase(Purchase p) {
        purchases.put(p.getProductId(), p);
    }

    public Map<String, SkuDetails> getSkuDetailsMap() {
        return skuDetails;
    }
}
