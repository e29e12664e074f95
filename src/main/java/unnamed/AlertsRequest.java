/*
 * Carries a change request with one String field, dummy, on top of ChangeRequest's state. A frozen
 * DEFAULT serves as the blank object and as the reference for isEmpty. Serialization, the diff
 * methods, copying, equals and hashCode each delegate to the base class first and then handle
 * dummy.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertsRequest
  extends ChangeRequest
  implements Diffable {
  
  public static final AlertsRequest DEFAULT = new AlertsRequest();
  
  private String dummy = "";
  
  // the shared default instance is read-only
  static {
    DEFAULT.makeReadOnly();
  }
  
  /**
   * True when this request equals DEFAULT, as a fresh instance does; after setDummy("x") it
   * returns false.
   */
  public boolean isEmpty() {
    return equals(AlertsRequest.DEFAULT);
  }
  
  public DiffableObject blank() { 
    return DEFAULT; 
  }
  
  public void setDummy(String dummy) {
    ensureWritable();
    checkNotNull(dummy);
    this.dummy = dummy;
  }

  /**
   * dummy follows the base state on the stream; writeTo must keep the same order.
   */
  public void readFrom(DataReader in) throws IOException {
    int version = in.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.readFrom(in);
    dummy = in.readString();
  }
  
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.writeTo(out);
    out.writeString(dummy);
  }
  
  /**
   * dummy becomes the result of nullIfEqual against other's value, and addTo pairs it with
   * firstNonNull. The cast assumes other is an AlertsRequest.
   */
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    AlertsRequest o = (AlertsRequest)other;
    dummy = (String)TransferObjects.nullIfEqual(dummy, o.dummy);
  }
  
  protected void copyTo(AlertsRequest other) {
    super.copyTo(other);
    other.dummy = dummy;
  }
  
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    AlertsRequest o = (AlertsRequest)other;
    dummy = (String)TransferObjects.firstNonNull(dummy, o.dummy);
  }
  
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    AlertsRequest v = (AlertsRequest)o;
    if ( dummy == null ? v.dummy != null : !dummy.equals(v.dummy) ) return false;
    return true;
  }
  
  /**
   * Same 31-multiplier fold as the other transfer classes, with null dummy contributing 0.
   */
  public int hashCode() {
    int h = super.hashCode();
    h = h * 31 + (dummy == null ? 0 : dummy.hashCode());
    return h;
  }
  
  protected Object createCopy() {
    AlertsRequest copy = new AlertsRequest();
    copyTo(copy);
    return copy;
  }
  
  public String toString() {
    return "AlertsRequestTO{" + 
        "dummy=" + dummy + ", " + 
        super.toString() +
        "}";
  }
}
