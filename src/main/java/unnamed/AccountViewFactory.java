/*
 * Keeps one subscription per name in a request context, each starting with a fresh
 * UpdateReceiptResponseTO record. create looks the name up first, so repeated calls with the same
 * name share one instance and different names get separate ones.
 */
package unnamed;

/**
 * Subscription holding the response to receipt updates.
 */
public class AccountViewFactory extends LiveObject {

    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static AccountViewFactory create(RequestContext context, String name) {
        AccountViewFactory subscription = (AccountViewFactory) context.getSubscription(name);
        if (subscription == null) {
            subscription = new AccountViewFactory(name);
            context.register(subscription);
        }
        return subscription;
    }

    private AccountViewFactory(String name) {
        super(name, new UpdateReceiptResponseTO());
    }
}
