/*
 * Ties store purchases to the logged-in user and turns store and internal data into screen items.
 * The developer payload written by createPayload holds the login, and ownership is a plain
 * comparison of that login with the current one. The two owned-purchase methods build request
 * items for the internal system. buildProductList joins each configured SKU's details, its store
 * purchase and its internal record, and resolveStatus picks one availability from them.
 */
package unnamed;

import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.data.BuyDataItem;
import com.fenvetro.dxmarket.client.ui.data.BuyDataRepository;
import com.fenvetro.dxmarket.client.ui.data.BuyDataTextParser;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.util.AppLogger;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHelper {
    /**
     * Writes the login under "user" and the domain under "domain". If a JSON put fails, an empty
     * payload is returned, which parseUser later reads as no user.
     */
    public static String createPayload(DXMarketApplication application) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user", application.getAccountEvents().getCredentials().getLogin());
            obj.put("domain", application.getRootModule().getDomain());
        } catch (JSONException e) {
            return "";
        }
        return obj.toString();
    }

    /**
     * Non-JSON text or a missing user key is logged and yields an empty string, never null.
     */
    private static String parseUser(String payload) {
        try {
            JSONObject obj = new JSONObject(payload);
            return obj.getString("user");
        } catch(JSONException e) {
            Log.e("BuyData", "Cant parse payload: " + payload);
            return "";
        }
    }

    /**
     * The purchase must be non-null. A purchase whose payload has no user matches only when the
     * current login is itself an empty string.
     */
    public static boolean isPurchaseOwnedByUser(DXMarketApplication application, Purchase purchaseInfo) {
        return parseUser(purchaseInfo.getDeveloperPayload()).equals(application.getAccountEvents().getCredentials().getLogin());
    }

    /**
     * Keeps the purchases of the given type that the current user owns and sends each with its
     * product id, token and order id.
     */
    public static ElementList getOwnedSubscriptions(DXMarketApplication application, BillingInventory inventory, String purchaseType) {
        ElementList filteredInventory = new ElementList();

        for (String productId : inventory.getProductIdsByType(purchaseType)) {
            if (isPurchaseOwnedByUser(application, inventory.getPurchase(productId))) {
                PurchaseItem item = new PurchaseItem();
                final Purchase purchase = inventory.getPurchase(productId);
                item.setProductIdentifier(purchase.getProductId());
                item.setPurchaseToken(purchase.getToken());
                item.setPurchaseId(purchase.getOrderId());
                filteredInventory.add(item);
            }
        }

        return filteredInventory;
    }

    /**
     * Same filter as getOwnedSubscriptions, but the identifier sent is the purchase's
     * subscriptionId field rather than its productId.
     */
    public static ElementList getOwnedInApp(DXMarketApplication application, BillingInventory inventory, String purchaseType) {
        ElementList filteredInventory = new ElementList();

        for (String productId : inventory.getProductIdsByType(purchaseType)) {
            if (isPurchaseOwnedByUser(application, inventory.getPurchase(productId))) {
                PurchaseItem item = new PurchaseItem();
                final Purchase purchase = inventory.getPurchase(productId);
                item.setProductIdentifier(purchase.getSubscriptionId());
                item.setPurchaseToken(purchase.getToken());
                item.setPurchaseId(purchase.getOrderId());
                filteredInventory.add(item);
            }
        }

        return filteredInventory;
    }

    /**
     * Instrument group and period attached to one SKU when it becomes a screen item.
     */
    public static class MarketSpec {
        final InstrumentType group;
        public final DepthPeriod depth;

        MarketSpec(InstrumentType group, DepthPeriod depth) {
            this.group = group;
            this.depth = depth;
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins. Example: a store purchase owned by
     * this user whose internal record is not PURCHASED gives PROCESSING. An internal PURCHASED
     * record wins even with no store purchase. With neither, an enabled user check on a
     * non-restricted user gives AVAILABLE; otherwise a missing or UNAVAILABLE internal record
     * gives UNAVAILABLE.
     */
    private static ProductAvailability resolveStatus(GedikBaseApplication application, ProductTO productTO,
                                                    Purchase purchaseInfo, UserInfoResponse userInfoResponse,
                                                    String currentUser) {

        boolean hasGooglePlayPurchase = purchaseInfo != null && isPurchaseOwnedByUser(application, purchaseInfo);
        boolean hasInternalPurchase = productTO != null && ProductStatusEnum.PURCHASED.equals(productTO.getStatus());

        // The always-available flag overrides every purchase state.
        if (application.getBillingFlags().isAlwaysAvailable()) {
            return ProductAvailability.AVAILABLE;
        }

        if (hasGooglePlayPurchase && !hasInternalPurchase) {
            // Purchased, but not in our system
            return ProductAvailability.PROCESSING;
        }

        if (hasInternalPurchase) {
            return ProductAvailability.PURCHASED;
        }

        if (application.getBillingFlags().isUserCheckEnabled() && !BuyDataRepository.Companion.isRestricted(userInfoResponse)) {
            return ProductAvailability.AVAILABLE;
        }

        if (productTO != null && !ProductStatusEnum.UNAVAILABLE.equals(productTO.getStatus())) {
            return ProductAvailability.AVAILABLE;
        }

        return ProductAvailability.UNAVAILABLE;
    }

    /**
     * Log text for the internal side: the status name, or a fixed note when there is no record.
     */
    private static String describeInternal(ProductTO productTO) {
        return productTO == null ? "No internal record for purchase" : productTO.getStatus().toString();
    }

    private static String describeGooglePlay(Purchase purchaseInfo) {
        return purchaseInfo == null ? "No purchase on google play" : purchaseInfo.getDeveloperPayload();
    }

    /**
     * Builds one item for each configured SKU the store returned details for, skipping SKUs
     * without details; internal must be non-null. The internal record and store purchase are
     * looked up by the details' product id, not by the spec key. The expiry timestamp is 0 when
     * there is no internal record.
     */
    public static List<BuyDataItem> buildProductList(GedikBaseApplication application, Map<String, MarketSpec> specs,
                                        BillingInventory inventory, Map<String, ProductTO> internal,
                                        BuyDataTextParser parser, UserInfoResponse userInfoResponse, String currentUser,
                                        AppLogger logger) {
        List<BuyDataItem> result = new ArrayList<>();

        for (Map.Entry<String, MarketSpec> attrs : specs.entrySet()) {
            if (inventory.hasSku(attrs.getKey())) {
                SkuDetails skuDetails = inventory.getSkuDetailsMap().get(attrs.getKey());

                ProductTO productTO = internal.get(skuDetails.getProductId());
                Purchase purchaseInfo = inventory.getPurchase(skuDetails.getProductId());

                ProductAvailability status = resolveStatus(application, productTO, purchaseInfo, userInfoResponse, attrs.getKey());
                logger.info("\nResolving status for=" + attrs.getKey() + " GooglePlay={" + describeGooglePlay(purchaseInfo) + "} Internal={" + describeInternal(productTO) + "} Result={" + status + "}\n");

                result.add(new BuyDataItem.BuyDataItemBuilder()
                        .setId(attrs.getKey())
                        .setDepth(attrs.getValue().depth)
                        .setInstrumentType(attrs.getValue().group)
                        .setName(parser.parseTitle(skuDetails.getTitle()))
                        .setDescription(skuDetails.getDescription())
                        .setBalance(parser.formatPrice(skuDetails.getPrice()))
                        .setStatus(status)
                        .setAmount(parser.parseAmount(skuDetails.getPrice()))
                        .setDetails(purchaseInfo)
                        .setSubtitle(currentUser)
                        .setTimestamp(productTO != null ? productTO.getExpireAt() : 0L)
                        .setNote(parser.parseTrialPeriod(skuDetails.getFreeTrialPeriod()))
                        .setExtra(skuDetails.getJson())
                        .build()
                );
            }
        }

        return result;
    }
}
