/*
 * Holds an order group of two orders, ocoOrder1 and ocoOrder2, next to the type kept by
 * OrderGroupTO. Every serialization, diff, merge, copy, equality and hash step runs the
 * OrderGroupTO version first and then handles ocoOrder1 before ocoOrder2, so on the wire both
 * orders follow the parent's fields in that order. subtractFrom makes this instance a per-field
 * delta against another and addTo merges one back, with blank returning the frozen DEFAULT as
 * their common base.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderGroupTO extends OrderGroupTO implements Diffable
{
  /**
   * Created and made read-only at class load, with both orders left at OrderTO.EMPTY.
   */
  public static final OcoOrderGroupTO DEFAULT;
  private OrderTO ocoOrder1 = OrderTO.EMPTY;
  private OrderTO ocoOrder2 = OrderTO.EMPTY;

  @Override
  public DiffableObject blank()
  {
    return DEFAULT;
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    // getRegistrySize is taken as the protocol version; below 53 this throws
    // InvalidObjectException and nothing is read.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // ocoOrder1 must be read before ocoOrder2 to mirror writeTo; swapping them would silently
    // exchange the two orders.
    this.ocoOrder1 = ((OrderTO)reader.readObject());
    this.ocoOrder2 = ((OrderTO)reader.readObject());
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
    writer.writeObject(this.ocoOrder1);
    writer.writeObject(this.ocoOrder2);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    OcoOrderGroupTO aThat = (OcoOrderGroupTO)that;
    // The argument must be an OcoOrderGroupTO or the cast throws; each order becomes the
    // TransferObjects.diff of the pair.
    this.ocoOrder1 = ((OrderTO)TransferObjects.diff(this.ocoOrder1, aThat.ocoOrder1));
    this.ocoOrder2 = ((OrderTO)TransferObjects.diff(this.ocoOrder2, aThat.ocoOrder2));
  }

  protected void copyTo(OcoOrderGroupTO that)
  {
    super.copyTo(that);
    // Copies references only, so the copy and this object share both OrderTO instances.
    OcoOrderGroupTO aThat = that;
    aThat.ocoOrder1 = this.ocoOrder1;
    aThat.ocoOrder2 = this.ocoOrder2;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    OcoOrderGroupTO aThat = (OcoOrderGroupTO)that;
    this.ocoOrder1 = ((OrderTO)TransferObjects.merge(this.ocoOrder1, aThat.ocoOrder1));
    this.ocoOrder2 = ((OrderTO)TransferObjects.merge(this.ocoOrder2, aThat.ocoOrder2));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    OcoOrderGroupTO aThat = (OcoOrderGroupTO)that;
    // The cast is safe only because super.equals already returned true; null orders match only
    // null orders.
    if (this.ocoOrder1 != null ? !this.ocoOrder1.equals(aThat.ocoOrder1) : aThat.ocoOrder1 != null)
      return false;
    if (this.ocoOrder2 != null ? !this.ocoOrder2.equals(aThat.ocoOrder2) : aThat.ocoOrder2 != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: super hash 2, ocoOrder1 hash 3, ocoOrder2 hash 4 give (2*31+3)*31+4 = 2019.
    $result = $result * 31 + (this.ocoOrder1 != null ? this.ocoOrder1.hashCode() : 0);
    $result = $result * 31 + (this.ocoOrder2 != null ? this.ocoOrder2.hashCode() : 0);
    return $result;
  }

  @Override
  public boolean makeReadOnly()
  {
    boolean isModifiable = super.makeReadOnly();
    // The orders are frozen only if super.makeReadOnly reports that this object was still
    // modifiable.
    if (isModifiable) {
      this.ocoOrder1.makeReadOnly();
      this.ocoOrder2.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy()
  {
    OcoOrderGroupTO aCopy = new OcoOrderGroupTO();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OcoOrderGroupTO{").append("ocoOrder1=").append(String.valueOf(this.ocoOrder1)).append(", ").append("ocoOrder2=").append(String.valueOf(this.ocoOrder2)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    DEFAULT = new OcoOrderGroupTO();
    DEFAULT.makeReadOnly();
  }
}
