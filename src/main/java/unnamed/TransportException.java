package unnamed;

/**
 * The session with the trading server failed; getError() gives the underlying error.
 */
public class TransportException extends Exception {

    public TransportException(String message, Throwable error) {
        super(message, error);
    }

    public Throwable getError() {
        return getCause();
    }
}
