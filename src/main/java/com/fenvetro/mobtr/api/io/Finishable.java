/*
 * Lets a stream chain run a closing step after a batch is read, passed on layer by layer.
 */
package com.fenvetro.mobtr.api.io;

import java.io.IOException;

public interface Finishable {

    // ==================== public instance methods ====================

    void finish() throws IOException;

}
