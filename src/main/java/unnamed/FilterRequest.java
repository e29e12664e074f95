/*
 * Change request that copies an account view's version and writes one payload onto the copy. The
 * payload is the first non-null of name, selectedIds and excludedIds, in that order. When all
 * three are null, the copy is returned with nothing set.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;

public class FilterRequest extends AbstractQueryBuilder {

    private final String name;
    private final ElementList selectedIds;
    private final ElementList excludedIds;

    public FilterRequest(ServiceContext serviceContext, LiveObjectStateListener stateListener, String name, ElementList selectedIds, ElementList excludedIds) {
        super(serviceContext, stateListener);
        this.name = name;
        this.selectedIds = selectedIds;
        this.excludedIds = excludedIds;
    }

    @Override
    protected LiveObject createSubscription(String token, RequestContext context) {
        return AccountViewFactory.create(context, token);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject model) {
        // The cast expects the copied version to be an UpdateReceiptRequest; any other type throws
        // ClassCastException.
        UpdateReceiptRequest request = (UpdateReceiptRequest) model.copyVersion();
        // Example of the priority: with both name and selectedIds set, only setReceiptData is
        // called.
        if (name != null) {
            request.setReceiptData(name);
        } else if (selectedIds != null) {
            request.setGooglePurchaseItems(selectedIds);
        } else if (excludedIds != null) {
            request.setHuaweiPurchaseItems(excludedIds);
        }
        return request;
    }
}
