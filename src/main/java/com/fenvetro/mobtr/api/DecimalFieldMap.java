/*
 * Maps each MapField to an int fixed-point value, held in an array slot at the field's index with
 * slot 0 unused and zero meaning absent. nonZeroCount tracks the non-zero slots and serves as a
 * quick equality check and as the serialized entry count. subtractFrom and addTo work slot by
 * slot, for DiffableObject.merge and apply. Serialization writes the count and then a field/value
 * pair for each non-zero slot. Reading allocates a fresh array and replays the pairs through
 * setValue.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * A map of fixed-point fields keyed by {@link MapField}.
 */
public final class DecimalFieldMap extends DiffableObject implements Diffable {
  public static final DecimalFieldMap EMPTY = new DecimalFieldMap();
  static { EMPTY.makeReadOnly(); }

  // === Fields ===

  private transient int values[] = new int[MapField.count() + 1]; // indexed by field index
  private int nonZeroCount; // number of non-zero values

  // === Methods ===

  public int setValue(MapField field, int value) {
    ensureWritable();
    int index = field.getIndex();
    // Index 0 is never stored; setting it returns 0 and changes nothing.
    if (index == 0)
      return 0;
    int olddv = values[index];
    boolean wasZero = olddv == 0;
    values[index] = value;
    boolean isZero = value == 0;
    // Only zero/non-zero changes move the count: 0 to 5 adds one, 5 to 0 removes one, and 5 to 7
    // leaves it alone.
    if (wasZero && !isZero)
      nonZeroCount++;
    if (!wasZero && isZero)
      nonZeroCount--;
    return olddv;
  }

  public int hashCode() {
    ensureActive();
    int result = 0;
    for (int index = 1, n = MapField.count(); index <= n; index++)
      result = result * 13 + values[index];
    return result;
  }

  public boolean equals(Object o) {
    ensureActive();
    if (this == o) return true;
    if (!(o instanceof DecimalFieldMap)) return false;
    DecimalFieldMap map = (DecimalFieldMap) o;
    // Maps with different numbers of non-zero entries cannot be equal, so the slot scan is
    // skipped.
    if (map.nonZeroCount != nonZeroCount)
      return false; // quick result.
    boolean eq = true;
    for (int index = 1, cc = MapField.count(); eq && index <= cc; index++)
      eq = map.values[index] == values[index];
    return eq;
  }

  public String toString() {
    StringBuffer ds = new StringBuffer();
    ds.append("DecimalFieldMap{");
    boolean first = true;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if (values[index] != 0) {
        if (first) {
          first = false;
        } else {
          ds.append(", ");
        }
        ds.append(MapField.of(index).getName());
        ds.append('=');
        // After merge the stamp is 0 and the slots hold a difference rather than values, so they
        // are shown as "inc" instead of formatted numbers.
        if (isActive()) {
          ds.append(DecimalUtil.format(values[index]));
        } else {
          ds.append("inc");
        }
      }
    ds.append('}');
    return ds.toString();
  }

  protected void subtractFrom(DiffableObject other) {
    DecimalFieldMap map = (DecimalFieldMap) other;
    // The count is rebuilt from scratch because subtracting can make slots zero or non-zero; for
    // example, 5 minus 5 clears a slot.
    nonZeroCount = 0;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if ((values[index] -= map.values[index]) != 0)
        nonZeroCount++;
  }

  protected void addTo(DiffableObject other) {
    DecimalFieldMap map = (DecimalFieldMap) other;
    nonZeroCount = 0;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if ((values[index] += map.values[index]) != 0)
        nonZeroCount++;
  }

  /**
   * The shared empty map is the base that getSelf subtracts and resetState adds back.
   */
  public DiffableObject blank() {
    return EMPTY;
  }

  public Object clone() {
    DecimalFieldMap copy = (DecimalFieldMap) super.clone();
    // The copy gets its own array, so diff operations on it, such as merge on a read-only map,
    // which works on a clone, leave this map's values alone.
    copy.values = new int[values.length];
    System.arraycopy(values, 0, copy.values, 0, values.length);
    return copy;
  }

  // === Serialization Methods ===

  private void writeEntries(DataWriter writer) throws IOException {
    int size = 0;
    int index = 1;
    for (int n = MapField.count(); index <= n; index++)
      if (values[index] != 0) {
        writer.writeObject(MapField.of(index));
        writer.writeInt(values[index]);
        size++;
      }
    if (size != nonZeroCount)
      throw new InternalError("Map state is broken: size=" + nonZeroCount + ", map=" + this);
  }

  private void readEntries(DataReader reader) throws IOException {
    // readFrom has just stored the serialized count here; it is zeroed so that setValue rebuilds
    // it from the entries read.
    int size = nonZeroCount;
    nonZeroCount = 0;
    // values is transient, so a fresh zeroed array is needed before the entries are replayed.
    values = new int[MapField.count() + 1];
    int index = 0;
    for (; index < size; index++)
      setValue((MapField) ((MapField) reader.readObject()).resolve(), reader.readInt()); // resolve the field
  }

  public void readFrom(DataReader reader) throws IOException {
    super.readFrom(reader);
    nonZeroCount = reader.readInt();
    readEntries(reader);
  }

  public void writeTo(DataWriter writer) throws IOException {
    super.writeTo(writer);
    writer.writeInt(nonZeroCount);
    writeEntries(writer);
  }

  protected void copyTo(DecimalFieldMap target) {
    // copyBase carries the flags and the stamp, so the copy keeps the same active or incomplete
    // state.
    super.copyBase(target);
    DecimalFieldMap copy = (DecimalFieldMap) target;
    copy.values = new int[values.length];
    System.arraycopy(values, 0, copy.values, 0, values.length);
    copy.nonZeroCount = nonZeroCount;
  }

  protected Object createCopy() {
    DecimalFieldMap copy = new DecimalFieldMap();
    copyTo(copy);
    return copy;
  }
}
