/*
 * Defines the five order group types as fixed instances with a name and an ordinal, registered by
 * name in a Hashtable and by position in a Vector when the class loads. valueOf finds a constant
 * by its position in that Vector, readFrom and writeTo put the protocol version check in front of
 * BaseEnum's handling, and createCopy builds a fresh instance through the public constructor
 * before copyInto fills it.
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

public class OrderGroupTypeEnum extends BaseEnum
  implements Diffable
{
  /**
   * Maps each constant's name to the constant.
   */
  private static final Hashtable valuesByName;
  /**
   * Holds the constants at the position equal to their ordinal, which is what valueOf relies on.
   */
  private static final Vector valuesByOrdinal;
  public static final OrderGroupTypeEnum UNKNOWN;
  public static final OrderGroupTypeEnum SINGLE;
  public static final OrderGroupTypeEnum IF_THEN;
  public static final OrderGroupTypeEnum OCO;
  public static final OrderGroupTypeEnum IF_THEN_OCO;

  /**
   * Public so createCopy can make a blank instance before copyInto fills it.
   */
  public OrderGroupTypeEnum()
  {
  }

  private OrderGroupTypeEnum(String name, int ordinal)
  {
    super(name, ordinal);
  }

  @Override
  public BaseEnum valueOf(int ordinal) {
    // Example: ordinal 3 takes the fourth element, OCO; this works only while constants are
    // appended in ordinal order with no gaps.
    OrderGroupTypeEnum e = (OrderGroupTypeEnum)valuesByOrdinal.elementAt(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    }
    return e;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException
  {
    // getRegistrySize acts as the protocol version; below 53 the call throws before BaseEnum reads
    // anything.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
  }

  @Override
  public void writeTo(DataWriter writer)
    throws IOException
  {
    int version = writer.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.writeTo(writer);
  }

  protected void copyTo(OrderGroupTypeEnum that)
  {
    super.copyInto(that);
  }

  @Override
  protected Object createCopy()
  {
    // The copy is a new object, distinct from the constant it was copied from.
    OrderGroupTypeEnum aCopy = new OrderGroupTypeEnum();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderGroupTypeEnum{").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    // Both tables must exist before the first constant is registered below.
    valuesByName = new Hashtable();
    valuesByOrdinal = new Vector();

    // Each constant is added to the Vector right after creation, so its position matches its
    // ordinal.
    UNKNOWN = new OrderGroupTypeEnum("UNKNOWN", 0);
    valuesByName.put("UNKNOWN", UNKNOWN);
    valuesByOrdinal.addElement(UNKNOWN);

    SINGLE = new OrderGroupTypeEnum("SINGLE", 1);
    valuesByName.put("SINGLE", SINGLE);
    valuesByOrdinal.addElement(SINGLE);

    IF_THEN = new OrderGroupTypeEnum("IF_THEN", 2);
    valuesByName.put("IF_THEN", IF_THEN);
    valuesByOrdinal.addElement(IF_THEN);

    OCO = new OrderGroupTypeEnum("OCO", 3);
    valuesByName.put("OCO", OCO);
    valuesByOrdinal.addElement(OCO);

    // This is the highest ordinal. valueOf accepts 0 to 4.
    IF_THEN_OCO = new OrderGroupTypeEnum("IF_THEN_OCO", 4);
    valuesByName.put("IF_THEN_OCO", IF_THEN_OCO);
    valuesByOrdinal.addElement(IF_THEN_OCO);
  }
}
