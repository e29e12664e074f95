/*
 * Holds the four collaborators a request needs, each set once in final fields.
 * AbstractQueryBuilder reads all four, while BaseCommand uses only the connection.
 */
package unnamed;

public class ServiceContext {
    private final RequestContext connection;
    private final TaskExecutor descriptor;
    private final ViewStateTracker settings;
    private final DisconnectListener listener;

    public ServiceContext(RequestContext connection, TaskExecutor descriptor, ViewStateTracker settings, DisconnectListener listener) {
        this.connection = connection;
        this.descriptor = descriptor;
        this.settings = settings;
        this.listener = listener;
    }

    public DisconnectListener getListener() {
        return listener;
    }

    public RequestContext getConnection() {
        return connection;
    }

    public ViewStateTracker getSettings() {
        return settings;
    }

    public TaskExecutor getDescriptor() {
        return descriptor;
    }
}
