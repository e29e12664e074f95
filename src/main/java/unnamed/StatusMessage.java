/*
 * Wraps one immutable integer status code, set at construction and read through getCode.
 */
package unnamed;

/**
 * A status code the session reports; the side navigation reacts to code 16 (menu refresh) and
 * code 2 (connected).
 */
public class StatusMessage {

    private final int code;

    public StatusMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
