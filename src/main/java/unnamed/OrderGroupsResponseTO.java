/*
 * Answers an OrderGroupsRequestTO: it holds lists of accounts and order groups, an error string,
 * an ErrorDetails object and the request it answers, on top of UpdateResponse's state. getUpdate
 * returns the stored request as it is, while getFullUpdate first makes this object writable and
 * swaps in a writable request. Reading, writing, diffing, merging, equality and hashing all handle
 * the fields in the order accounts, error, errorTO, orderGroups, request, and errorTO is left off
 * the wire below protocol 61.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderGroupsResponseTO extends UpdateResponse
  implements Diffable
{
  /**
   * Frozen at class load and returned by blank as the base for diffs and merges.
   */
  public static final OrderGroupsResponseTO DEFAULT;
  private ElementList accounts = ElementList.EMPTY_LIST;
  private ElementList orderGroups = ElementList.EMPTY_LIST;
  private String error = "";
  /**
   * Starts at ErrorDetails.DEFAULT, which is what remains when an older stream omits this field.
   */
  private ErrorDetails errorTO = ErrorDetails.DEFAULT;
  private OrderGroupsRequestTO request = OrderGroupsRequestTO.DEFAULT;

  @Override
  public ChangeRequest getUpdate() {
    // The returned request may be the frozen shared DEFAULT, since that is the initial value.
    return this.request;
  }

  @Override
  public ChangeRequest getFullUpdate()
  {
    // ensureWritable runs first so the field is reassigned only on an object that may change;
    // storing the makeWritable result back makes this response and the caller hold the same
    // request object.
    ensureWritable();
    this.request = ((OrderGroupsRequestTO)this.request.makeWritable());
    return this.request;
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
    // getRegistrySize is the protocol version; below 53 nothing is read and InvalidObjectException
    // is thrown.
    int version = reader.getRegistrySize();
    if (version < 53) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        version);
    }

    super.readFrom(reader);
    // The order here must match writeTo field for field, including the version test on errorTO.
    this.accounts = ((ElementList)reader.readObject());
    this.error = reader.readString();
    // errorTO is only on the wire from protocol version 61 on
    if (version >= 61) {
      // At version 60 this read is skipped and errorTO keeps its current value,
      // ErrorDetails.DEFAULT on a new instance; at 61 it sits between error and orderGroups.
      this.errorTO = ((ErrorDetails)reader.readObject());
    }
    this.orderGroups = ((ElementList)reader.readObject());
    this.request = ((OrderGroupsRequestTO)reader.readObject());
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
    writer.writeObject(this.accounts);
    writer.writeString(this.error);
    // Must use the same test as readFrom, or a version-61 reader would take orderGroups for
    // errorTO.
    if (version >= 61) {
      writer.writeObject(this.errorTO);
    }
    writer.writeObject(this.orderGroups);
    writer.writeObject(this.request);
  }

  @Override
  protected void subtractFrom(DiffableObject that)
  {
    super.subtractFrom(that);
    // The argument must be an OrderGroupsResponseTO; error goes through nullIfEqual, while the
    // four object fields go through diff.
    OrderGroupsResponseTO aThat = (OrderGroupsResponseTO)that;
    this.accounts = ((ElementList)TransferObjects.diff(this.accounts, aThat.accounts));
    this.error = ((String)TransferObjects.nullIfEqual(this.error, aThat.error));
    this.errorTO = ((ErrorDetails)TransferObjects.diff(this.errorTO, aThat.errorTO));
    this.orderGroups = ((ElementList)TransferObjects.diff(this.orderGroups, aThat.orderGroups));
    this.request = ((OrderGroupsRequestTO)TransferObjects.diff(this.request, aThat.request));
  }

  protected void copyTo(OrderGroupsResponseTO that)
  {
    super.copyTo(that);
    // Shallow: both lists, errorTO and request are shared with the copy.
    OrderGroupsResponseTO aThat = that;
    aThat.accounts = this.accounts;
    aThat.orderGroups = this.orderGroups;
    aThat.error = this.error;
    aThat.errorTO = this.errorTO;
    aThat.request = this.request;
  }

  @Override
  protected void addTo(DiffableObject that)
  {
    super.addTo(that);
    OrderGroupsResponseTO aThat = (OrderGroupsResponseTO)that;
    this.accounts = ((ElementList)TransferObjects.merge(this.accounts, aThat.accounts));
    // error merges through firstNonNull, matching the nullIfEqual used for it in subtractFrom.
    this.error = ((String)TransferObjects.firstNonNull(this.error, aThat.error));
    this.errorTO = ((ErrorDetails)TransferObjects.merge(this.errorTO, aThat.errorTO));
    this.orderGroups = ((ElementList)TransferObjects.merge(this.orderGroups, aThat.orderGroups));
    this.request = ((OrderGroupsRequestTO)TransferObjects.merge(this.request, aThat.request));
  }

  @Override
  public boolean equals(Object that)
  {
    if (!super.equals(that))
      return false;
    // Only reached after super.equals succeeded; null fields match only null fields.
    OrderGroupsResponseTO aThat = (OrderGroupsResponseTO)that;
    if (this.accounts != null ? !this.accounts.equals(aThat.accounts) : aThat.accounts != null)
      return false;
    if (this.error != null ? !this.error.equals(aThat.error) : aThat.error != null)
      return false;
    if (this.errorTO != null ? !this.errorTO.equals(aThat.errorTO) : aThat.errorTO != null)
      return false;
    if (this.orderGroups != null ? !this.orderGroups.equals(aThat.orderGroups) : aThat.orderGroups != null)
      return false;
    if (this.request != null ? !this.request.equals(aThat.request) : aThat.request != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int $result = super.hashCode();
    // Example: with super hash 1 and all five fields null, the result is 31^5 = 28629151; larger
    // values wrap around in int arithmetic.
    $result = $result * 31 + (this.accounts != null ? this.accounts.hashCode() : 0);
    $result = $result * 31 + (this.error != null ? this.error.hashCode() : 0);
    $result = $result * 31 + (this.errorTO != null ? this.errorTO.hashCode() : 0);
    $result = $result * 31 + (this.orderGroups != null ? this.orderGroups.hashCode() : 0);
    $result = $result * 31 + (this.request != null ? this.request.hashCode() : 0);
    return $result;
  }

  @Override
  public boolean makeReadOnly()
  {
    boolean isModifiable = super.makeReadOnly();
    if (isModifiable) {
      // error is not listed because a String has no makeReadOnly; the other four children are
      // frozen only when this call changed the object.
      this.accounts.makeReadOnly();
      this.errorTO.makeReadOnly();
      this.orderGroups.makeReadOnly();
      this.request.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy()
  {
    OrderGroupsResponseTO aCopy = new OrderGroupsResponseTO();
    copyTo(aCopy);
    return aCopy;
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OrderGroupsResponseTO{").append("accounts=").append(String.valueOf(this.accounts)).append(", ").append("error=").append(String.valueOf(this.error)).append(", ").append("errorTO=").append(String.valueOf(this.errorTO)).append(", ").append("orderGroups=").append(String.valueOf(this.orderGroups)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}");
    return sb.toString();
  }

  static
  {
    DEFAULT = new OrderGroupsResponseTO();
    DEFAULT.makeReadOnly();
  }
}
