/*
 * Runnable that only cancels its SubscriptionRequest when run.
 */
package unnamed;

public class CleanupTask implements Runnable {

    private SubscriptionRequest request;

    CleanupTask(SubscriptionRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.cancel();
    }
}
