package unnamed;

import com.fenvetro.mobtr.api.Request;

/**
 * A request updating the client address and session TTL.
 */
public class AddressRequest extends AbstractQueryBuilder {

    /**
     * Both fields are replaced in the constructor.
     */
    private KeyValues keyValues = KeyValues.INSTANCE;
    private int actionMask;

    public AddressRequest(ServiceContext serviceContext, Transport transport, KeyValues keyValues, int actionMask) {
        super(serviceContext, transport);
        this.keyValues = keyValues;
        this.actionMask = actionMask;
    }

    @Override
    protected AccountViewModel createView(String valueToken, RequestContext context) {
        return SettingsSubscription.create(valueToken, context);
    }

    @Override
    protected Request buildRequest(AccountViewModel instance) {
        UpdateUserDataRequest request = (UpdateUserDataRequest) instance.getRequest();
        // Sends every collected key together with the mask telling which groups changed.
        request.setUserData(keyValues);
        request.setActionMask(actionMask);
        return request;
    }
}
