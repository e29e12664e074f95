/*
 * Encodes each object with DataWriter and decodes it with DataReader, at a protocol version taken
 * from the serialization variant. The wrapper methods, run from the base constructor, build that
 * reader and writer on top of the given streams. writeObject and readObject then get them back
 * through getOutput and getInput.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.IOException;

public class CustomMarshaller extends AbstractMarshaller {

    // ==================== constructor ====================

    public CustomMarshaller(MarshallerParams params, CountingInputStream is, CountingOutputStream os) {
        super(params, is, os);
    }

    // ==================== protected instance methods ====================

    @Override
    protected CountingInputStream wrapInput(MarshallerParams params, CountingInputStream is) {
        // This IllegalArgumentException is not caught by the base constructor and reaches whoever
        // constructs this class; the output side is checked first.
        if (!params.getSerialization().startsWith("CUSTOM"))
            throw new IllegalArgumentException("CustomMarshaller can only work with CUSTOM serialization framework");

        String variant = params.getSerializationVariant();
        int version;
        try {
            // The variant must be a plain integer: "3" gives version 3, while "v3" fails with
            // IllegalArgumentException.
            version = Integer.parseInt(variant);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Can not parse protocol version: " + variant);
        }
        // DataReader reads from is, and is stays as the inner stream, so setInput lands beneath
        // the reader.
        return new ChainedInputStream(new DataReader(is, version), is);
    }

    @Override
    protected CountingOutputStream wrapOutput(MarshallerParams params, CountingOutputStream os) {
        if (!params.getSerialization().startsWith("CUSTOM"))
            throw new IllegalArgumentException("CustomMarshaller can only work with CUSTOM serialization framework");

        String variant = params.getSerializationVariant();
        int version;
        try {
            version = Integer.parseInt(variant);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Can not parse protocol version: " + variant);
        }
        return new ChainedOutputStream(new DataWriter(os, version), os);
    }

    @Override
    protected void writeObject(Object object, CountingOutputStream os) throws IOException {
        ((DataWriter) os.getOutput()).writeObject(object);
    }

    @Override
    protected Object readObject(CountingInputStream is) throws IOException {
        return ((DataReader) is.getInput()).readObject();
    }

}
