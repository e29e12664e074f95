/*
 * Encodes values in the format PackedReader decodes. Booleans and bytes take one byte, chars use
 * modified UTF-8, strings are a compact length then chars, and ints and longs take the shortest
 * prefix form whose signed range holds them. Compact numbers are built in a reusable buffer
 * between allocate and flush, and the two calls must alternate, one pair per number.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

public class PackedWriter {
    private byte[] buf;
    private int position;
    /**
     * Size of the open buffer, or -1 when none is open. allocate and flush check it to enforce the
     * order between them.
     */
    private int bufferLimit;

    public PackedWriter() {
        this.buf = new byte[8];
        this.bufferLimit = -1;
    }

    public final void writeBoolean(boolean v, OutputStream out) throws IOException {
        out.write(v ? 1 : 0);
    }

    public final void writeByte(int v, OutputStream out) throws IOException {
        out.write(v);
    }

    public final void writeShort(int v, OutputStream out) throws IOException {
        // Writes the high byte first, the order writeUtfChar relies on for its multi-byte forms.
        out.write((v >>> 8) & 0xFF);
        out.write((v >>> 0) & 0xFF);
    }

    public final void writeString(String str, OutputStream out) throws IOException {
        if (str == null) {
            // A length of -1 marks null. Lengths count chars, and each char takes one to three
            // bytes.
            writeCompactInt(-1, out);
        } else {
            writeCompactInt(str.length(), out);
            for (int i = 0; i < str.length(); i++) {
                writeUtfChar(str.charAt(i), out);
            }
        }
    }

    public final void writeCompactInt(int value, OutputStream out) throws IOException {
        // Payload sizes are 7, 14, 21 or 28 signed bits for 1 to 4 bytes. Masking with 0x7f keeps
        // bit 7 clear as the one-byte tag. Example: 100 is outside -64..63 but inside -8192..8191,
        // so it is written as 80 64.
        if (value < 0x40 && value >= -0x40) {
            allocate(1);
            buf[position++] = (byte) (value & 0x7f);
        } else if (value < 0x2000 && value >= -0x2000) {
            allocate(2);
            // Each lead byte ORs its tag with top payload bits masked so they cannot overwrite the
            // tag. The (byte) casts keep only the low 8 bits.
            buf[position++] = (byte) (0x80 | (value >> 8 & 0x3f));
            buf[position++] = (byte) value;
        } else if (value < 0x100000 && value >= -0x100000) {
            allocate(3);
            buf[position++] = (byte) (0xc0 | (value >> 16 & 0x1f));
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else if (value < 0x8000000 && value >= -0x8000000) {
            allocate(4);
            buf[position++] = (byte) (0xe0 | (value >> 24 & 0xf));
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else
            writeLongBytes(value);
        flush(out);
    }

    public final void writeCompactLong(long value, OutputStream out) throws IOException {
        // Longs within 28 bits use the int path so that they get the same bytes as ints, because
        // readCompactLong decodes any lead byte below 0xF0 as an int.
        if (value < 0x8000000 && value >= -0x8000000) {
            writeCompactInt((int) value, out);
        } else {
            writeLongBytes(value);
            flush(out);
        }
    }

    public final void writeUtfChar(char c, OutputStream out) throws IOException {
        // Char 0 is refused so that char data never contains a zero byte. Chars up to 0x7F take
        // one byte, up to 0x7FF two bytes, and the rest three.
        if (c == 0) {
            throw new UTFDataFormatException("unable to writeUtfChar with zero char");
        } else if (c <= 0x7F) {
            writeByte(c, out);
        } else if (c <= 0x07FF) {
            // The low six bits go into the second byte and bits 6 to 10 move up into the first,
            // under the C0 80 tags. Example: U+00E9 gives 0xC080 + 0x29 + 0x300, which is C3 A9.
            writeShort(0xc080 + (c & 0x3f) + ((c << 2) & 0x1f00), out);
        } else {
            // The lead byte carries bits 12 to 15 under the E0 tag. The mask 0x3f00 keeps bits 6
            // to 11 and drops the higher bits the shift carries up.
            writeByte(0xe0 + (c >> 12), out);
            writeShort(0x8080 + (c & 0x3f) + ((c << 2) & 0x3f00), out);
        }
    }

    private void allocate(int len) {
        // If out.write throws inside flush, bufferLimit stays set, so every later allocate throws
        // IllegalStateException.
        if (bufferLimit != -1)
            throw new IllegalStateException("Can't allocate a buffer until the previous one is flushed");
        if (buf.length < len)
            buf = new byte[len];
        bufferLimit = len;
        position = 0;
    }

    private void flush(OutputStream out) throws IOException {
        if (bufferLimit == -1)
            throw new IllegalStateException("Can't flush non-allocated buffer");
        for (int i = position; i < bufferLimit; i++) {
            // Any slot left between position and bufferLimit goes out as zero rather than as a
            // stale byte from an earlier value.
            buf[i] = 0;  // write fillers at the end of non completely filled buffer
        }
        out.write(buf, 0, bufferLimit);
        bufferLimit = -1;
    }

    private void writeLongBytes(long value) throws IOException {
        // Extends the prefix scheme to 35, 42, 49 and 56 payload bits for 5 to 8 bytes. The 0xFE
        // lead byte carries no payload bits, and the 0xFF tag is followed by all eight bytes.
        if (value < 0x400000000L && value >= -0x400000000L) {
            allocate(5);
            buf[position++] = (byte) (0xf0 | (value >> 32 & 0x07));
            buf[position++] = (byte) (value >> 24);
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else if (value < 0x20000000000L && value >= -0x20000000000L) {
            allocate(6);
            buf[position++] = (byte) (0xf8 | (value >> 40 & 0x03));
            buf[position++] = (byte) (value >> 32);
            buf[position++] = (byte) (value >> 24);
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else if (value < 0x1000000000000L && value >= -0x1000000000000L) {
            allocate(7);
            buf[position++] = (byte) (0xfc | (value >> 48 & 0x01));
            buf[position++] = (byte) (value >> 40);
            buf[position++] = (byte) (value >> 32);
            buf[position++] = (byte) (value >> 24);
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else if (value < 0x80000000000000L && value >= -0x80000000000000L) {
            allocate(8);
            buf[position++] = (byte) 0xfe;
            buf[position++] = (byte) (value >> 48);
            buf[position++] = (byte) (value >> 40);
            buf[position++] = (byte) (value >> 32);
            buf[position++] = (byte) (value >> 24);
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        } else {
            allocate(9);
            buf[position++] = (byte) 0xff;
            buf[position++] = (byte) (value >> 56);
            buf[position++] = (byte) (value >> 48);
            buf[position++] = (byte) (value >> 40);
            buf[position++] = (byte) (value >> 32);
            buf[position++] = (byte) (value >> 24);
            buf[position++] = (byte) (value >> 16);
            buf[position++] = (byte) (value >> 8);
            buf[position++] = (byte) value;
        }
    }

}
