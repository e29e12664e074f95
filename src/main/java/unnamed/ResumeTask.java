/*
 * Runnable that calls resume on its request, applying or abandoning the pending version.
 */
package unnamed;

class ResumeTask implements Runnable {
    private final SubscriptionRequest request;

    public ResumeTask(SubscriptionRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.resume();

    }
}
