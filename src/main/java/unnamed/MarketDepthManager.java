/*
 * Keeps the depth params of all screens in one insertion-ordered map. Every change turns the whole
 * map into a new request version, so each request carries the full current set. get finds or
 * creates the single instance under a fixed name, and register and unregister manage the listeners
 * of that shared subscription.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The market depth subscription: each screen requests depth with MarketDepthParams under its own
 * screen token, all of them go in one MarketDepthRequest, and each screen picks its result out of
 * the shared MarketDepthResponseTO by the same token. One instance is registered per request context.
 */
public class MarketDepthManager extends BaseItem {

    /**
     * The key this instance is registered and looked up under in a RequestContext.
     */
    private static final String NAME = "marketDepth";

    /** Params by screen token, in the order they were requested. */
    private final Map<String, MarketDepthParams> params = new LinkedHashMap<String, MarketDepthParams>();

    /**
     * Returns the instance registered in the context, creating and registering one on first use.
     */
    public static MarketDepthManager get(RequestContext context) {
        // The cast assumes that nothing else in the context is registered under this name.
        MarketDepthManager manager = (MarketDepthManager) context.getSubscription(NAME);
        if (manager == null) {
            manager = new MarketDepthManager();
            context.register(manager);
        }
        return manager;
    }

    private MarketDepthManager() {
        super(NAME, new MarketDepthResponseTO());
    }

    public void register(LiveObjectStateListener listener) {
        addListener(listener);
    }

    public void unregister(LiveObjectStateListener listener) {
        removeListener(listener);
    }

    /**
     * Ends the depth the screen with this token requested, so its next request replaces it and a
     * screen that leaves stops receiving it.
     */
    public synchronized void setScreenToken(String screenToken) {
        if (params.remove(screenToken) != null) {
            sendParams();
        }
    }

    /**
     * Requests depth for the params, replacing any earlier request under the same token.
     */
    public synchronized void request(MarketDepthParams depthParams) {
        // A token that is already present keeps its place in the map: with A and then B requested,
        // requesting A again still sends A before B.
        params.put(depthParams.getId(), depthParams);
        sendParams();
    }

    private void sendParams() {
        // Runs under the lock of its synchronized callers. Each call starts from a copy of the
        // current version and sends every stored param, not just the one that changed.
        MarketDepthRequest request = (MarketDepthRequest) copyVersion();
        request.setParameters(new ElementList(params.values()));
        setVersion(request);
    }
}
