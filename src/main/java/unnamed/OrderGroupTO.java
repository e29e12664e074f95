/*
 * Base for the order group transfer objects, holding the group type as an OrderGroupTypeEnum that
 * starts at UNKNOWN. The three subclasses here call these methods first and append their own
 * fields, so the type is serialized, diffed, merged and compared ahead of any subclass data.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderGroupTO extends DiffableObject
  implements Diffable
{
  /**
   * Starts at UNKNOWN, so a new group has a non-null type that makeReadOnly can freeze.
   */
  private OrderGroupTypeEnum type = OrderGroupTypeEnum.UNKNOWN;

  @Override
  public void readFrom(DataReader reader)
    throws IOException
  {
    int version = reader.getRegistrySize();
    // The protocol version comes from getRegistrySize; versions under 53 throw
    // InvalidObjectException.
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // Read right after the parent's fields, matching the order writeTo uses.
    this.type = ((OrderGroupTypeEnum)reader.readObject());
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
    writer.writeObject(this.type);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    OrderGroupTO aThat = (OrderGroupTO)that;
    // The argument must be an OrderGroupTO; the type becomes TransferObjects.diff of the two
    // types.
    this.type = ((OrderGroupTypeEnum)TransferObjects.diff(this.type, aThat.type));
  }

  protected void copyTo(OrderGroupTO that)
  {
    // Calls copyBase on the parent and then shares the same type instance with the copy.
    super.copyBase(that);
    OrderGroupTO aThat = that;
    aThat.type = this.type;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    OrderGroupTO aThat = (OrderGroupTO)that;
    this.type = ((OrderGroupTypeEnum)TransferObjects.merge(this.type, aThat.type));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    OrderGroupTO aThat = (OrderGroupTO)that;
    // A null type equals only a null type.
    if (this.type != null ? !this.type.equals(aThat.type) : aThat.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: super hash 5 and type hash 7 give 5*31+7 = 162.
    $result = $result * 31 + (this.type != null ? this.type.hashCode() : 0);
    return $result;
  }

  @Override
  public boolean makeReadOnly()
  {
    boolean isModifiable = super.makeReadOnly();
    // The type is frozen only when this call actually made the object read-only.
    if (isModifiable) {
      this.type.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy()
  {
    return null;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderGroupTO{").append("type=").append(String.valueOf(this.type)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }
}
