/*
 * Immutable pair of key id and code that goes with credentials to the server.
 */
package unnamed;

/**
 * Contains of authorization code to check in server side
 */
public class AuthCode {
    private final String keyId;
    private final String code;

    /**
     * Both checks run before any assignment, so a null argument stops construction.
     */
    public AuthCode(String keyId, String code) {
        if (keyId == null)
            throw new IllegalArgumentException("keyId must be nonnull");
        if (code == null)
            throw new IllegalArgumentException("code must be nonnull");
        this.keyId = keyId;
        this.code = code;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getCode() {
        return code;
    }
}
