package unnamed;

/**
 * The user identity the app components make at start; no caller reads it yet.
 */
public interface IdentityManager {
}
