/*
 * Feeds a TokenSubscription's data into a view from the ViewProvider and into filtered RecordSet
 * views kept per filter, and relays the main view's change callbacks to a DetailViewListener. On
 * each data change it either reports the error or applies the events, replacing view contents for
 * a snapshot and merging otherwise. It then stores the response's timestamp and token on the
 * subscription and submits it again. The active flag is recomputed from the subscription data and
 * sent to listeners through onLoadingChanged. setLiveObject must be given a subscription the
 * ChangeFilter accepts.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.util.Enumeration;
import java.util.Hashtable;

public class LiveViewModel implements ListUpdateListener, RecordAccessor, LiveObjectStateListener {

    private final ViewProvider factory;
    private final DataTableView recordSet;
    private boolean active;
    private DetailViewListener viewListener;
    /**
     * Maps each RecordFilter to the RecordSet that holds only records it accepts.
     */
    private final Hashtable filteredViews = new Hashtable();
    private final ChangeFilter liveObjectHandler;
    private TokenSubscription liveObject;

    public LiveViewModel(ViewProvider factory, ChangeFilter liveObjectHandler) {
        this.factory = factory;
        this.recordSet = factory.getView();
        // The model receives the main view's change callbacks and forwards them.
        recordSet.setListener(this);
        this.liveObjectHandler = liveObjectHandler;
    }

    public void setViewListener(DetailViewListener listener) {
        // Setting the same listener again sends nothing; a new one gets the active flag and, when
        // not active, an error or a reset.
        if (viewListener != listener) {
            viewListener = listener;
            attachViewListener(listener);
        }
    }

    @Override
    public final Object getItem(RowPosition position) {
        return recordSet.getItemAt(position);
    }

    public final int size() {
        // The RecordSet view ignores the argument and returns its record count.
        return recordSet.getRowIndex(0);
    }

    public final boolean isActive() {
        return active;
    }

    public void detach() {
        // The subscription is detached first, which stops its callbacks before the views are
        // emptied.
        this.setLiveObject(null);
        this.clearViews();
    }

    private void clearViews() {
        // refresh replaces each view's contents with an empty list, so each view's listener gets
        // onItemsReset; the filtered views are then dropped.
        recordSet.refresh();
        for (Enumeration e = filteredViews.elements(); e.hasMoreElements(); ) {
            RecordSet filteredSet = (RecordSet) e.nextElement();
            filteredSet.refresh();
        }
        filteredViews.clear();
    }

    public final void setLiveObject(TokenSubscription newLiveObject) {
        // Rejects a subscription the handler does not accept before any state changes.
        if (newLiveObject != null && !liveObjectHandler.accepts(newLiveObject)) {
            throw new IllegalArgumentException("LiveObject has wrong type");
        }
        // The old subscription stops reporting here, then goes to the handler's onAccepted and is
        // reset.
        if (liveObject != null) {
            liveObject.removeListener(this);
            this.releaseLiveObject();
        }
        liveObject = newLiveObject;
        refreshActive();
        // Views are cleared and the subscription reset before listening; if it is already up to
        // date, the up-to-date and data callbacks are replayed so current data reaches the views
        // at once.
        if (liveObject != null) {
            closeLiveObject();
            liveObject.addListener(this);
            if (liveObject.isUpToDate()) {
                becomeUpToDate(liveObject);
                dataChanged(liveObject);
            } else {
                becomeNotUpToDate(liveObject);
            }
        }
    }

    private void releaseLiveObject() {
        if (liveObject != null) {
            liveObjectHandler.onAccepted(liveObject);
            liveObject.resetState();
        }
    }

    public final void applyUpdate(TransferObject order) {
        // The order is wrapped as a one-item list; each filtered view gets it only when its filter
        // accepts the order.
        ArrayFilterList records = CollectionUtils.filterListOf(order);
        this.recordSet.mergeItems(records);
        for (Enumeration e = filteredViews.keys(); e.hasMoreElements(); ) {
            RecordFilter filter = (RecordFilter) e.nextElement();
            RecordSet filteredSet = (RecordSet) filteredViews.get(filter);
            if (matches(order, filter)) {
                filteredSet.mergeItems(records);
            }
        }
    }

    public final void applyRemoval(TransferObject order) {
        ArrayFilterList removedRecords = CollectionUtils.filterListOf(order);
        // RecordSet.removeItems removes records whose contents match.
        recordSet.removeItems(removedRecords);
        for (Enumeration e = filteredViews.keys(); e.hasMoreElements(); ) {
            RecordFilter filter = (RecordFilter) e.nextElement();
            RecordSet filteredSet = (RecordSet) filteredViews.get(filter);
            if (matches(order, filter)) {
                filteredSet.removeItems(removedRecords);
            }
        }
    }

    private void refreshActive() {
        boolean newActive = computeActive();
        if (active != newActive) {
            active = newActive;
            notifyActiveChanged();
        }
    }

    private void notifyActiveChanged() {
        notifyViewListener(viewListener);
        for (Enumeration e = filteredViews.elements(); e.hasMoreElements(); ) {
            RecordSet recordSet = (RecordSet) e.nextElement();
            notifyViewListener(recordSet.getListener());
        }
    }

    private void notifyViewListener(ListUpdateListener listener) {
        if (listener != null) {
            listener.onLoadingChanged(active);
        }
    }

    private boolean computeActive() {
        // No subscription counts as active; otherwise active means no timestamp, token or error
        // has arrived yet, e.g. timestamp 0, an empty token and the default error give true.
        if (liveObject == null)
            return true;
        TimestampResponseTO data = (TimestampResponseTO) liveObject.getData();
        return data.getLastTimestamp() == 0 && data.getToken().isEmpty() && data.getErrorTO().equals(ErrorDetails.DEFAULT);
    }

    private void sendInitialState(DetailViewListener listener) {
        // Sends nothing while active; afterwards a new listener learns the current error or gets
        // onItemsReset.
        if (listener != null && !active) {
            ErrorDetails errorTO = ((TimestampResponseTO) liveObject.getData()).getErrorTO();
            if (!errorTO.equals(ErrorDetails.DEFAULT)) {
                listener.onError(errorTO);
            } else {
                listener.onItemsReset();
            }
        }
    }

    private void attachViewListener(DetailViewListener listener) {
        notifyViewListener(listener);
        sendInitialState(listener);
    }

    @Override
    public void becomeUpToDate(LiveObject base) {
        if (liveObject == base) {
            refreshActive();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject base) {
        if (liveObject == base) {
            refreshActive();
        }
    }

    @Override
    public void becomeInactive(LiveObject base) {
    }

    @Override
    public void dataChanged(LiveObject base) {
        if (liveObject == base) {
            ArrayFilterList records;
            boolean snapshot;
            TimestampResponseTO data = (TimestampResponseTO) liveObject.getData();
            ErrorDetails errorTO = data.getErrorTO();
            // An error is forwarded instead of applying events, but the timestamp and token are
            // still stored and the subscription resubmitted.
            if (!ErrorDetails.DEFAULT.equals(errorTO)) {
                onError(errorTO);
            } else {
                snapshot = data.isSnapshot();
                records = new ArrayFilterList(data.getEvents());
                // Each filtered view gets only the events its filter accepts, with the same
                // snapshot flag as the main view.
                for (Enumeration e = filteredViews.keys(); e.hasMoreElements(); ) {
                    RecordFilter filter = (RecordFilter) e.nextElement();
                    RecordSet filteredSet = (RecordSet) filteredViews.get(filter);
                    ArrayFilterList filteredRecords = RecordSet.filter(records, filter);
                    notifyRecords(snapshot, filteredRecords, filteredSet);
                }
                notifyRecords(snapshot, records, this.recordSet);
            }
            // Stores where this response ended on the subscription before submit(), then
            // recomputes active because the data changed.
            liveObject.setSequence(data.getLastTimestamp());
            liveObject.setToken(data.getToken());
            liveObject.submit();
            this.refreshActive();
        }
    }

    private void notifyRecords(boolean snapshot, ArrayFilterList records, DataTableView view) {
        if (snapshot) {
            view.replaceItems(records);
        } else {
            view.mergeItems(records);
        }
    }

    @Override
    public void onItemsRemoved(ElementSequence newList, Cancellable cancellable) {
        // Without a view listener the change is cancelled at once, which lets a RecordSet clear
        // its pending flag and apply its next queued change.
        if (viewListener != null) {
            viewListener.onItemsRemoved(newList, cancellable);
        } else {
            cancellable.cancel();
        }
    }

    @Override
    public void onItemsAdded(ElementSequence newList, ElementSequence oldList, Cancellable cancellable) {
        if (viewListener != null) {
            viewListener.onItemsAdded(newList, oldList, cancellable);
        } else {
            cancellable.cancel();
        }
    }

    @Override
    public void onItemsReset() {
        // Reset reaches the view listener only when one is set; there is nothing to cancel.
        if (viewListener != null) {
            viewListener.onItemsReset();
        }
    }

    @Override
    public void onError(ErrorDetails errorTO) {
        if (viewListener != null) {
            viewListener.onError(errorTO);
        }
        // Filtered views get the error through their own listeners.
        for (Enumeration e = filteredViews.elements(); e.hasMoreElements(); ) {
            RecordSet filteredSet = (RecordSet) e.nextElement();
            ListUpdateListener listener = filteredSet.getListener();
            if (listener != null) {
                listener.onError(errorTO);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean active) {
        // The passed flag is ignored; active is recomputed from the subscription data.
        refreshActive();
    }

    protected final ChangeFilter getLiveObjectHandler() {
        return liveObjectHandler;
    }

    protected final UpdateResponse getData() {
        return (UpdateResponse) liveObject.getData();
    }

    protected final void closeLiveObject() {
        // Clears every view, hands the subscription to onRejected and resets its state; does
        // nothing without a subscription.
        if (liveObject != null) {
            clearViews();
            liveObjectHandler.onRejected(liveObject);
            liveObject.resetState();
        }
    }

    private static boolean matches(Object record, RecordFilter filter) {
        // A null filter matches nothing.
        return filter != null && filter.accepts(record);
    }
}
