/*
 * Presents an ElementList as a java.util.Set that also takes part in the transfer-object diff
 * cycle. Mutators first call ensureWritable and then act on the list, and add skips elements the
 * list already contains; queries read the list directly. Diffing goes to the list's merge and
 * apply, and serialization writes the base state and then the list. The shared read-only INSTANCE
 * is what blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class ElementSet extends DiffableObject implements Diffable, Serializable, Set {
    /**
     * Frozen in the static block below, so it can be handed out by blank without any caller
     * altering it.
     */
    public static final ElementSet INSTANCE = new ElementSet();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Every new set starts out pointing at ElementList.EMPTY_LIST; readFrom, clone and copyStateTo
     * are the places that install another list.
     */
    protected ElementList elements = ElementList.EMPTY_LIST;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public boolean add(Object element) {
        ensureWritable();

        // Duplicates are decided by the list's contains, so adding an element that is already
        // present returns false and leaves the list unchanged.
        if (!elements.contains(element)) {
            elements.appendElement(element);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean remove(Object element) {
        ensureWritable();

        return elements.removeElement(element);
    }

    @Override
    public boolean contains(Object element) {
        // Anything that is not Diffable, null included, is reported as absent without consulting
        // the list.
        if (!(element instanceof Diffable)) {
            return false;
        }
        return elements.contains(element);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void clear() {
        ensureWritable();

        elements.clear();
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public Object[] toArray() {
        return ArrayHashes.toArray(elements);
    }

    @Override
    public boolean makeReadOnly() {
        // The list is frozen only when the base call reports a change, so repeated calls do not
        // walk into the list again.
        boolean modified = super.makeReadOnly();

        if (modified) {
            elements.makeReadOnly();
        }

        return modified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElementSet that = (ElementSet) o;

        if (elements != null ? !elements.equals(that.elements) : that.elements != null) return false;

        return true;
    }

    @Override
    public Object clone() {
        ElementSet c = (ElementSet) super.clone();
        // The list is cloned so the copy can change without touching this set's elements;
        // copyStateTo, by contrast, shares the same list.
        c.elements = (ElementList) elements.clone();

        return c;
    }

    @Override
    public int hashCode() {
        return (elements != null ? elements.hashCode() : 0);
    }

    @Override
    public boolean addAll(Collection elements) {
        boolean modified = false;

        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Reports true if any element was added.
            modified |= add(element);
        }

        return modified;
    }

    @Override
    public Object[] toArray(Object[] a) {
        return elements.toArray(a);
    }

    @Override
    public String toString() {
        return elements.toString();
    }

    @Override
    public boolean removeAll(Collection elements) {
        // Bulk removal, retention and containment checks are not implemented and throw on every
        // call.
        throw new RuntimeException("Operation is not supported");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new RuntimeException("Operation is not supported");
    }

    @Override
    public boolean containsAll(Collection elements) {
        throw new RuntimeException("Operation is not supported");
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        ElementSet that = (ElementSet) other;

        // Diffing against another set is handed to this set's list, which merges the other set's
        // list into itself.
        elements.merge((TransferObject) that.elements);
    }

    @Override
    protected void addTo(DiffableObject other) {
        ElementSet that = (ElementSet) other;
        elements.apply((TransferObject) that.elements);
    }

    protected void copyStateTo(ElementSet c) {
        // createCopy relies on this: the copy gets the base state through copyBase and refers to
        // the same list object, not a clone.
        super.copyBase(c);
        ((ElementSet) c).elements = elements;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
        // Reads in the same order writeTo writes: base state first, then the list.
        this.elements = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(this.elements);
    }

    @Override
    protected Object createCopy() {
        ElementSet copy = new ElementSet();
        copyStateTo(copy);
        return copy;
    }
}
