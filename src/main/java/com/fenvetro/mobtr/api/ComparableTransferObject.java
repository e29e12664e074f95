/*
 * Abstract transfer object that adds no fields to DiffableObject, so its serialized form is
 * exactly the inherited one.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

import unnamed.Rankable;

public abstract class ComparableTransferObject extends DiffableObject implements Rankable, Diffable {
    protected void copyTo(ComparableTransferObject target) {
        // Only the flags are copied, through copyFlagsTo, because this class has no state of its
        // own.
        super.copyFlagsTo(target);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        super.writeTo(writer);
    }

    @Override
    protected Object createCopy() {
        return null;
    }



    @Override
    public String toString() {
        return "ComparableTransferObject{" +
                super.toString() +
                "}";
    }
}
