/*
 * Keeps one live instruments-search subscription per name in a request context, starting from an
 * empty InstrumentsResponse. Callers take a copy of the request with getRequest, change it and
 * hand it to submitRequest, which makes it the current version. getData casts the current record
 * back to InstrumentsResponse.
 */
package unnamed;

/**
 * Subscription to the instruments search: the request is edited on a copy and submitted as the
 * next version; listeners hear when the found instruments change.
 */
public class InstrumentsSubscription extends BaseItem {
    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static InstrumentsSubscription get(RequestContext context, String name) {
        // The cast assumes only this type is registered under the name; any other subscription
        // under it throws ClassCastException.
        InstrumentsSubscription subscription = (InstrumentsSubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new InstrumentsSubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    protected InstrumentsSubscription(String name) {
        super(name, new InstrumentsResponse());
    }

    /**
     * A copy of the current request, to change and submit.
     */
    public InstrumentsRequestTO getRequest() {
        return (InstrumentsRequestTO) copyVersion();
    }

    public void submitRequest(InstrumentsRequestTO request) {
        setVersion(request);
    }

    /**
     * Nothing to search for until a request is submitted (AdvancedSearchModel holds its searches back until the order
     * type is known): the blank request it was made with does not go out, and its answer would reset the model.
     */
    @Override
    public boolean isValid() {
        // Both conditions must hold: a request version of 0 makes the subscription invalid even
        // when the base class reports it valid.
        return super.isValid() && getVersion().getRequestVersion() > 0;
    }

    public InstrumentsResponse getData() {
        return (InstrumentsResponse) getRecord();
    }
}
