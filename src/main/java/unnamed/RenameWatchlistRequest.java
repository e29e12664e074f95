/*
 * Supplies AbstractQueryBuilder's hooks for changing one watchlist: createSubscription looks up a
 * HistorySubscription for the table, and createVersion copies the live object's version and
 * applies either a name change or an instrument list, depending on the constructor used.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Exactly one of newName and instruments is set, chosen by constructor.
 */
public class RenameWatchlistRequest extends AbstractQueryBuilder {
    private final WatchlistIdTO watchlistIdTO;
    private final ElementList instruments;
    private final String newName;

    public RenameWatchlistRequest(ServiceContext context, LiveObjectStateListener stateListener, WatchlistIdTO watchlistIdTO, String newName) {
        super(context, stateListener);
        this.watchlistIdTO = watchlistIdTO;
        this.newName = newName;
        // A null instruments selects the rename path in createVersion.
        this.instruments = null;
    }

    public RenameWatchlistRequest(ServiceContext context, LiveObjectStateListener stateListener, WatchlistIdTO watchlistIdTO,
                                  ElementList instruments) {
        super(context, stateListener);
        this.watchlistIdTO = watchlistIdTO;
        this.instruments = instruments;
        this.newName = null;
    }

    @Override
    protected LiveObject createSubscription(String tableId, RequestContext context) {
        return HistorySubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        // The copied version must be an UpdateWatchlistRequestTO; any other type fails the cast.
        UpdateWatchlistRequestTO version = (UpdateWatchlistRequestTO) model.copyVersion();
        // A null instruments picks the plain-name path, so the ElementList constructor given null
        // sends setMetadata with a null name.
        if (instruments == null) {
            version.setMetadata(watchlistIdTO, newName);
        } else {
            version.updateContents(watchlistIdTO, instruments);
        }
        return version;
    }


}
