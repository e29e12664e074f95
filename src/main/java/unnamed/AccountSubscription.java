/*
 * Holds one AccountSubscription per name in a RequestContext: get looks the name up and, on a
 * miss, creates and registers a new instance so later calls return it, and getRequest returns a
 * copy of the current request.
 */
package unnamed;

public class AccountSubscription extends BaseItem {

    public static AccountSubscription get(RequestContext context,
                                           String name) {
        AccountSubscription trade = (AccountSubscription) context.getSubscription(name);
        if (trade == null) {
            trade = new AccountSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private AccountSubscription(String name) {
        super(name, new RestorePasswordResponseTO());
    }

    public RestorePasswordRequestTO getRequest() {
        return (RestorePasswordRequestTO) copyVersion();
    }
}
