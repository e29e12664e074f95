/*
 * Stores a subscription and an event code so that a state change can be delivered later to any
 * LiveObjectStateListener. dispatchTo maps the stored code to exactly one listener callback.
 */
package unnamed;

public class StateNotifier {
    private LiveObject subscription;
    private int eventType;

    public StateNotifier(LiveObject subscription, int eventType) {
        this.subscription = subscription;
        this.eventType = eventType;
    }

    /**
     * Codes follow LiveObject.notifyState: 0 inactive, 1 up to date, 2 not up to date, 3
     * data changed; any other code throws.
     */
    public void dispatchTo(LiveObjectStateListener stateListener) {
        // Example: code 2 calls becomeNotUpToDate with the stored subscription, and code 0 calls
        // becomeInactive.
        switch (eventType) {
            case 1:
                stateListener.becomeUpToDate(subscription);
                break;
            case 2:
                stateListener.becomeNotUpToDate(subscription);
                break;
            case 3:
                stateListener.dataChanged(subscription);
                break;
            case 0:
                stateListener.becomeInactive(subscription);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
}
