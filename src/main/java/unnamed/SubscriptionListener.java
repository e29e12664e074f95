package unnamed;

/**
 * Composite interface for subscription listeners
 */
public interface SubscriptionListener extends DisconnectListener, LiveObjectStateListener {
    // Combines multiple listener interfaces
}
