/*
 * Drives one subscription from creation to live state, with subclasses supplying the connection
 * check, the subscription and its change request. start attaches an ObserverWrapper and this
 * object as callback, builds the pending version, and hands onVersionReady an action that runs a
 * ResumeTask, with a CleanupTask as its other argument. resume then applies the pending version
 * while the callback is detached. Any later update of the current subscription schedules a
 * ResetTask, which reports completion and cancels. cancel undoes everything start set up.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * {@link SubscriptionRequest} is the task that prepares {@link LiveObject} for live state.
 */

public abstract class SubscriptionRequest implements SubscriptionCallback, RequestController {

    private final RequestContext registry;
    private final LiveObjectStateListener listener;
    private final TaskExecutor executor;

    private LiveObject subscription;
    private ObserverWrapper subscriber;
    private ChangeRequest pendingVersion;
    /**
     * Set by start and cleared only by cancel; calling start again while it is set throws.
     */
    private boolean executing;

    public SubscriptionRequest(RequestContext registry, LiveObjectStateListener listener, TaskExecutor executor) {
        this.registry = registry;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public boolean isExecuting() {
        return executing;
    }

    @Override
    public void cancel() {
        // With no subscription only the pending version and the flag are reset, so a repeated
        // cancel changes nothing more.
        if (subscription != null) {
            if (subscriber != null) {
                // The observer is told the subscription became inactive before it is removed.
                subscriber.becomeInactive(subscription);
                subscription.removeListener(subscriber);
                subscriber = null;
            }
            if (registry != null) {
                registry.unregister(subscription.getId());
            }
            subscription.setCallback(null);
            subscription = null;
        }

        pendingVersion = null;
        executing = false;
    }

    public boolean start(String id) {
        if (executing) {
            throw new IllegalStateException("Previous request is still executing");
        }

        // When disconnected, start reports a dropped connection and returns false with executing
        // still unset.
        if (!isConnected()) {
            onComplete(true);
            return false;
        }

        if (!canStart()) {
            return false;
        }

        executing = true;

        CleanupTask cleanupTask = new CleanupTask(this);
        subscriber = new ObserverWrapper(cleanupTask, listener);

        subscription = createSubscription(id, registry);
        subscription.addListener(subscriber);
        subscription.setCallback(this);

        // The version is created only after the subscription has its observer and callback.
        pendingVersion = createVersion(subscription);

        SingleShotAction disableExecutionDuringAction = new SingleShotAction(new ResumeTask(this), cleanupTask);
        onVersionReady(pendingVersion, disableExecutionDuringAction);
        return true;
    }

    @Override
    public void onSubscriptionUpdated(LiveObject current) {
        // Updates from any other subscription, or any update after cancel cleared the field, are
        // ignored.
        if (current == subscription) {
            executor.execute(new ResetTask(this));
        }
    }

    void resume() {
        // If the connection is lost before resuming, the request is cancelled first and then
        // reports a dropped connection.
        if (!isConnected()) {
            cancel();
            onComplete(true);
            return;
        }

        // Local versions are forced so applyVersion skips its equality checks. The request's own version is no
        // update from elsewhere, so it does not reset the request (which would drop it before it is sent).
        subscription.setCallback(null);
        subscription.setVersionForced(pendingVersion, pendingVersion.isLocal());
        subscription.setCallback(this);
    }

    protected void onVersionReady(ChangeRequest request, SingleShotAction disabledExecution) {
        // By default the action runs at once; an override may run it later.
        disabledExecution.execute();
    }

    protected abstract boolean isConnected();

    protected boolean canStart() {
        return true;
    }

    protected abstract LiveObject createSubscription(String id, RequestContext registry);

    protected abstract ChangeRequest createVersion(LiveObject subscription);

    protected void onComplete(boolean connectionDropped) {}
}
