/*
 * Reports store purchases as product-type events on the inherited target. The constructor fills a
 * static map from the SKU strings in SubscriptionSkuHolder's settings to ProductTypes, and
 * trackEvent looks up each purchase's product id in it. Since the map is static, every instance
 * shares it and each construction writes the same keys again.
 */
package com.fenvetro.dxmarket.client.analytics;

import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonSettings;
import unnamed.Purchase;
import unnamed.ProductType;
import unnamed.ProductTypes;
import unnamed.SubscriptionSkuHolder;
import unnamed.NavigationRequests;

public class EventTypeTracker extends DefaultTracker {

    /** A completed store purchase is reported as its product's purchase event (see trackEvent). */
    public void handlePurchase(Purchase purchase) {
        trackEvent(purchase);
    }

    /**
     * Keyed by SKU string; if two settings return the same SKU, the later put wins.
     */
    private final static Map<String, ProductType> eventTypes = new HashMap<>();

    public EventTypeTracker(GedikBaseApplication application, NavigationRequests concreteTracker) {
        super(concreteTracker);

        buildEventTypes(application);
    }

    private void buildEventTypes(GedikBaseApplication application) {
        CommonSettings settings = SubscriptionSkuHolder.getSkus();

        eventTypes.put(settings.getWeekStocksLevel1Plus(), ProductTypes.WEEK_STOCKS_LEVEL_1_PLUS);
        eventTypes.put(settings.getWeekStocksLevel2(), ProductTypes.WEEK_STOCKS_LEVEL_2);
        eventTypes.put(settings.getWeekDerivativesLevel1Plus(), ProductTypes.WEEK_DERIVATIVES_LEVEL_1_PLUS);
        eventTypes.put(settings.getWeekDerivativesLevel2(), ProductTypes.WEEK_DERIVATIVES_LEVEL_2);

        eventTypes.put(settings.getMonthStocksLevel1Plus(), ProductTypes.MONTH_STOCKS_LEVEL_1_PLUS);
        eventTypes.put(settings.getMonthStocksLevel2(), ProductTypes.MONTH_STOCKS_LEVEL_2);

        eventTypes.put(settings.getWeekMixedLevel1(), ProductTypes.WEEK_MIXED_LEVEL_1);

        eventTypes.put(settings.getMonthStocksLevel2Plus(), ProductTypes.MONTH_STOCKS_LEVEL_2_PLUS);
        eventTypes.put(settings.getMonthDerivativesLevel1Plus(), ProductTypes.MONTH_DERIVATIVES_LEVEL_1_PLUS);
        eventTypes.put(settings.getMonthMixedLevel1(), ProductTypes.MONTH_MIXED_LEVEL_1);

        eventTypes.put(settings.getMonthDerivativesLevel2(), ProductTypes.MONTH_DERIVATIVES_LEVEL_2);
        eventTypes.put(settings.getMonthDerivativesLevel2Plus(), ProductTypes.MONTH_DERIVATIVES_LEVEL_2_PLUS);
        eventTypes.put(settings.getMonthEodba(), ProductTypes.MONTH_EODBA);
        eventTypes.put(settings.getMonthRtba(), ProductTypes.MONTH_RTBA);
    }

    public void trackEvent(Purchase purchase) {
        // An id missing from the map gives null, which is passed to sendNewsDetail as is.
        ProductType eventType = eventTypes.get(purchase.getProductId());
        getTarget().sendNewsDetail(eventType);
    }

}
