/*
 * Tracks watchlist content subscriptions under generated keys: each subscribe or unsubscribe
 * rebuilds the request from all stored watchlist ids and passes it to setVersion, and lookups by
 * key find the matching entry in the latest response. Each instance has its own key-to-id table,
 * while every instance shares the key counter.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.util.Enumeration;
import java.util.Hashtable;

public class WatchlistContents extends BaseItem {

    public static WatchlistContents create(RequestContext context) {
        return get(context, "WatchlistContents");
    }

    public static WatchlistContents get(RequestContext context,
                                        String name)
    {
        WatchlistContents provider = (WatchlistContents) context.getSubscription(name);
        if (provider == null) {
            provider = new WatchlistContents(name);
            context.register(provider);
        }
        return provider;
    }

    protected WatchlistContents(String name) {
        super(name, new WatchlistContentsResponse());
    }

    /**
     * Static, so keys stay distinct across instances; the first key made is
     * WatchlistsContentsLO_Subscription_1.
     */
    private static long subscriptionCounter;

    private Hashtable contents = new Hashtable();

    /**
     * Subscribing the same id twice yields two keys and two entries in the sent list.
     */
    public String subscribe(int watchlistC2Sid) {
        String subscription = nextSubscriptionKey();
        contents.put(subscription, WatchlistIdTO.create(watchlistC2Sid));
        setVersion(buildState());
        return subscription;
    }

    /**
     * An unknown key leaves the table unchanged but still resends the request.
     */
    public void unsubscribe(String key) {
        contents.remove(key);
        setVersion(buildState());
    }

    public WatchlistContent findItem(WatchlistIdTO id) {
        WatchlistContentsResponse body = (WatchlistContentsResponse) getRecord();
        ElementList watchlists = body.getWatchlistsContents();

        for (int i = 0; i < watchlists.size(); i++) {
            WatchlistContent watchlist = (WatchlistContent) watchlists.get(i);
            if (watchlist.getWatchlist().getIdentifier().equals(id)) {
                return watchlist;
            }
        }
        return null;
    }

    /**
     * Returns null both for an unknown key and for a known key whose content is not yet in the
     * response, so isNotSubscribed is true in either case.
     */
    public WatchlistContent getItem(String key) {
        Object identifier = contents.get(key);
        if (identifier == null) {
            return null;
        }
        return findItem((WatchlistIdTO) identifier);
    }

    public boolean isNotSubscribed(String key) {
        return getItem(key) == null;
    }

    private static String nextSubscriptionKey() {
        return "WatchlistsContentsLO_Subscription_" + (++subscriptionCounter);
    }

    /**
     * Hashtable enumeration order is unspecified, so the id order in the list may vary between
     * builds.
     */
    private WatchlistContentsRequest buildState() {
        WatchlistContentsRequest request = (WatchlistContentsRequest) copyVersion();
        ElementList list = new ElementList();
        Enumeration keys = contents.elements();
        while (keys.hasMoreElements()) {
            list.add((WatchlistIdTO) keys.nextElement());
        }
        request.setWatchlist(list);
        return request;
    }

    /**
     * Ignores the response and rebuilds from the stored ids.
     */
    @Override
    protected ChangeRequest computeVersion(UpdateResponse response) {
        return buildState();
    }
}
