/*
 * Returns plaintext one byte at a time, decrypting a whole block from the source whenever the
 * previous one is used up. It drives the wrapped block cipher directly in decrypt mode, bypassing
 * the BufferedBlockCipher, so no padding is removed and only whole blocks are ever returned. read
 * calls fillBuffer on demand; subclasses can see source and hasBlock.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Decrypts the source block by block with the cipher's underlying mode. hasBlock tells whether
 * the current decrypted block still has unread bytes.
 */
public class CipherInputStream extends InputStream {
    protected final InputStream source;
    protected boolean hasBlock;
    private final BlockCipher cipher;
    private final byte[] encrypted;
    private final byte[] block;
    private int pos;

    public CipherInputStream(InputStream source, BufferedBlockCipher cipher, CipherParameters params) {
        this.source = source;
        // Only the wrapped mode is kept; the BufferedBlockCipher itself is not used after this.
        this.cipher = cipher.getUnderlyingCipher();
        this.cipher.init(false, params);
        encrypted = new byte[this.cipher.getBlockSize()];
        block = new byte[encrypted.length];
    }

    /**
     * Drops what is left of the current block and decrypts the next one; at the end of the source
     * no block is left.
     */
    protected void fillBuffer() throws IOException {
        hasBlock = false;
        int n = 0;
        // A single read may return fewer bytes than asked, so this loops until a full block is in
        // encrypted.
        while (n < encrypted.length) {
            int r = source.read(encrypted, n, encrypted.length - n);
            if (r < 0) {
                // End of source on a block boundary is a clean end: hasBlock stays false and read
                // returns -1. E.g. with a 16-byte block, 32 source bytes give two blocks and then
                // -1, while 20 bytes give one block and then EOFException.
                if (n == 0)
                    return;
                throw new EOFException("partial cipher block");
            }
            n += r;
        }
        cipher.processBlock(encrypted, 0, block, 0);
        pos = 0;
        hasBlock = true;
    }

    @Override
    public int read() throws IOException {
        if (!hasBlock) {
            fillBuffer();
            if (!hasBlock)
                return -1;
        }
        // Masking with 0xFF keeps the byte in 0..255, so only end of stream yields -1.
        int b = block[pos++] & 0xFF;
        // After the block's last byte the next read decrypts a new block.
        if (pos == block.length)
            hasBlock = false;
        return b;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
