package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Creates filter requests sharing one service context and transport.
 */
public class FilterRequestFactory {
    private final ServiceContext serviceContext;
    private final LiveObjectStateListener transport;

    public FilterRequestFactory(ServiceContext serviceContext, LiveObjectStateListener transport) {
        this.serviceContext = serviceContext;
        this.transport = transport;
    }

    /**
     * Name and excluded ids are null, so only the selected list is sent.
     */
    public FilterRequest includeOnly(ElementList selectedOrders) {
        return new FilterRequest(serviceContext, transport, null, selectedOrders, null);
    }

    public FilterRequest exclude(ElementList excludedOrders) {
        return new FilterRequest(serviceContext, transport, null, null, excludedOrders);
    }
}
