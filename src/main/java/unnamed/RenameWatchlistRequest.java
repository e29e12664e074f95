package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Exactly one of newName and newNameKey is set, chosen by constructor.
 */
public class RenameWatchlistRequest extends AbstractQueryBuilder {
    private final WatchlistIdTO watchlistIdTO;
    private final ElementList newNameKey;
    private final String newName;

    public RenameWatchlistRequest(ServiceContext context, Transport transport, WatchlistIdTO watchlistIdTO, String newName) {
        super(context, transport);
        this.watchlistIdTO = watchlistIdTO;
        this.newName = newName;
        this.newNameKey = null;
    }

    public RenameWatchlistRequest(ServiceContext context, Transport transport, WatchlistIdTO watchlistIdTO,
                                  ElementList newNameKey) {
        super(context, transport);
        this.watchlistIdTO = watchlistIdTO;
        this.newNameKey = newNameKey;
        this.newName = null;
    }

    @Override
    protected AccountViewModel createSubscription(String tableId, RequestContext context) {
        return HistorySubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(AccountViewModel model) {
        UpdateWatchlistRequestTO version = (UpdateWatchlistRequestTO) model.copyVersion();
        // A null newNameKey picks the plain-name path, so the ElementList constructor given null
        // sends setMetadata with a null name.
        if (newNameKey == null) {
            version.setMetadata(watchlistIdTO, newName);
        } else {
            version.updateContents(watchlistIdTO, newNameKey);
        }
        return version;
    }


}
