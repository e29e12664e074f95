/*
 * Encrypts everything written with the wrapped block cipher in encrypt mode, collecting bytes in
 * block until it is full and then writing one ciphertext block to the wrapped stream. Only whole
 * blocks ever reach out; a partial block waits until more bytes fill it or flush pads it.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Encrypts block by block with the cipher's underlying mode. flush pads a partial block with
 * zeros, so every flush ends on a block boundary.
 */
public class CipherOutputStream extends FilterOutputStream {
    private final BlockCipher cipher;
    private final byte[] block;
    private final byte[] encrypted;
    private int count;

    public CipherOutputStream(OutputStream out, BufferedBlockCipher cipher, CipherParameters params) {
        super(out);
        this.cipher = cipher.getUnderlyingCipher();
        this.cipher.init(true, params);
        block = new byte[this.cipher.getBlockSize()];
        encrypted = new byte[block.length];
    }

    @Override
    public void write(int b) throws IOException {
        // count is the number of plaintext bytes waiting; writeBlock resets it to 0.
        block[count++] = (byte) b;
        if (count == block.length)
            writeBlock();
    }

    /**
     * FilterOutputStream.close calls flush, so closing also pads and writes a last partial block.
     */
    @Override
    public void flush() throws IOException {
        if (count > 0) {
            // E.g. with a 16-byte block and 5 bytes waiting, 11 zeros are added and one block is
            // written; a reader gets those zeros back as data.
            while (count < block.length)
                block[count++] = 0;
            writeBlock();
        }
        out.flush();
    }

    private void writeBlock() throws IOException {
        cipher.processBlock(block, 0, encrypted, 0);
        out.write(encrypted);
        count = 0;
    }
}
