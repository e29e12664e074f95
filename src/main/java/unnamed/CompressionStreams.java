/*
 * Wraps byte streams for compression type 2, the only type accepted in either direction; any other
 * type throws IllegalArgumentException before a stream is built.
 */
package unnamed;

import com.jcraft.jzlib.ZOutputStream;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CompressionStreams {
    // Only compression type 2 is supported
    public static InputStream openDecompressing(int compressType, InputStream stream) {
        if (compressType != 2) {
            throw new IllegalArgumentException("Unknown compression type");
        }
        return new InflaterStream(stream);
    }

    public static OutputStream openCompressing(int compressType, OutputStream stream) {
        if (compressType == 2) {
            // Level 9 is the highest zlib compression level.
            ZOutputStream deflaterStream = new ZOutputStream(stream, 9);
            deflaterStream.setFlushMode(1);
            // Writes collect in a 4096-byte buffer before they reach the compressor, so callers
            // must flush or close the returned stream or the tail stays in memory.
            OutputStream bufferedStream = new BufferedOutputStream(deflaterStream, 4096);
            return bufferedStream;
        } else {
            throw new IllegalArgumentException("Unknown compress_type!");
        }
    }

}
