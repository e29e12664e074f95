/*
 * Transport contract whose connect, createExchange, sendRequests and readResponses may throw
 * ConnectionException, while isConnected, disconnect, closeExchange and setListener declare no
 * checked exception.
 */
package unnamed;

/**
 * A connection to the trading server over one transport (socket or HTTP): a request batch is sent
 * and its response batch read within an exchange.
 */
public interface Connection {

    boolean isConnected();

    boolean connect() throws ConnectionException;

    void disconnect();

    void createExchange() throws ConnectionException;

    void sendRequests(ElementSequence requests) throws ConnectionException;

    /**
     * The responses received so far, or null when none have arrived yet.
     */
    ElementSequence readResponses() throws ConnectionException;

    void closeExchange();

    void setListener(ResponseListener listener);
}
