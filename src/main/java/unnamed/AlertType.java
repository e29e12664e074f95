/*
 * Defines a fixed set of three alert kinds, MARKET, PORTFOLIO and UNDEFINED, on top of BaseEnum,
 * registering each in a name table and an ordinal-indexed list as it is created. valueOf resolves
 * an ordinal through that list, serialization adds only the version-67 check to the base behavior,
 * and copies go through the public no-argument constructor.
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

public class AlertType
  extends BaseEnum
  implements Diffable {
  
  /**
   * Both tables must be declared before the constants, since static initializers run in textual
   * order and the constants' blocks put into them.
   */
  private static final Hashtable byName = new Hashtable();
  private static final Vector values = new Vector();
  
  /**
   * The ordinal must match the element's index in values, because valueOf looks elements up by
   * that position.
   */
  public static final AlertType MARKET = new AlertType("MARKET", 0);
  static {
    byName.put("MARKET", MARKET);
    values.addElement(MARKET);
  }
  public static final AlertType PORTFOLIO = new AlertType("PORTFOLIO", 1);
  static {
    byName.put("PORTFOLIO", PORTFOLIO);
    values.addElement(PORTFOLIO);
  }
  public static final AlertType UNDEFINED = new AlertType("UNDEFINED", 2);
  static {
    byName.put("UNDEFINED", UNDEFINED);
    values.addElement(UNDEFINED);
  }
  
  /**
   * Used by createCopy, which then fills the instance through copyTo.
   */
  public AlertType() {
  }
  
  private AlertType(String name, int ordinal) {
    super(name, ordinal);
  }
  
  public BaseEnum valueOf(int ordinal) {
    // For ordinal 1 this returns PORTFOLIO; an ordinal outside 0..2 makes Vector.elementAt throw
    // ArrayIndexOutOfBoundsException.
    AlertType result = (AlertType)values.elementAt(ordinal);
    if (result == null) 
      throw new IllegalArgumentException("No element with ordinal: " + ordinal);
    return result;
  }

  public void readFrom(DataReader in) throws IOException {
    int version = in.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.readFrom(in);
  }
  
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.writeTo(out);
  }
  
  protected void copyTo(AlertType other) {
    super.copyInto(other);
  }
  
  protected Object createCopy() {
    AlertType copy = new AlertType();
    copyTo(copy);
    return copy;
  }
  
  public String toString() {
    return "AlertTypeEnum{" + 
        super.toString() +
        "}";
  }
}
