/*
 * Keeps one shared aggregate-orders subscription per request context, stored under the NAME key
 * and created lazily on the first lookup. get, getInstance and create all return that same
 * instance. The subscription starts with a fresh AggregateOrdersResponse record, and
 * getCurrentValue casts whatever record it holds back to that type.
 */
package unnamed;

/**
 * Subscription to the aggregate orders of the account screens: the accounts and their orders.
 */
public class AccountScreenModel extends BaseItem {

    public static final String NAME = "AggregateOrders";

    /**
     * Returns the model registered in context, creating and registering one on first use so every
     * screen shares it.
     */
    public static AccountScreenModel get(RequestContext context) {
        AccountScreenModel model = (AccountScreenModel) context.getSubscription(NAME);
        if (model == null) {
            model = new AccountScreenModel();
            context.register(model);
        }
        return model;
    }

    public static AccountScreenModel getInstance(RequestContext context) {
        return get(context);
    }

    public static AccountScreenModel create(RequestContext context) {
        return get(context);
    }

    private AccountScreenModel() {
        super(NAME, new AggregateOrdersResponse());
    }

    public AggregateOrdersResponse getCurrentValue() {
        return (AggregateOrdersResponse) getRecord();
    }
}
