package unnamed;

/**
 * The server's product list as a subscription item: the billing presenter listens to it and asks
 * for it again with request().
 */
public class AnalyticsTracker extends BaseItem {

    public static AnalyticsTracker get(RequestContext context) {
        AnalyticsTracker item = (AnalyticsTracker) context.getSubscription("Products");
        if (item == null) {
            item = new AnalyticsTracker("Products");
            context.register(item);
        }
        return item;
    }

    protected AnalyticsTracker(String name) {
        super(name, new ProductsResponseTO());
    }

    public void request() {
        setVersion(copyVersion());
    }
}
