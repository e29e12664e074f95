/*
 * Keeps one instance per name in a RequestContext, found or created and registered by getInstance;
 * setBrokerCode writes the broker code into the object that the CustodyLiveObject base returns
 * from draft().
 */
package unnamed;

/**
 * Custody subscription of one broker: how the broker's holdings split over instruments.
 */
public class CustodyAggregation extends CustodyLiveObject {

    public static CustodyAggregation getInstance(RequestContext context, String name) {
        CustodyAggregation aggregation = (CustodyAggregation) context.getSubscription(name);
        if (aggregation == null) {
            aggregation = new CustodyAggregation(name);
            context.register(aggregation);
        }
        return aggregation;
    }

    /**
     * Protected, so subclasses can build instances while other callers go through getInstance.
     */
    protected CustodyAggregation(String name) {
        super(name);
    }

    public void setBrokerCode(String brokerCode) {
        draft().setBroker(brokerCode);
    }
}
