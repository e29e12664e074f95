/*
 * Holds an order group made of one ifOrder and a list of thenOrders, on top of the type kept by
 * OrderGroupTO. Reading, writing, diffing, merging, copying, equality and hashing each call the
 * OrderGroupTO step first and then handle the two fields, so the wire order is the parent's
 * fields, then ifOrder, then thenOrders. subtractFrom turns an instance into a delta against
 * another object and addTo folds one back in, field by field. blank hands out the shared read-only
 * DEFAULT as the base for that.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class IfThenOrderGroupTO extends OrderGroupTO implements Diffable
{
  /**
   * Built and frozen once in the static block; its fields stay at the EMPTY constants declared
   * below.
   */
  public static final IfThenOrderGroupTO DEFAULT;
  private OrderTO ifOrder = OrderTO.EMPTY;
  private ElementList thenOrders = ElementList.EMPTY_LIST;

  @Override
  public DiffableObject blank()
  {
    return DEFAULT;
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    // The value from getRegistrySize serves as the protocol version; anything below 53 throws
    // before any field is read.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // Reads must follow the exact order of writeTo, or every later field is taken from the wrong
    // place in the stream.
    this.ifOrder = ((OrderTO)reader.readObject());
    this.thenOrders = ((ElementList)reader.readObject());
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException
  {
    int version = writer.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.writeTo(writer);
    writer.writeObject(this.ifOrder);
    writer.writeObject(this.thenOrders);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    IfThenOrderGroupTO aThat = (IfThenOrderGroupTO)that;
    // Each field becomes TransferObjects.diff of its value and the other object's value; the cast
    // throws ClassCastException if that is not an IfThenOrderGroupTO.
    this.ifOrder = ((OrderTO)TransferObjects.diff(this.ifOrder, aThat.ifOrder));
    this.thenOrders = ((ElementList)TransferObjects.diff(this.thenOrders, aThat.thenOrders));
  }

  /**
   * Shallow: the copy shares the same ifOrder and thenOrders objects instead of getting copies of
   * them.
   */
  protected void copyTo(IfThenOrderGroupTO that)
  {
    super.copyTo(that);
    IfThenOrderGroupTO aThat = that;
    aThat.ifOrder = this.ifOrder;
    aThat.thenOrders = this.thenOrders;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    IfThenOrderGroupTO aThat = (IfThenOrderGroupTO)that;
    this.ifOrder = ((OrderTO)TransferObjects.merge(this.ifOrder, aThat.ifOrder));
    this.thenOrders = ((ElementList)TransferObjects.merge(this.thenOrders, aThat.thenOrders));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    IfThenOrderGroupTO aThat = (IfThenOrderGroupTO)that;
    // Reached only after super.equals returned true; a null field counts as equal only to null.
    if (this.ifOrder != null ? !this.ifOrder.equals(aThat.ifOrder) : aThat.ifOrder != null)
      return false;
    if (this.thenOrders != null ? !this.thenOrders.equals(aThat.thenOrders) : aThat.thenOrders != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: super hash 1, ifOrder hash 2 and thenOrders null give (1*31+2)*31+0 = 1023.
    $result = $result * 31 + (this.ifOrder != null ? this.ifOrder.hashCode() : 0);
    $result = $result * 31 + (this.thenOrders != null ? this.thenOrders.hashCode() : 0);
    return $result;
  }

  @Override
  public boolean makeReadOnly()
  {
    boolean isModifiable = super.makeReadOnly();
    // Children are frozen only when this call changed the object; a second call returns false and
    // leaves them untouched.
    if (isModifiable) {
      this.ifOrder.makeReadOnly();
      this.thenOrders.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy()
  {
    IfThenOrderGroupTO aCopy = new IfThenOrderGroupTO();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("IfThenOrderGroupTO{").append("ifOrder=").append(String.valueOf(this.ifOrder)).append(", ").append("thenOrders=").append(String.valueOf(this.thenOrders)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    DEFAULT = new IfThenOrderGroupTO();
    DEFAULT.makeReadOnly();
  }
}
