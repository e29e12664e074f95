/*
 * Builds a change request for a settings subscription. It overrides two hooks of
 * AbstractQueryBuilder: one resolves the live object for a token, and the other copies that
 * object's version and writes the stored key-value set and action mask onto the copy.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * A request updating the client address and session TTL.
 */
public class AddressRequest extends AbstractQueryBuilder {

    /**
     * The constructor always replaces this default with its own argument.
     */
    private KeyValues keyValues = KeyValues.INSTANCE;
    private int actionMask;

    public AddressRequest(ServiceContext serviceContext, LiveObjectStateListener stateListener, KeyValues keyValues, int actionMask) {
        super(serviceContext, stateListener);
        this.keyValues = keyValues;
        this.actionMask = actionMask;
    }

    @Override
    protected LiveObject createSubscription(String valueToken, RequestContext context) {
        return SettingsSubscription.get(valueToken, context);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject instance) {
        // The cast expects the copied version to be an UpdateUserDataRequest; any other type
        // throws ClassCastException.
        UpdateUserDataRequest request = (UpdateUserDataRequest) instance.copyVersion();
        request.setUserData(keyValues);
        request.setActionMask(actionMask);
        return request;
    }
}
