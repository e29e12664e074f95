/*
 * Immutable pair: both fields are final and set once in the constructor, so one instance can be
 * shared, as DEFAULT is.
 */
package unnamed;

/**
 * The state of the connection to the trading server with its text (the address once connected).
 * DEFAULT: state 0, no text.
 */
public class ConnectionStatus {

    public static final ConnectionStatus DEFAULT = new ConnectionStatus(0, "");

    private final int state;
    private final String value;

    public ConnectionStatus(int state, String value) {
        this.state = state;
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public String getValue() {
        return value;
    }
}
