/*
 * Query builder for money-transfer history. createSubscription finds or makes the subscription by
 * name, and createVersion copies its current request and stamps it with the range given at
 * construction.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Requests money-transfer history limited to a fixed timestamp range set at construction.
 */
public class MoneyTransfersHistoryAction extends AbstractQueryBuilder {


    /**
     * Both bounds go into the request exactly as given, with no check of their order.
     */
    private final long rangeStart;
    private final long rangeEnd;

    public MoneyTransfersHistoryAction(ServiceContext service, LiveObjectStateListener stateListener,
                                       long rangeStart, long rangeEnd) {
        super(service, stateListener);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    protected LiveObject createSubscription(String name, RequestContext context) {
        return MoneyTransfersHistorySubscription.get(context, name);
    }

    /**
     * Applies the same range to every request built from the given item.
     */
    @Override
    protected ChangeRequest createVersion(LiveObject source) {
        // The cast assumes the subscription's request is a MoneyTransfersHistoryRequest; otherwise
        // it throws.
        MoneyTransfersHistoryRequest request =
                (MoneyTransfersHistoryRequest) source.copyVersion();
        request.setFromTimestamp(rangeStart);
        request.setToTimestamp(rangeEnd);
        return request;
    }
}
