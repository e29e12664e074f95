/*
 * Packages the answer to a tree request: the request that produced it, the node itself and a list
 * of sub-nodes, as an update response that can be frozen, written, read, compared, copied and
 * passed field by field through diff and merge. Fields start as the other classes' read-only
 * default instances and the empty list, and getFullUpdate replaces the request with a writable one
 * before returning it. readFrom and writeTo move node, request and subNodes in that order after
 * the superclass data, and makeReadOnly freezes all three nested values together.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentTreeResponseTO extends UpdateResponse implements Diffable {
  
  private InstrumentTreeRequestTO request = InstrumentTreeRequestTO.defaultInstance;
  private InstrumentTreeNodeTO node = InstrumentTreeNodeTO.defaultInstance;
  private ElementList subNodes = ElementList.EMPTY_LIST;
  
  /**
   * The nested node, request and list are frozen only when the superclass call returns true, so
   * repeated calls do not walk the nested values again.
   */
  public boolean makeReadOnly() {
    if(super.makeReadOnly()) {
      node.makeReadOnly();
      request.makeReadOnly();
      subNodes.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Returns the stored request as is, which may still be the shared read-only default from
   * InstrumentTreeRequestTO.
   */
  public ChangeRequest getUpdate() {
    return request;
  }
  
  public ChangeRequest getFullUpdate() {
    // ensureWritable runs on this response first because the request field is reassigned; storing
    // the makeWritable result back means later getUpdate calls return the same request object.
    ensureWritable();
    return request = (InstrumentTreeRequestTO)request.makeWritable();
  }
  
  // -------- reading --------
  
  public void readFrom(DataReader in) throws IOException {
    int version = in.getRegistrySize();
    
    // Versions below 8 are refused; above that floor no field is gated by the version.
    if(version < 8)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    
    super.readFrom(in);
    
    // The order node, request, subNodes must match writeTo; each cast throws ClassCastException if
    // the stream holds a different non-null type at that position.
    node = (InstrumentTreeNodeTO)in.readObject();
    request = (InstrumentTreeRequestTO)in.readObject();
    subNodes = (ElementList)in.readObject();
  }
  
  public DiffableObject blank() {
    return defaultInstance;
  }
  
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    
    if(version < 8)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    
    super.writeTo(out);
    
    out.writeObject(node);
    out.writeObject(request);
    out.writeObject(subNodes);
  }
  
  protected void subtractFrom(DiffableObject q) {
    super.subtractFrom(q);
    // All three fields are nested objects, so each goes through TransferObjects.diff against q's
    // counterpart, and addTo combines them again with TransferObjects.merge in the same order.
    InstrumentTreeResponseTO qq = (InstrumentTreeResponseTO)q;
    node = (InstrumentTreeNodeTO)TransferObjects.diff(node, qq.node);;
    request = (InstrumentTreeRequestTO)TransferObjects.diff(request, qq.request);;
    subNodes = (ElementList)TransferObjects.diff(subNodes, qq.subNodes);
  }
  
  /**
   * Copies the fields of this object into the given object.
   */
  protected void copyTo(InstrumentTreeResponseTO p) {
    super.copyTo(p);
    
    // Only references are copied, so the copy shares node, request and list objects with this
    // response.
    InstrumentTreeResponseTO qq = p;
    qq.request = request;
    qq.node = node;
    qq.subNodes = subNodes;
  }
  
  protected void addTo(DiffableObject q) {
    super.addTo(q);
    InstrumentTreeResponseTO qq = (InstrumentTreeResponseTO)q;
    node = (InstrumentTreeNodeTO)TransferObjects.merge(node, qq.node);
    request = (InstrumentTreeRequestTO)TransferObjects.merge(request, qq.request);
    subNodes = (ElementList)TransferObjects.merge(subNodes, qq.subNodes);
  }
  
  public boolean equals(Object obj) {
    if(!super.equals(obj)) return false;
    InstrumentTreeResponseTO q = (InstrumentTreeResponseTO)obj;
    if(node != null ? !node.equals(q.node) : q.node != null) return false;
    if(request != null ? !request.equals(q.request) : q.request != null) return false;
    if(subNodes != null ? !subNodes.equals(q.subNodes) : q.subNodes != null) return false;
    return true;
  }
  public int hashCode() {
    int i = super.hashCode();
    // Follows the equals field order; with superclass hash h and all three fields null the result
    // is h*29791, that is h*31^3, modulo int overflow.
    i = i * 31 + (node != null ? node.hashCode() : 0);
    i = i * 31 + (request != null ? request.hashCode() : 0);
    i = i * 31 + (subNodes != null ? subNodes.hashCode() : 0);
    return i;
  }
  
  protected Object createCopy() {
    InstrumentTreeResponseTO result = new InstrumentTreeResponseTO();
    copyTo(result);
    return result;
  }
  
  public String toString()  {
    return "InstrumentTreeResponseTO{" + "node=" + node + ", " + "request=" + request + ", " + "subNodes=" + subNodes + ", " + super.toString() + "}";
  }
  
  public static final InstrumentTreeResponseTO defaultInstance;
  
  static {
    // Creating this instance runs the field defaults, which load InstrumentTreeRequestTO and
    // InstrumentTreeNodeTO, so their defaultInstance values exist before this one is frozen.
    defaultInstance = new InstrumentTreeResponseTO();
    defaultInstance.makeReadOnly();
    
  }
  
}
