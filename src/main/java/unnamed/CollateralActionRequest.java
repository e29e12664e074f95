/*
 * Change request carrying a long amount and a withdraw flag, both streamed after the superclass
 * fields for protocol 78 and up. The blank INSTANCE, frozen at class load, defines emptiness for
 * isEmpty. Diffing works on amount only, through subtractLong and addLong.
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

public class CollateralActionRequest extends ChangeRequest
  implements Diffable
{
  public static final CollateralActionRequest INSTANCE = new CollateralActionRequest();

  private long amount = 0L;

  private boolean withdraw = false;

  /**
   * Example: amount 0 and withdraw false, with default superclass state, match INSTANCE, so this
   * returns true; amount 500 returns false.
   */
  public boolean isEmpty() {
    return equals(INSTANCE);
  }

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  /**
   * amount (a long) is read before withdraw (a boolean), matching writeTo's order.
   */
  public void readFrom(DataReader dr) throws IOException
  {
    int protocolVersionId = dr.getRegistrySize();
    if (protocolVersionId < 78) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.readFrom(dr);
    this.amount = dr.readLong();
    this.withdraw = dr.readBoolean();
  }

  public void writeTo(DataWriter dw) throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < 78) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeLong(this.amount);
    dw.writeBoolean(this.withdraw);
  }

  /**
   * Only amount goes through subtractLong against diff's amount; withdraw keeps this object's own
   * value, and addTo below likewise touches only amount, via addLong.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    CollateralActionRequest to = (CollateralActionRequest)diff;
    this.amount = TransferObjects.subtractLong(this.amount, to.amount);
  }

  protected void copyTo(CollateralActionRequest to) {
    super.copyTo(to);
    to.amount = this.amount;
    to.withdraw = this.withdraw;
  }

  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    CollateralActionRequest from = (CollateralActionRequest)diff;
    this.amount = TransferObjects.addLong(this.amount, from.amount);
  }

  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    CollateralActionRequest o = (CollateralActionRequest)other;
    if (this.amount != o.amount) return false;
    return this.withdraw == o.withdraw;
  }

  /**
   * The (int) cast keeps the low 32 bits of amount, e.g. 4294967296L contributes 0 just like
   * amount 0; withdraw then adds 1 or 0.
   */
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (int)this.amount;
    result = 31 * result + (this.withdraw ? 1 : 0);
    return result;
  }

  protected Object createCopy() {
    CollateralActionRequest copy = new CollateralActionRequest();
    copyTo(copy);
    return copy; }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCollateralActionRequestTO")
      .append("{amount=").append(this.amount).append(", ")
      .append("isWithdraw=").append(this.withdraw).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }

  /**
   * Runs after INSTANCE is created, since static initializers run in textual order.
   */
  static
  {
    INSTANCE.makeReadOnly();
  }
}
