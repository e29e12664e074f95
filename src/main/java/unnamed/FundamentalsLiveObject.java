/*
 * Merges many screens' fundamentals requests into one subscription. Every change rebuilds the
 * request from a copy of the current version and puts all active params into it as one
 * ElementList. The params go in subscription order, and the request is then set as the new
 * version.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fundamentals subscription: each screen subscribes its FundamentalsDataParams under its own
 * id, all of them go in one FundamentalsDataRequest, and each screen picks its result out of the
 * shared FundamentalsDataResponse by the same id. One instance is registered per request context.
 */
public class FundamentalsLiveObject extends BaseItem {

    private static final String NAME = "fundamentals";

    /** Params by id, in the order they were subscribed. */
    private final Map<String, FundamentalsDataParams> params = new LinkedHashMap<String, FundamentalsDataParams>();

    /**
     * Returns the instance registered in the context, creating and registering one on first use.
     */
    public static FundamentalsLiveObject create(RequestContext context) {
        FundamentalsLiveObject liveObject = (FundamentalsLiveObject) context.getSubscription(NAME);
        if (liveObject == null) {
            liveObject = new FundamentalsLiveObject();
            context.register(liveObject);
        }
        return liveObject;
    }

    private FundamentalsLiveObject() {
        super(NAME, new FundamentalsDataResponse());
    }

    /**
     * Adds the params, replacing any with the same id, and sends the new request.
     */
    public synchronized void subscribe(FundamentalsDataParams subscription) {
        // Re-subscribing an id keeps its first position, because put on an existing key of a
        // LinkedHashMap does not move it; the request is sent again even when the params are
        // equal.
        params.put(subscription.getId(), subscription);
        sendParams();
    }

    /**
     * Removes the params with this id and sends the new request; an unknown id changes nothing.
     */
    public synchronized void unsubscribe(String id) {
        if (params.remove(id) != null) {
            sendParams();
        }
    }

    /**
     * Called only from the synchronized subscribe and unsubscribe, so the map is never read while
     * another thread changes it.
     */
    private void sendParams() {
        FundamentalsDataRequest request = (FundamentalsDataRequest) copyVersion();
        request.setParameters(new ElementList(params.values()));
        setVersion(request);
    }
}
