/*
 * Reads length-prefixed bundles out of a byte stream. startBundle takes a 4-byte big-endian length
 * into remaining, and every read after that is capped by it. Reads return -1 at the end of the
 * bundle, even if the wrapped stream has more data, and available reports the bytes left in the
 * bundle. This matches the framing that BundleOutputStream.flushBundle writes.
 */
package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BundleInputStream extends FilterInputStream {
  private int remaining = 0;
  private boolean bundleDone = false;

  public BundleInputStream(InputStream in) {
    super(in);
  }

  public void startBundle() throws IOException {
    // A new bundle can only start once the current one is used up, unless bundleDone is set; in
    // that case the flag is cleared and the current bundle stays open.
    if (remaining != 0) {
      if (bundleDone)  {
        bundleDone = false;
        return;
      }
      throw new IOException("previous bundle is not fully read from stream!");
    }
    int r3, r2, r1, r0;
    r3 = in.read();
    r2 = in.read();
    r1 = in.read();
    r0 = in.read();
    // If any of the four reads returned -1, the OR is negative and the stream ended inside the
    // prefix.
    if ((r3 | r2 | r1 | r0) < 0)
      throw new EOFException();
    // Example: the bytes 0, 0, 1, 4 give a length of 260.
    remaining = ((r3 << 24) + (r2 << 16) + (r1 << 8) + (r0 << 0));
    if (remaining < 0)
      throw new IOException("broken data!");
  }

  public int read() throws IOException {
    if (remaining == 0)
      return -1;
    int b = super.read();
    // A bundle that ends early in the wrapped stream is an EOFException, unlike the -1 returned at
    // a bundle's proper end.
    if (b == -1)
      throw new EOFException("bundle is not fully available!");
    remaining--;
    return b;
  }

  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (remaining == 0)
      return -1;
    // Capping the length keeps a bulk read from running into the next bundle's length prefix.
    length = Math.min(length, remaining);
    int b = super.read(buffer, offset, length);
    if (b == -1)
      throw new EOFException("bundle is not fully available!");
    remaining -= b;
    return b;
  }

  public int available() throws IOException {
    return remaining;
  }
}
