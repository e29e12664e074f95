/*
 * Keeps one ProfileSubscription per name in a RequestContext, created with a new
 * UpdateMultipleWatchlistsResponseTO body on the first get and reused afterwards; the protected
 * constructor lets subclasses pass their own body.
 */
package unnamed;

public class ProfileSubscription extends BaseItem {

    public static ProfileSubscription get(String name,
                                             RequestContext context) {
        ProfileSubscription subscription = (ProfileSubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new ProfileSubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    public ProfileSubscription(String name) {
        this(name, new UpdateMultipleWatchlistsResponseTO());
    }

    protected ProfileSubscription(String name, UpdateMultipleWatchlistsResponseTO body) {
        super(name, body);
    }
}
