/*
 * Response holding a CashDeleteRecipientActionRequest and an ErrorDetails object. getUpdate
 * exposes the request as stored, while getFullUpdate first replaces it with a writable version.
 * The stream holds the superclass fields, then errorTO, then request, with no version-dependent
 * fields. Diffing, copying, equality, hashing and read-only propagation all cover exactly these
 * two fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class CashDeleteRecipientActionResponse extends UpdateResponse
  implements Diffable
{
  /**
   * Blank value returned by blank(); the static block at the end freezes it after this initializer
   * has run.
   */
  public static final CashDeleteRecipientActionResponse INSTANCE = new CashDeleteRecipientActionResponse();

  /**
   * Starts as the shared CashDeleteRecipientActionRequest.INSTANCE, which that class freezes at
   * load; getFullUpdate swaps in the result of makeWritable.
   */
  private CashDeleteRecipientActionRequest request = CashDeleteRecipientActionRequest.INSTANCE;

  private ErrorDetails errorTO = ErrorDetails.DEFAULT;

  /**
   * Returns the request unchanged, which may still be the shared blank instance.
   */
  public ChangeRequest getUpdate()
  {
    return this.request;
  }

  /**
   * Calls ensureWritable, stores request.makeWritable() back into the field and returns it, so a
   * later getUpdate returns that same object.
   */
  public ChangeRequest getFullUpdate()
  {
    ensureWritable();
    this.request = ((CashDeleteRecipientActionRequest)this.request.makeWritable());
    return this.request;
  }

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  /**
   * errorTO is read before request, as writeTo writes them; changing the order in one method
   * without the other misreads the stream. Versions below -127 are rejected before reading.
   */
  public void readFrom(DataReader dr)
    throws IOException
  {
    int protocolVersionId = dr.getRegistrySize();
    if (protocolVersionId < -127) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.readFrom(dr);
    this.errorTO = ((ErrorDetails)dr.readObject());
    this.request = ((CashDeleteRecipientActionRequest)dr.readObject());
  }

  public void writeTo(DataWriter dw) throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < -127) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeObject(this.errorTO);
    dw.writeObject(this.request);
  }

  /**
   * Each field becomes TransferObjects.nullIfEqual of its value and diff's matching value; addTo
   * below applies firstNonNull to the same two fields.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    CashDeleteRecipientActionResponse to = (CashDeleteRecipientActionResponse)diff;
    this.errorTO = ((ErrorDetails)TransferObjects.nullIfEqual(this.errorTO, to.errorTO));
    this.request = ((CashDeleteRecipientActionRequest)TransferObjects.nullIfEqual(this.request, to.request));
  }

  /**
   * Shallow copy: the target shares the errorTO and request references.
   */
  protected void copyTo(CashDeleteRecipientActionResponse to) {
    super.copyTo(to);
    to.request = this.request;
    to.errorTO = this.errorTO;
  }

  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    CashDeleteRecipientActionResponse from = (CashDeleteRecipientActionResponse)diff;
    this.errorTO = ((ErrorDetails)TransferObjects.firstNonNull(this.errorTO, from.errorTO));
    this.request = ((CashDeleteRecipientActionRequest)TransferObjects.firstNonNull(this.request, from.request));
  }

  /**
   * Null-safe comparison of errorTO, then request, reached only after super.equals passes.
   */
  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    CashDeleteRecipientActionResponse o = (CashDeleteRecipientActionResponse)other;
    if (this.errorTO != null ? !this.errorTO.equals(o.errorTO) : o.errorTO != null) return false;
    return this.request != null ? this.request.equals(o.request) : o.request == null;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
    result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
    return result;
  }

  /**
   * Freezes both nested objects only when the superclass call returns true; both must be non-null
   * at that point.
   */
  public boolean makeReadOnly()
  {
    if (super.makeReadOnly()) {
      this.errorTO.makeReadOnly();
      this.request.makeReadOnly();
      return true;
    }
    return false;
  }

  protected Object createCopy() {
    CashDeleteRecipientActionResponse copy = new CashDeleteRecipientActionResponse();
    copyTo(copy);
    return copy; }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCashDeleteRecipientActionResponseTO")
      .append("{errorTO=").append(this.errorTO).append(", ")
      .append("request=").append(this.request).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }

  static
  {
    INSTANCE.makeReadOnly();
  }
}
