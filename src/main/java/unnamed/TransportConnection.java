package unnamed;

/**
 * The session with the trading server as the session controller drives it: open a session, then
 * run exchanges (send the queued requests, receive the responses), and close it.
 */
public interface TransportConnection {

    void setRequestQueueListener(RequestQueueListener listener);

    boolean isSessionOpen();

    void openSession() throws TransportException;

    void beginExchange() throws TransportException;

    void send(MessageList requests) throws TransportException;

    /**
     * The responses of the current exchange, or null when none have arrived.
     */
    MessageList receive() throws TransportException;

    /**
     * Ends the exchange; called after every beginExchange, also after a failure.
     */
    void endExchange();

    void closeSession();
}
