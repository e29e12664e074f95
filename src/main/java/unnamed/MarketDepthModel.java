package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Subscription to the market depth (aggregated and single order books) of instruments. Each subscriber has its own key; every change
 * resends the whole set of subscribed parameters.
 */
public class MarketDepthModel extends BaseItem {
    private static final String ID = "MarketDepth";

    /**
     * Subscribed parameters by key.
     */
    private final Hashtable params = new Hashtable();

    /**
     * Returns the context's subscription, registering a new one on first use.
     */
    public static MarketDepthModel create(RequestContext context) {
        MarketDepthModel model = (MarketDepthModel) context.getSubscription(ID);
        if (model == null) {
            model = new MarketDepthModel(ID);
            context.register(model);
        }
        return model;
    }

    protected MarketDepthModel(String id) {
        super(id, new MarketDepthResponseTO());
    }

    /**
     * A new subscription under an existing key replaces the old one.
     */
    public void subscribe(MarketDepthParams parameters) {
        params.put(parameters.getId(), parameters);
        setVersion(buildState());
    }

    public void unsubscribe(String key) {
        if (params.remove(key) != null) {
            setVersion(buildState());
        }
    }

    private MarketDepthRequest buildState() {
        MarketDepthRequest request = new MarketDepthRequest();
        ElementList list = new ElementList();
        Enumeration elements = params.elements();
        while (elements.hasMoreElements()) {
            list.add(elements.nextElement());
        }
        request.setParameters(list);
        return request;
    }
}
