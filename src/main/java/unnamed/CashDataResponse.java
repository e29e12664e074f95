/*
 * Carries the reply to a cash-data request: the request object it answers, plus an EFT formula,
 * error details, expense ranges, payment types, predefined recipients, a total limit and a
 * working-hours end time. readFrom and writeTo stream these fields in one fixed order. Several
 * fields are gated on the protocol version taken from getRegistrySize, so the two methods must
 * stay in step. subtractFrom, addTo, copyTo, equals and hashCode each cover the same eight fields.
 * The shared INSTANCE is made read-only at class load and is what blank() returns.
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

public class CashDataResponse extends UpdateResponse
  implements Diffable
{
  /**
   * Blank value returned by blank(); the static block at the end freezes it, and it runs after
   * this initializer because static initializers execute in textual order.
   */
  public static final CashDataResponse INSTANCE = new CashDataResponse();

  /**
   * Starts at MoneyTransfersCashDataRequestTO.DEFAULT; getUpdate returns this object, and
   * getFullUpdate may replace it with the result of makeWritable.
   */
  private MoneyTransfersCashDataRequestTO request = MoneyTransfersCashDataRequestTO.DEFAULT;

  private ValueRanges expensesRanges = ValueRanges.DEFAULT;

  private ParameterRuleExpressionTO eftFormula = ParameterRuleExpressionTO.DEFAULT;

  private ElementList predefinedRecipients = ElementList.EMPTY_LIST;

  private ElementList paymentTypes = ElementList.EMPTY_LIST;

  /**
   * On a fresh instance this stays 0 when reading a stream below version 114, because readFrom
   * only reads it from 114 on.
   */
  private long totalLimit;

  /**
   * On a fresh instance this stays empty when reading a stream below version 124, because readFrom
   * only reads it from 124 on.
   */
  private String workingHoursEndTime = "";

  private ErrorDetails error = ErrorDetails.DEFAULT;

  /**
   * Returns the stored request as is, with no writability step, unlike getFullUpdate.
   */
  public ChangeRequest getUpdate()
  {
    return this.request;
  }

  /**
   * Calls ensureWritable, then stores request.makeWritable() back into the field before returning
   * it, so a later getUpdate returns that same object.
   */
  public ChangeRequest getFullUpdate()
  {
    ensureWritable();
    this.request = ((MoneyTransfersCashDataRequestTO)this.request.makeWritable());
    return this.request;
  }

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  public ValueRanges getExpensesRanges()
  {
    return this.expensesRanges;
  }

  public ParameterRuleExpressionTO getEftFormula()
  {
    return this.eftFormula;
  }

  public ElementList getPredefinedRecipients()
  {
    return this.predefinedRecipients;
  }

  public ErrorDetails getError()
  {
    return this.error;
  }

  public long getTotalLimit() {
    return this.totalLimit;
  }

  public ElementList getPaymentTypes() {
    return this.paymentTypes;
  }

  public String getWorkingHoursEndTime() {
    return this.workingHoursEndTime;
  }

  /**
   * Reads fields in exactly the order writeTo writes them, with the same version gates; a change
   * to one method's order or thresholds must be mirrored in the other, or later fields are read
   * from the wrong position. Example at version 112: eftFormula, error, expensesRanges,
   * predefinedRecipients and request are read, while paymentTypes, totalLimit and
   * workingHoursEndTime are skipped and keep their current values.
   */
  public void readFrom(DataReader dr)
    throws IOException
  {
    // The value from getRegistrySize serves as the protocol version for every gate below.
    int protocolVersionId = dr.getRegistrySize();
    // Versions below 79 are rejected before anything, including the superclass part, is consumed.
    if (protocolVersionId < 79) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    // Superclass fields come first in the stream, ahead of this class's own fields.
    super.readFrom(dr);
    this.eftFormula = ((ParameterRuleExpressionTO)dr.readObject());
    // error and predefinedRecipients share the 112 gate but are not adjacent: expensesRanges, and
    // from 124 paymentTypes, sit between them in the stream.
    if (protocolVersionId >= 112)
    {
      this.error = ((ErrorDetails)dr.readObject());
    }
    this.expensesRanges = ((ValueRanges)dr.readObject());
    if (protocolVersionId >= 124)
    {
      this.paymentTypes = ((ElementList)dr.readObject());
    }
    if (protocolVersionId >= 112)
    {
      this.predefinedRecipients = ((ElementList)dr.readObject());
    }
    this.request = ((MoneyTransfersCashDataRequestTO)dr.readObject());
    if (protocolVersionId >= 114)
    {
      this.totalLimit = dr.readLong();
    }
    if (protocolVersionId >= 124)
    {
      this.workingHoursEndTime = dr.readString();
    }
  }

  /**
   * Mirror of readFrom, with the same order and the same thresholds: 79 minimum, then 112, 114 and
   * 124. At version 114, for example, totalLimit is written, but paymentTypes and
   * workingHoursEndTime are not.
   */
  public void writeTo(DataWriter dw) throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < 79) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeObject(this.eftFormula);
    if (protocolVersionId >= 112)
    {
      dw.writeObject(this.error);
    }
    dw.writeObject(this.expensesRanges);
    if (protocolVersionId >= 124)
    {
      dw.writeObject(this.paymentTypes);
    }
    if (protocolVersionId >= 112)
    {
      dw.writeObject(this.predefinedRecipients);
    }
    dw.writeObject(this.request);
    if (protocolVersionId >= 114)
    {
      dw.writeLong(this.totalLimit);
    }
    if (protocolVersionId >= 124)
    {
      dw.writeString(this.workingHoursEndTime);
    }
  }

  /**
   * Runs the superclass step, then sets each field from a TransferObjects helper applied to this
   * field and diff's matching field: nullIfEqual for the object fields and subtractLong for
   * totalLimit. The cast throws ClassCastException unless diff is a CashDataResponse.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    CashDataResponse to = (CashDataResponse)diff;
    this.eftFormula = ((ParameterRuleExpressionTO)TransferObjects.nullIfEqual(this.eftFormula, to.eftFormula));
    this.error = ((ErrorDetails)TransferObjects.nullIfEqual(this.error, to.error));
    this.expensesRanges = ((ValueRanges)TransferObjects.nullIfEqual(this.expensesRanges, to.expensesRanges));
    this.paymentTypes = ((ElementList)TransferObjects.nullIfEqual(this.paymentTypes, to.paymentTypes));
    this.predefinedRecipients = ((ElementList)TransferObjects.nullIfEqual(this.predefinedRecipients, to.predefinedRecipients));
    this.request = ((MoneyTransfersCashDataRequestTO)TransferObjects.nullIfEqual(this.request, to.request));
    this.totalLimit = TransferObjects.subtractLong(this.totalLimit, to.totalLimit);
    this.workingHoursEndTime = ((String)TransferObjects.nullIfEqual(this.workingHoursEndTime, to.workingHoursEndTime));
  }

  /**
   * Shallow copy: the target shares the nested objects (request, formula, ranges, lists, error) by
   * reference rather than getting duplicates.
   */
  protected void copyTo(CashDataResponse to) {
    super.copyTo(to);
    to.request = this.request;
    to.expensesRanges = this.expensesRanges;
    to.eftFormula = this.eftFormula;
    to.totalLimit = this.totalLimit;
    to.predefinedRecipients = this.predefinedRecipients;
    to.paymentTypes = this.paymentTypes;
    to.workingHoursEndTime = this.workingHoursEndTime;
    to.error = this.error;
  }

  /**
   * Counterpart of subtractFrom over the same eight fields, using firstNonNull for the object
   * fields and addLong for totalLimit, each with diff's value.
   */
  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    CashDataResponse from = (CashDataResponse)diff;
    this.eftFormula = ((ParameterRuleExpressionTO)TransferObjects.firstNonNull(this.eftFormula, from.eftFormula));
    this.error = ((ErrorDetails)TransferObjects.firstNonNull(this.error, from.error));
    this.expensesRanges = ((ValueRanges)TransferObjects.firstNonNull(this.expensesRanges, from.expensesRanges));
    this.paymentTypes = ((ElementList)TransferObjects.firstNonNull(this.paymentTypes, from.paymentTypes));
    this.predefinedRecipients = ((ElementList)TransferObjects.firstNonNull(this.predefinedRecipients, from.predefinedRecipients));
    this.request = ((MoneyTransfersCashDataRequestTO)TransferObjects.firstNonNull(this.request, from.request));
    this.totalLimit = TransferObjects.addLong(this.totalLimit, from.totalLimit);
    this.workingHoursEndTime = ((String)TransferObjects.firstNonNull(this.workingHoursEndTime, from.workingHoursEndTime));
  }

  /**
   * Compares the same fields hashCode mixes, with two nulls counting as equal; super.equals is
   * checked first, and the cast follows only when it passes.
   */
  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    CashDataResponse o = (CashDataResponse)other;
    if (this.eftFormula != null ? !this.eftFormula.equals(o.eftFormula) : o.eftFormula != null) return false;
    if (this.error != null ? !this.error.equals(o.error) : o.error != null) return false;
    if (this.expensesRanges != null ? !this.expensesRanges.equals(o.expensesRanges) : o.expensesRanges != null) return false;
    if (this.paymentTypes != null ? !this.paymentTypes.equals(o.paymentTypes) : o.paymentTypes != null) return false;
    if (this.predefinedRecipients != null ? !this.predefinedRecipients.equals(o.predefinedRecipients) : o.predefinedRecipients != null) return false;
    if (this.request != null ? !this.request.equals(o.request) : o.request != null) return false;
    if (this.totalLimit != o.totalLimit) return false;
    return (this.workingHoursEndTime != null ? this.workingHoursEndTime.equals(o.workingHoursEndTime) : o.workingHoursEndTime == null);
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.eftFormula != null ? this.eftFormula.hashCode() : 0);
    result = 31 * result + (this.error != null ? this.error.hashCode() : 0);
    result = 31 * result + (this.expensesRanges != null ? this.expensesRanges.hashCode() : 0);
    result = 31 * result + (this.paymentTypes != null ? this.paymentTypes.hashCode() : 0);
    result = 31 * result + (this.predefinedRecipients != null ? this.predefinedRecipients.hashCode() : 0);
    result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
    // The cast keeps only the low 32 bits of totalLimit, e.g. 4294967297L contributes 1, the same
    // as a limit of 1; equal limits still hash equally.
    result = 31 * result + (int)this.totalLimit;
    result = 31 * result + (this.workingHoursEndTime != null ? this.workingHoursEndTime.hashCode() : 0);
    return result;
  }

  /**
   * Freezes the nested objects only when super.makeReadOnly() returns true, and returns that same
   * result. totalLimit is a long and workingHoursEndTime a String, so neither needs freezing. Each
   * object field must be non-null at this point, or a NullPointerException is thrown.
   */
  public boolean makeReadOnly()
  {
    if (super.makeReadOnly()) {
      this.eftFormula.makeReadOnly();
      this.error.makeReadOnly();
      this.expensesRanges.makeReadOnly();
      this.paymentTypes.makeReadOnly();
      this.predefinedRecipients.makeReadOnly();
      this.request.makeReadOnly();
      return true;
    }
    return false;
  }

  /**
   * A fresh instance starts with default fields, which copyTo then overwrites.
   */
  protected Object createCopy() {
    CashDataResponse copy = new CashDataResponse();
    copyTo(copy);
    return copy; }
  /**
   * Superclass text is appended last, inside the closing brace.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCashDataResponseTO")
      .append("{eftFormula=").append(this.eftFormula).append(", ")
      .append("error=").append(this.error).append(", ")
      .append("expensesRanges=").append(this.expensesRanges).append(", ")
      .append("paymentTypes=").append(this.paymentTypes).append(", ")
      .append("predefinedRecipients=").append(this.predefinedRecipients).append(", ")
      .append("request=").append(this.request).append(", ")
      .append("totalLimit=").append(this.totalLimit).append(", ")
      .append("workingHoursEndTime=").append(this.workingHoursEndTime).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }

  /**
   * Runs after INSTANCE is constructed, since static initializers execute in textual order.
   */
  static
  {
    INSTANCE.makeReadOnly();
  }
}
