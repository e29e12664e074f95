/*
 * Holds a city record made of an int id, a name and a country id string. After the superclass
 * fields, the stream carries countryId, id and name in that order, for protocol 78 and up. Diffing
 * uses nullIfEqual for the strings and subtractInt/addInt for the id. Copying goes through
 * copyInto, which calls super.copyBase and is what createCopy uses.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class City extends DiffableObject
  implements Diffable
{
  public static final City INSTANCE = new City();

  /**
   * Starts at -1, so getIdString on a fresh City yields "-1".
   */
  private int id = -1;

  private String name = "";

  private String countryId = "";

  public DiffableObject blank()
  {
    return INSTANCE;
  }

  public int getId() { return this.id; }

  public String getName()
  {
    return this.name;
  }

  /**
   * Builds the text by string concatenation, e.g. id 42 gives "42".
   */
  public String getIdString() {
    return "" + getId();
  }

  /**
   * Reads countryId, id and name in the order writeTo writes them; versions below 78 are rejected
   * first.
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
    this.countryId = dr.readString();
    this.id = dr.readInt();
    this.name = dr.readString();
  }

  public void writeTo(DataWriter dw)
    throws IOException
  {
    int protocolVersionId = dw.getRegistrySize();
    if (protocolVersionId < 78) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + 
        protocolVersionId);
    }
    super.writeTo(dw);
    dw.writeString(this.countryId);
    dw.writeInt(this.id);
    dw.writeString(this.name);
  }

  /**
   * The strings go through nullIfEqual and the int id through subtractInt, each paired with diff's
   * matching field. addTo below applies firstNonNull and addInt to the same three fields.
   */
  protected void subtractFrom(DiffableObject diff) {
    super.subtractFrom(diff);
    City to = (City)diff;
    this.countryId = ((String)TransferObjects.nullIfEqual(this.countryId, to.countryId));
    this.id = TransferObjects.subtractInt(this.id, to.id);
    this.name = ((String)TransferObjects.nullIfEqual(this.name, to.name));
  }

  /**
   * Field-by-field reference copy after copyBase; createCopy relies on it to fill a new City.
   */
  protected void copyInto(City to) {
    super.copyBase(to);
    to.name = this.name;
    to.id = this.id;
    to.countryId = this.countryId;
  }

  protected void addTo(DiffableObject diff) {
    super.addTo(diff);
    City from = (City)diff;
    this.countryId = ((String)TransferObjects.firstNonNull(this.countryId, from.countryId));
    this.id = TransferObjects.addInt(this.id, from.id);
    this.name = ((String)TransferObjects.firstNonNull(this.name, from.name));
  }

  public boolean equals(Object other) {
    if (!super.equals(other)) return false;
    City o = (City)other;
    if (this.countryId != null ? !this.countryId.equals(o.countryId) : o.countryId != null) return false;
    if (this.id != o.id) return false;
    return this.name != null ? this.name.equals(o.name) : o.name == null;
  }

  /**
   * countryId, id and name feed the 31-multiplier chain in the same order equals compares them.
   */
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.countryId != null ? this.countryId.hashCode() : 0);
    result = 31 * result + this.id;
    result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
    return result;
  }

  protected Object createCopy() {
    City copy = new City();
    copyInto(copy);
    return copy; }
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("MoneyTransfersCityTO")
      .append("{countryId=").append(this.countryId).append(", ")
      .append("id=").append(this.id).append(", ")
      .append("name=").append(this.name).append(", ")
      .append(super.toString())
      .append("}");
    return buffer.toString();
  }
}
