/*
 * Keeps one ListSubscription per name in a RequestContext, created with a new
 * UpdateUserSettingsResponse body on the first get and reused afterwards; the protected
 * constructor lets subclasses pass their own body.
 */
package unnamed;

public class ListSubscription extends BaseItem {

    public static ListSubscription get(String name,
                                        RequestContext context) {
        ListSubscription subscription = (ListSubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new ListSubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    public ListSubscription(String name) {
        this(name, new UpdateUserSettingsResponse());
    }

    protected ListSubscription(String name, UpdateUserSettingsResponse body) {
        super(name, body);
    }
}
