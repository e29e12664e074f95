/*
 * Gathers the SymbolDetailsParams of all screens in an insertion-ordered map. addParams and
 * removeParams each rebuild one request from the whole map and set it as the new version, and
 * getDetails searches the latest response for an id. get finds or creates the single instance
 * under its fixed name.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The multi-quote details subscription: every screen that shows a chart or a quote adds its
 * SymbolDetailsParams under its own id, the subscription asks for all of them in one
 * MultiQuoteDetailsRequest, and each screen reads its SymbolDetailsResult back by the same id.
 * One instance is registered per request context.
 */
public class MultiQuoteDetailsSubscription extends LiveObject {

    /**
     * The key this instance is registered and looked up under in a RequestContext.
     */
    private static final String NAME = "multiQuoteDetails";

    /** Params by id, in the order they were added. */
    private final Map<String, SymbolDetailsParams> params = new LinkedHashMap<String, SymbolDetailsParams>();

    /**
     * Returns the instance registered in the context, creating and registering one on first use.
     */
    public static MultiQuoteDetailsSubscription get(RequestContext context) {
        // The cast assumes that nothing else in the context uses this name.
        MultiQuoteDetailsSubscription model = (MultiQuoteDetailsSubscription) context.getSubscription(NAME);
        if (model == null) {
            model = new MultiQuoteDetailsSubscription();
            context.register(model);
        }
        return model;
    }

    private MultiQuoteDetailsSubscription() {
        super(NAME, new MultiQuoteDetailsResponse());
    }

    /**
     * Adds the params, replacing any with the same id, and sends the new request.
     */
    public synchronized void addParams(SymbolDetailsParams symbolParams) {
        // Re-adding an id replaces its params in place: with ids a and then b, re-adding a still
        // sends a before b.
        params.put(symbolParams.getId(), symbolParams);
        sendParams();
    }

    /**
     * Removes the params with this id and sends the new request; an unknown id changes nothing.
     */
    public synchronized void removeParams(String id) {
        // remove returns null for an unknown id, so no request is sent in that case.
        if (params.remove(id) != null) {
            sendParams();
        }
    }

    private void sendParams() {
        // Runs under the lock of its synchronized callers and starts from a copy of the current
        // version.
        MultiQuoteDetailsRequest request = (MultiQuoteDetailsRequest) copyVersion();
        // The request is frozen once it is the version, so it carries copies: the screens keep changing their params.
        List<Object> copies = new ArrayList<Object>();
        for (SymbolDetailsParams p : params.values()) {
            copies.add(p.clone());
        }
        request.setDetailsRequest(new ElementList(copies));
        setVersion(request);
    }

    /**
     * The details received for the params with this id; empty details (no quote yet) until they arrive,
     * as the screens read them without a check.
     */
    public SymbolDetailsResult getDetails(String id) {
        // A linear search over the current response; the first result with a matching id is
        // returned.
        ElementList details = ((MultiQuoteDetailsResponse) getRecord()).getQuoteDetails();
        for (int i = 0; i < details.size(); i++) {
            SymbolDetailsResult result = (SymbolDetailsResult) details.get(i);
            if (result.getId().equals(id)) {
                return result;
            }
        }
        // A new object is built on every miss and never stored, so two misses return two distinct
        // objects.
        return new SymbolDetailsResult();
    }
}
