package unnamed;

/**
 * Listener used to receive updates from session
 */
public interface SessionListener {

    /**
     * Receives each finished action together with its result, just before the matching onClose.
     */
    void onUpdate(SessionUpdate session);

    void onOpen(AuthActionTO session);

    void onClose(AuthActionTO session);

}
