/*
 * Receives completion notices; AbstractQueryBuilder passes itself as the source.
 */
package unnamed;

public interface DisconnectListener {
    void onDisconnect(Object source, boolean navBarModelChanged);
}
