/*
 * Describes how one sorted list differs from another in three parts: positions removed, elements
 * inserted and per-element changes. TransferObjectList fills these while diffing and reads them
 * when rebuilding. The shared EMPTY instance is made read-only in the static block and stands for
 * no change. On the wire a bit mask names which parts are non-empty, and only those parts follow.
 * An empty delta therefore costs one int after the superclass fields. Equality and hashing compare
 * all three parts.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public class ListDelta extends DiffableObject implements Diffable {
    transient IntList removed;
    transient ElementList inserted;
    transient ElementList changed;
    /**
     * Returned by blank() and frozen in the static initializer once construction has filled its
     * three empty parts.
     */
    public static final ListDelta EMPTY = new ListDelta();

    public ListDelta() {
        removed = new IntList(0);
        inserted = new ElementList(0);
        changed = new ElementList(0);
    }

    public int hashCode() {
        return removed.hashCode() + (17 * (inserted.hashCode() + 17 * changed.hashCode()));
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ListDelta))
            return false;
        ListDelta listdelta = (ListDelta) obj;
        return removed.equals(listdelta.removed) && inserted.equals(listdelta.inserted) && changed.equals(listdelta.changed);
    }

    public String toString() {
        return new StringBuffer().append("[remove=").append(removed).append(", insert=").append(inserted).append(", change=").append(changed).append("]").toString();
    }

    /**
     * Gives the clone the clones of the three parts in place of the shared references that copying
     * would leave.
     */
    public Object clone() {
        ListDelta listdelta = (ListDelta) super.clone();
        listdelta.removed = (IntList) removed.clone();
        listdelta.inserted = (ElementList) inserted.clone();
        listdelta.changed = (ElementList) changed.clone();
        return listdelta;
    }

    /**
     * Freezes the three parts only on the call that actually sets the flag; later calls return
     * false without touching them.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            removed.makeReadOnly();
            inserted.makeReadOnly();
            changed.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public DiffableObject blank() {
        return EMPTY;
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        removed.getSelf();
        inserted.getSelf();
        changed.getSelf();
    }

    protected void addTo(DiffableObject diffableobject) {
        removed.resetState();
        inserted.resetState();
        changed.resetState();
    }

    protected Object createCopy() {
        ListDelta listdelta = new ListDelta();
        copyTo(listdelta);
        return listdelta;
    }

    /**
     * Hands over the three parts by reference rather than copying them; clone() then swaps in
     * copies.
     */
    protected void copyTo(ListDelta listdelta) {
        super.copyBase(listdelta);
        listdelta.removed = removed;
        listdelta.inserted = inserted;
        listdelta.changed = changed;
    }

    /**
     * Any failure, including the checked ClassNotFoundException from readObject, is rethrown
     * unchanged through sneakyThrow.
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

    // A bit mask tells which of the three parts follow.
    private void writeStamp(DataWriter datawriter)
            throws IOException {
        // Example: removals and changes present but no inserts gives mask 1 | 4 = 5, followed by
        // the removed list and then the changed list.
        int i = 0;
        if (!removed.isEmpty())
            i |= 1;
        if (!inserted.isEmpty())
            i |= 2;
        if (!changed.isEmpty())
            i |= 4;
        datawriter.writeInt(i);
        if (!removed.isEmpty())
            datawriter.writeObject(removed);
        if (!inserted.isEmpty())
            datawriter.writeObject(inserted);
        if (!changed.isEmpty())
            datawriter.writeObject(changed);
    }

    private void resetStamp(DataReader datareader)
            throws IOException, ClassNotFoundException {
        // A part whose bit is clear keeps its current value, which for a fresh instance is the
        // empty list set by the constructor.
        int i = datareader.readInt();
        if ((i & 1) != 0)
            removed = (IntList) datareader.readObject();
        if ((i & 2) != 0)
            inserted = (ElementList) datareader.readObject();
        if ((i & 4) != 0)
            changed = (ElementList) datareader.readObject();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        EMPTY.makeReadOnly();
    }
}
