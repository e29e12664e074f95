/*
 * Wraps a RequestContext so callers can read the handshake answer stored in it; getAccount builds
 * a new HandshakeStore over the context on every call and returns its response, caching nothing
 * here.
 */
package unnamed;

/**
 * The client's server-given settings in a session's data model: the handshake answer, whose data
 * carries options such as STORE_PAGE_URL (see UpdatePopups).
 */
public final class ClientModelProvider {
    private final RequestContext model;

    private ClientModelProvider(RequestContext model) {
        this.model = model;
    }

    public static ClientModelProvider from(RequestContext model) {
        return new ClientModelProvider(model);
    }

    public HandshakeResponse getAccount() {
        return HandshakeStore.create(model).getResponse();
    }
}
