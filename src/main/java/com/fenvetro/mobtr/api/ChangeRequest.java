/*
 * Base for change requests that add a string id and an integer request version to the state kept
 * by DiffableObject. Setters call ensureActive before they change anything. Serialization writes
 * the inherited fields first, then id, then version, and reading takes them in that same order.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class ChangeRequest extends DiffableObject implements Diffable {
    protected String id = "";
    private int requestVersion;

    public String getId() {
        return id;
    }

    /**
     * Null is refused with NullPointerException only after ensureActive has run, so this setter
     * never leaves id null.
     */
    public void setId(String id) {
        ensureActive();
        if (id == null) {
            throw new NullPointerException();
        }
        this.id = id;
    }

    public int getRequestVersion() {
        return requestVersion;
    }

    public void setRequestVersion(int rv) {
        ensureActive();
        requestVersion = rv;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Copies the base state through copyBase, then both fields of this class, into target.
     */
    protected void copyTo(ChangeRequest target) {
        super.copyBase(target);
        ChangeRequest r = (ChangeRequest) target;
        r.id = id;
        r.requestVersion = requestVersion;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        super.readFrom(reader);
        // Must stay in step with writeTo. readString returns null for a -1 length, so id can be
        // null after a read, and hashCode allows for that.
        this.id = reader.readString();
        this.requestVersion = reader.readInt();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        super.writeTo(writer);
        writer.writeString(this.id);
        writer.writeInt(this.requestVersion);
    }


    @Override
    protected void subtractFrom(DiffableObject oldSub) {
    }

    @Override
    protected void addTo(DiffableObject update) {
    }

    public boolean isValid() {
        return false;
    }

    public boolean isLocal() {
        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + requestVersion;
        return result;
    }

    @Override
    protected Object createCopy() {
        return null;
    }



    @Override
    public String toString() {
        return "ChangeRequest{" +
                "id=" + id + ", " +
                "requestVersion=" + requestVersion + ", " +
                super.toString() +
                "}";
    }
}
