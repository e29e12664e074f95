/*
 * The context lookup and the base constructor both use the literal Handshake as the key, so the
 * two must stay equal for create to find the registered store. getResponse casts the record to
 * HandshakeResponse.
 */
package unnamed;

/**
 * The session's handshake: its request carries the session id, its response the auth state.
 */
public class HandshakeStore extends BaseItem {

    /**
     * One instance per context; created and registered on the first call.
     */
    public static HandshakeStore create(RequestContext context) {
        HandshakeStore store = (HandshakeStore) context.getSubscription("Handshake");
        if (store == null) {
            store = new HandshakeStore();
            context.register(store);
        }
        return store;
    }

    private HandshakeStore() {
        super("Handshake", new HandshakeResponse());
    }

    public HandshakeResponse getResponse() {
        return (HandshakeResponse) getRecord();
    }
}
