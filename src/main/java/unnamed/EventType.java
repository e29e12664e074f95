/*
 * Defines ten event types as fixed instances of a serializable enum base class. Each one is
 * registered by name and by ordinal in static tables. valueOf indexes the ordinal table to turn a
 * stream ordinal back into the shared constant. Read and write check the protocol version and then
 * defer to the base class. createCopy builds an empty instance and fills it through copyInto.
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

public class EventType extends BaseEnum implements Diffable {
  /**
   * Maps each constant's name string to the constant. It is filled in the static block below.
   */
  private static final Hashtable BY_NAME = new Hashtable();
  private static final Vector BY_ORDINAL = new Vector();

  /**
   * Ordinals run 0 to 9 and must match the order of addElement below, since valueOf indexes
   * BY_ORDINAL directly.
   */
  public static final EventType CANCELLED_ORDER_EVENT = new EventType("CANCELLED_ORDER_EVENT", 0);
  public static final EventType CANCELLED_CLOSE_BY_ORDER_EVENT = new EventType("CANCELLED_CLOSE_BY_ORDER_EVENT", 1);
  public static final EventType FILLED_ORDER_EVENT = new EventType("FILLED_ORDER_EVENT", 2);
  public static final EventType FILLED_CLOSE_BY_ORDER_EVENT = new EventType("FILLED_CLOSE_BY_ORDER_EVENT", 3);
  public static final EventType PLACED_ORDER_EVENT = new EventType("PLACED_ORDER_EVENT", 4);
  public static final EventType PLACED_CLOSE_BY_ORDER_EVENT = new EventType("PLACED_CLOSE_BY_ORDER_EVENT", 5);
  public static final EventType REJECTED_ORDER_EVENT = new EventType("REJECTED_ORDER_EVENT", 6);
  public static final EventType REJECTED_CLOSE_BY_ORDER_EVENT = new EventType("REJECTED_CLOSE_BY_ORDER_EVENT", 7);
  public static final EventType MARGIN_CALL_EVENT = new EventType("MARGIN_CALL_EVENT", 8);
  public static final EventType ALERT_EVENT = new EventType("ALERT_EVENT", 9);

  static {
    // Each pair registers one constant by name and appends it to BY_ORDINAL. PLACED_ORDER_EVENT,
    // which Event2 uses as its default, is the fifth added, so it lands at index 4, matching its
    // ordinal.
    BY_NAME.put("CANCELLED_ORDER_EVENT", CANCELLED_ORDER_EVENT);
    BY_ORDINAL.addElement(CANCELLED_ORDER_EVENT);
    BY_NAME.put("CANCELLED_CLOSE_BY_ORDER_EVENT", CANCELLED_CLOSE_BY_ORDER_EVENT);
    BY_ORDINAL.addElement(CANCELLED_CLOSE_BY_ORDER_EVENT);
    BY_NAME.put("FILLED_ORDER_EVENT", FILLED_ORDER_EVENT);
    BY_ORDINAL.addElement(FILLED_ORDER_EVENT);
    BY_NAME.put("FILLED_CLOSE_BY_ORDER_EVENT", FILLED_CLOSE_BY_ORDER_EVENT);
    BY_ORDINAL.addElement(FILLED_CLOSE_BY_ORDER_EVENT);
    BY_NAME.put("PLACED_ORDER_EVENT", PLACED_ORDER_EVENT);
    BY_ORDINAL.addElement(PLACED_ORDER_EVENT);
    BY_NAME.put("PLACED_CLOSE_BY_ORDER_EVENT", PLACED_CLOSE_BY_ORDER_EVENT);
    BY_ORDINAL.addElement(PLACED_CLOSE_BY_ORDER_EVENT);
    BY_NAME.put("REJECTED_ORDER_EVENT", REJECTED_ORDER_EVENT);
    BY_ORDINAL.addElement(REJECTED_ORDER_EVENT);
    BY_NAME.put("REJECTED_CLOSE_BY_ORDER_EVENT", REJECTED_CLOSE_BY_ORDER_EVENT);
    BY_ORDINAL.addElement(REJECTED_CLOSE_BY_ORDER_EVENT);
    BY_NAME.put("MARGIN_CALL_EVENT", MARGIN_CALL_EVENT);
    BY_ORDINAL.addElement(MARGIN_CALL_EVENT);
    BY_NAME.put("ALERT_EVENT", ALERT_EVENT);
    BY_ORDINAL.addElement(ALERT_EVENT);
  }

  /**
   * createCopy calls this public no-argument constructor to get an instance that copyInto then
   * fills.
   */
  public EventType() {
  }

  private EventType(String name, int ordinal) {
    super(name, ordinal);
  }

  @Override
  public BaseEnum valueOf(int ordinal) {
    // For example, ordinal 9 returns ALERT_EVENT. For an ordinal of 10 or more, or below 0,
    // Vector.elementAt throws ArrayIndexOutOfBoundsException before the null check is reached.
    EventType type = (EventType)BY_ORDINAL.elementAt(ordinal);
    if (type == null)
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    return type;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    // Protocol versions below 26 throw before the base class reads anything.
    int version = reader.getRegistrySize();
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

  /**
   * All state lives in the base class, so copying is left entirely to copyInto.
   */
  protected void copyTo(EventType target) {
    super.copyInto(target);
  }

  @Override
  protected Object createCopy() {
    EventType copy = new EventType();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // The base class's text is wrapped inside this label's braces.
    sb.append("EventTypeEnum{");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }

}
