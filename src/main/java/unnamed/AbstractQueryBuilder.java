/*
 * Base for subscription requests built from a ServiceContext: completion goes to the context's
 * disconnect listener, and connection is judged from its view state tracker.
 */
package unnamed;

public abstract class AbstractQueryBuilder extends SubscriptionRequest {

    private static int actionCounter = 1;
    private final DisconnectListener disconnectListener;
    private final ViewStateTracker settings;

    public AbstractQueryBuilder(ServiceContext context, LiveObjectStateListener stateListener) {
        super(context.getConnection(), stateListener, context.getDescriptor());
        disconnectListener = context.getListener();
        settings = context.getSettings();
    }

    @Override
    protected void onComplete(boolean navBarModelChanged) {
        disconnectListener.onDisconnect(this, navBarModelChanged);
    }

    @Override
    protected boolean isConnected() {
        return settings.getLow() == 2;
    }

    @Override
    public boolean start() {
        // The counter is static, so numbering is shared by every subclass instance. The first
        // start in the process uses "Action1", the next "Action2", and so on.
        return start("Action" + actionCounter++);
    }
}
