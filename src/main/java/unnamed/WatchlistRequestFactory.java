/*
 * Builds the watchlist requests: create from a name and instruments, duplicate, remove and rename.
 * Each method takes a state listener and a disconnect listener.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Implementations return requests not yet started. The removal takes a bare int, which
 * RemoveWatchlistRequest wraps later.
 */
public interface WatchlistRequestFactory {
    CreateWatchlistRequest createNewWatchlistRequest(LiveObjectStateListener stateListener, DisconnectListener listener, String name, ElementList instruments);

    DuplicateWatchlistRequest createDuplicateRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO);

    RemoveWatchlistRequest createRemoveRequest(LiveObjectStateListener stateListener, DisconnectListener listener, int watchlistId);

    /**
     * This overload takes instruments and the next one takes a new name; the type of the last
     * argument picks which one runs.
     */
    RenameWatchlistRequest createRenameRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO, ElementList instruments);

    RenameWatchlistRequest createRenameRequest(LiveObjectStateListener stateListener, DisconnectListener listener, WatchlistIdTO watchlistIdTO, String newName);
}
