/*
 * Keeps one cash data subscription per RequestContext under the key NAME. create looks it up and
 * registers a new one only when none exists, so repeated calls return the same object. Its record
 * is a CashDataResponse read back through getResponse, and sendRequest passes requests to the base
 * class's versioning.
 */
package unnamed;

/**
 * Subscription to the cash data a payment session works against: balances, limits and the
 * accounts money can be sent from.
 */
public class SessionContext extends BaseItem {

    public static final String NAME = "CashData";

    /**
     * Returns the subscription registered in context, creating and registering one on first use.
     */
    public static SessionContext create(RequestContext context) {
        // The cast assumes that only this class registers a subscription under NAME.
        SessionContext sessionContext = (SessionContext) context.getSubscription(NAME);
        if (sessionContext == null) {
            sessionContext = new SessionContext();
            context.register(sessionContext);
        }
        return sessionContext;
    }

    private SessionContext() {
        super(NAME, new CashDataResponse());
    }

    public CashDataResponse getResponse() {
        return (CashDataResponse) getRecord();
    }

    /**
     * Makes request the next version; forceRefresh sends it even when nothing changed.
     */
    public void sendRequest(MoneyTransfersCashDataRequestTO request, boolean forceRefresh) {
        setVersionForced(request, forceRefresh);
    }
}
