/*
 * Collects address and session-TTL entries into one key-value set and records in a bit mask which
 * groups were touched, then hands both to a new AddressRequest. Bit 1 marks address data, whether
 * city or address, and bit 2 marks the session TTL.
 */
package unnamed;

public class AddressRequestBuilder {

    private final ServiceContext serviceContext;
    private final LiveObjectStateListener stateListener;
    private KeyValues keyValues = new KeyValues();
    private int actionMask;

    public AddressRequestBuilder(ServiceContext serviceContext, LiveObjectStateListener stateListener) {
        this.serviceContext = serviceContext;
        this.stateListener = stateListener;
    }

    public AddressRequestBuilder city(String city) {
        keyValues.add("CITY", city);
        actionMask |= 1;
        return this;
    }

    public AddressRequestBuilder address(String address) {
        keyValues.add("ADDRESS", address);
        actionMask |= 1;
        return this;
    }

    public AddressRequestBuilder sessionTtl(String ttlInMinutes) {
        keyValues.add("SESSION_TTL", ttlInMinutes);
        // Example: calling city and then sessionTtl leaves the mask at 1 | 2 = 3.
        actionMask |= 2;
        return this;
    }

    public AddressRequest build() {
        // The request stores this same KeyValues object, so setter calls on the builder after
        // build also change that request's key-value set.
        return new AddressRequest(serviceContext, stateListener, keyValues, actionMask);
    }
}
