/*
 * Checked exception, so every Connection call that declares it must be caught or passed on;
 * getError returns null when the message-only constructor was used.
 */
package unnamed;

/**
 * A connection to the trading server could not be opened, written or read; getError() gives the underlying error.
 */
public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public Throwable getError() {
        return getCause();
    }
}
