/*
 * Root of the transferable types, holding one read-only flag that subclasses check through
 * ensureWritable before they change state. Copies go through clone, which calls the createCopy
 * hook and returns the copy writable. makeWritable clones only when the object is read-only. The
 * flag is transient, and the base writeTo writes nothing. The other hooks here are no-ops or
 * return this, for subclasses to replace.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.Serializable;

public abstract class TransferObject
        implements Diffable, Serializable, Cloneable {
    private transient boolean readOnly;

    /**
     * Returns true only on the call that actually sets the flag; subclasses rely on this to freeze
     * their nested parts just once.
     */
    public boolean makeReadOnly() {
        if (readOnly) {
            return false;
        } else {
            readOnly = true;
            return true;
        }
    }

    /**
     * makeReadOnly runs before the flag is cleared. A subclass override therefore still freezes
     * the copy's nested parts, while the copy itself ends up writable.
     */
    public Object clone() {
        try {
            TransferObject transferobject = (TransferObject) createCopy();
            transferobject.makeReadOnly();
            transferobject.readOnly = false;
            return transferobject;
        } catch (Exception exception) {
            throw new InternalError((new StringBuffer()).append("This cannot happen: ").append(exception).toString());
        }
    }

    protected Object createCopy() {
        return null;
    }

    public TransferObject makeWritable() {
        return readOnly ? (TransferObject) clone() : this;
    }

    protected final boolean isReadOnly() {
        return readOnly;
    }

    protected final void ensureWritable() {
        if (readOnly)
            throw new IllegalStateException("read-only");
        else
            return;
    }

    protected final void checkNotNull(Object obj) {
        if (obj == null)
            throw new NullPointerException("Parameter can not be null");
        else
            return;
    }

    /**
     * Any two instances of the same runtime class are equal here, and the constant hash code of 0
     * stays consistent with that.
     */
    public boolean equals(Object obj) {
        return this == obj || obj != null && obj.getClass().equals(getClass());
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return (new StringBuffer()).append("TransferObject{read_only=").append(readOnly).append("}").toString();
    }

    public TransferObject getSelf() {
        return this;
    }

    public void resetState() {
    }

    public TransferObject merge(TransferObject transferobject) {
        return this;
    }

    public void apply(TransferObject transferobject) {
    }

    public void readFrom(DataReader datareader) throws IOException {
    }

    public void writeTo(DataWriter datawriter) throws IOException {
    }

    /**
     * Lets subclass copy routines carry the private flag over to the new object.
     */
    protected void copyFlagsTo(TransferObject transferobject) {
        transferobject.readOnly = readOnly;
    }
}
