/*
 * Event carrying an auth action plus a type code: ON_OPEN when an action goes pending, ON_CLOSE
 * when it ends.
 */
package unnamed;

/**
 * Notification about auth action happens
 */
class PendingEvent {
    static final int ON_CLOSE = 1;
    static final int ON_OPEN = 2;

    private final int type;
    private final AuthActionTO payload;
    
    PendingEvent(int type, AuthActionTO payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public AuthActionTO getPayload() {
        return payload;
    }
}
