/*
 * Growable byte buffer. Writes append at count, and when the array is full the contents move to a
 * larger array at least double the old length. Only the first count bytes matter: writeTo,
 * toString and equals look at those alone. reset rewinds count without clearing the array, so the
 * storage is reused for the next writes.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class ExpandableBuffer {
    int count;
    byte[] data;

    public ExpandableBuffer() {
        this(32);
    }

    /**
     * Rejects zero or negative capacities; the no-argument constructor uses 32.
     */
    public ExpandableBuffer(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException((new StringBuffer()).append("size of the buffer should be positive: ").append(i).toString());
        } else {
            data = new byte[i];
            return;
        }
    }

    public void writeTo(OutputStream outputstream)
            throws IOException {
        outputstream.write(data, 0, count);
    }

    public void write(int i) {
        // Growth example: with all 32 bytes used, one more byte makes a 64-byte array, max(32 <<
        // 1, 33).
        int j = count + 1;
        if (j > data.length)
            data = copyOf(data, Math.max(data.length << 1, j));
        data[count] = (byte) i;
        count = j;
    }

    public void write(byte bytes[]) {
        write(bytes, 0, bytes.length);
    }

    public void write(byte bytes[], int i, int j) {
        // The i + j < 0 test catches int overflow. For example, i = 1 and j = Integer.MAX_VALUE
        // wrap to a negative sum that would slip past the other checks.
        if (i < 0 || i > bytes.length || j < 0 || i + j > bytes.length || i + j < 0)
            throw new IndexOutOfBoundsException();
        if (j == 0) {
            return;
        } else {
            int k = count + j;
            // A large write can outgrow doubling: 10 bytes into a full 4-byte array need 14 slots,
            // which beats 8.
            if (k > data.length)
                data = copyOf(data, Math.max(data.length << 1, k));
            System.arraycopy(bytes, i, data, count, j);
            count = k;
            return;
        }
    }

    public ExpandableBuffer reset() {
        count = 0;
        return this;
    }

    public int getCount() {
        return count;
    }

    /**
     * Decodes only the used bytes, with the platform default charset.
     */
    public String toString() {
        return new String(data, 0, count);
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ExpandableBuffer))
            return false;
        ExpandableBuffer expandablebuffer = (ExpandableBuffer) obj;
        if (count != expandablebuffer.count)
            return false;
        for (int i = 0; i < count; i++)
            if (data[i] != expandablebuffer.data[i])
                return false;

        return true;
    }

    /**
     * Returns a zero-filled array of length i holding as many leading bytes of source as fit, so a
     * smaller i truncates.
     */
    public static byte[] copyOf(byte source[], int i) {
        byte result[] = new byte[i];
        System.arraycopy(source, 0, result, 0, Math.min(source.length, i));
        return result;
    }
}
