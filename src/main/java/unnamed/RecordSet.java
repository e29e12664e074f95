/*
 * Holds records sorted by a DiffComparator in an ArrayFilterList, exposing rows in reverse so row
 * 0 is the last stored record, and keeps a key-to-record index for comparator keys. Merges and
 * removals update the list and report changed rows to a ListUpdateListener, passing this set as
 * the Cancellable. While a report is pending, further merges and removals are queued; the
 * listener's cancel() clears the flag and applies the first queued change, which may report again.
 * replaceItems drops the queue and reports onItemsReset.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;

public final class RecordSet implements DataTableView {

    /**
     * Shared empty list handed to replaceItems by refresh; nothing in this class adds to it.
     */
    private static ArrayFilterList emptyRecords = new ArrayFilterList();

    private final DiffComparator comparator;
    private ListUpdateListener listener;
    /**
     * Maps each non-null comparator key to its record; insertAt, removeAt and setAt keep it in
     * step with records.
     */
    private final Hashtable keyIndex = new Hashtable();

    private ArrayFilterList records = new ArrayFilterList(100);
    /**
     * Pending changes, applied one per cancel() from the front.
     */
    private ArrayFilterList queuedChanges = new ArrayFilterList();
    /**
     * Set when the listener is told of a change and cleared by cancel() or resetAll; while set,
     * removeItems and mergeItems queue instead of applying.
     */
    private boolean notifying;

    public RecordSet(DiffComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public Object getItemAt(RowPosition position) {
        // Positions count from the end: with 5 records, index 0 reads records[4].
        return records.get(toAbsoluteIndex(position.getIndex()));
    }

    @Override
    public int getRowIndex(int row) {
        // Ignores row and returns the record count.
        return records.size();
    }

    @Override
    public void setListener(ListUpdateListener listener) {
        this.listener = listener;
    }

    public ListUpdateListener getListener() {
        return listener;
    }

    /**
     * Scans from the end for the last entry comparing at or below value, then checks the
     * equal-comparing entries before it and the entry after it for equal contents, returning that
     * index. Otherwise it returns -(i+2), the encoded insertion point i+1; e.g. for [a, c] and b,
     * a is found at 0 and -2 is returned, giving insertion index 1. -1 means value sorts before
     * every entry.
     */
    public static int binarySearch(ArrayFilterList list, Object value, DiffComparator comparator) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (comparator.compare(list.get(i), value) <= 0) {
                for (int r = i; r >= 0 && comparator.compare(list.get(r), value) == 0; r--) {
                    if (comparator.contentsEqual(list.get(r), value)) return r;
                }
                if (i + 1 < list.size() && comparator.contentsEqual(list.get(i + 1), value)) return i + 1;
                return -i - 2;
            }
        }
        return -1;
    }

    private void reinsertItems(ArrayFilterList list) {
        int removed;
        if (list.isEmpty()) return;
        // The first item is handled now and the rest are queued behind existing changes.
        ArrayFilterList newList = RecordSet.this.dedupe(list);
        Object item = newList.remove(0);
        if (!newList.isEmpty()) {
            queuedChanges.add(new QueuedChange(3, new ArrayFilterList(newList)));
        }
        // An item no longer present is dropped without a report.
        if ((removed = indexOf(item)) < 0) return;
        int absoluteIndex = toAbsoluteIndex(removed);
        removeAt(removed);
        // The removed item is queued at the front, so it is the next change applied on cancel().
        queuedChanges.add(0, new QueuedChange(0, CollectionUtils.filterListOf(item)));
        notifyChanged((ElementSequence) CollectionUtils.listOf(new RowPosition(absoluteIndex)));
    }

    @Override
    public void removeItems(ArrayFilterList list) {
        if (list.isEmpty()) return;
        ArrayFilterList newList = RecordSet.this.dedupe(list);
        if (notifying) {
            queuedChanges.add(new QueuedChange(1, newList));
            return;
        }
        ArrayFilterList removed = new ArrayFilterList();
        // j is not reset between items, so matching relies on the deduped items following the same
        // order as records; an item with no match after j adds no position.
        int j = 0;
        for (int i = 0; i < newList.size(); ++i) {
            Object item = newList.get(i);
            while (j < records.size()) {
                Object record = records.get(j);
                if (RecordSet.this.comparator.contentsEqual(record, item)) {
                    removed.add(new RowPosition(j, 0));
                    break;
                }
                ++j;
            }
        }
        // Absolute positions are taken before removing, because they depend on the current size.
        ElementSequence removedAbsolute = RecordSet.this.toAbsolute(removed);
        int r_i = 0;
        // Each earlier removal shifts later indexes down by one; e.g. positions 2 and 5 remove
        // index 2, then index 4.
        for (int i = 0; i < removed.size(); ++i) {
            RowPosition position = (RowPosition) removed.get(i);
            int index = position.getIndex();
            RecordSet.this.removeAt(index - r_i);
            ++r_i;
        }
        this.notifyChanged(removedAbsolute);
    }

    @Override
    public void replaceItems(ArrayFilterList list) {
        // Drops queued changes and the notifying flag, so a later cancel() from an older report
        // finds nothing to apply.
        resetAll();
        ArrayFilterList newList = dedupe(list);
        for (int i = 0; i < newList.size(); i++) {
            // dedupe returns sorted records, so appending keeps records sorted.
            insertAt(newList.get(i), records.size());
        }
        notifyFinished();
    }

    public static ArrayFilterList filter(ArrayFilterList list, RecordFilter recordFilter) {
        // A null filter yields an empty list, not a copy.
        if (recordFilter == null) {
            return new ArrayFilterList();
        } else {
            ArrayFilterList newList = new ArrayFilterList(list.size());
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                if (recordFilter.accepts(item)) {
                    newList.add(item);
                }
            }
            return newList;
        }
    }

    @Override
    public void refresh() {
        replaceItems(emptyRecords);
    }

    private void resetAll() {
        records.clear();
        keyIndex.clear();
        queuedChanges.clear();
        notifying = false;
    }

    private void notifyChanged(ElementSequence list) {
        if (listener != null) {
            if (list.size() > 0) {
                // Set before calling out, so merges and removals the listener triggers are queued
                // until it cancels.
                notifying = true;
                listener.onItemsRemoved(list, this);
            }
        }
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onItemsReset();
        }
    }

    private void notifyChangedWith(ElementSequence newList, ElementSequence oldList) {
        if (listener != null) {
            if (newList.size() > 0 || oldList.size() > 0) {
                notifying = true;
                listener.onItemsAdded(newList, oldList, this);
            }
        }
    }

    private void insertAt(Object record, int index) {
        records.add(index, record);
        String key = comparator.getKey(record);
        // Records without a key are stored only in records.
        if (key != null) {
            keyIndex.put(key, record);
        }
    }

    private void removeAt(int index) {
        Object removed = records.remove(index);
        String key = comparator.getKey(removed);
        if (key != null) {
            keyIndex.remove(key);
        }
    }

    private void setAt(Object value, int index) {
        records.set(index, value);
        String key = comparator.getKey(value);
        if (key != null) {
            keyIndex.put(key, value);
        }
    }

    private boolean contains(Object record) {
        // Keyed records are looked up in keyIndex; others by a linear contents scan.
        String key = comparator.getKey(record);
        if (key != null) {
            return keyIndex.containsKey(key);
        } else {
            return indexOf(record) >= 0;
        }
    }

    @Override
    public void mergeItems(ArrayFilterList list) {
        // Queued as given, without dedupe and even if empty; it is applied on a later cancel().
        if (notifying) {
            queuedChanges.add(new QueuedChange(0, list));
            return;
        }

        if (list.isEmpty()) {
            return;
        }
        ArrayFilterList newList = dedupe(list);

        int index;
        ArrayFilterList added = new ArrayFilterList();
        ArrayFilterList removed = new ArrayFilterList();
        for (Iterator iter = newList.iterator(); iter.hasNext(); ) {
            Object record = iter.next();
            index = binarySearch(records, record, comparator);
            if (index >= 0) {
                // record with the same key exists
                setAt(record, index);
                // A replaced row is reported in the old-rows list passed to onItemsAdded.
                removed.add(new RowPosition(index));
                iter.remove();
            } else if (!contains(record)) {
                // new record
                index = toInsertIndex(index);
                insertAt(record, index);
                added.add(new RowPosition(index));
                iter.remove();
            }
        }
        // Records matching neither case, whose key is present but with no equal contents at the
        // search position, are queued at the front as one change for the next cancel().
        if (!newList.isEmpty()) {
            queuedChanges.add(0, new QueuedChange(3, new ArrayFilterList(newList)));
        }
        if (added.isEmpty() && removed.isEmpty()) {
            // With nothing to report, the next queued change is applied at once.
            cancel();
        } else {
            notifyChangedWith(toAbsolute(added), toAbsolute(removed));
        }
    }

    private int indexOf(Object value) {
        for (int i = 0; i < records.size(); i++) {
            if (comparator.contentsEqual(records.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Dedupe list. Preserve orderByKey and returned list to be orderByKey
     */
    private ArrayFilterList dedupe(ArrayFilterList list) {
        // Walks the input from the end, so of two items with equal contents the later one is kept;
        // e.g. [x1, y, x2] with x1 and x2 equal gives x2 and y in comparator order.
        ArrayFilterList newList = new ArrayFilterList(list.size());
        for (int i = list.size() - 1; i >= 0; i--) {
            Object item = list.get(i);
            int index = binarySearch(newList, item, comparator);
            if (index < 0) {
                newList.add(toInsertIndex(index), item);
            }
        }
        return newList;
    }

    private static int toInsertIndex(int index) {
        // Only negative search results are valid: -1 gives 0, -2 gives 1.
        if (index >= 0) throw new IllegalArgumentException("Index is not relative");
        return -index - 1;
    }

    private int toAbsoluteIndex(int index) {
        return records.size() - index - 1;
    }

    private ArrayFilterList toAbsolute(ArrayFilterList list) {
        ArrayFilterList result = new ArrayFilterList();
        // Walks backward because absolute order is reversed; e.g. with 5 records, relative [1, 3]
        // becomes absolute [1, 3].
        for (int i = list.size() - 1; i >= 0; i--) {
            RowPosition pos = (RowPosition) list.get(i);
            result.add(new RowPosition(toAbsoluteIndex(pos.getIndex()), pos.getOffset()));
        }
        return result;
    }

    @Override
    public void cancel() {
        // Clears the flag, then applies only the first queued change; a change that reports again
        // waits for the next cancel(), while a merge with nothing to report calls cancel() itself
        // and continues.
        notifying = false;
        if (!queuedChanges.isEmpty()) {
            QueuedChange change = (QueuedChange) queuedChanges.remove(0);
            if (change.isMerge()) {
                this.mergeItems(change.getItems());
            } else if (change.isRemoval()) {
                this.removeItems(change.getItems());
            } else if (change.isReinsertion()) {
                this.reinsertItems(change.getItems());
            }
        }
    }


}
