/*
 * Abstract response type that exposes a change request through getUpdate and getFullUpdate. Its
 * diff hooks do nothing, and it adds no serialized fields beyond the superclass's.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class UpdateResponse
        extends DiffableObject implements Diffable {

    public abstract ChangeRequest getUpdate();

    public abstract ChangeRequest getFullUpdate();

    protected void subtractFrom(DiffableObject diffableobject) {
    }

    protected void addTo(DiffableObject diffableobject) {
    }

    protected Object createCopy() {
        return null;
    }

    protected void copyTo(UpdateResponse updateresponse) {
        super.copyBase(updateresponse);
    }

    public void readFrom(DataReader datareader)
            throws IOException {
        super.readFrom(datareader);
    }

    public void writeTo(DataWriter datawriter)
            throws IOException {
        super.writeTo(datawriter);
    }

    /**
     * Wraps the superclass text, giving UpdateResponse{...}.
     */
    public String toString() {
        return (new StringBuffer()).append("UpdateResponse{").append(super.toString()).append("}").toString();
    }
}
