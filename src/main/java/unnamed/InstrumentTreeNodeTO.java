/*
 * Holds one tree node's path, name, leaf flag and instrument list as a transfer object that can be
 * frozen, written to and read from a stream, compared, copied, and passed field by field through
 * TransferObjects helpers against another node. readFrom and writeTo share the same version floor
 * and visit the fields in the same order, so a stream written by one can be read back by the
 * other. createCopy builds a fresh node and fills it through copyTo, and blank returns the shared
 * read-only defaultInstance built when the class loads.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentTreeNodeTO extends DiffableObject implements Diffable {
  
  /**
   * Fields start as empty strings and the shared empty list, so a freshly built node,
   * defaultInstance included, has no null fields; equals and hashCode still handle nulls.
   */
  private String path = "";
  private String name = "";
  private ElementList instruments = ElementList.EMPTY_LIST;
  private boolean isLeaf;
  
  /**
   * The nested list is frozen only when the superclass call returns true, so a repeated call
   * returns false and leaves the list alone.
   */
  public boolean makeReadOnly() {
    if(super.makeReadOnly()) {
      instruments.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }
  
  // -------- reading --------
  
  public void readFrom(DataReader in) throws IOException {
    // The value from getRegistrySize acts as the version, and anything below 8 is refused before a
    // single field is read.
    int version = in.getRegistrySize();
    
    if(version < 8)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    
    super.readFrom(in);
    
    // Fields are read in exactly the order writeTo writes them; reordering one side alone shifts
    // every later field in the stream.
    instruments = (ElementList)in.readObject();;
    isLeaf = in.readBoolean();
    // name is present only from version 44 on; at version 43 the next string read is path, and
    // writeTo skips name under the same condition.
    if(version >= 44) name = in.readString();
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
    
    out.writeObject(instruments);
    out.writeBoolean(isLeaf);
    if(version >= 44) out.writeString(name);
    out.writeString(path);
  }
  
  protected void subtractFrom(DiffableObject q) {
    super.subtractFrom(q);
    // The cast assumes q is also a node; each handled field is overwritten with the
    // TransferObjects result for itself and q's matching field, and addTo pairs with this using
    // merge and firstNonNull.
    InstrumentTreeNodeTO qq = (InstrumentTreeNodeTO)q;
    instruments = (ElementList)TransferObjects.diff(instruments, qq.instruments);
    name = (String)TransferObjects.nullIfEqual(name, qq.name);
    path = (String)TransferObjects.nullIfEqual(path, qq.path);
  }
  
  /**
   * Copies the fields of this object into the given object.
   */
  protected void copyTo(InstrumentTreeNodeTO p) {
    super.copyBase(p);
    
    // Only references are assigned, so the copy shares the same instruments list object as this
    // node.
    InstrumentTreeNodeTO qq = p;
    qq.path = path;
    qq.name = name;
    qq.instruments = instruments;
    qq.isLeaf = isLeaf;
  }
  
  protected void addTo(DiffableObject q) {
    super.addTo(q);
    InstrumentTreeNodeTO qq = (InstrumentTreeNodeTO)q;
    instruments = (ElementList)TransferObjects.merge(instruments, qq.instruments);
    name = (String)TransferObjects.firstNonNull(name, qq.name);
    path = (String)TransferObjects.firstNonNull(path, qq.path);
  }
  
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    InstrumentTreeNodeTO q = (InstrumentTreeNodeTO)obj;
    if(instruments != null ? !instruments.equals(q.instruments) : q.instruments != null) return false;
    if(isLeaf != q.isLeaf) return false;
    if(name != null ? !name.equals(q.name) : q.name != null) return false;
    if(path != null ? !path.equals(q.path) : q.path != null) return false;
    return true;
  }
  public int hashCode() {
    int i = super.hashCode();
    // Fields are mixed in the same order equals checks them; with superclass hash h, list hash l,
    // isLeaf true and both strings null, the result is ((h*31+l)*31+1)*31*31.
    i = i * 31 + (instruments != null ? instruments.hashCode() : 0);
    i = i * 31 + (isLeaf ? 1 : 0);
    i = i * 31 + (name != null ? name.hashCode() : 0);
    i = i * 31 + (path != null ? path.hashCode() : 0);
    return i;
  }
  
  protected Object createCopy() {
    InstrumentTreeNodeTO result = new InstrumentTreeNodeTO();
    copyTo(result);
    return result;
  }
  
  public String toString()  {
    return "InstrumentTreeNodeTO{" + "instruments=" + instruments + ", " + "isLeaf=" + isLeaf + ", " + "name=" + name + ", " + "path=" + path + ", " + super.toString() + "}";
  }
  
  public static final InstrumentTreeNodeTO defaultInstance;
  
  static {
    // Built and frozen at class load, so blank and other classes' field defaults get one shared
    // read-only node.
    defaultInstance = new InstrumentTreeNodeTO();
    defaultInstance.makeReadOnly();
  }
  
}
