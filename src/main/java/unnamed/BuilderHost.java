/*
 * A RequestContext-scoped singleton found under the fixed key "InstrumentsSearch" and created with
 * an empty InstrumentsResponse as its first data.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * The instruments search subscription: callers take a copy of the current request, fill in the
 * search, and submit it as the new version.
 */
public class BuilderHost extends BaseItem {

    private static final String KEY = "InstrumentsSearch";

    /**
     * One instance per context; the first call creates and registers it.
     */
    public static BuilderHost of(RequestContext context) {
        // The cast assumes that whatever is registered under this key is a BuilderHost; any other
        // type there throws ClassCastException.
        BuilderHost host = (BuilderHost) context.getSubscription(KEY);
        if (host == null) {
            host = new BuilderHost(KEY);
            context.register(host);
        }
        return host;
    }

    private BuilderHost(String key) {
        super(key, new InstrumentsResponse());
    }

    public InstrumentsRequestTO newRequest() {
        // The cast assumes the copied version is an InstrumentsRequestTO.
        return (InstrumentsRequestTO) copyVersion();
    }

    public void submit(ChangeRequest request) {
        setVersion(request);
    }
}
