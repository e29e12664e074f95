/*
 * Filters live objects to trade subscriptions, clearing the status of accepted ones and setting
 * rejected ones to the current instrument selection.
 */
package unnamed;

/**
 * Change filter for instruments selection.
 */
public class SelectionHandler implements ChangeFilter {
    private Instrument2 selection;

    @Override
    public boolean accepts(LiveObject vm) {
        // Accepts null as well as any TradeSubscription.
        return vm == null || vm instanceof TradeSubscription;
    }

    @Override
    public void onAccepted(LiveObject vm) {
        // Accepted subscriptions get a null status, while rejected ones get the current selection.
        asTrade(vm).setStatus((Instrument2) null);
    }

    @Override
    public void onRejected(LiveObject vm) {
        asTrade(vm).setStatus(selection);
    }

    public boolean setSelection(Instrument2 sel) {
        // A null selection always reports a change, even when the selection is already null. An
        // equal instrument reports no change.
        if (sel == null || !sel.equals(selection)) {
            selection = sel;
            return true;
        }
        return false;
    }

    private TradeSubscription asTrade(LiveObject vm) {
        return (TradeSubscription) vm;
    }
}
