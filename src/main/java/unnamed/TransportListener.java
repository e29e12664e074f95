/*
 * Callbacks for the server session: its heartbeat, each batch of messages sent and received,
 * establishment, reset or failure with the cause, and unexpected runtime errors. The listener also
 * supplies the heartbeat timeout.
 */
package unnamed;

/**
 * Told by the session controller about the session with the server and its exchanges; the calls
 * arrive through the controller's callback executor.
 */
public interface TransportListener {

    void onHeartbeatStateChanged(boolean gotMessages);

    void onRequestsSent(ElementSequence messages);

    void onResponsesReceived(ElementSequence messages);

    void onSessionEstablished();

    void onSessionReset(ConnectionException reason);

    void onSessionFailure(ConnectionException reason);

    void onRuntimeException(RuntimeException exception);

    /**
     * How long a heartbeat may go unanswered, in milliseconds.
     */
    int getTimeoutMillis();
}
