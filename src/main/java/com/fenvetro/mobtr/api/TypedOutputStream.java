/*
 * Adds compact typed writes to a wrapped OutputStream through a PackedWriter that writes back into
 * this filter stream, giving the bytes TypedInputStream reads.
 */
package com.fenvetro.mobtr.api;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TypedOutputStream extends FilterOutputStream {
    private final PackedWriter encoder;

    public TypedOutputStream(OutputStream outputStream) {
        super(outputStream);
        this.encoder = new PackedWriter();
    }

    public void writeString(String str) throws IOException {
        // Passing this routes every byte through FilterOutputStream's write methods, which write
        // arrays one byte at a time unless a subclass overrides them.
        this.encoder.writeString(str, this);
    }

    public void writeInt(int value) throws IOException {
        this.encoder.writeCompactInt(value, this);
    }

    public void writeLong(long value) throws IOException {
        this.encoder.writeCompactLong(value, this);
    }

    public final void writeBoolean(boolean value) throws IOException {
        this.encoder.writeBoolean(value, this);
    }
}
