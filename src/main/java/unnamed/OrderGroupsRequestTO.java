/*
 * A change request whose one field of its own is the string dummy, kept beside ChangeRequest's
 * state. dummy is serialized, diffed, merged and hashed after the parent's fields, and isDefault
 * compares the whole object with the frozen DEFAULT.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderGroupsRequestTO extends ChangeRequest
  implements Diffable
{
  /**
   * Built once and frozen with the inherited makeReadOnly, since this class adds no child objects
   * to freeze.
   */
  public static final OrderGroupsRequestTO DEFAULT;
  private String dummy = "";

  @Override
  public boolean isDefault()
  {
    // True for any instance whose fields equal DEFAULT's, not just for DEFAULT itself.
    return equals(DEFAULT);
  }

  @Override
  public DiffableObject blank()
  {
    return DEFAULT;
  }

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    // getRegistrySize is treated as the protocol version; anything under 53 throws
    // InvalidObjectException.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // dummy is read after the parent's fields, in the same place writeTo puts it.
    this.dummy = reader.readString();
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
    writer.writeString(this.dummy);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    OrderGroupsRequestTO aThat = (OrderGroupsRequestTO)that;
    // The argument must be an OrderGroupsRequestTO; the string field goes through nullIfEqual here
    // and firstNonNull in addTo, where object fields use diff and merge.
    this.dummy = ((String)TransferObjects.nullIfEqual(this.dummy, aThat.dummy));
  }

  protected void copyTo(OrderGroupsRequestTO that)
  {
    super.copyTo(that);
    // Copies the string reference; the parent's copyTo runs first.
    OrderGroupsRequestTO aThat = that;
    aThat.dummy = this.dummy;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    OrderGroupsRequestTO aThat = (OrderGroupsRequestTO)that;
    this.dummy = ((String)TransferObjects.firstNonNull(this.dummy, aThat.dummy));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    OrderGroupsRequestTO aThat = (OrderGroupsRequestTO)that;
    if (this.dummy != null ? !this.dummy.equals(aThat.dummy) : aThat.dummy != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: super hash 1 and dummy hash 4 give 1*31+4 = 35.
    $result = $result * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
    return $result;
  }

  @Override
  protected Object createCopy()
  {
    OrderGroupsRequestTO aCopy = new OrderGroupsRequestTO();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderGroupsRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    DEFAULT = new OrderGroupsRequestTO();
    DEFAULT.makeReadOnly();
  }
}
