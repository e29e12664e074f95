/*
 * Adds a finish step to the cipher input stream for the end of a batch read: leftover pending data
 * is an error, and otherwise finishing goes on to the source stream.
 */
package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;

import unnamed.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream implements Finishable {

    // ==================== constructor ====================

    public DecryptingInputStream(InputStream in, BufferedBlockCipher cipher, CipherParameters params) {
        super(in, cipher, params);
    }

    // ==================== instance methods ====================

    @Override
    public void finish() throws IOException {
        // If hasBlock is still set after one more fillBuffer, finish throws IllegalStateException
        // and the source is not finished.
        if (hasBlock) {
            fillBuffer();
            if (hasBlock)
                throw new IllegalStateException();
        }
        if (source instanceof Finishable) {
            ((Finishable) source).finish();
        }
    }

}
