/*
 * Sends and receives messages with standard Java serialization, on streams that AbstractMarshaller
 * supplies through CountingInputStream and CountingOutputStream. Reading accepts only classes
 * assignable to TransferObject.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class ObjectMarshaller extends AbstractMarshaller {

    // ==================== constructor ====================

    public ObjectMarshaller(MarshallerParams params, CountingInputStream is, CountingOutputStream os) {
        super(params, is, os);
    }

    // ==================== protected instace methods ====================

    @Override
    protected void writeObject(Object msg, CountingOutputStream os) throws IOException {
        // Each call wraps the output in a new ObjectOutputStream, which writes its own stream
        // header; readObject likewise opens a new ObjectInputStream for every message, so the two
        // sides stay in step.
        new ObjectOutputStream(os.getOutput()).writeObject(msg);
    }

    @Override
    protected Object readObject(CountingInputStream is) throws IOException {
        try {
            // Messages are transfer objects, whose fields are transfer objects, strings and
            // primitives, so a class outside them is refused before any of its code runs.
            return new ObjectInputStream(is.getInput()) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> type = super.resolveClass(desc);
                    // The check uses the class named in the stream, so every class met while
                    // decoding must pass.
                    if (!TransferObject.class.isAssignableFrom(type))
                        throw new InvalidClassException(desc.getName(), "not a transfer object");
                    return type;
                }
            }.readObject();
        } catch (ClassNotFoundException e) {
            // Callers see only IOException; the original exception's text is kept as the message.
            throw new IOException(e.toString());
        }
    }

}
