/*
 * Reads Diffable objects by their integer type code. A ProtocolCodes registry sized by maxNumId
 * turns the code into a new instance. For a positive code, the instance then fills itself through
 * its own readFrom, reading from this stream.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;

import com.fenvetro.mobtr.api.io.Finishable;
import com.fenvetro.mobtr.api.io.ProtocolCodes;

public class DataReader extends TypedInputStream implements Finishable {
    private final ProtocolCodes registry;

    public DataReader(InputStream in, int maxNumId) {
        super(in);
        this.registry = new ProtocolCodes(maxNumId);
    }

    public Diffable readCustomSerializable() throws IOException {
        int id = readInt();
        // Code 0 stands for null, matching what DataWriter writes for a null object.
        if (id == 0)
            return null;
        Diffable result;
        try {
            result = registry.create(id);
        } catch (Exception e) {
            throw new IOException("readCustomSerializable() failed: caused by: " + e);
        }
        // Only positive codes are followed by a body. For a negative code, the registry's instance
        // is returned without reading more bytes.
        if (id > 0)
            result.readFrom(this);
        return result;
    }

    public Object readObject() throws IOException {
        return readCustomSerializable();
    }

    public int getRegistrySize() {
        return registry.getCode();
    }

    @Override
    public void finish() throws IOException {
        // Finish is passed on only when the wrapped stream supports it. Otherwise this call does
        // nothing.
        if (in instanceof Finishable)
            ((Finishable) in).finish();
    }
}
