/*
 * Keeps unsent changes to the news request in one pending copy. The first setter or reset after a
 * send copies the current version, later calls edit that same copy, and requestUpdate sends it as
 * one new version. The getters read the pending copy when there is one, so callers see their own
 * unsent changes. Every access to pending holds the instance lock.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * The news feed subscription, one per name in a request context. The setters edit a pending copy
 * of the request, which requestUpdate sends.
 */
public class NewsFeedModel extends LiveObject {

    private static final String NAME = "newsFeed";

    /**
     * Null whenever there are no unsent edits.
     */
    private NewsRequest pending;

    public static NewsFeedModel getInstance(RequestContext context) {
        return create(context, NAME);
    }

    /**
     * One instance per name in the context; created and registered on the first call.
     */
    public static NewsFeedModel create(RequestContext context, String name) {
        NewsFeedModel model = (NewsFeedModel) context.getSubscription(name);
        if (model == null) {
            model = new NewsFeedModel(name);
            context.register(model);
        }
        return model;
    }

    private NewsFeedModel(String name) {
        super(name, new NewsResponse());
    }

    /**
     * Starts the feed from a blank filter, as reset does.
     */
    public void initialize() {
        // Only builds the blank filter; nothing is sent until requestUpdate is called.
        reset();
    }

    /**
     * Clears token, request type, categories and instruments; the query is kept.
     */
    public synchronized void reset() {
        NewsRequest request = edit();
        request.setToken("");
        request.setRequestType(NewsRequestType.UNDEFINED);
        request.setCategories(ElementList.EMPTY_LIST);
        request.setInstruments(ElementList.EMPTY_LIST);
    }

    /**
     * Sends the pending edits, if any, as the next version.
     */
    public void requestUpdate() {
        NewsRequest request;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running at the same time starts a new
            // copy instead of editing the one being sent.
            request = pending;
            pending = null;
        }
        // Nothing is sent when no edits were made since the last send.
        if (request != null) {
            setVersion(request);
        }
    }

    public NewsResponse getResponse() {
        return (NewsResponse) getRecord();
    }

    public synchronized String getToken() {
        return current().getToken();
    }

    public synchronized void setToken(String token) {
        edit().setToken(token);
    }

    public synchronized NewsRequestType getRequestType() {
        return current().getRequestType();
    }

    public synchronized void setRequestType(NewsRequestType type) {
        edit().setRequestType(type);
    }

    public synchronized ElementList getCategories() {
        return current().getCategories();
    }

    public synchronized void setCategories(ElementList categories) {
        edit().setCategories(categories);
    }

    public synchronized ElementList getInstruments() {
        return current().getInstruments();
    }

    public synchronized void setInstruments(ElementList instruments) {
        edit().setInstruments(instruments);
    }

    /**
     * The query is the locale the news are asked in.
     */
    public synchronized String getQuery() {
        return current().getLocale();
    }

    public synchronized void setQuery(String query) {
        edit().setLocale(query);
    }

    private NewsRequest current() {
        // The cast assumes the current version is a NewsRequest.
        return pending != null ? pending : (NewsRequest) getVersion();
    }

    private NewsRequest edit() {
        if (pending == null) {
            // For example, setToken("t") followed by setRequestType(X) both land in this one copy,
            // and a single requestUpdate sends both changes.
            pending = (NewsRequest) copyVersion();
        }
        return pending;
    }
}
