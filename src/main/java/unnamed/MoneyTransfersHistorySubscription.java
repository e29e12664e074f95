/*
 * LiveObject for money-transfer history, found or created by name in a RequestContext through get.
 * The constructor is private, so get is the only way to obtain one.
 */
package unnamed;

/**
 * Subscription holding the money-transfer history response.
 */
public class MoneyTransfersHistorySubscription extends LiveObject {

    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static MoneyTransfersHistorySubscription get(RequestContext context, String name) {
        MoneyTransfersHistorySubscription subscription = (MoneyTransfersHistorySubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new MoneyTransfersHistorySubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    private MoneyTransfersHistorySubscription(String name) {
        // Starts from a new MoneyTransfersHistoryResponse as its record.
        super(name, new MoneyTransfersHistoryResponse());
    }
}
