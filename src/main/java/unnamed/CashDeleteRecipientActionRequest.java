/*
 * Change request carrying a single MoneyTransferRecipient, with stream, diff, copy, equality and
 * read-only support for that one field. The blank INSTANCE, frozen at class load, is what blank()
 * returns and what isEmpty compares against.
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

public class CashDeleteRecipientActionRequest extends ChangeRequest
  implements Diffable
{
  public static final CashDeleteRecipientActionRequest INSTANCE = new CashDeleteRecipientActionRequest();

  /**
   * Defaults to MoneyTransferRecipient.INSTANCE, so for this field a fresh request matches the
   * blank INSTANCE.
   */
  private MoneyTransferRecipient recipientTO = MoneyTransferRecipient.INSTANCE;

  /**
   * Returns true without checking any field.
   */
  public boolean isValid()
  {
    return true; }

  /**
   * A request counts as empty when it equals the blank INSTANCE, e.g. one still holding the
   * default recipient and default superclass state.
   */
  public boolean isEmpty() {
    return equals(INSTANCE);
  }

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  /**
   * The gate rejects only versions below -127. After the superclass fields, the recipient is the
   * single object read, matching writeTo.
   */
  public void readFrom(DataReader dr) throws IOException
  {
    int protocolVersionId = dr.getRegistrySize();
    if (protocolVersionId < -127) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.readFrom(dr);
    this.recipientTO = ((MoneyTransferRecipient)dr.readObject());
  }

  public void writeTo(DataWriter dw) throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < -127) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeObject(this.recipientTO);
  }

  /**
   * Superclass step first; then the recipient becomes TransferObjects.nullIfEqual of this
   * recipient and diff's. The cast throws unless diff is this class.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    CashDeleteRecipientActionRequest to = (CashDeleteRecipientActionRequest)diff;
    this.recipientTO = ((MoneyTransferRecipient)TransferObjects.nullIfEqual(this.recipientTO, to.recipientTO));
  }

  /**
   * The target shares the recipient reference rather than receiving a duplicate.
   */
  protected void copyTo(CashDeleteRecipientActionRequest to) {
    super.copyTo(to);
    to.recipientTO = this.recipientTO;
  }

  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    CashDeleteRecipientActionRequest from = (CashDeleteRecipientActionRequest)diff;
    this.recipientTO = ((MoneyTransferRecipient)TransferObjects.firstNonNull(this.recipientTO, from.recipientTO));
  }

  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    CashDeleteRecipientActionRequest o = (CashDeleteRecipientActionRequest)other;
    return this.recipientTO != null ? this.recipientTO.equals(o.recipientTO) : o.recipientTO == null;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.recipientTO != null ? this.recipientTO.hashCode() : 0);
    return result;
  }

  /**
   * Freezes the recipient only when the superclass call returns true; the recipient must be
   * non-null by then.
   */
  public boolean makeReadOnly()
  {
    if (super.makeReadOnly()) {
      this.recipientTO.makeReadOnly();
      return true;
    }
    return false;
  }

  protected Object createCopy() {
    CashDeleteRecipientActionRequest copy = new CashDeleteRecipientActionRequest();
    copyTo(copy);
    return copy; }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCashDeleteRecipientActionRequestTO")
      .append("{recipientTO=").append(this.recipientTO).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }

  static
  {
    INSTANCE.makeReadOnly();
  }
}
