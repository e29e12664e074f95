/*
 * Adds compact typed reads to a wrapped InputStream by passing this filter stream to its own
 * PackedReader, so every decoded byte passes through this stream's read methods.
 */
package com.fenvetro.mobtr.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypedInputStream extends FilterInputStream {
    /**
     * The decoder's buffer and position persist between calls, so reads on one instance must not
     * interleave.
     */
    private final PackedReader decoder;

    public TypedInputStream(InputStream inputStream) {
        super(inputStream);
        this.decoder = new PackedReader();
    }

    public String readString() throws IOException {
        return this.decoder.readString(this);
    }

    public int readInt() throws IOException {
        return this.decoder.readCompactInt(this);
    }

    public long readLong() throws IOException {
        return this.decoder.readCompactLong(this);
    }

    public boolean readBoolean() throws IOException {
        return this.decoder.readBoolean(this);
    }
}
