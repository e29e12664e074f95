/*
 * Holds a country record with a string id, a name and an international name. After the superclass
 * fields, readFrom and writeTo stream id, internationalName and name in that order and reject
 * protocol versions below 78. Diffing applies nullIfEqual and firstNonNull to all three strings.
 * Copying goes through copyInto with super.copyBase, as createCopy shows.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class Country extends DiffableObject
  implements Diffable
{
  public static final Country INSTANCE = new Country();

  private String id = "";

  private String name = "";

  /**
   * Has no getter, yet it is streamed, diffed, compared, hashed and printed like the other two
   * fields.
   */
  private String internationalName = "";

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  public String getId() {
    return this.id;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Order must match writeTo exactly: id, internationalName, name. Because all three are strings,
   * swapping two reads would exchange their values without any error.
   */
  public void readFrom(DataReader dr)
    throws IOException
  {
    int protocolVersionId = dr.getRegistrySize();
    if (protocolVersionId < 78) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.readFrom(dr);
    this.id = dr.readString();
    this.internationalName = dr.readString();
    this.name = dr.readString();
  }

  public void writeTo(DataWriter dw) throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < 78) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeString(this.id);
    dw.writeString(this.internationalName);
    dw.writeString(this.name);
  }

  /**
   * Each string becomes TransferObjects.nullIfEqual of its value and diff's; the cast requires
   * diff to be a Country.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    Country to = (Country)diff;
    this.id = ((String)TransferObjects.nullIfEqual(this.id, to.id));
    this.internationalName = ((String)TransferObjects.nullIfEqual(this.internationalName, to.internationalName));
    this.name = ((String)TransferObjects.nullIfEqual(this.name, to.name));
  }

  /**
   * Assigns references directly after copyBase; Strings are immutable, so the copy's fields cannot
   * change through the original.
   */
  protected void copyInto(Country to) {
    super.copyBase(to);
    to.id = this.id;
    to.name = this.name;
    to.internationalName = this.internationalName;
  }

  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    Country from = (Country)diff;
    this.id = ((String)TransferObjects.firstNonNull(this.id, from.id));
    this.internationalName = ((String)TransferObjects.firstNonNull(this.internationalName, from.internationalName));
    this.name = ((String)TransferObjects.firstNonNull(this.name, from.name));
  }

  /**
   * Null-safe comparisons in id, internationalName, name order, returning false at the first
   * mismatch.
   */
  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    Country o = (Country)other;
    if (this.id != null ? !this.id.equals(o.id) : o.id != null) return false;
    if (this.internationalName != null ? !this.internationalName.equals(o.internationalName) : o.internationalName != null) return false;
    return this.name != null ? this.name.equals(o.name) : o.name == null;
  }

  /**
   * Mixes the three strings in the same order equals compares them, with null contributing 0.
   */
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
    result = 31 * result + (this.internationalName != null ? this.internationalName.hashCode() : 0);
    result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
    return result;
  }

  protected Object createCopy() {
    Country copy = new Country();
    copyInto(copy);
    return copy; }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCountryTO")
      .append("{id=").append(this.id).append(", ")
      .append("internationalName=").append(this.internationalName).append(", ")
      .append("name=").append(this.name).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }
}
