/*
 * Fans each live object callback out to the owning DataSession first and then to an optional
 * second listener.
 */
package unnamed;

public class ForwardingListener implements LiveObjectStateListener {
    private final DataSession owner;
    private final LiveObjectStateListener next;

    public ForwardingListener(DataSession owner, LiveObjectStateListener next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void becomeInactive(LiveObject item) {
        owner.becomeInactive(item);
        // A null next listener is allowed; the owner is still notified in every case.
        if (next != null)
            next.becomeInactive(item);
    }

    @Override
    public void becomeUpToDate(LiveObject item) {
        owner.becomeUpToDate(item);
        if (next != null)
            next.becomeUpToDate(item);
    }

    @Override
    public void becomeNotUpToDate(LiveObject item) {
        owner.becomeNotUpToDate(item);
        if (next != null)
            next.becomeNotUpToDate(item);
    }

    @Override
    public void dataChanged(LiveObject item) {
        owner.dataChanged(item);
        if (next != null)
            next.dataChanged(item);
    }
}
