/*
 * Keeps one ScopedSubscription per name in a RequestContext, created on the first get with an
 * OrderIssueResponseTO body and reused afterwards.
 */
package unnamed;

public class ScopedSubscription extends BaseItem {

    public static ScopedSubscription get(RequestContext context,
                                           String name) {
        // If the name is held by an object of another type, this cast throws ClassCastException.
        ScopedSubscription trade = (ScopedSubscription) context.getSubscription(name);
        if (trade == null) {
            trade = new ScopedSubscription(name);
            context.register(trade);
        }
        return trade;
    }

    private ScopedSubscription(String name) {
        super(name, new OrderIssueResponseTO());
    }

    /**
     * Cast relies on copyVersion producing the request type matching the response body.
     */
    public OrderIssueRequestTO getRequest() {
        return (OrderIssueRequestTO) copyVersion();
    }
}
