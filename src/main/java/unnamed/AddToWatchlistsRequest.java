package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ElementList;

public class AddToWatchlistsRequest extends AbstractQueryBuilder {
    private final ElementList toId;
    private final ElementList fromId;

    /**
     * Arguments come fromId then toId and reach update in that order.
     */
    public AddToWatchlistsRequest(ServiceContext context, Transport transport, ElementList fromId, ElementList toId) {
        super(context, transport);
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    protected AccountViewModel createSubscription(String tableId, RequestContext context) {
        // Unlike the other requests, this one uses ProfileSubscription, whose version must be an
        // UpdateMultipleWatchlistsRequest.
        return ProfileSubscription.get(tableId, context);
    }

    @Override
    protected ChangeRequest createVersion(AccountViewModel model) {
        UpdateMultipleWatchlistsRequest version = (UpdateMultipleWatchlistsRequest) model.copyVersion();
        version.update(fromId, toId);
        return version;
    }


}
