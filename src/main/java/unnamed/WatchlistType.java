/*
 * Defines two BaseEnum constants, UNDEFINED and INSERT_INSTRUMENTS, registered by name and by
 * ordinal. valueOf resolves ordinals by table index, and serialization is delegated to BaseEnum
 * but refused below protocol version 110.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

import java.io.IOException;

public class WatchlistType extends BaseEnum implements Diffable {
  private static final java.util.Hashtable byName = new java.util.Hashtable();
  private static final java.util.Vector byOrdinal = new java.util.Vector();

  public WatchlistType() {
  }

  private WatchlistType(String name, int ordinal) {
    super(name, ordinal);
  }

  @Override
  public BaseEnum valueOf(int ordinal) {
    // Index equals ordinal because the constants are appended in order; an ordinal of 2 or more
    // makes elementAt throw.
    WatchlistType e = (WatchlistType)byOrdinal.elementAt(ordinal);
    if (e == null) throw new IllegalArgumentException(
      new StringBuffer("No element with ordinal: ")
        .append(ordinal)
        .toString()
    );
    return e;
  }

  public static final WatchlistType UNDEFINED = new WatchlistType("UNDEFINED", 0);
  public static final WatchlistType INSERT_INSTRUMENTS;

  static {
    byName.put("UNDEFINED", UNDEFINED);
    byOrdinal.addElement(UNDEFINED);
    INSERT_INSTRUMENTS = new WatchlistType("INSERT_INSTRUMENTS", 1);
    byName.put("INSERT_INSTRUMENTS", INSERT_INSTRUMENTS);
    byOrdinal.addElement(INSERT_INSTRUMENTS);
  }

  protected void copyTo(WatchlistType object) {
    super.copyInto(object);
  }

  @Override
  public void readFrom(DataReader dataReader) throws IOException {
    final int version = dataReader.getRegistrySize();
    // For example, version 109 throws InvalidObjectException, while 110 and up proceed.
    if(version < 110) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.readFrom(dataReader);
  }

  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    final int version = dataWriter.getRegistrySize();
    if(version < 110) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.writeTo(dataWriter);
  }

  @Override
  protected Object createCopy() {
    // A blank object from the public constructor, filled by copyInto.
    WatchlistType object = new WatchlistType();
    copyTo(object);
    return object;
  }

  @Override
  public String toString() {
    // The output carries the prefix UpdateMultipleWatchlistsTypeEnum.
    return new StringBuffer("UpdateMultipleWatchlistsTypeEnum{")
      .append(super.toString())
      .append("}")
      .toString();
  }
}
