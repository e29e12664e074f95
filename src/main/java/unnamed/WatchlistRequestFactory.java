package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Implementations return requests not yet started. The removal takes a bare int, which
 * RemoveWatchlistRequest wraps later.
 */
public interface WatchlistRequestFactory {
    CreateWatchlistRequest createNewWatchlistRequest(Transport transport, DisconnectListener listener, String name, ElementList instruments);

    DuplicateWatchlistRequest createDuplicateRequest(Transport transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO);

    RemoveWatchlistRequest createRemoveRequest(Transport transport, DisconnectListener listener, int watchlistId);

    RenameWatchlistRequest createRenameRequest(Transport transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, ElementList instruments);

    RenameWatchlistRequest createRenameRequest(Transport transport, DisconnectListener listener, WatchlistIdTO watchlistIdTO, String newName);
}
