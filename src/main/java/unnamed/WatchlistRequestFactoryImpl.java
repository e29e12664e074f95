/*
 * Turns each watchlist operation (create, remove, duplicate, rename, replace contents) into a
 * request object built from a ServiceContext, the caller's state listener and the operation's
 * arguments. The connector is the only state, fixed in the constructor and used by every method,
 * so all requests from one factory come from the same SessionFactory.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Each request gets its own ServiceContext from connector.create, tied to the listener passed in.
 * Nothing is started here; the caller must call start().
 */
public class WatchlistRequestFactoryImpl implements WatchlistRequestFactory {
    /**
     * Never reassigned after construction; every create method calls it once, so each call costs
     * one new context.
     */
    private final SessionFactory connector;

    public WatchlistRequestFactoryImpl(SessionFactory connector) {
        this.connector = connector;
    }

    @Override
    public CreateWatchlistRequest createNewWatchlistRequest(LiveObjectStateListener stateListener, DisconnectListener listener, String name, ElementList instruments) {
        // The snapshot carries name and instruments into CreateWatchlistRequest.createVersion.
        WatchlistSnapshot snapshot = new WatchlistSnapshot(name, instruments);
        ServiceContext sContext = connector.create(listener);
        return new CreateWatchlistRequest(sContext, stateListener, snapshot);
    }

    @Override
    public RemoveWatchlistRequest createRemoveRequest(LiveObjectStateListener stateListener, DisconnectListener listener, int watchlistId) {
        ServiceContext sContext = connector.create(listener);
        // The watchlist is named by a bare int id here, while the duplicate and rename requests
        // take a WatchlistIdTO.
        return new RemoveWatchlistRequest(sContext, stateListener, watchlistId);
    }

    @Override
    public DuplicateWatchlistRequest createDuplicateRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO) {
        ServiceContext sContext = connector.create(listener);
        return new DuplicateWatchlistRequest(sContext, stateListener, watchlistIdTO);
    }

    /**
     * Overloaded with the ElementList variant below, so a literal null as the fourth argument is
     * ambiguous between String and ElementList and will not compile; callers must pass a typed
     * value.
     */
    @Override
    public RenameWatchlistRequest createRenameRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO, String newName) {
        ServiceContext sContext = connector.create(listener);
        return new RenameWatchlistRequest(sContext, stateListener, watchlistIdTO, newName);
    }

    /**
     * With an ElementList, RenameWatchlistRequest takes its updateContents path instead of
     * setMetadata.
     */
    @Override
    public RenameWatchlistRequest createRenameRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO, ElementList instruments) {
        ServiceContext sContext = connector.create(listener);
        return new RenameWatchlistRequest(sContext, stateListener, watchlistIdTO, instruments);
    }
}
