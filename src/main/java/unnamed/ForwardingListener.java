package unnamed;

/**
 * Passes each event to the owning session first, then to the optional next observer.
 */
public class ForwardingListener implements DataObserver {
    private final DataSession owner;
    private final DataObserver next;

    public ForwardingListener(DataSession owner, DataObserver next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public void becomeInactive(DataItem item) {
        owner.becomeInactive(item);
        if (next != null)
            next.becomeInactive(item);
    }

    @Override
    public void becomeUpToDate(DataItem item) {
        owner.becomeUpToDate(item);
        if (next != null)
            next.becomeUpToDate(item);
    }

    @Override
    public void becomeNotUpToDate(DataItem item) {
        owner.becomeNotUpToDate(item);
        if (next != null)
            next.becomeNotUpToDate(item);
    }

    @Override
    public void dataChanged(DataItem item) {
        owner.dataChanged(item);
        if (next != null)
            next.dataChanged(item);
    }
}
