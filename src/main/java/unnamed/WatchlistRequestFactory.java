package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Implementations return requests not yet started. The removal takes a bare int, which
 * RemoveWatchlistRequest wraps later.
 */
public interface WatchlistRequestFactory {
    CreateWatchlistRequest createNewWatchlistRequest(LiveObjectStateListener transport, DisconnectListener listener, String name, ElementList instruments);

    DuplicateWatchlistRequest createDuplicateRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO);

    RemoveWatchlistRequest createRemoveRequest(LiveObjectStateListener transport, DisconnectListener listener, int watchlistId);

    RenameWatchlistRequest createRenameRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, ElementList instruments);

    RenameWatchlistRequest createRenameRequest(LiveObjectStateListener transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, String newName);
}
