/*
 * Carries a path string and a dummy string as a change request that can be written, read,
 * compared, copied and passed field by field through TransferObjects helpers against another
 * request. readFrom and writeTo share the same version floor and field order, and isDefault
 * compares against the read-only defaultInstance built at class load.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentTreeRequestTO extends ChangeRequest implements Diffable {
  
  private String path = "";
  private String dummy = "";
  
  /**
   * True only when both strings and everything the superclass equals checks match the shared
   * default instance.
   */
  public boolean isDefault() {
    return this.equals(defaultInstance);
  }
  
  // -------- reading --------
  
  public void readFrom(DataReader in) throws IOException {
    int version = in.getRegistrySize();
    
    // Any version below 8 is refused; at 8 and above, neither field depends on the version.
    if(version < 8)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    
    super.readFrom(in);
    
    // dummy comes before path in the stream, and writeTo must keep that exact order.
    dummy = in.readString();
    path = in.readString();
  }
  
  public DiffableObject blank() {
    return defaultInstance;
  }
  
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    
    if(version < 8)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    
    super.writeTo(out);
    
    out.writeString(dummy);
    out.writeString(path);
  }
  
  protected void subtractFrom(DiffableObject q) {
    super.subtractFrom(q);
    // The cast assumes q is the same type; each string is replaced by nullIfEqual of itself and
    // q's value, and addTo pairs with this through firstNonNull on the same two fields.
    InstrumentTreeRequestTO qq = (InstrumentTreeRequestTO)q;
    dummy = (String)TransferObjects.nullIfEqual(dummy, qq.dummy);
    path = (String)TransferObjects.nullIfEqual(path, qq.path);
  }
  
  /**
   * Copies the fields of this object into the given object.
   */
  protected void copyTo(InstrumentTreeRequestTO p) {
    super.copyTo(p);
    
    // Strings are immutable in Java, so assigning references leaves the copy's fields independent
    // of this object's.
    InstrumentTreeRequestTO qq = p;
    qq.path = path;
    qq.dummy = dummy;
  }
  
  protected void addTo(DiffableObject q) {
    super.addTo(q);
    InstrumentTreeRequestTO qq = (InstrumentTreeRequestTO)q;
    dummy = (String)TransferObjects.firstNonNull(dummy, qq.dummy);
    path = (String)TransferObjects.firstNonNull(path, qq.path);
  }
  
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    InstrumentTreeRequestTO q = (InstrumentTreeRequestTO)obj;
    if(dummy != null ? !dummy.equals(q.dummy) : q.dummy != null) return false;
    if(path != null ? !path.equals(q.path) : q.path != null) return false;
    return true;
  }
  public int hashCode() {
    int i = super.hashCode();
    // Follows the same field order as equals; with superclass hash h and both strings null, the
    // result is h*31*31, that is h*961, modulo int overflow.
    i = i * 31 + (dummy != null ? dummy.hashCode() : 0);
    i = i * 31 + (path != null ? path.hashCode() : 0);
    return i;
  }
  
  protected Object createCopy() {
    InstrumentTreeRequestTO result = new InstrumentTreeRequestTO();
    copyTo(result);
    return result;
  }
  
  public String toString()  {
    return "InstrumentTreeRequestTO{" + "dummy=" + dummy + ", " + "path=" + path + ", " + super.toString() + "}";
  }
  
  public static final InstrumentTreeRequestTO defaultInstance;
  
  static {
    // Created and frozen once at class load; isDefault and blank both depend on this single
    // instance.
    defaultInstance = new InstrumentTreeRequestTO();
    defaultInstance.makeReadOnly();
  }
  
}
