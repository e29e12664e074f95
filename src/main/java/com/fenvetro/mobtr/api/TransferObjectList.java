/*
 * Sorted list of transfer objects that tracks its own edits, so it can be sent either whole or as
 * a delta. Elements stay ordered by the Ordering given at construction, and insert and removal
 * keep the ListDelta in changes current. original and originalCount remember the contents the list
 * was built from. subtractFrom diffs against an older list into changes, and addTo rebuilds from
 * an older list plus changes. Serialization sends full contents when isActive() holds, and the
 * delta otherwise.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.util.Iterator;

import unnamed.ArrayHashes;
import unnamed.Ordering;
import unnamed.RankComparator;
import unnamed.ElementSequence;

public class TransferObjectList extends DiffableObject implements ElementSequence, Diffable {
    public static final TransferObject[] EMPTY_ARRAY = new TransferObject[0];
    public static final TransferObjectList EMPTY_LIST = new TransferObjectList();
    /**
     * Backing array, often longer than count; the slots from count upward are unused and left null
     * by removals.
     */
    protected transient TransferObject[] elements;
    protected transient int count;
    protected transient Ordering comparator;
    /**
     * Snapshot of the contents this list was last built from or read as. isUnchanged compares an
     * older list against it to skip diffing.
     */
    protected transient TransferObject[] original;
    protected transient int originalCount;
    /**
     * Pending edits: insert appends to inserted, detach records removals, and subtractFrom
     * replaces it with a fresh diff.
     */
    protected transient ListDelta changes = new ListDelta();

    public TransferObjectList(Ordering elementcomparator) {
        comparator = elementcomparator;
        count = 0;
        original = elements = EMPTY_ARRAY;
        originalCount = 0;
    }

    /**
     * Used by makeWritable. The new list gets its own element array and the field initializer's
     * empty delta. original shares the source's array when the source is read-only and takes a
     * copy otherwise.
     */
    public TransferObjectList(TransferObjectList transferobjectlist) {
        if (transferobjectlist == null)
            throw new NullPointerException();
        comparator = transferobjectlist.comparator;
        count = transferobjectlist.count;
        elements = transferobjectlist.toArray();
        original = transferobjectlist.isReadOnly() ? transferobjectlist.elements : transferobjectlist.toArray();
        originalCount = transferobjectlist.count;
    }

    public TransferObjectList() {
        this(RankComparator.INSTANCE);
    }

    /**
     * Trims to count: a 10-slot array holding 3 elements yields a 3-element array. An empty list
     * gets the shared EMPTY_ARRAY.
     */
    public TransferObject[] toArray() {
        if (count == 0)
            return EMPTY_ARRAY;
        TransferObject[] copy = new TransferObject[count];
        System.arraycopy(elements, 0, copy, 0, count);
        return copy;
    }

    public DiffableObject blank() {
        return EMPTY_LIST;
    }

    public int size() {
        return count;
    }

    public TransferObject get(int i) {
        if (i < 0 || i >= size())
            throw new IndexOutOfBoundsException();
        else
            return elements[i];
    }

    /**
     * insertSorted always returns true, so elements the comparator ranks equal are both kept, and
     * every insert is logged.
     */
    public boolean insert(TransferObject transferobject) {
        ensureWritable();
        if (transferobject == null)
            throw new NullPointerException();
        if (insertSorted(transferobject)) {
            changes.inserted.appendElement(transferobject);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binary search over the first count slots; contains treats any negative result as not found.
     */
    public int search(TransferObject transferobject) {
        if (transferobject == null)
            throw new NullPointerException();
        else
            return ArrayHashes.indexOfSorted(elements, transferobject, 0, count - 1, comparator);
    }

    /**
     * A removal of an object that was inserted since the last diff cancels that insert instead of
     * being logged; see detach.
     */
    public boolean removeElement(TransferObject transferobject) {
        ensureWritable();
        if (transferobject == null)
            throw new NullPointerException();
        int i = ArrayHashes.indexOfSorted(elements, transferobject, 0, count - 1, comparator);
        if (i >= 0) {
            detach(i, transferobject);
            removeElementAt(i);
            return true;
        } else {
            return false;
        }
    }

    public TransferObject removeAt(int i) {
        ensureWritable();
        if (i < 0 || i >= size())
            throw new IndexOutOfBoundsException();
        else
            detach(i, elements[i]);
        return removeElementAt(i);
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Freezes every element and the pending delta as well, but only on the first call.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            for (int i = 0; i < count; i++)
                elements[i].makeReadOnly();

            changes.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public TransferObject makeWritable() {
        // A read-only list yields a new writable list through the copy constructor rather than
        // through clone.
        return isReadOnly() ? new TransferObjectList(this) : this;
    }

    /**
     * Each element is detached at position 0, because every earlier one already counts as removed.
     * Clearing [a, b, c] with no pending inserts logs removals 0, 0, 0.
     */
    public void clear() {
        ensureWritable();
        for (int i = 0; i < count; i++) {
            detach(0, elements[i]);
            elements[i] = null;
        }

        count = 0;
    }

    public Iterator iterator() {
        return new TransferObjectListIterator(this);
    }

    public Object elementAt(int i) {
        return get(i);
    }

    public boolean appendElement(Object obj) {
        return add(obj);
    }

    public boolean add(Object obj) {
        return insert((TransferObject) obj);
    }

    public boolean contains(Object obj) {
        return search((TransferObject) obj) >= 0;
    }

    public Object removeObjectAt(int i) {
        return removeAt(i);
    }

    public Object getObjectAt(int i) {
        return get(i);
    }

    public Object getObject(int i) {
        return get(i);
    }

    public boolean insertObject(Object obj) {
        return insert((TransferObject) obj);
    }

    public boolean removeObject(Object obj) {
        return removeElement((TransferObject) obj);
    }

    /**
     * A list that is not active compares by its pending delta alone; an active one compares
     * element by element in order.
     */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof TransferObjectList))
            return false;
        TransferObjectList transferobjectlist = (TransferObjectList) obj;
        if (!isActive())
            return changes.equals(transferobjectlist.changes);
        int i = transferobjectlist.count;
        if (i != count)
            return false;
        for (int j = 0; j < i; j++)
            if (!elements[j].equals(transferobjectlist.elements[j]))
                return false;

        return true;
    }

    public String toString() {
        if (!isActive())
            return changes.toString();
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append('[');
        String s = "";
        for (int i = 0; i < count; i++) {
            stringbuffer.append(s);
            s = ", ";
            stringbuffer.append(elements[i]);
        }

        stringbuffer.append(']');
        return stringbuffer.toString();
    }

    /**
     * Example: two elements hashing to 1 and 2 give (0 * 13 + 1) * 13 + 2 = 15.
     */
    public int hashCode() {
        int i = 0;
        for (int j = 0; j < count; j++)
            i = i * 13 + elements[j].hashCode();

        return i;
    }

    /**
     * The clone gets its own array of the same length and its own delta, so slot changes in one
     * list leave the other alone. The elements themselves are shared.
     */
    public Object clone() {
        TransferObjectList transferobjectlist = (TransferObjectList) super.clone();
        transferobjectlist.changes = (ListDelta) changes.clone();
        if (elements.length > 0) {
            transferobjectlist.elements = new TransferObject[elements.length];
            System.arraycopy(elements, 0, transferobjectlist.elements, 0, elements.length);
        } else {
            transferobjectlist.elements = EMPTY_ARRAY;
        }
        return transferobjectlist;
    }

    // Walks the old and the new sorted elements side by side and records removals, insertions and changes.
    protected void subtractFrom(DiffableObject diffableobject) {
        TransferObjectList transferobjectlist = (TransferObjectList) diffableobject;
        // Adopts the older list's comparator so both arrays are walked in the same order.
        comparator = transferobjectlist.comparator;
        // When the older list is exactly the snapshot this list was built from, the delta kept by
        // insert and removal is already complete and is reused.
        if (isUnchanged(transferobjectlist)) {
            changes.getSelf();
            return;
        }
        TransferObject[] oldElements = transferobjectlist.elements;
        TransferObject[] newElements = elements;
        int i = 0;
        changes = new ListDelta();
        int k = 0;
        // Merge walk over two sorted arrays: i steps through the old list and k through the new
        // one. l counts old entries passed since the last recorded change.
        for (int l = 0; i < transferobjectlist.count || k < count; ) {
            if (i == transferobjectlist.count) {
                changes.inserted.add(newElements[k++]);
                continue;
            }
            if (k == count) {
                // Each removal position is reduced by the number already recorded, so it indexes
                // the list as it shrinks. Removing old positions 1 and 2 records 1, then 1.
                changes.removed.add(i++ - changes.removed.getSize());
                continue;
            }
            TransferObject oldElement = oldElements[i];
            TransferObject newElement = newElements[k];
            int cmp = comparator.compare(oldElement, newElement);
            if (cmp == 0) {
                // diff yields null when the two are equal and not a change request.
                TransferObject delta = TransferObjects.diff(newElement, oldElement);
                if (delta != null) {
                    // Pads with one null per entry passed since the last delta, keeping changed
                    // aligned with positions. Old [a, b, c] and new [a, b, c'] give changed =
                    // [null, null, delta].
                    for (int j = 0; j < l; j++)
                        changes.changed.addUnchecked(null);

                    changes.changed.addUnchecked(delta);
                    l = 0;
                } else {
                    l++;
                }
                i++;
                k++;
                continue;
            }
            // The old element sorts first, so it has no counterpart in the new list and counts as
            // removed.
            if (cmp < 0) {
                l++;
                changes.removed.add(i++ - changes.removed.getSize());
                continue;
            }
            // The new element sorts first, so it is absent from the old list and counts as
            // inserted.
            if (cmp > 0)
                changes.inserted.add(newElements[k++]);
        }

        changes.getSelf();
    }

    /**
     * Rebuilds the contents from the older list plus changes. Leading removals at position 0 are
     * handled by copying from after that prefix. Changed entries are merged over the copied
     * elements, the remaining removals are applied in order, and inserts go in by sorted
     * insertion. Finally the older list becomes the new base snapshot.
     */
    protected void addTo(DiffableObject diffableobject) {
        TransferObjectList transferobjectlist = (TransferObjectList) diffableobject;
        comparator = transferobjectlist.comparator;
        changes.resetState();
        // When the older list matches the snapshot, the current contents are kept as they are.
        if (isUnchanged(transferobjectlist))
            return;
        int i;
        // Counts leading zeros in removed: removals 0, 0 drop the first two old elements, so
        // copying starts at index 2.
        for (i = 0; changes.removed.getSize() > i && changes.removed.get(i) == 0; i++) ;
        count = transferobjectlist.size() - i;
        if (count > 0) {
            // Leaves extra room when inserts outnumber removals; ensureCapacity below covers any
            // further need.
            elements = new TransferObject[count + Math.max(0, changes.inserted.size() - changes.removed.getSize())];
            System.arraycopy(transferobjectlist.elements, i, elements, 0, count);
        }
        if (!changes.changed.isEmpty()) {
            // Changed entry k + i belongs to old element k + i, which now sits in slot k. A null
            // entry keeps the old element, because merge returns its second argument when the
            // first is null.
            int j = changes.changed.size() - i;
            for (int k = 0; k < j; k++)
                elements[k] = TransferObjects.merge((TransferObject) changes.changed.get(k + i), transferobjectlist.elements[k + i]);

        }
        // Each remaining position already allows for the removals before it, so it applies to the
        // list as it stands at that point.
        for (int l = i; l < changes.removed.getSize(); l++)
            removeElementAt(changes.removed.get(l));

        ensureCapacity(count + changes.inserted.size());
        for (int i1 = 0; i1 < changes.inserted.size(); i1++)
            insertSorted((TransferObject) changes.inserted.get(i1));

        // Shares the older list's array when that list is read-only and copies it otherwise, as
        // the copy constructor does.
        original = transferobjectlist.isReadOnly() ? transferobjectlist.elements : transferobjectlist.toArray();
        originalCount = transferobjectlist.size();
    }

    protected Object createCopy() {
        TransferObjectList transferobjectlist = new TransferObjectList();
        copyTo(transferobjectlist);
        return transferobjectlist;
    }

    /**
     * Elements from the insertion index upward shift right by one. If the comparator places the
     * new element between the first two of three, it lands in slot 1 and the other two move up.
     */
    protected boolean insertSorted(TransferObject transferobject) {
        ensureCapacity(count + 1);
        int i = ArrayHashes.insertionIndex(elements, transferobject, 0, count - 1, comparator);
        if (i < count)
            System.arraycopy(elements, i, elements, i + 1, count - i);
        elements[i] = transferobject;
        count++;
        return true;
    }

    /**
     * Shifts the tail left over slot i, then nulls the freed last slot so the array keeps no stale
     * reference.
     */
    protected TransferObject removeElementAt(int i) {
        TransferObject transferobject = elements[i];
        System.arraycopy(elements, i + 1, elements, i, (count - i) - 1);
        count--;
        elements[count] = null;
        return transferobject;
    }

    /**
     * Undoes a pending insert of the same object if there is one. Otherwise the logged position
     * skips the pending inserted elements before it, so it indexes the list as it was before those
     * inserts. In [a, x, b] with x pending, removing b at index 2 logs 1.
     */
    private void detach(int i, TransferObject transferobject) {
        int j = changes.inserted.indexOf(transferobject);
        if (j >= 0)
            changes.inserted.remove(j);
        else if (changes.inserted.isEmpty()) {
            changes.removed.add(i);
        } else {
            int k = 0;
            for (int l = 0; l < i; l++)
                if (changes.inserted.indexOf(elements[l]) >= 0)
                    k++;

            changes.removed.add(i - k);
        }
    }

    private boolean isUnchanged(TransferObjectList transferobjectlist) {
        int i = transferobjectlist.count;
        return i == originalCount && ArrayHashes.prefixEquals(original, transferobjectlist.elements, i);
    }

    /**
     * Growth example: a 10-slot array asked for 11 slots becomes 15, max(10, 10 * 3 / 2). A larger
     * request is met exactly. Only the first count slots are carried over.
     */
    private void ensureCapacity(int i) {
        if (elements == null) {
            elements = new TransferObject[i];
        } else if (elements.length < i) {
            int j = Math.max(10, (elements.length * 3) / 2);
            if (i < j)
                i = j;
            TransferObject[] grown = new TransferObject[i];
            System.arraycopy(elements, 0, grown, 0, count);
            elements = grown;
        }
    }

    /**
     * Hands over arrays and the delta by reference; clone() then gives the copy its own element
     * array and delta.
     */
    protected void copyTo(TransferObjectList transferobjectlist) {
        super.copyBase(transferobjectlist);
        transferobjectlist.comparator = comparator;
        transferobjectlist.count = count;
        transferobjectlist.elements = elements;
        transferobjectlist.original = original;
        transferobjectlist.originalCount = originalCount;
        transferobjectlist.changes = changes;
    }

    /**
     * Checked failures such as ClassNotFoundException from readObject pass through sneakyThrow
     * unchanged.
     */
    public void readFrom(DataReader datareader)
            throws IOException {
        try {
            super.readFrom(datareader);
            resetStamp(datareader);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void writeTo(DataWriter datawriter)
            throws IOException {
        super.writeTo(datawriter);
        writeStamp(datawriter);
    }

    // Writes the full contents, or -1 followed by the delta when the list is not active.
    private void writeStamp(DataWriter datawriter)
            throws IOException {
        // Full form: size, start index, then each element. An empty list writes only its size of
        // 0.
        if (isActive()) {
            datawriter.writeInt(count);
            if (count > 0) {
                int i;
                // Leading null slots are skipped and their count is written as the start index. A
                // list holds no null below count, so the index written is 0, the only one read.
                for (i = 0; i < count && elements[i] == null; i++) ;
                datawriter.writeInt(i);
                for (; i < count; i++)
                    datawriter.writeObject(elements[i]);

            }
        } else {
            // A size can never be -1, so the reader uses that value to tell a delta from full
            // contents.
            datawriter.writeInt(-1);
            datawriter.writeObject(changes);
        }
    }

    private void resetStamp(DataReader datareader)
            throws IOException, ClassNotFoundException {
        int i = datareader.readInt();
        if (i >= 0) {
            if (i != 0) {
                int j = datareader.readInt();
                // Guards against a corrupt stream before anything is allocated. Leading nulls
                // would not arrive, so only start index 0 keeps the size backed by elements read.
                if (j != 0)
                    throw new IOException("Invalid start index " + j + " for list of size " + i);
                int remaining = i - j;
                // The buffer starts at no more than 16 slots and grows only as elements actually
                // arrive. A corrupt size therefore cannot force a large allocation unless the data
                // backs it.
                TransferObject[] read = new TransferObject[Math.min(remaining, 16)];
                for (int n = 0; n < remaining; n++) {
                    if (n == read.length) {
                        // Doubles, but jumps straight to the declared size once doubling would
                        // pass half of it. For size 100 the buffer grows 16, 32, 64, then 100.
                        int capacity = read.length > remaining / 2 ? remaining : read.length * 2;
                        TransferObject[] grown = new TransferObject[capacity];
                        System.arraycopy(read, 0, grown, 0, n);
                        read = grown;
                    }
                    read[n] = (TransferObject) datareader.readObject();
                }
                elements = new TransferObject[i];
                System.arraycopy(read, 0, elements, j, remaining);
            } else {
                elements = EMPTY_ARRAY;
            }
            count = i;
            // A freshly read list is its own base: the snapshot copies the contents and the delta
            // starts empty.
            original = toArray();
            originalCount = count;
            changes = new ListDelta();
        } else {
            // The delta form leaves the contents empty. reset throws if the list is active.
            reset();
            changes = (ListDelta) datareader.readObject();
        }
    }

    public void reset() {
        if (isActive())
            throw new IllegalStateException("Can not transfer complete object!");
        else {
            count = 0;
            elements = EMPTY_ARRAY;
            original = null;
            // A count of -1 never equals a list size, so isUnchanged is false afterwards and addTo
            // rebuilds from the older list.
            originalCount = -1;
            return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        EMPTY_LIST.makeReadOnly();
    }
}
