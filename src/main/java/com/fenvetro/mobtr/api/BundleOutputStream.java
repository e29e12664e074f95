/*
 * Collects every write in an in-memory ExpandableBuffer. Nothing reaches the wrapped stream until
 * flushBundle, which writes the buffered size as a 4-byte big-endian prefix, then the bytes,
 * flushes, and empties the buffer for the next bundle. BundleInputStream.startBundle reads this
 * framing back.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class BundleOutputStream extends OutputStream {
  private ExpandableBuffer buffer = new ExpandableBuffer();
  private OutputStream out;

  public BundleOutputStream(OutputStream out) {
    this.out = out;
  }

  public void flushBundle() throws IOException {
    final int size = buffer.getCount();
    // Highest byte first; a 260-byte bundle is prefixed by 0, 0, 1, 4.
    out.write((size >>> 24) & 255);
    out.write((size >>> 16) & 255);
    out.write((size >>> 8) & 255);
    out.write((size >>> 0) & 255);
    buffer.writeTo(out);
    out.flush();
    // The buffer is reset only after its bytes are written, so each bundle starts empty.
    buffer.reset();
  }

  public void write(int b) throws IOException {
    buffer.write(b);
  }

  public void write(byte[] buffer, int offset, int length) throws IOException {
    this.buffer.write(buffer, offset, length);
  }

  public void write(byte[] buffer) throws IOException {
    this.buffer.write(buffer);
  }

  /**
   * Flushes only the wrapped stream; buffered bytes are sent only by flushBundle, and close
   * likewise just closes the wrapped stream.
   */
  public void flush() throws IOException {
    out.flush();
  }

  public void close() throws IOException {
    out.close();
  }
}
