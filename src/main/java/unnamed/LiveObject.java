/*
 * Keeps a subscription's shown record, its latest received record, and the current and previous
 * change-request versions, all numbered by requestVersion. Callers edit through copyVersion and
 * setVersion, a sender pulls diffs or whole versions through nextVersion, and replies arrive
 * through updateRecord. A reply is shown only once its version matches the current one.
 * syncedVersion and wholeVersion tie replies to what was sent, so unexpected replies are rejected
 * and stale ones dropped. The constructor and loadFromStore seed state from a cache store.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * {@link LiveObject} holds the shown record of a subscription together with the versions of the change requests made
 * for it. Most methods are synchronized on this instance.
 */

public abstract class LiveObject {

    // ==================== private instance fields ====================

    public static boolean globalCache = true;
    /**
     * Field initializers run before the constructor body, so the check in the constructor always
     * sees true here; a subclass can change it only afterwards, which then affects persistRecord.
     */
    protected boolean cacheEnabled = true;
    private final UpdateResponse defaultRecord;
    private UpdateResponse currentRecord; // currently shown record
    private UpdateResponse latestRecord; // latest known record — includes updates that have not been shown yet in current record
    /**
     * The newest version applied through setVersion; comparing its requestVersion with
     * syncedVersion tells nextVersion whether anything is left to send.
     */
    private ChangeRequest currentVersion;
    /**
     * Once nextVersion returns, this is the version just sent, used as the next diff base and the
     * rollback target. During a whole send it is briefly a blank.
     */
    private ChangeRequest previousVersion;
    /**
     * Set by markDirty and for an invalid starting version; while set, nextVersion sends the whole
     * current version and clears it.
     */
    private boolean pending;

    /**
     * The requestVersion of the last request nextVersion returned. applyRecord rejects replies
     * above it, and loadFromStore sets it to the loaded version.
     */
    private int syncedVersion;
    private int wholeVersion; // the version last sent whole, after latestRecord was blanked
    /**
     * Cleared only through isValidOnLoad in loadFromStore and set again by applyVersion. While
     * false, nothing is sent and the change listener is not told.
     */
    private boolean valid = true;

    private ListenerList updateListeners = new ListenerList();
    /**
     * Holds LiveObjectStateListenerAdapter wrappers, and notifyState sends each one a
     * StateNotifier.
     */
    private ListenerList stateListeners = new ListenerList();

    /**
     * Read without the lock in notifyChangeListener, so it may be swapped while a notification
     * runs.
     */
    private EventHandler changeListener;
    private SubscriptionCallback callback;

    // ==================== constructor ====================

    protected LiveObject(String id, UpdateResponse record) {
        // A frozen copy carrying the id; loadFromStore falls back to it when the store has no
        // record for this id.
        defaultRecord = (UpdateResponse) record.clone();
        defaultRecord.getFullUpdate().setId(id);
        defaultRecord.makeReadOnly();

        // A cached record for the same id wins over the passed one, unless caching is refused
        // below.
        final CacheStorer cache = CacheStorerRegistry.getStorer();
        UpdateResponse loadedRecord = (UpdateResponse) cache.load(id);

        // shouldCache is overridable and runs from this constructor, so a subclass override sees
        // its own fields before they are initialized.
        if (cacheEnabled && loadedRecord != null && shouldCache(loadedRecord)) {
            // State is reset before the cached record becomes the shown one.
            loadedRecord.resetState();
            currentRecord = loadedRecord;
        } else {
            currentRecord = record;
            // The passed record itself gets the id and is frozen, so the caller's object becomes
            // read-only.
            record.getFullUpdate().setId(id);
            currentRecord.makeReadOnly();
        }

        // At start the shown and latest records are the same, and the current and previous
        // versions are both that record's update.
        latestRecord = currentRecord;
        currentVersion = latestRecord.getUpdate();
        previousVersion = currentRecord.getUpdate();

        // A record whose update is not valid starts pending, so the first nextVersion call sends
        // it.
        pending = !currentVersion.isValid();
    }

    // ==================== public getters ====================

    public synchronized String getId() {
        // Follows whichever record is shown; applyVersion and applyRecord reject requests and
        // updates with a different id.
        return currentRecord.getUpdate().getId();
    }

    /**
     * Stores a copy of the shown record under its id, only when cacheEnabled and shouldPersist
     * both allow it; the copy is taken before that check.
     */
    private synchronized void persistRecord() {
        UpdateResponse copy = (UpdateResponse) currentRecord.clone();
        copy = (UpdateResponse) copy.getSelf();

        if (!cacheEnabled || !shouldPersist()) return;

        CacheStorer cache = CacheStorerRegistry.getStorer();
        // Stored under the shown record's id, where a later object's constructor with that id
        // looks it up through the same registry.
        cache.store(copy, currentRecord.getUpdate().getId());
    }

    /**
     * True when the shown record carries the same request version as the current version, e.g.
     * both 5.
     */
    public synchronized boolean isUpToDate() {
        return currentRecord.getUpdate().getRequestVersion() == currentVersion.getRequestVersion();
    }

    /**
     * Returns the shown record itself, not a copy; updateRecord may replace it at any time.
     */
    public synchronized UpdateResponse getRecord() {
        return currentRecord;
    }

    /**
     * The shown record; subclasses narrow the type.
     */
    public Object getData() {
        return getRecord();
    }

    // ==================== synchronization ====================
    public synchronized ChangeRequest getVersion() {
        // Returns the current version itself; copyVersion gives a clone to edit and pass to
        // setVersion.
        return currentVersion;
    }

    /**
     * Returns the change to send, or null when there is nothing to send or a reply is still
     * awaited. Sets syncedVersion to the returned request's version.
     */
    public synchronized ChangeRequest nextVersion() {
        // Checked first, so while unavailable, pending stays set and null is returned.
        if (!isAvailable()) {
            return null;
        }

        if (pending) {
            // Cleared before the send, so only another markDirty starts a new whole send.
            pending = false;

            // Blanking the latest record and the previous version makes the next diff carry the
            // whole current version.
            latestRecord = (UpdateResponse) latestRecord.blank();

            previousVersion = (ChangeRequest) currentVersion.blank();

            // Only an up-to-date view moves on, e.g. version 4 becomes a frozen copy with version
            // 5.
            if (isUpToDate()) {
                // move to next version
                ChangeRequest nextVersion = (ChangeRequest) currentVersion.clone();
                currentVersion = nextVersion;
                currentVersion.setRequestVersion(currentVersion.getRequestVersion() + 1);
                currentVersion.makeReadOnly();
            }
            // applyRecord drops replies below this; e.g. after a whole send of version 5, a late
            // reply for 4 is ignored.
            wholeVersion = currentVersion.getRequestVersion();

        } else {
            // applyRecord rejects updates beyond syncedVersion, so the latest record can never be
            // ahead of it.
            if (syncedVersion < latestRecord.getUpdate().getRequestVersion()) {
                throw new IllegalStateException(new StringBuffer().append("This cannot happen: ").append(syncedVersion).append(" < ").append(currentRecord.getUpdate().getRequestVersion()).toString());
            }

            // The reply for the last sent version has not arrived yet; wait for it.
            if (syncedVersion > latestRecord.getUpdate().getRequestVersion()) {
                return null;
            }

            // After a send, previousVersion is the sent version, so a rollback in applyVersion
            // lands exactly on syncedVersion and the check below returns null.
            if (currentVersion.getRequestVersion() < syncedVersion) {
                throw new IllegalStateException(new StringBuffer().append("This cannot happen: ").append(currentVersion.getRequestVersion()).append(" < ").append(syncedVersion).toString());
            }

            // nothing to send
            if (currentVersion.getRequestVersion() == syncedVersion) {
                return null;
            }
        }

        // The current version is frozen, so the diff is built on a clone.
        ChangeRequest diffRequest = (ChangeRequest) currentVersion.clone();
        // Merging with the last sent version turns the clone into a diff; after a whole send that
        // base is blank.
        diffRequest.merge(previousVersion);

        // From here the sent version is both the rollback target and the base of the next diff.
        previousVersion = currentVersion;

        // Until a reply with this version arrives, isAvailable is false and further calls return
        // null; e.g. after sending 6, nothing more goes out until updateRecord sees 6.
        syncedVersion = diffRequest.getRequestVersion();
        return diffRequest;
    }

    public synchronized boolean canNotify() {
        // notifyChangeListener checks this, so the change listener is told only when isAvailable
        // holds.
        return isAvailable();
    }

    /**
     * Pending: a local or valid version is available only while not up to date; any other pending
     * version is always available. Not pending: available only once the reply for the last sent
     * version arrived and the shown record still lags.
     */
    private boolean isAvailable() {
        if (!isValid()) {
            return false;
        }

        if (pending) {
            if (currentVersion.isLocal() || currentVersion.isValid()) {
                return !isUpToDate();
            } else {
                return true;
            }
        } else {
            // already synced
            if (syncedVersion == latestRecord.getUpdate().getRequestVersion() && !isUpToDate()) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected synchronized void markDirty() {
        // Only sets the flag; the whole current version goes out on the next nextVersion.
        pending = true;
    }

    /**
     * Marks dirty, notifies the change listener, then the callback, all without holding this lock.
     * The callback is read once into a local so a concurrent setCallback(null) cannot empty it
     * between the check and the call.
     */
    public void refresh() {
        markDirty();
        notifyChangeListener(); // to notify listeners
        SubscriptionCallback callback = this.callback;
        if (callback != null) {
            // Runs outside the lock, so the callback may call back into this object.
            callback.onSubscriptionUpdated(this);
        }
    }

    // ==================== public setters ====================

    public void setCallback(SubscriptionCallback callback) {
        // Not synchronized; passing null removes the callback.
        this.callback = callback;
    }

    public synchronized ChangeRequest copyVersion() {
        // An editable clone to build the next request from.
        return (ChangeRequest) currentVersion.clone();
    }


    protected boolean isSameVersion(ChangeRequest request, ChangeRequest currentVersion) {
        // An overridable test for the nothing-changed case in applyVersion; the rollback test
        // there always uses equals.
        return request.equals(currentVersion);
    }

    /**
     * Requires an active request with this view's id. Returns false when nothing changed. A
     * request equal to the previous version rolls back to it; otherwise the caller's request gets
     * version current+1 (e.g. 7 becomes 8) and is frozen. forceValid skips both equality checks.
     */
    private synchronized boolean applyVersion(ChangeRequest request, boolean forceValid) {
        if (!request.isActive()) {
            throw new IllegalStateException("must be complete");
        }

        if (!getId().equals(request.getId())) {
            throw new IllegalArgumentException(new StringBuffer().append("Request with wrong id: ").append(getId()).append(" != ").append(request.getId()).toString());
        }

        // While valid is false, even a request equal to the current version is applied, which
        // makes the object valid again.
        if (!forceValid && valid && isSameVersion(request, currentVersion)) {
            // nothing changed after checking isSameVersion
            return false;
        }

        if (!forceValid && request.equals(previousVersion)) {
            // roll back (cancel) the last update
            currentVersion = previousVersion;
        } else {
            // next version for real
            request.setRequestVersion(currentVersion.getRequestVersion() + 1);
            // The caller's request object itself was numbered above and is frozen here, so the
            // next edit needs a fresh copyVersion.
            currentVersion = request;
            currentVersion.makeReadOnly();

        }

        // whenever new version gets applied to this live object is is not invalid (any more)
        valid = true;
        // State listeners are called while this lock is held.
        notifyState(isUpToDate() ? 1 : 2);

        return true;
    }

    /**
     * Sets version of this subscription.
     */
    public void setVersion(ChangeRequest request) {
        // Applied without force, so an unchanged request is ignored and one equal to the previous
        // version rolls back.
        setVersionForced(request, false);
    }

    public void setVersionForced(ChangeRequest request, boolean forceValid) {
        // Listeners and the callback run only when the version actually changed.
        if (applyVersion(request, forceValid)) {
            // refresh marks the object dirty, so every applied version goes out whole on the next
            // nextVersion.
            refresh();
        }
    }

    /**
     * Applies a received update to the latest record. The shown record is replaced only when the update matches the current
     * version.
     */
    private synchronized boolean applyRecord(UpdateResponse record) {
        if (!getId().equals(record.getUpdate().getId())) {
            throw new IllegalArgumentException(new StringBuffer().append("Update with wrong id: ").append(getId()).append(" != ").append(record.getUpdate().getId()).toString());
        }

        // Only updates for versions already sent are accepted; e.g. syncedVersion 3 rejects an
        // update for 4.
        if (syncedVersion < record.getUpdate().getRequestVersion()) {
            throw new IllegalStateException(new StringBuffer().append("Update for unexpected version: ").append(syncedVersion).append(" != ").append(record.getUpdate().getRequestVersion()).toString());
        }

        // A reply to a version sent before the last whole one was meant for the record that the blank replaced: the
        // server answers the whole request anew, so this one is dropped (added onto the blank, it doubled its numbers).
        if (record.getUpdate().getRequestVersion() < wholeVersion) {
            return false;
        }

        // The received record takes the previous latest record through apply and then replaces it.
        record.apply(latestRecord);
        // From here the reply is the latest record, even when it is not shown.
        latestRecord = record;

        // Replies for an older version stay in latestRecord only; the shown record changes once an
        // update matches the current version.
        if (record.getUpdate().getRequestVersion() != currentVersion.getRequestVersion()) {
            // latest record stored, current one can be updated later
            return false;
        }

        // Subclasses see the old and new shown records under this lock, before the swap.
        onRecordChanged(currentRecord, latestRecord);
        currentRecord = latestRecord;

        return true;
    }

    /**
     * Does nothing here; applyRecord calls it only when the shown record is about to change.
     */
    protected void onRecordChanged(UpdateResponse oldRecord, UpdateResponse newRecord) {}

    /**
     * Notifications run outside the lock in this order. First the update listeners and state 3,
     * when the shown record changed. Then the change listener, then persistence, then 1 or 2 when
     * the up-to-date state flipped.
     */
    public void updateRecord(UpdateResponse record) {
        // Captured before applying so a change of up-to-date state can be reported afterwards.
        boolean wasUpToDate = isUpToDate();
        if (applyRecord(record)) {
            notifyUpdateListeners();
            notifyState(3);
        }

        // Called even when applyRecord returned false, because a stored reply for an older version
        // can make nextVersion available again.
        notifyChangeListener();
        // Persisted on every call while globalCache is set, even when the shown record did not
        // change.
        if (globalCache) {
            persistRecord();
        }

        if (wasUpToDate != isUpToDate()) {
            // 1 when the view became up to date, 2 when it stopped being up to date.
            notifyState(!wasUpToDate ? 1 : 2);
        }
    }

    // ==================== change listener ====================

    /**
     * Set {@link EventHandler} that is notified when data or state of this subscription change.
     */
    synchronized void setChangeListener(EventHandler l) {
        // Package-private, and only one handler is kept, so a new one replaces the old.
        changeListener = l;
    }

    public void addListener(LiveObjectStateListener l) {
        // LiveObjectStateListenerAdapter equality compares delegates, so the adapter made in removeListener
        // equals the one added for the same LiveObjectStateListener.
        stateListeners.addListener(new LiveObjectStateListenerAdapter(l));
    }

    public void removeListener(LiveObjectStateListener l) {
        stateListeners.removeListener(new LiveObjectStateListenerAdapter(l));
    }

    protected ListenerList getStateListeners() {
        // Returns the list itself, not a copy.
        return stateListeners;
    }

    /**
     * Reads the listener without the lock; nothing happens when none is set or canNotify is false.
     */
    void notifyChangeListener() {
        final EventHandler l = changeListener;
        if (l == null) return;
        if (!canNotify()) return;
        // The handler gets this object and runs outside its lock.
        l.handle(this);
    }

    private void notifyUpdateListeners() {
        // Every update listener gets this object itself.
        updateListeners.notifyListeners(this);
    }

    // what: 0 - inactive, 1 - up to date, 2 - not up to date, 3 - data changed
    private void notifyState(int what) {
        // Called under the lock from applyVersion and loadFromStore, and without it from
        // updateRecord.
        stateListeners.notifyListeners(new StateNotifier(this, what));
    }

    // ==================== persistency ====================
    synchronized void loadFromStore(CacheStorer store) {
        // Replaces both records and all versions from the store while keeping an unsent edit.
        // computeVersion reads the old state first, and setVersion reapplies it onto the loaded
        // record unless it is local.
        UpdateResponse record = (UpdateResponse) store.load(getId());
        if (record != null) {
            record.resetState();
        } else {
            // The frozen default carries this object's id, so getId is unchanged after the load.
            record = defaultRecord;
        }

        // Computed before the fields below are overwritten, so it reads the versions held before
        // the load.
        ChangeRequest nextVersion = computeVersion(record);
        currentRecord = record;
        latestRecord = record;
        currentVersion = record.getUpdate();
        previousVersion = record.getUpdate();
        // Everything up to the stored version counts as sent, so nextVersion has nothing to send
        // until the version moves past it.
        syncedVersion = currentVersion.getRequestVersion();
        // Reset so that no reply is dropped as older than a whole send made before the load.
        wholeVersion = 0;

        if (nextVersion != null && !nextVersion.isLocal()) {
            // Runs under this object's lock, so setVersion's refresh and listeners run while it is
            // held.
            setVersion(nextVersion);
        }

        // Set after setVersion, which always sets valid to true; a state of 0 is reported when the
        // subclass says the loaded data is not valid.
        valid = isValidOnLoad();
        // Marks dirty, so the loaded state goes out whole on the next nextVersion, as long as
        // valid allows it.
        refresh();

        // 0 when the subclass rejected the loaded data, otherwise 1 or 2; listeners may already
        // have had a code from setVersion.
        int transportEvent = valid ? isUpToDate() ? 1 : 2
                : 0;
        notifyState(transportEvent);
    }

    /**
     * Picks the previous, shown or current version by validity and equality, and returns a
     * snapshot carrying the loaded record's request version; e.g. a stored version 12 gives 12,
     * which setVersion turns into 13 if it applies it.
     */
    protected ChangeRequest computeVersion(UpdateResponse record) {
        // getRecord still returns the old shown record here, and this.previousVersion is the old
        // diff base.
        ChangeRequest currentVersion = getRecord().getUpdate();
        ChangeRequest previousVersion = this.previousVersion;

        // Takes the previous version unless the shown version is invalid and equal to it.
        ChangeRequest nextVersion = currentVersion.isValid() || !previousVersion.equals(currentVersion) ? previousVersion
                : currentVersion;

        // Takes the old current version unless the choice above is invalid and equal to it, then
        // clones it so the renumbering below leaves the original object alone.
        ChangeRequest newVersion = (ChangeRequest) (nextVersion.isValid() || !this.currentVersion.equals(nextVersion)
                ? this.currentVersion
                : nextVersion).clone();
        newVersion.setRequestVersion(record.getUpdate().getRequestVersion());
        return newVersion;
    }

    protected boolean shouldCache(UpdateResponse record) {
        // Called from the constructor before subclass fields are set; false makes the passed
        // record win over a cached one.
        return true;
    }

    protected boolean shouldPersist() {
        // Checked by persistRecord; false keeps this object out of the cache.
        return true;
    }

    protected boolean isValidOnLoad() {
        // Read by loadFromStore; false leaves the object invalid, so nothing is sent until the
        // next applied version.
        return true;
    }

    /**
     * Static, so it turns persistence in updateRecord on or off for every LiveObject at once.
     */
    public static void setGlobalCache(boolean globalCache) {
        LiveObject.globalCache = globalCache;
    }

    public boolean isValid() {
        // False only after a load the subclass rejected, until the next applied version.
        return valid;
    }
}
