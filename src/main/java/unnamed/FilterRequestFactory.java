/*
 * Binds the service context and listener once, so callers supply only an id list. The name slot is
 * always left null.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Creates filter requests sharing one service context and state listener.
 */
public class FilterRequestFactory {
    private final ServiceContext serviceContext;
    private final LiveObjectStateListener stateListener;

    public FilterRequestFactory(ServiceContext serviceContext, LiveObjectStateListener stateListener) {
        this.serviceContext = serviceContext;
        this.stateListener = stateListener;
    }

    /**
     * Passed as selectedIds, so FilterRequest calls setGooglePurchaseItems with it. A null list
     * leaves the request without a payload.
     */
    public FilterRequest includeOnly(ElementList selectedOrders) {
        return new FilterRequest(serviceContext, stateListener, null, selectedOrders, null);
    }

    /**
     * Passed as excludedIds; it reaches setHuaweiPurchaseItems because the other two slots are
     * null.
     */
    public FilterRequest exclude(ElementList excludedOrders) {
        return new FilterRequest(serviceContext, stateListener, null, null, excludedOrders);
    }
}
