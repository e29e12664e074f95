/*
 * Holds a logout request as a diffable transfer object with a dummy string and public and user
 * ids. DEFAULT is frozen in the static block, returned by blank(), and used by isDefault as a
 * value comparison. After the superclass data, writeTo writes dummy, publicId and userId, and
 * readFrom must read them back in that order. subtractFrom and addTo convert to and from a delta
 * field by field, each calling the superclass first.
 */
package unnamed;

import java.io.IOException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class LogoutRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable
 {

    public static final LogoutRequest DEFAULT =
    new LogoutRequest();

    static {
      DEFAULT.makeReadOnly();
    }

    private java.lang.String dummy = "";
    private long publicId;
    private long userId;


    ///////////////////////////////////////////////////////////////////////
    //                             Methods
    ///////////////////////////////////////////////////////////////////////

  @Override
  public boolean isDefault() {
    // isDefault uses equals, so any separate instance with an empty dummy, zero ids and equal
    // superclass state also counts as default.
    return equals(DEFAULT);
  }

  @Override
  public DiffableObject blank() { return DEFAULT; }


  @Override
  public void readFrom(DataReader in) throws IOException {

    super.readFrom(in);

    // The order must match writeTo: dummy, publicId, userId. Unlike the responses with a version
    // gate, every field is always present.
    dummy = in.readString();

    publicId = in.readLong();

    userId = in.readLong();

  }

  @Override
  public void writeTo(DataWriter out) throws IOException {

    super.writeTo(out);

    out.writeString(dummy);

    out.writeLong(publicId);

    out.writeLong(userId);

  }


  @Override
  protected void subtractFrom(DiffableObject _obj) {

    super.subtractFrom(_obj);

    LogoutRequest _diff = (LogoutRequest) _obj;

    // An equal dummy is nulled through nullIfEqual, and the ids go through subtractLong; addTo
    // undoes each step with firstNonNull and addLong.
    dummy = (java.lang.String) TransferObjects.nullIfEqual(dummy, _diff.dummy);

    publicId = TransferObjects.subtractLong(publicId, _diff.publicId);

    userId = TransferObjects.subtractLong(userId, _diff.userId);

  }

  @Override
  protected void addTo(DiffableObject _mp) {

    super.addTo(_mp);

    LogoutRequest _m = (LogoutRequest) _mp;

    dummy = (java.lang.String) TransferObjects.firstNonNull(dummy, _m.dummy);

    publicId = TransferObjects.addLong(publicId, _m.publicId);

    userId = TransferObjects.addLong(userId, _m.userId);

  }

  protected void copyTo(LogoutRequest _obj) {

    super.copyTo(_obj);

    LogoutRequest _dest = (LogoutRequest) _obj;

    // The own fields are a String and two longs, so this copy leaves nothing of this class shared
    // that could change later.
    _dest.dummy = dummy;

    _dest.publicId = publicId;

    _dest.userId = userId;

  }


  @Override
  public boolean equals(java.lang.Object _o) {
    if (!super.equals(_o)) return false;
    LogoutRequest _m = (LogoutRequest) _o;
    if (dummy != null ? !dummy.equals(_m.dummy) : _m.dummy != null) return false;
    if (publicId != _m.publicId) return false;
    if (userId != _m.userId) return false;
    return true;
  }

  @Override
  public int hashCode() {
      int _result = super.hashCode();
      _result = 31*_result + (dummy != null ? dummy.hashCode() : 0);
      // Each long is cast to int, so only its low 32 bits count: 2^32 + 7 and 7 contribute the
      // same value.
      _result = 31*_result + (int) publicId;
      _result = 31*_result + (int) userId;
      return _result;
  }

  @Override
  protected Object createCopy() {
    LogoutRequest _copy = new LogoutRequest();
    copyTo(_copy);
    return _copy;
  }


  @Override
  public java.lang.String toString() {
      // Fields are printed in declaration order and then followed by super.toString().
      return
      "LogoutRequestTO{" +
    (
    "dummy=" + dummy + ", "
    ) +
    (
    "publicId=" + publicId + ", "
    ) +
    (
    "userId=" + userId + ", "
    ) +
    super.toString() + "}";
  }

}
