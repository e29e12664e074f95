package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Subscription to the fundamentals data of instruments. Each subscriber has its own key; every change
 * resends the whole set of subscribed parameters.
 */
public class FundamentalsModel extends BaseItem {
    private static final String ID = "FundamentalsData";

    /**
     * Subscribed parameters by key.
     */
    private final Hashtable params = new Hashtable();

    /**
     * Returns the context's subscription, registering a new one on first use.
     */
    public static FundamentalsModel create(RequestContext context) {
        FundamentalsModel model = (FundamentalsModel) context.getSubscription(ID);
        if (model == null) {
            model = new FundamentalsModel(ID);
            context.register(model);
        }
        return model;
    }

    protected FundamentalsModel(String id) {
        super(id, new FundamentalsDataResponse());
    }

    /**
     * A new subscription under an existing key replaces the old one.
     */
    public void subscribe(FundamentalsDataParams parameters) {
        params.put(parameters.getId(), parameters);
        setVersion(buildState());
    }

    public void unsubscribe(String key) {
        if (params.remove(key) != null) {
            setVersion(buildState());
        }
    }

    private FundamentalsDataRequest buildState() {
        FundamentalsDataRequest request = new FundamentalsDataRequest();
        ElementList list = new ElementList();
        Enumeration elements = params.elements();
        while (elements.hasMoreElements()) {
            list.add(elements.nextElement());
        }
        request.setParameters(list);
        return request;
    }
}
