/*
 * Maps a DisconnectListener to the ServiceContext a request should use.
 */
package unnamed;

/**
 * Gives each subscription request a service context that reports disconnects to its listener.
 */
public interface ServiceContextProvider {
    ServiceContext contextFor(DisconnectListener listener);
}
