/*
 * A filter output stream whose target can be swapped, adding every byte written, single or bulk,
 * to a static counter.
 */
package com.fenvetro.mobtr.api.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

    // ==================== public static fields ====================

    public static int writeCount;

    // ==================== constructor ====================

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * out stays null until setOutput is called.
     */
    public CountingOutputStream() {
        super(null);
    }

    // ==================== instance methods ====================

    public void setOutput(OutputStream out) {
        this.out = out;
    }

    public OutputStream getOutput() {
        return out;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        writeCount += len;
        // Forwards the whole range in one call instead of FilterOutputStream's byte-by-byte loop;
        // writing 100 bytes adds 100 to writeCount.
        out.write(b, off, len);
    }

    @Override
    public void write(int b) throws IOException {
        writeCount++;
        out.write(b);
    }
}
