/*
 * Gets each handshake request before the store installs it as its version.
 */
package unnamed;

public interface SnapshotListener {

    void onSnapshot(HandshakeRequest message);

}
