/*
 * Keeps one custody subscription per name in a RequestContext and batches edits to its request.
 * The setters all write into a single draft, built from copyVersion on the first edit after a
 * refresh. refresh takes that draft under the object's lock and clears it. It then sets the draft
 * as the new version, or falls back to the base refresh when there was no draft or it equals the
 * current version.
 */
package unnamed;

/**
 * Subscription to the custody distribution of an instrument or a broker over a period. The
 * setters only stage the change; {@link #refresh()} sends them all as one request.
 */
public class CustodyLiveObject extends BaseItem {

    /**
     * Null until the first setter call after a refresh; read and written only while holding this
     * object's monitor.
     */
    private CustodyRequest draft;

    /**
     * Returns the object registered under name, creating and registering one on first use so the
     * screens that pass the same name share it.
     */
    public static CustodyLiveObject getInstance(RequestContext context, String name) {
        CustodyLiveObject liveObject = (CustodyLiveObject) context.getSubscription(name);
        if (liveObject == null) {
            liveObject = new CustodyLiveObject(name);
            context.register(liveObject);
        }
        return liveObject;
    }

    protected CustodyLiveObject(String name) {
        super(name, new CustodyResponse());
    }

    public void setSymbol(String symbol) {
        draft().setSymbol(symbol);
    }

    public void setStartTimestamp(long startTimestamp) {
        draft().setStartTimestamp(startTimestamp);
    }

    public void setEndTimestamp(long endTimestamp) {
        draft().setEndTimestamp(endTimestamp);
    }

    protected synchronized CustodyRequest draft() {
        if (draft == null) {
            draft = (CustodyRequest) copyVersion();
        }
        return draft;
    }

    /**
     * Sends the staged changes as the next version; with none, or none that differ, asks again
     * for the current one.
     */
    @Override
    public void refresh() {
        CustodyRequest request;
        synchronized (this) {
            request = draft;
            // Clearing it here makes the next setter start a new draft from whatever version this
            // refresh leaves in place.
            draft = null;
        }
        if (request != null && !request.equals(getVersion())) {
            setVersion(request);
        } else {
            super.refresh();
        }
    }
}
