/*
 * Serves as the update response for a logout, and its only own field is the LogoutRequest it
 * carries. getUpdate returns that request as held, while getFullUpdate first replaces it with a
 * writable version. Serialization writes the request as one object after the superclass data.
 * makeReadOnly freezes the nested request along with this response. DEFAULT is frozen at class
 * load and returned by blank().
 */
package unnamed;

import java.io.IOException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class LogoutResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        ensureWritable();
        // The field is reassigned to the writable version, which is why this response must be
        // writable first.
        request = (LogoutRequest) request.makeWritable();
        return request;
    }

    public static final LogoutResponse DEFAULT =
    new LogoutResponse();

    static {
      DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the shared LogoutRequest.DEFAULT, which that class freezes in its own static
     * block.
     */
    private LogoutRequest request = LogoutRequest.DEFAULT;


    ///////////////////////////////////////////////////////////////////////
    //                             Methods
    ///////////////////////////////////////////////////////////////////////

  @Override
  public DiffableObject blank() { return DEFAULT; }


  @Override
  public void readFrom(DataReader in) throws IOException {

    super.readFrom(in);

    request = (LogoutRequest) in.readObject();

  }

  @Override
  public void writeTo(DataWriter out) throws IOException {

    super.writeTo(out);

    out.writeObject(request);

  }


  @Override
  protected void subtractFrom(DiffableObject _obj) {

    super.subtractFrom(_obj);

    LogoutResponse _diff = (LogoutResponse) _obj;

    // The request is diffed recursively against the other response's request, and addTo merges it
    // back.
    request = (LogoutRequest) TransferObjects.diff(request, _diff.request);

  }

  @Override
  protected void addTo(DiffableObject _mp) {

    super.addTo(_mp);

    LogoutResponse _m = (LogoutResponse) _mp;

    request = (LogoutRequest) TransferObjects.merge(request, _m.request);

  }

  protected void copyTo(LogoutResponse _obj) {

    super.copyTo(_obj);

    LogoutResponse _dest = (LogoutResponse) _obj;

    // The request is shared by reference between the source and the copy.
    _dest.request = request;

  }


  @Override
  public boolean equals(java.lang.Object _o) {
    if (!super.equals(_o)) return false;
    LogoutResponse _m = (LogoutResponse) _o;
    if (request != null ? !request.equals(_m.request) : _m.request != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
      int _result = super.hashCode();
      // Folds in the same single field that equals compares, with the multiplier 31.
      _result = 31*_result + (request != null ? request.hashCode() : 0);
      return _result;
  }

  @Override
  public boolean makeReadOnly() {
    // The nested request is frozen only after the superclass reports success.
    if (!super.makeReadOnly()) return false;
    request.makeReadOnly();
    return true;
  }

  @Override
  protected Object createCopy() {
    LogoutResponse _copy = new LogoutResponse();
    copyTo(_copy);
    return _copy;
  }


  @Override
  public java.lang.String toString() {
      return
      "LogoutResponseTO{" +
    (
    "request=" + request + ", "
    ) +
    super.toString() + "}";
  }

}
