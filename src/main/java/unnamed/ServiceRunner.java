package unnamed;

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;

/**
 * A helper class that runs an action if the specified {@link TransportServiceManager} logs in with the given key and label.
 */
public class ServiceRunner {

    private final TransportServiceManager serviceManager;
    private final String key;
    private final String label;

    /**
     * Creates a runner
     * @param serviceManager the service manager to use
     * @param key the key passed to the service manager
     * @param label the label passed to the service manager
     */
    public ServiceRunner(TransportServiceManager serviceManager, String key, String label) {
        this.serviceManager = serviceManager;
        this.key = key;
        this.label = label;
    }

    /**
     * Runs the action if the service manager logs in. Otherwise the action is ignored.
     * @param action the action to be executed, may be <code>null</code>
     * @return always <code>true</code>
     */
    public boolean runWhenReady(Runnable action) {
        // The action runs only when login returns true, and a null action is skipped.
        if (serviceManager.login(key, label)) {
            if (action != null) action.run();
        }
        // The result does not depend on whether the login succeeded or the action ran.
        return true;
    }
}
