/*
 * Inflates from the wrapped stream into the caller's array with JZlib, refilling the inherited
 * buffer whenever its input is used up and returning as soon as any bytes come out.
 */
package unnamed;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZInputStream;
import com.jcraft.jzlib.ZStreamException;

import java.io.IOException;
import java.io.InputStream;

/**
 * One inflater for the whole session, fed bundle by bundle: the end of a bundle ends only the
 * current read, and the next read takes input from the next bundle.
 */
public class InflaterStream extends ZInputStream {

    public InflaterStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return 0;
        z.next_out = b;
        z.next_out_index = off;
        z.avail_out = len;
        while (true) {
            boolean noInput = false;
            if (z.avail_in == 0) {
                z.next_in_index = 0;
                z.avail_in = in.read(buf, 0, bufsize);
                // At end of stream, avail_in goes from -1 back to 0 so that inflate sees no input
                // rather than a negative count.
                if (z.avail_in == -1) {
                    z.avail_in = 0;
                    noInput = true;
                }
            }
            int err = z.inflate(flush);
            // A buffer error is accepted only when the wrapped stream is exhausted, because
            // inflate then simply has nothing to work on.
            if (err != JZlib.Z_OK && err != JZlib.Z_STREAM_END && !(noInput && err == JZlib.Z_BUF_ERROR))
                throw new ZStreamException("inflating: " + z.msg);
            // Any output ends the read, so fewer than len bytes may come back, e.g. 10 of 100.
            if (z.avail_out != len)
                return len - z.avail_out;
            // With no output, exhausted input or stream end gives -1; otherwise the loop reads
            // more input and inflates again.
            if (noInput || err == JZlib.Z_STREAM_END)
                return -1;
        }
    }
}
