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
    public void dispatchTo(LiveObjectStateListener transport) {
        switch (eventType) {
            case 1:
                transport.becomeUpToDate(subscription);
                break;
            case 2:
                transport.becomeNotUpToDate(subscription);
                break;
            case 3:
                transport.dataChanged(subscription);
                break;
            case 0:
                transport.becomeInactive(subscription);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
}
