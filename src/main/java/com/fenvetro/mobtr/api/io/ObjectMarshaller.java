/*
 * Encodes each object with standard Java serialization, using a fresh ObjectOutputStream or
 * ObjectInputStream per object, so every object carries its own stream header and the two sides
 * stay matched.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectMarshaller extends AbstractMarshaller {

    // ==================== constructor ====================

    public ObjectMarshaller(MarshallerParams params, CountingInputStream is, CountingOutputStream os) {
        super(params, is, os);
    }

    // ==================== protected instace methods ====================

    @Override
    protected void writeObject(Object msg, CountingOutputStream os) throws IOException {
        // The object bytes go to getOutput(), the stream beneath this counting layer, so this
        // layer does not add them to writeCount.
        new ObjectOutputStream(os.getOutput()).writeObject(msg);
    }

    @Override
    protected Object readObject(CountingInputStream is) throws IOException {
        try {
            return new ObjectInputStream(is.getInput()).readObject();
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException becomes an IOException carrying only its message text.
            throw new IOException(e.toString());
        }
    }

}
