/*
 * Pairs a wrapping stream, used for reading, with the counting stream beneath it, so retargeting
 * and finishing reach the whole chain.
 */
package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

public class ChainedInputStream extends CountingInputStream {

    // ==================== private instance fields ====================

    private CountingInputStream inner;

    // ==================== constructor ====================

    public ChainedInputStream(InputStream in, CountingInputStream inner) {
        super(in);
        this.inner = inner;
    }

    // ==================== instance methods ====================

    @Override
    public void setInput(InputStream in) {
        // Only inner is retargeted; in still reads from inner, so bytes flow from the new source
        // up through the wrapper.
        inner.setInput(in);
    }

    @Override
    public void finish() throws IOException {
        // The wrapper is finished before the inner stream, outermost layer first.
        super.finish();
        inner.finish();
    }

}
