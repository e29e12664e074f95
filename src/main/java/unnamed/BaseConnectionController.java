package unnamed;

import android.content.Context;

/**
 * Base class for controllers that work through a {@link ConnectionHelper}
 */
public abstract class BaseConnectionController extends AbstractQueryBuilder {

    /**
     * Creates base connection context
     * @param context an android context
     * @param eventBus an event bus for the controller
     * @param stateListener a listener passed to the query builder
     */
    public BaseConnectionController(Context context, Dispatcher eventBus, LiveObjectStateListener stateListener) {
        // The event bus argument is not used here; only the context and stateListener reach the superclass.
        super(new ConnectionHelper(context), stateListener);
    }

}
