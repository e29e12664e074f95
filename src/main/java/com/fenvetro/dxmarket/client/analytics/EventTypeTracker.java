package com.fenvetro.dxmarket.client.analytics;

import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonSettings;
import unnamed.Purchase;
import unnamed.ProductType;
import unnamed.ProductTypes;
import unnamed.NavigationRequests;

public class EventTypeTracker extends DefaultTracker {

    /**
     * This map is static and shared by every instance. Each construction writes its entries over
     * the earlier ones, and nothing is ever removed.
     */
    private final static Map<String, ProductType> eventTypes = new HashMap<>();

    public EventTypeTracker(GedikBaseApplication application, NavigationRequests concreteTracker) {
        super(concreteTracker);

        buildEventTypes(application);
    }

    private void buildEventTypes(GedikBaseApplication application) {
        CommonSettings settings = application.getConfiguration().getCommonSettings();

        // A put for a duplicate product id replaces the earlier one, so the last matching line in
        // this list decides the type.
        eventTypes.put(settings.getFirstProductId(), ProductTypes.FIRST);
        eventTypes.put(settings.getSecondProductId(), ProductTypes.SECOND);
        eventTypes.put(settings.getThirdProductId(), ProductTypes.THIRD);
        eventTypes.put(settings.getFourthProductId(), ProductTypes.FOURTH);

        eventTypes.put(settings.getFifthProductId(), ProductTypes.FIFTH);
        eventTypes.put(settings.getSixthProductId(), ProductTypes.SIXTH);

        eventTypes.put(settings.getThirteenthProductId(), ProductTypes.THIRTEENTH);

        eventTypes.put(settings.getSeventhProductId(), ProductTypes.SEVENTH);
        eventTypes.put(settings.getEighthProductId(), ProductTypes.EIGHTH);
        eventTypes.put(settings.getFourteenthProductId(), ProductTypes.FOURTEENTH);

        eventTypes.put(settings.getNinthProductId(), ProductTypes.NINTH);
        eventTypes.put(settings.getTenthProductId(), ProductTypes.TENTH);
        eventTypes.put(settings.getEleventhProductId(), ProductTypes.ELEVENTH);
        eventTypes.put(settings.getTwelfthProductId(), ProductTypes.TWELFTH);
    }

    public void trackEvent(Purchase purchase) {
        // An id that is not in the map gives null, and that null is passed on to sendNewsDetail.
        ProductType eventType = eventTypes.get(purchase.getProductId());
        getTarget().sendNewsDetail(eventType);
    }

}
