/*
 * Runnable that reports completion with no dropped connection, then cancels its request.
 */
package unnamed;

class ResetTask implements Runnable {

    private SubscriptionRequest request;

    ResetTask(SubscriptionRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.onComplete(false);
        request.cancel();
    }
}
