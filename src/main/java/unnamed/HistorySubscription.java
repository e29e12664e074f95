/*
 * Keeps one HistorySubscription per name in a RequestContext, created with a new
 * UpdateWatchlistResponseTO body on the first get and reused afterwards; the protected constructor
 * lets subclasses pass their own body.
 */
package unnamed;

public class HistorySubscription extends BaseItem {

    public static HistorySubscription get(String name,
                                        RequestContext context) {
        HistorySubscription subscription = (HistorySubscription) context.getSubscription(name);
        if (subscription == null) {
            subscription = new HistorySubscription(name);
            context.register(subscription);
        }
        return subscription;
    }

    public HistorySubscription(String name) {
        this(name, new UpdateWatchlistResponseTO());
    }

    protected HistorySubscription(String name, UpdateWatchlistResponseTO body) {
        super(name, body);
    }
}
