package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BlockCipher;
import unnamed.CipherInputStream;
import unnamed.CipherParameters;

public class DecryptingInputStream extends CipherInputStream implements Finishable {

    // ==================== constructor ====================

    public DecryptingInputStream(InputStream in, BlockCipher cipher, CipherParameters params) {
        super(in, cipher, params);
    }

    // ==================== instance methods ====================

    @Override
    public void finish() throws IOException {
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
