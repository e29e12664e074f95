/*
 * Stores TransferObject elements in a growable array, where only the first size slots are in use,
 * and serves them through the List, ElementSequence and Diffable interfaces. Mutators call
 * ensureActive before changing anything, either directly or through ensureCapacity.
 * ElementListIterator reads this array and size directly and routes its edits back through set,
 * add and remove. subtractFrom and addTo pair the elements with another list's elements index by
 * index through TransferObjects.diff and merge. writeTo and readFrom store the count, then the
 * index of the first non-null slot, then the elements from that slot on.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import unnamed.ElementSequence;

/**
 * Indexed list of transfer objects backed by an array.
 * Public add and set operations reject null elements.
 */
public class ElementList extends DiffableObject implements ElementSequence, Diffable, List {
    
    /**
     * Starts on the shared zero-length array, so no storage is allocated until the first add,
     * which grows the array to capacity 10.
     */
    public ElementList() {
        elements = EMPTY_ARRAY;
    }
    
    /**
     * A capacity of zero reuses the shared empty array instead of allocating a new zero-length
     * one.
     */
    public ElementList(int initialCapacity) {
        this.elements = initialCapacity == 0 ? EMPTY_ARRAY : new TransferObject[initialCapacity];
    }
    
    /**
     * Capacity is exactly the collection's size, so the first later add has to grow the array.
     */
    public ElementList(Collection c) {
        elements = new TransferObject[size = c.size()];
        int i = 0;
        for (Object e : c)
            elements[i++] = (TransferObject)Objects.requireNonNull(e);
    }
    
    public int size() {
        return size;
    }
    
    public boolean isEmpty() {
        return size == 0;
    }
    
    /**
     * Grows to the larger of 10 and 1.5 times the current length, or to minCapacity if that is
     * still short; for example, length 10 needing 11 becomes 15, and length 0 becomes 10.
     */
    public void ensureCapacity(int minCapacity) {
        ensureActive();
        TransferObject[] elements = this.elements;
        if (elements.length < minCapacity) {
            int newCapacity = Math.max(10, (elements.length * 3) / 2);
            if (minCapacity > newCapacity)
                newCapacity = minCapacity;
            TransferObject[] newElements = new TransferObject[newCapacity];
            // Only the first size slots are copied, because slots past size are unused.
            System.arraycopy(this.elements, 0, newElements, 0, size);
            this.elements = newElements;
        }
    }
    
    /**
     * Calls equals on the stored element, not on the argument, so a null argument is handed to
     * each element's equals.
     */
    public boolean contains(Object elem) {
        for (int i = 0; i < size; i++)
            if (elements[i].equals(elem))
                return true;
        return false;
    }
    
    public Iterator iterator() {
        return new ElementListIterator(this);
    }
    
    public Object[] toArray() {
        Object[] array = new Object[size];
        System.arraycopy(elements, 0, array, 0, size);
        return array;
    }
    
    /**
     * Follows the Collection.toArray contract: an array that is too small is replaced by a new one
     * of the same component type, and a larger array gets a null right after the last element.
     */
    public Object[] toArray(Object[] a) {
        if (a.length < size)
            a = (Object[])Array.newInstance(
                a.getClass().getComponentType(), size);
        System.arraycopy(elements, 0, a, 0, size);
        if (a.length > size)
            a[size] = null;
        return a;
    }
    
    // Modification Operations ->

    public Object getElement(int pos) {
        return get(pos);
    }
    
    /**
     * Alias for add, used through the ElementSequence interface.
     */
    public boolean appendElement(Object obj) {
        return add(obj);
    }
    
    public boolean add(Object e) {
        Objects.requireNonNull(e);
        ensureCapacity(size + 1);
        elements[size++] = (TransferObject)e;
        return true;
    }
    
    /**
     * Package-private. Unlike add it can store null, which is why equals, makeReadOnly,
     * subtractFrom, addTo and writeElements check slots for null.
     */
    void addUnchecked(Object e) {
        // same as add(Object) above, but without the null check
        ensureCapacity(size + 1);
        elements[size++] = (TransferObject)e;
    }
    
    /**
     * Removes only the first equal element. It shifts the tail left by one and nulls the vacated
     * last slot, so the array keeps no stale reference.
     */
    public boolean remove(Object o) {
        ensureActive();
        for (int index = 0; index < size; index++) {
            if (elements[index].equals(o)) {
                int numMoved = size - index - 1;
                if (numMoved > 0)
                    System.arraycopy(elements, index+1, elements, index, numMoved);
                elements[--size] = null;
                return true;
            }
        }
        return false;
    }

    public boolean removeElement(Object obj) {
        return remove(obj);
    }
    
    public boolean containsAll(Collection c) {
        for (Iterator e = c.iterator(); e.hasNext();)
            if (!contains(e.next()))
                return false;
        return true;
    }
    
    /**
     * Grows once for the whole collection before copying, instead of once per element.
     */
    public boolean addAll(Collection c) {
        ensureCapacity(size + c.size());
        for (Object e : c)
            elements[size++] = (TransferObject)Objects.requireNonNull(e);
        return true;
    }
    
    /**
     * Opens a gap of numNew slots at index by shifting the tail right, then fills it in iteration
     * order; for example, with size 3, index 1 and two new elements, old slots 1 and 2 move to 3
     * and 4. size is raised only after the fill.
     */
    public boolean addAll(int index, Collection c) {
        // keep this method synchronized in code with addAll(Collection) above
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        int numNew = c.size();
        ensureCapacity(size + numNew);
        TransferObject[] elements = this.elements;
        int numMoved = size - index;
        if (numMoved > 0)
            System.arraycopy(elements, index, elements, index + numNew, numMoved);
        for (Object e : c)
            this.elements[index++] = (TransferObject)Objects.requireNonNull(e);
        size += numNew;
        return true;
    }
    
    /**
     * Compacts in one pass: elements not found by c.contains are copied down to position j, then
     * the leftover tail is nulled. Returns true only if at least one element was dropped.
     */
    public boolean removeAll(Collection c) {
        ensureActive();
        int j = 0;
        for (int i = 0; i < size; i++)
            if (!c.contains(elements[i]))
                elements[j++] = elements[i];
        if (j < size) {
            for (int i = j; i < size; i++)
                elements[i] = null;
            size = j;
            return true;
        }
        return false;
    }
    
    /**
     * Same compaction as removeAll, but with the membership test reversed.
     */
    public boolean retainAll(Collection c) {
        ensureActive();
        int j = 0;
        for (int i = 0; i < size; i++)
            if (c.contains(elements[i]))
                elements[j++] = elements[i];
        if (j < size) {
            for (int i = j; i < size; i++)
                elements[i] = null;
            size = j;
            return true;
        }
        return false;
    }
    
    /**
     * Nulls the used slots but keeps the array, so the capacity stays the same.
     */
    public void clear() {
        ensureActive();
        for (int i = 0; i < size; i++)
            elements[i] = null;
        size = 0;
    }
    
    // Positional Access Operations ->
    
    public Object elementAt(int index) {
        return get(index);
    }

    /**
     * The bound is size, not the array length, so spare capacity slots can never be read.
     */
    public Object get(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        return elements[index];
    }
    
    public Object set(int index, Object e) {
        ensureActive();
        Objects.requireNonNull(e);
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        TransferObject oldValue = elements[index];
        elements[index] = (TransferObject)e;
        return oldValue;
    }
    
    /**
     * index may equal size, which appends; otherwise the tail moves right by one slot to make
     * room.
     */
    public void add(int index, Object e) {
        Objects.requireNonNull(e);
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        ensureCapacity(size+1);
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = (TransferObject)e;
        size++;
    }
    
    public Object remove(int index) {
        ensureActive();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        TransferObject oldValue = elements[index];
        int numMoved = size - index - 1;
        if (numMoved > 0)
            System.arraycopy(elements, index+1, elements, index, numMoved);
        elements[--size] = null; // Let gc do its work
        return oldValue;
    }
    
    public int indexOf(Object e) {
        for (int i = 0; i < size; i++)
            if (elements[i].equals(e))
                return i;
        return -1;
    }
    
    /**
     * Scans from the end and stops at the first match, which is the highest equal index.
     */
    public int lastIndexOf(Object o) {
        int index = size;
        int found = -1;
        while (found == -1 && --index >= 0)
            if (elements[index].equals(o))
                found = index;
        return found;
    }
    
    public ListIterator listIterator() {
        return new ElementListIterator(this);
    }
    
    public ListIterator listIterator(int index) {
        return new ElementListIterator(this, index);
    }
    
    /**
     * View lists are not offered; this always throws.
     */
    public List subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }
    
    // inplace management ->
    
    /**
     * Replaces element with a new copy to avoid
     * possible side effects in objects that include it.
     *
     * @param idx index of element
     */
    public TransferObject makeUniqueAt(int idx) {
        ensureActive();
        if (idx < 0 || idx >= size)
            throw new IndexOutOfBoundsException();
        // The clone takes the slot while other holders keep the old object, so later edits made
        // through this list do not reach them.
        TransferObject copy = (TransferObject) elements[idx].clone();
        elements[idx] = copy;
        return copy;
    }

    // other
    
    public Object clone() {
        // Shallow copy: the clone gets its own array of the same capacity but shares the element
        // objects. A zero-length array stays shared, since nothing can be written into it.
        ElementList v = (ElementList)super.clone();
        if (elements.length > 0) {
            v.elements = new TransferObject[elements.length];
            System.arraycopy(elements, 0, v.elements, 0, elements.length);
        }
        return v;
    }
    
    public int hashCode() {
        // Folds hashes in order as hash * 13 + hc; for example, element hashes 2 and 3 give 0 * 13
        // + 2 = 2, then 2 * 13 + 3 = 29.
        int hash = 0;
        for (int cc = 0; cc < size; cc++) {
            int hc = elements[cc].hashCode();
            hash = hash * 13 + hc;
        }
        return hash;
    }
    
    /**
     * Equal only to another ElementList with the same size whose elements are pairwise equal; two
     * null slots at the same index count as equal.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ElementList))
            return false;
        ElementList tb = (ElementList)o;
        int sz = tb.size;
        if (sz != size)
            return false;
        for (int cc = 0; cc < sz; cc++) {
            TransferObject t1 = elements[cc];
            TransferObject t2 = tb.elements[cc];
            if (t1 == t2)
                continue;
            if (t1 != null && t2 != null && t1.equals(t2))
                continue;
            return false;
        }
        return true;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String separator = "";
        sb.append('[');
        // The separator becomes ", " after the first element, giving output such as [a, b].
        for (int i = 0; i < size; i++, separator = ", ")
            sb.append(separator).append(elements[i]);
        return sb.append(']').toString();
    }
    
    public boolean makeReadOnly() {
        // If the superclass call returns false, the elements are not visited; otherwise each
        // non-null element is made read-only too.
        if (!super.makeReadOnly())
            return false;
        for (int i = 0; i < size; i++) {
            TransferObject a = elements[i];
            if (a != null)
                a.makeReadOnly();
        }
        return true;
    }

    // Diffable ->
    
    /**
     * Replaces elements shared with the previous state by their differences;
     * the remaining non-null elements are replaced by the result of getSelf().
     */
    protected void subtractFrom(DiffableObject prev) {
        // prev must be an ElementList. Slots are paired with prev's slots by index up to the
        // shorter size, and slots beyond prev's size are replaced by getSelf().
        final ElementList pvv = (ElementList)prev;
        final int sameSize = Math.min(size, pvv.size);
        // diff up to shared size
        for (int i = 0; i < sameSize; i++) {
            elements[i] = TransferObjects.diff(elements[i], pvv.elements[i]);
        }
        // subtract extra values
        for (int i = sameSize; i < size; i++) {
            if (elements[i] != null)
                elements[i] = elements[i].getSelf();
        }
    }
    
    /**
     * Replaces elements shared with the delta by their merge results;
     * the state of the remaining non-null elements is reset.
     */
    protected void addTo(DiffableObject dif) {
        // The counterpart of subtractFrom: slots are merged with the delta's slots by index, and
        // slots beyond the delta's size have their state reset.
        final ElementList delta = (ElementList)dif;
        final int sameSize = Math.min(size, delta.size);
        // merge up to shared size
        for (int i = 0; i < sameSize; i++) {
            elements[i] = TransferObjects.merge(elements[i], delta.elements[i]);
        }
        // reset extra values
        for (int i = sameSize; i < size; i++) {
            if (elements[i] != null)
                elements[i].resetState();
        }
    }
    
    /**
     * Hides the elements by swapping in the empty array and size 0, so resetState sees an empty
     * list; the saved array and size are restored afterwards.
     */
    void invokeP() {
        TransferObject[] elements = this.elements;
        int size = this.size;
        this.elements = EMPTY_ARRAY;
        this.size = 0;
        resetState();
        this.elements = elements;
        this.size = size;
    }
    
    /**
     * Same swap as invokeP, so getSelf runs while the list appears empty.
     */
    void invokeO() {
        TransferObject[] elements = this.elements;
        int size = this.size;
        this.elements = EMPTY_ARRAY;
        this.size = 0;
        getSelf();
        this.elements = elements;
        this.size = size;
    }
    
    // inheritable interface ->

    /**
     * Returns the shared blank instance.
     */
    public DiffableObject blank() {
        // Returns the shared read-only empty list rather than allocating a new one.
        return EMPTY_LIST;
    }
    
    /**
     * Writes nothing when empty. Otherwise it writes the index of the first non-null slot, then
     * every slot from there to size - 1; for example, [null, null, a, b] is written as 2, a, b.
     */
    private void writeElements(DataWriter out) throws IOException {
        if (size == 0)
            return;
        // locate first non-null element
        int index = 0;
        while (index < size && elements[index] == null)
            index++;
        // write index first, then written transfer objects
        out.writeInt(index);
        for ( ; index < size; index++)
            out.writeObject(elements[index]);
    }
    
    /**
     * Requires this.size to be set already, as readFrom does. The first index must lie in 0..size,
     * and slots before it stay null.
     */
    private void readElements(DataReader in) throws IOException, ClassNotFoundException {
        if (size == 0) {
            elements = EMPTY_ARRAY;
            return;
        }
        // read first non-null element index, then read transfer objects
        int index = in.readInt();
        if (index < 0 || index > size)
            throw new IOException("Invalid element index: " + index + ", size: " + size);
        // The starting length is min(size, max(10, index + 1)). The arithmetic is done in long so
        // that index + 1 cannot overflow.
        TransferObject[] elements = new TransferObject[(int)Math.min(size, Math.max(10L, index + 1L))];
        for ( ; index < size; index++) {
            if (index == elements.length) {
                // Grows by half, capped at size; for example, with size 20 and index 0 the array
                // goes from 10 to 15, then to min(20, 22) = 20.
                TransferObject[] grown = new TransferObject[(int)Math.min(size, Math.max(10L, elements.length * 3L / 2))];
                System.arraycopy(elements, 0, grown, 0, elements.length);
                elements = grown;
            }
            elements[index] = (TransferObject)in.readObject();
        }
        this.elements = elements;
    }
    
    /**
     * Sets element class after verifying that all elements
     * added already are instances of it.
     */
    public void setElementClass(Class elementClass) {
        // Check if call is really required
        if (!makeReadOnly() && this.elementClass == elementClass)
            return;
        // Verify all elements
        for (int i = 0; i < size; i++) {
            // The guard above has already called makeReadOnly, so the list is read-only by this
            // point. A null slot fails isInstance and throws ClassCastException.
            Object o = elements[i];
            if (!elementClass.isInstance(o)) {
                throw new ClassCastException("Required class: " + elementClass.getName() +
                    ", but found element: " + (o == null ? "null" : o.getClass().getName()));
            }
        }
        // Recorded only after every element has passed the check.
        this.elementClass = elementClass;
    }
    
    // Customization (readFrom/writeTo) ->
    
    public void readFrom(DataReader in) throws IOException {
        // Reads in the same order writeTo writes: base state, element count, then the elements.
        // readElements depends on this.size being assigned first.
        super.readFrom(in);
        int size = in.readInt();
        if (size < 0)
            throw new IOException("Invalid element count: " + size);
        this.size = size;
        try {
            // ClassNotFoundException is rethrown unchanged even though readFrom does not declare
            // it.
            readElements(in);
        } catch (ClassNotFoundException cnfe) {
            // passed on unchanged, without being declared
            throw rethrow(cnfe);
        }
    }
    
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeInt(size);
        writeElements(out);
    }
    
    /**
     * The copy shares the same backing array and the same elementClass. Slot writes made through
     * one list are visible in the other until either of them reallocates.
     */
    protected void copyInto(ElementList rv) {
        super.copyBase(rv);
        // Copy class data
        rv.elementClass = elementClass;
        rv.elements = elements;
        rv.size = size;
    }
    
    protected Object createCopy() {
        ElementList rv = new ElementList();
        copyInto(rv);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // Static ->
    private static final TransferObject[] EMPTY_ARRAY = new TransferObject[0];
    
    /**
     * Shared empty list, made read-only on class load.
     */
    public static final ElementList EMPTY_LIST = new ElementList(0);
    static {
        // Static initializers run in textual order, so EMPTY_ARRAY is already set when the
        // zero-capacity constructor stores it in EMPTY_LIST.
        EMPTY_LIST.makeReadOnly();
    }

    // backing array, its length is the capacity
    transient TransferObject[] elements;
    /**
     * Kept within 0..elements.length; slots from size up to the array length are unused.
     */
    int size; // number of used slots in elements
    
    /**
     * Element class set by setElementClass; all elements present
     * at that call are verified against it.
     */
    transient Class elementClass;
}
