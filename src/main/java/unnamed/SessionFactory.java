/*
 * Creates a ServiceContext that carries the given disconnect listener.
 */
package unnamed;

public interface SessionFactory {
    ServiceContext create(DisconnectListener listener);
}
