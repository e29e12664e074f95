/*
 * Registers one WatchlistsSubscription per name in a RequestContext, defaulting to WatchlistsLO,
 * and looks up watchlists in the latest response, whose public and private lists are exposed as
 * active and pending items. submit sends a new request whose name alternates against the record.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;

public class WatchlistsSubscription extends BaseItem {

    public static WatchlistsSubscription create(RequestContext context) {
        return get(context, "WatchlistsLO");
    }

    public static WatchlistsSubscription get(RequestContext context,
                                        String name)
    {
        WatchlistsSubscription provider = (WatchlistsSubscription) context.getSubscription(name);
        if (provider == null) {
            provider = new WatchlistsSubscription(name);
            context.register(provider);
        }
        return provider;
    }

    protected WatchlistsSubscription(String name) {
        super(name, new WatchlistsResponse());
    }

    public ElementList getActiveItems() {
        return getState().getPublicWatchlists();
    }

    public ElementList getPendingItems() {
        return getState().getPrivateWatchlists();
    }

    /**
     * Searches the public list first and the private list only on a miss, so an id present in both
     * resolves to the public entry; null if neither has it.
     */
    public WatchlistTO findItem(int watchlistC2SId) {
        WatchlistTO item = findItemIn(watchlistC2SId, getActiveItems());
        return item == null ? findItemIn(watchlistC2SId, getPendingItems()) : item;
    }

    public void submit() {
        setVersion(copyVersion());
    }

    private static WatchlistTO findItemIn(int watchlistC2SId,
                                          ElementList watchlists)
    {
        return findItemMatching(watchlistC2SId, watchlists, true);
    }

    /**
     * Linear scan returning the first match; true compares the nested identifier, false the
     * internal identifier.
     */
    private static WatchlistTO findItemMatching(int watchlistC2SId,
                                                ElementList watchlists,
                                                boolean matchC2Sid)
    {
        for (int i = 0; i < watchlists.size(); i++) {
            WatchlistTO watchlist = (WatchlistTO) watchlists.get(i);
            int listId = matchC2Sid ? watchlist.getIdentifier().getIdentifier()
                    : watchlist.getInternalIdentifier();

            if (watchlistC2SId == listId) {
                return watchlist;
            }
        }
        return null;
    }

    /**
     * A name of a in the record's update gives b and any other gives a, so each submit differs
     * from the previous record.
     */
    @Override
    public ChangeRequest copyVersion() {
        WatchlistsRequest request = (WatchlistsRequest) super.copyVersion();
        request.setName(((WatchlistsRequest) getState().getUpdate()).getName().equals("a") ? "b" : "a");
        return request;
    }

    private WatchlistsResponse getState() {
        return (WatchlistsResponse) getRecord();
    }

}
