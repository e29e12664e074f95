/*
 * A filter input stream whose source can be swapped. It adds single-byte reads to a static counter
 * and passes finish on to its source when that source is Finishable.
 */
package com.fenvetro.mobtr.api.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream implements Finishable {

    // ==================== public static fields ====================

    public static int readCount;

    // ==================== constructor ====================

    public CountingInputStream(InputStream in) {
        super(in);
    }

    /**
     * Leaves in null, so setInput must be called before reading.
     */
    public CountingInputStream() {
        super(null);
    }

    // ==================== instance methods ====================

    public void setInput(InputStream in) {
        this.in = in;
    }

    public InputStream getInput() {
        return in;
    }

    @Override
    public void finish() throws IOException {
        if (in instanceof Finishable)
            ((Finishable) in).finish();
    }

    @Override
    public int read() throws IOException {
        readCount++;
        return super.read();
    }

}
