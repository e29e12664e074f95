/*
 * The plain order group: a list of orders held as an ElementList, on top of the type kept by
 * OrderGroupTO. Every serialization, diff, merge, copy, equality and hash step runs the
 * OrderGroupTO version first, so on the wire the orders list follows the parent's fields. blank
 * returns the frozen DEFAULT, whose list stays ElementList.EMPTY_LIST.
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

public class SingleOrderGroupTO extends OrderGroupTO implements Diffable
{
  public static final SingleOrderGroupTO DEFAULT;
  /**
   * Starts as the empty list, so a new group is never null here and makeReadOnly can freeze it.
   */
  private ElementList orders = ElementList.EMPTY_LIST;

  @Override
  public DiffableObject blank()
  {
    return DEFAULT;
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    // getRegistrySize stands for the protocol version; below 53 this throws before reading.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // Read after the parent's fields, in the same place writeTo puts it.
    this.orders = ((ElementList)reader.readObject());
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
    writer.writeObject(this.orders);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    SingleOrderGroupTO aThat = (SingleOrderGroupTO)that;
    // The argument must be a SingleOrderGroupTO; the list becomes TransferObjects.diff of the two
    // lists.
    this.orders = ((ElementList)TransferObjects.diff(this.orders, aThat.orders));
  }

  protected void copyTo(SingleOrderGroupTO that)
  {
    super.copyTo(that);
    SingleOrderGroupTO aThat = that;
    // The copy shares this ElementList rather than getting its own.
    aThat.orders = this.orders;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    SingleOrderGroupTO aThat = (SingleOrderGroupTO)that;
    this.orders = ((ElementList)TransferObjects.merge(this.orders, aThat.orders));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    SingleOrderGroupTO aThat = (SingleOrderGroupTO)that;
    // Reached only when super.equals already returned true, so the cast matches; a null list
    // equals only null.
    if (this.orders != null ? !this.orders.equals(aThat.orders) : aThat.orders != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: super hash 4 and orders hash 6 give 4*31+6 = 130.
    $result = $result * 31 + (this.orders != null ? this.orders.hashCode() : 0);
    return $result;
  }

  @Override
  public boolean makeReadOnly()
  {
    boolean isModifiable = super.makeReadOnly();
    // The list is frozen only if super.makeReadOnly reports that this object was still modifiable.
    if (isModifiable) {
      this.orders.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy()
  {
    SingleOrderGroupTO aCopy = new SingleOrderGroupTO();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("SingleOrderGroupTO{").append("orders=").append(String.valueOf(this.orders)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    // Made read-only at class load so the shared base cannot be changed through blank.
    DEFAULT = new SingleOrderGroupTO();
    DEFAULT.makeReadOnly();
  }
}
