package unnamed;

/**
 * Composite interface for subscription listeners
 */
public interface SubscriptionListener extends DisconnectListener, Transport {
    // Combines multiple listener interfaces
}
