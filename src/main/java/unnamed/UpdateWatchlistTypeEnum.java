/*
 * Defines six watchlist operation kinds as BaseEnum constants with names and ordinals, registered
 * in a name table and an ordinal table. valueOf looks a constant up by ordinal. The public no-arg
 * constructor serves createCopy, which copies the base state into a blank object. Serialization is
 * delegated to BaseEnum but refused below protocol version 76.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

import java.io.IOException;

/**
 * Operation kinds for UpdateWatchlistRequestTO. valueOf resolves ordinals 0 to 5.
 */
public class UpdateWatchlistTypeEnum extends BaseEnum implements Diffable {
  private static final java.util.Hashtable byName = new java.util.Hashtable();
  /**
   * Index equals ordinal only because the constants are appended in ordinal order.
   */
  private static final java.util.Vector byOrdinal = new java.util.Vector();

  public UpdateWatchlistTypeEnum() {
  }

  private UpdateWatchlistTypeEnum(String name, int ordinal) {
    super(name, ordinal);
  }

  @Override
  public BaseEnum valueOf(int ordinal) {
    // An ordinal past the last index, for example 6, makes elementAt throw
    // ArrayIndexOutOfBoundsException before the null check is reached.
    UpdateWatchlistTypeEnum e = (UpdateWatchlistTypeEnum)byOrdinal.elementAt(ordinal);
    if (e == null) throw new IllegalArgumentException(
      new StringBuffer("No element with ordinal: ")
        .append(ordinal)
        .toString()
    );
    return e;
  }

  /**
   * Built in its declaration; the static block below registers it first, so ordinal 0 matches
   * table index 0.
   */
  public static final UpdateWatchlistTypeEnum UNDEFINED = new UpdateWatchlistTypeEnum("UNDEFINED", 0);
  public static final UpdateWatchlistTypeEnum CREATE;
  public static final UpdateWatchlistTypeEnum REMOVE;
  public static final UpdateWatchlistTypeEnum UPDATE_METADATA;
  public static final UpdateWatchlistTypeEnum UPDATE_CONTENTS;
  public static final UpdateWatchlistTypeEnum DUPLICATE;

  static {
    byName.put("UNDEFINED", UNDEFINED);
    byOrdinal.addElement(UNDEFINED);
    CREATE = new UpdateWatchlistTypeEnum("CREATE", 1);
    byName.put("CREATE", CREATE);
    byOrdinal.addElement(CREATE);
    REMOVE = new UpdateWatchlistTypeEnum("REMOVE", 2);
    byName.put("REMOVE", REMOVE);
    byOrdinal.addElement(REMOVE);
    UPDATE_METADATA = new UpdateWatchlistTypeEnum("UPDATE_METADATA", 3);
    byName.put("UPDATE_METADATA", UPDATE_METADATA);
    byOrdinal.addElement(UPDATE_METADATA);
    UPDATE_CONTENTS = new UpdateWatchlistTypeEnum("UPDATE_CONTENTS", 4);
    byName.put("UPDATE_CONTENTS", UPDATE_CONTENTS);
    byOrdinal.addElement(UPDATE_CONTENTS);
    DUPLICATE = new UpdateWatchlistTypeEnum("DUPLICATE", 5);
    byName.put("DUPLICATE", DUPLICATE);
    byOrdinal.addElement(DUPLICATE);
  }

  protected void copyTo(UpdateWatchlistTypeEnum object) {
    super.copyInto(object);
  }

  @Override
  public void readFrom(DataReader dataReader) throws IOException {
    final int version = dataReader.getRegistrySize();
    // For example, version 75 throws InvalidObjectException naming 75.
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.readFrom(dataReader);
  }

  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    final int version = dataWriter.getRegistrySize();
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.writeTo(dataWriter);
  }

  @Override
  protected Object createCopy() {
    // Starts from the public constructor; copyInto then copies the base state.
    UpdateWatchlistTypeEnum object = new UpdateWatchlistTypeEnum();
    copyTo(object);
    return object;
  }

  @Override
  public String toString() {
    return new StringBuffer("UpdateWatchlistTypeEnum{")
      .append(super.toString())
      .append("}")
      .toString();
  }
}
