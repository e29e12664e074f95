/*
 * Pairs a wrapping output stream with the counting stream it writes into, so setOutput reaches the
 * bottom of the chain.
 */
package com.fenvetro.mobtr.api.io;

import java.io.OutputStream;

public class ChainedOutputStream extends CountingOutputStream {

    // ==================== private instance fields ====================

    private CountingOutputStream inner;

    // ==================== constructor ====================

    public ChainedOutputStream(OutputStream out, CountingOutputStream inner) {
        super(out);
        this.inner = inner;
    }

    // ==================== instance methods ====================

    @Override
    public void setOutput(OutputStream out) {
        // out keeps pointing at the wrapper, which writes into inner, so bytes pass through the
        // wrapper to the new target.
        inner.setOutput(out);
    }

}
