/*
 * A growable list of primitive longs that takes part in the diff framework. Values sit in a
 * backing array of which only the first size slots count, and equals, hashCode, toString and
 * serialization all go by size rather than array length. addDouble and getDouble convert through
 * DecimalValue. writeTo and readFrom refuse registry sizes below 56 and encode the values as a
 * leading zero count followed by a first value and the differences between neighbours.
 * subtractFrom and addTo work element by element up to the shorter list's length.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Arrays;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class LongList extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {

  /**
   * One shared zero-length array backs empty lists, so no array is allocated for them.
   */
  private static final long[] EMPTY = new long[0];

  public static final LongList DEFAULT = new LongList(0);

  static {
    DEFAULT.makeReadOnly();
  }

  /**
   * size is the number of valid entries; values.length is the capacity and is never smaller than
   * size.
   */
  private int size;
  /**
   * Marked transient, so Java serialization skips it; writeTo and readFrom carry the contents
   * themselves.
   */
  private transient long[] values;


  public LongList() {
    values = new long[10];
  }

  /**
   * The argument sets the capacity, not the size. new LongList(5) is empty but has room for five
   * values, and 0 selects the shared EMPTY array.
   */
  public LongList(int size) {
    values = size == 0 ? EMPTY : new long[size];
  }


  //////////////////////////////////////////////////////////////////////////////////////////////
  //                                     Public methods
  //////////////////////////////////////////////////////////////////////////////////////////////

  public int size() {
    return size;
  }

  public void ensureCapacity(int size) {
    ensureWritable();
    if (values.length < size) {
      // The new capacity is the largest of 10, 1.5 times the old one, and the requested size. For
      // example, capacity 10 with a request for 11 grows to 15, and EMPTY with a request for 1
      // grows to 10.
      int n = Math.max(10, values.length * 3/2);
      long[] na = new long[size < n ? n : size];
      // Only the first size entries are copied; the rest of the new array stays zero.
      System.arraycopy(values, 0, na, 0, this.size);
      values = na;
    }
  }

  public boolean contains(long value) {
    for (int i = 0; i < size; i++) {
      if (values[i] == value)
        return true;
    }
    return false;
  }

  public boolean add(long value) {
    // add goes through ensureCapacity, which checks writability, so appending also fails the same
    // way on a read-only list.
    ensureCapacity(size + 1);
    values[size++] = value;
    return true;
  }

  public boolean addDouble(double value) {
    return add(DecimalValue.fromDouble(value));
  }

  public long get(int position) {
    // Bounds are checked against size, not capacity, so a slot that is allocated but unused cannot
    // be read.
    if (position < 0 || position >= size) throw new IndexOutOfBoundsException();
    return values[position];
  }

  public double getDouble(int p) {
    return DecimalValue.toDouble(get(p));
  }


  //////////////////////////////////////////////////////////////////////////////////////////////
  //                                 Overriden Object methods
  //////////////////////////////////////////////////////////////////////////////////////////////


  @Override
  public Object clone() {
    LongList c = (LongList) super.clone();
    // super.clone leaves the clone sharing this array. A non-empty array is therefore replaced
    // with a copy so that changes don't leak between the two, while EMPTY can stay shared because
    // it has no slots.
    if (values.length > 0) {
      c.values = new long[values.length];
      System.arraycopy(values, 0, c.values, 0, values.length);
    }
    return c;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LongList)) return false;
    if (!super.equals(o)) return false;

    LongList that = (LongList) o;
    // Sizes are compared first and then only the valid prefix, so spare capacity never affects
    // equality.
    if (this.size != that.size) return false;
    for (int i = 0; i < size; i++)
      if (this.values[i] != that.values[i]) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only the first size entries are hashed, so equal lists with different capacities get the
    // same hash.
    result = 31 * result + (values != null ? ArrayHashes.longArrayHash(Arrays.copyOf(values, size)) : 0);
    result = 31 * result + size;
    return result;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append('[');
    String sep = "";
    for (int i = 0; i < size; i++) {
      sb.append(sep)
        .append(values[i]);
      sep = ", ";
    }
    sb.append(']');
    return sb.toString();
  }

  //////////////////////////////////////////////////////////////////////////////////////////////
  //                          Methods required by DiffableObject
  /////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  public boolean makeReadOnly() {
    return super.makeReadOnly();
  }

  @Override
  protected void subtractFrom(DiffableObject q) {
    LongList that = (LongList) q;
    // Only indices below the smaller size are combined; extra elements in either list are left as
    // they are.
    for (int i = 0, n = Math.min(this.size, that.size); i < n; i++)
      this.values[i] = TransferObjects.subtractLong(this.values[i], that.values[i]);
  }

  @Override
  protected void addTo(DiffableObject q) {
    LongList that = (LongList) q;
    for (int i = 0, n = Math.min(this.size, that.size); i < n; i++)
      this.values[i] = TransferObjects.addLong(this.values[i], that.values[i]);
  }

  @Override
  public DiffableObject blank() { return DEFAULT; }

  // writes the index of the first non-zero value, then that value and the deltas of the rest
  private void writeValues(DataWriter out) throws IOException {
    // Example: [0, 0, 5, 7, 4] writes 2, then 5, then the differences 2 and -3. An all-zero [0, 0]
    // writes only 2. An empty list writes nothing, since size has already been written.
    int pos = 0;
    if (size == 0)
      return;
    for (; pos < size; pos++)
      if (values[pos] != 0)
        break;

    out.writeInt(pos);
    if (pos < size) {
      long x = values[pos];
      out.writeLong(x);
      for (pos++; pos < size; pos++) {
        out.writeLong(values[pos] - x);
        x = values[pos];
      }
    }
  }

  private void readValues(DataReader in) throws IOException, ClassNotFoundException {
    if (size == 0)
      values = EMPTY;
    else {
      int pos = in.readInt();
      // A pos equal to size means every value is zero, which leaves the new array zero-filled; any
      // other value out of range is rejected.
      if (pos < 0 || pos > size)
        throw new InvalidObjectException("Invalid position " + pos + " for size " + size);
      values = new long[size];
      if (pos < size) {
        long x = in.readLong();
        values[pos] = x;
        for (pos++; pos < size; pos++) {
          // Each value is the previous one plus the stored difference. Reading 2, 5, 2, -3 for
          // size 5 rebuilds [0, 0, 5, 7, 4].
          values[pos] = x + in.readLong();
          x = values[pos];
        }
      }
    }
  }

  @Override
  public void readFrom(DataReader in) throws IOException {
    try {
      int v = in.getRegistrySize();
      // Lists can't travel under protocol version 55 or lower, and writeTo applies the same check.
      if (v < 56)
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
      super.readFrom(in);
      int n = in.readInt();
      if (n < 0)
        throw new InvalidObjectException("Invalid size " + n);
      size = n;
      readValues(in);
    } catch (Throwable t) {
      // Rethrows whatever was caught, including the ClassNotFoundException declared by readValues,
      // without wrapping it, even though this method declares only IOException.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void writeTo(DataWriter out) throws IOException {
    int v = out.getRegistrySize();
    if (v < 56)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
    super.writeTo(out);
    out.writeInt(size);
    writeValues(out);
  }

  protected void copyTo(LongList obj) {
    super.copyBase(obj);
    LongList dest = (LongList)obj;
    // The copy gets its own backing array.
    dest.values = values.clone();
    dest.size = size;
  }

  @Override
  protected Object createCopy() {
    // The default constructor allocates ten slots that copyTo immediately replaces with a clone of
    // this array.
    LongList copy = new LongList();
    copyTo(copy);
    return copy;
  }

  // rethrows any exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
