/*
 * Writes Diffable objects as an integer code from a ProtocolCodes registry. For a positive code,
 * the object's own writeTo output follows. This is the counterpart of DataReader.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

import com.fenvetro.mobtr.api.io.ProtocolCodes;

public class DataWriter extends TypedOutputStream {
    private final ProtocolCodes registry;

    public DataWriter(OutputStream out, int maxNumId) {
        super(out);
        this.registry = new ProtocolCodes(maxNumId);
    }

    public void writeCustomSerializable(Diffable o) throws IOException {
        if (o == null) { // zero code means "null"
            writeInt(0);
        } else {
            int id;
            try {
                // Any registry failure is rethrown as an IOException, so callers handle one
                // exception type.
                id = registry.codeOf(o);
            } catch (Exception e) {
                throw new IOException("writeCustomSerializable() failed: caused by: " + e);
            }
            writeInt(id);
            // Non-positive codes are written with no body, and DataReader likewise skips readFrom
            // for them.
            if (id > 0)
                o.writeTo(this);
        }
    }

    public void writeObject(Object o) throws IOException {
        // Throws ClassCastException when o is not a Diffable.
        writeCustomSerializable((Diffable) o);
    }

    public int getRegistrySize() {
        return registry.getCode();
    }
}
