package unnamed;

/**
 * Trade list sorted by TradeComparator and filtered by selection.
 */
public class SelectionPanel extends LiveViewModel {

    public SelectionPanel() {
        super(new RecordSetProvider(new TradeComparator()), new SelectionHandler());
    }

    public void setSelection(Instrument2 instrument) {
        // The live object is closed only when the selection actually changed.
        if (((SelectionHandler) getLiveObjectHandler()).setSelection(instrument)) {
            closeLiveObject();
        }
    }
}
