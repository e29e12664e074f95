package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Each request gets its own ServiceContext from connector.create, tied to the listener passed in.
 * Nothing is started here; the caller must call start().
 */
public class WatchlistRequestFactoryImpl implements WatchlistRequestFactory {
    private final SessionFactory connector;

    public WatchlistRequestFactoryImpl(SessionFactory connector) {
        this.connector = connector;
    }

    @Override
    public CreateWatchlistRequest createNewWatchlistRequest(LiveObjectStateListener transport, DisconnectListener listener, String name, ElementList instruments) {
        // The snapshot carries name and instruments into CreateWatchlistRequest.createVersion.
        WatchlistSnapshot snapshot = new WatchlistSnapshot(name, instruments);
        ServiceContext sContext = connector.create(listener);
        return new CreateWatchlistRequest(sContext, transport, snapshot);
    }

    @Override
    public RemoveWatchlistRequest createRemoveRequest(LiveObjectStateListener transport, DisconnectListener listener, int watchlistId) {
        ServiceContext sContext = connector.create(listener);
        return new RemoveWatchlistRequest(sContext, transport, watchlistId);
    }

    @Override
    public DuplicateWatchlistRequest createDuplicateRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO) {
        ServiceContext sContext = connector.create(listener);
        return new DuplicateWatchlistRequest(sContext, transport, watchlistIdTO);
    }

    @Override
    public RenameWatchlistRequest createRenameRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, String newName) {
        ServiceContext sContext = connector.create(listener);
        return new RenameWatchlistRequest(sContext, transport, watchlistIdTO, newName);
    }

    /**
     * With an ElementList, RenameWatchlistRequest takes its updateContents path instead of
     * setMetadata.
     */
    @Override
    public RenameWatchlistRequest createRenameRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, ElementList instruments) {
        ServiceContext sContext = connector.create(listener);
        return new RenameWatchlistRequest(sContext, transport, watchlistIdTO, instruments);
    }
}
