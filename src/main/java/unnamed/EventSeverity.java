/*
 * Defines four event severities as fixed instances of a serializable enum base class. Each
 * instance is registered by name and by ordinal in static tables. valueOf indexes the ordinal
 * table to map a stream ordinal back to the shared constant. Reading and writing only check the
 * protocol version and then defer to the base class.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class EventSeverity extends BaseEnum implements Diffable {
  private static final Hashtable BY_NAME = new Hashtable();
  private static final Vector BY_ORDINAL = new Vector();

  /**
   * Each constant's ordinal must equal its position in BY_ORDINAL, or valueOf returns the wrong
   * element.
   */
  public static final EventSeverity NORMAL = new EventSeverity("NORMAL", 0);
  public static final EventSeverity MINOR = new EventSeverity("MINOR", 1);
  public static final EventSeverity MAJOR = new EventSeverity("MAJOR", 2);
  public static final EventSeverity CRITICAL = new EventSeverity("CRITICAL", 3);

  static {
    // Static initialisers run in textual order, so the four constants already exist here. Adding
    // them in ordinal order puts NORMAL at index 0 through CRITICAL at index 3.
    BY_NAME.put("NORMAL", NORMAL);
    BY_ORDINAL.addElement(NORMAL);
    BY_NAME.put("MINOR", MINOR);
    BY_ORDINAL.addElement(MINOR);
    BY_NAME.put("MAJOR", MAJOR);
    BY_ORDINAL.addElement(MAJOR);
    BY_NAME.put("CRITICAL", CRITICAL);
    BY_ORDINAL.addElement(CRITICAL);
  }

  /**
   * createCopy uses this public no-argument constructor to get an empty instance, which copyInto
   * then fills from the source.
   */
  public EventSeverity() {
  }

  private EventSeverity(String name, int ordinal) {
    super(name, ordinal);
  }

  @Override
  public BaseEnum valueOf(int ordinal) {
    // For example, ordinal 2 returns MAJOR. For an ordinal below 0 or above 3, Vector.elementAt
    // itself throws ArrayIndexOutOfBoundsException.
    EventSeverity severity = (EventSeverity)BY_ORDINAL.elementAt(ordinal);
    if (severity == null)
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    return severity;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    int version = reader.getRegistrySize();
    // Protocol versions below 26 are refused before the base class reads anything.
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
  }

  protected void copyTo(EventSeverity target) {
    super.copyInto(target);
  }

  @Override
  protected Object createCopy() {
    EventSeverity copy = new EventSeverity();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("EventSeverityEnum{");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }
}
