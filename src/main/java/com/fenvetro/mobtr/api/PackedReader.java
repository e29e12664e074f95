/*
 * Decodes the binary format that PackedWriter produces from any InputStream. Booleans and bytes
 * are single bytes, ints and longs use a compact prefix code whose leading one-bits give the count
 * of bytes that follow, and strings are a compact length followed by modified UTF-8 chars. A
 * reusable buffer holds the bytes after a prefix byte, and position marks the next unread one.
 * Both are instance state, so one instance serves one read at a time.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;

public class PackedReader {

    /**
     * Starts at 8 bytes, which covers the longest tail the decoders request.
     */
    private byte[] buf;
    private int position;

    public PackedReader() {
        this.buf = new byte[8];
    }


    public final boolean readBoolean(InputStream in) throws IOException {
        int r = in.read();
        if (r < 0)
            throw new EOFException();
        // Any non-zero byte reads as true.
        return r != 0;
    }

    public final byte readByte(InputStream in) throws IOException {
        int r = in.read();
        if (r < 0)
            throw new EOFException();
        return (byte) r;
    }

    public final String readString(InputStream in) throws IOException {
        int capacity = readCompactInt(in);
        // A length of -1 encodes null, and any other negative length means corrupt input. The
        // length counts UTF-16 chars, not bytes.
        if (-1 == capacity) {
            return null;
        } else if(capacity < 0) {
            throw new IOException("input stream contains broken data");
        }
        StringBuilder chars = new StringBuilder();
        for (int i = 0; i < capacity; i++) {
            chars.append(readUtfChar(in));
        }
        return chars.toString();
    }

    public final int readCompactInt(InputStream in) throws IOException {
        int b = readByte(in);
        return decodeCompactInt(b, in);
    }

    public final long readCompactLong(InputStream in) throws IOException {
        int b = readByte(in);
        // Lead bytes 0xF0 and above start the 35- to 64-bit forms. Anything lower holds at most 28
        // bits and decodes through the int path.
        if ((b & 0xf0) == 0xf0)
            return decodeCompactLong(b, in); // 28 or more bits
        return decodeCompactInt(b, in);
    }

    public final char readUtfChar(InputStream in) throws IOException {
        int b = readByte(in);
        char ch;
        // A zero byte is refused because the writer never emits one for a char.
        if (b == 0) {
            throw new UTFDataFormatException("unable to readUtfChar with zero char");
        } else if (b < 0) {
            int c = b;
            if ((c & 0xe0) == 0xc0) {
                ch = (char) (c & 0x1f);
                // Two-byte form: a lead payload below 2 would encode a char under 0x80, which
                // belongs in one byte, so it is rejected.
                if (ch < 2)
                    throw new UTFDataFormatException();
            } else if ((c & 0xf0) == 0xe0) {
                ch = (char) (c & 0x0f);
                b = readByte(in);
                if ((b & 0xc0) != 0x80)
                    throw new UTFDataFormatException();
                ch <<= 6;
                ch += (char) (b & 0x3f);
                // Three-byte form: a partial value under 0x20 means the char is below 0x800 and
                // should have used fewer bytes.
                if (ch < 0x20)
                    throw new UTFDataFormatException();
            } else {
                throw new UTFDataFormatException();
            }
            // Every multi-byte form ends with one more 10xxxxxx byte. Example: C3 A9 gives 0x03,
            // shifted to 0xC0, plus 0x29, which is U+00E9.
            ch <<= 6;
            b = readByte(in);
            if ((b & 0xc0) != 0x80)
                throw new UTFDataFormatException();
            ch += (char) (b & 0x3f);
        } else
            ch = (char) b;
        return ch;
    }

    // precondition: requiredSize >= 1
    private void fillBuffer(int requiredSize, InputStream in) throws IOException {
        if (buf.length < requiredSize)
            buf = new byte[requiredSize];
        int index = 0;
        while (index < requiredSize) {
            // read may return fewer bytes than requested, so this loops until the tail is
            // complete. A -1 before then means the input is truncated.
            int len = in.read(buf, index, requiredSize - index);
            if (len < 0)
                throw new EOFException();
            index += len;
        }
        position = 0;
    }

    // precondition: buffered data comprises at least 4 bytes.
    private int readBufferInt() {
        return buf[position++] << 24 | (buf[position++] & 0xff) << 16 | (buf[position++] & 0xff) << 8 | buf[position++] & 0xff;
    }


    private int decodeCompactInt(int b, InputStream in) throws IOException {
        // Each branch masks off the prefix, joins the tail bytes, then shifts left and
        // arithmetic-right to sign-extend from the payload's top bit. Example: BF 9C gives 0x3F9C,
        // whose bit 13 is set, so the result is -100.
        if ((b & 0x80) == 0)
            return b << 25 >> 25; // 7 bits
        if ((b & 0xc0) == 0x80) {
            fillBuffer(1, in);
            return ((b & 0x3f) << 8 | buf[position++] & 0xff) << 18 >> 18; // 14 bits
        }
        if ((b & 0xe0) == 0xc0) {
            fillBuffer(2, in);
            return ((b & 0x1f) << 16 | (buf[position++] & 0xff) << 8 | buf[position++] & 0xff) << 11 >> 11; // 21 bits
        }
        if ((b & 0xf0) == 0xe0) {
            fillBuffer(3, in);
            return ((b & 0x0f) << 24 | (buf[position++] & 0xff) << 16 | (buf[position++] & 0xff) << 8 | buf[position++] & 0xff) << 4 >> 4; // 28 bits
        }
        long r = decodeCompactLong(b, in); // it's ok, it returns 0xf0[...] number
        // The result is clamped to int range rather than truncated, so oversized values saturate.
        return r > 0x7fffffffL ? 0x7fffffff : r < -0x80000000L ? 0x80000000 : (int) r;
    }

    private long decodeCompactLong(int b, InputStream in) throws IOException {
        long r;
        if ((b & 0xf8) == 0xf0) {
            fillBuffer(4, in);
            // The long forms move the lead payload and extra high bytes to the top of the long,
            // shift them arithmetically down to bit 32 for the sign, then OR in the low 32 bits
            // masked as unsigned.
            r = ((long) ((b & 0x07)) << 61 >> 29) | (readBufferInt() & 0xffffffffL); // 35 bits
        } else if ((b & 0xfc) == 0xf8) {
            fillBuffer(5, in);
            r = ((long) (((b & 0x03) << 8) | (buf[position++] & 0xff)) << 54 >> 22) | (readBufferInt() & 0xffffffffL); // 42 bits
        } else if ((b & 0xfe) == 0xfc) {
            fillBuffer(6, in);
            r = ((long) (((b & 0x01) << 16) | ((buf[position++] & 0xff) << 8) | (buf[position++] & 0xff)) << 47 >> 15) | (readBufferInt() & 0xffffffffL); // 49 bits
        } else if (b == -2) {
            fillBuffer(7, in);
            r = ((long) (((buf[position++] & 0xff) << 16) | ((buf[position++] & 0xff) << 8) | (buf[position++] & 0xff)) << 40 >> 8) | (readBufferInt() & 0xffffffffL); // 56 bits
        } else {
            fillBuffer(8, in);
            r = ((long) readBufferInt() << 32) | (readBufferInt() & 0xffffffffL); // 64 bits
        }
        return r;
    }

}
