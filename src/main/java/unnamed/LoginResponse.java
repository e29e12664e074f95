/*
 * Carries the outcome of a login as a diffable transfer object: the echoed LoginRequest, an error
 * string, an ErrorDetails object, public and user ids, a secret and a success flag. A shared
 * DEFAULT instance is made read-only at class load and is what blank() returns. readFrom and
 * writeTo must walk the fields in the same order, and both include errorTO only when the registry
 * size is 61 or more. subtractFrom turns an instance into a delta against another field by field,
 * and addTo combines a delta with a base the same way. Setters call ensureWritable before changing
 * state.
 */
package unnamed;

import java.io.IOException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class LoginResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        // Returns the held request as it is; unlike getFullUpdate, it does not make the request
        // writable first.
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        // This response is checked first because the request field is reassigned. The field then
        // holds the instance returned by makeWritable, so the caller and this response share that
        // same request.
        ensureWritable();
        request = (LoginRequest) request.makeWritable();
        return request;
    }

    /**
     * blank() hands out this shared instance, so it must stay unchanged once the static block
     * makes it read-only.
     */
    public static final LoginResponse DEFAULT =
    new LoginResponse();

    static {
      DEFAULT.makeReadOnly();
    }

    private LoginRequest request = LoginRequest.INSTANCE;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT; // since protocol version 61
    /**
     * String fields start as empty strings, but equals and hashCode also accept null in them.
     */
    private java.lang.String error = "";
    private long publicId;
    private java.lang.String secret = "";
    private boolean successful;
    private long userId;

    public void setRequest(LoginRequest value) {
      ensureWritable();
      checkNotNull(value);
      request = value;
    }


    ///////////////////////////////////////////////////////////////////////
    //                             Methods
    ///////////////////////////////////////////////////////////////////////

  @Override
  public DiffableObject blank() { return DEFAULT; }


  @Override
  public void readFrom(DataReader in) throws IOException {

    // The registry size is read before super.readFrom and acts as the protocol version. It decides
    // whether errorTO is on the stream: with size 60 the read is skipped, and errorTO keeps its
    // current value, which is ErrorDetails.DEFAULT on a fresh instance.
    int version = in.getRegistrySize();

    super.readFrom(in);

    // The read order must mirror writeTo exactly: error, errorTO when the version allows it,
    // publicId, request, secret, successful, userId.
    error = in.readString();

    if (version >= 61) {
      errorTO = (ErrorDetails) in.readObject();
    }

    publicId = in.readLong();

    request = (LoginRequest) in.readObject();

    secret = in.readString();

    successful = in.readBoolean();

    userId = in.readLong();

  }

  @Override
  public void writeTo(DataWriter out) throws IOException {

    // Uses the same gate as readFrom: a writer below 61 leaves errorTO out, which matches a reader
    // that skips it.
    int version = out.getRegistrySize();

    super.writeTo(out);

    out.writeString(error);

    if (version >= 61) {
      out.writeObject(errorTO);
    }

    out.writeLong(publicId);

    out.writeObject(request);

    out.writeString(secret);

    out.writeBoolean(successful);

    out.writeLong(userId);

  }


  @Override
  protected void subtractFrom(DiffableObject _obj) {

    // Superclass fields are diffed first. Each field of this class is then diffed against the same
    // field of _obj: strings through nullIfEqual, nested objects through diff, and longs through
    // subtractLong.
    super.subtractFrom(_obj);

    LoginResponse _diff = (LoginResponse) _obj;

    error = (java.lang.String) TransferObjects.nullIfEqual(error, _diff.error);

    errorTO = (ErrorDetails) TransferObjects.diff(errorTO, _diff.errorTO);

    publicId = TransferObjects.subtractLong(publicId, _diff.publicId);

    request = (LoginRequest) TransferObjects.diff(request, _diff.request);

    secret = (java.lang.String) TransferObjects.nullIfEqual(secret, _diff.secret);

    userId = TransferObjects.subtractLong(userId, _diff.userId);

  }

  @Override
  protected void addTo(DiffableObject _mp) {

    // Mirrors subtractFrom field for field: strings go through firstNonNull, nested objects
    // through merge, and longs through addLong.
    super.addTo(_mp);

    LoginResponse _m = (LoginResponse) _mp;

    error = (java.lang.String) TransferObjects.firstNonNull(error, _m.error);

    errorTO = (ErrorDetails) TransferObjects.merge(errorTO, _m.errorTO);

    publicId = TransferObjects.addLong(publicId, _m.publicId);

    request = (LoginRequest) TransferObjects.merge(request, _m.request);

    secret = (java.lang.String) TransferObjects.firstNonNull(secret, _m.secret);

    userId = TransferObjects.addLong(userId, _m.userId);

  }

  protected void copyTo(LoginResponse _obj) {

    super.copyTo(_obj);

    LoginResponse _dest = (LoginResponse) _obj;

    // Nested request and errorTO are copied by reference, so the source and the copy share them.
    _dest.request = request;

    _dest.errorTO = errorTO;

    _dest.error = error;

    _dest.successful = successful;

    _dest.publicId = publicId;

    _dest.userId = userId;

    _dest.secret = secret;

  }


  @Override
  public boolean equals(java.lang.Object _o) {
    if (!super.equals(_o)) return false;
    LoginResponse _m = (LoginResponse) _o;
    // Object fields are compared null-safely and primitives directly; the cast assumes
    // super.equals has already accepted _o.
    if (error != null ? !error.equals(_m.error) : _m.error != null) return false;
    if (errorTO != null ? !errorTO.equals(_m.errorTO) : _m.errorTO != null) return false;
    if (publicId != _m.publicId) return false;
    if (request != null ? !request.equals(_m.request) : _m.request != null) return false;
    if (secret != null ? !secret.equals(_m.secret) : _m.secret != null) return false;
    if (successful != _m.successful) return false;
    if (userId != _m.userId) return false;
    return true;
  }

  @Override
  public int hashCode() {
      int _result = super.hashCode();
      _result = 31*_result + (error != null ? error.hashCode() : 0);
      _result = 31*_result + (errorTO != null ? errorTO.hashCode() : 0);
      // The cast to int keeps only the low 32 bits of the long. For example, 4294967301 (2^32 + 5)
      // contributes 5, so ids that differ only in their high bits hash alike.
      _result = 31*_result + (int) publicId;
      _result = 31*_result + (request != null ? request.hashCode() : 0);
      _result = 31*_result + (secret != null ? secret.hashCode() : 0);
      _result = 31*_result + (successful ? 1 : 0);
      _result = 31*_result + (int) userId;
      return _result;
  }

  @Override
  public boolean makeReadOnly() {
    // The nested errorTO and request are frozen only when super.makeReadOnly returns true;
    // otherwise false is passed back and nothing else is touched.
    if (!super.makeReadOnly()) return false;
    errorTO.makeReadOnly();
    request.makeReadOnly();
    return true;
  }

  @Override
  protected Object createCopy() {
    // The copy is filled through copyTo, so its nested objects are the same instances as this
    // one's.
    LoginResponse _copy = new LoginResponse();
    copyTo(_copy);
    return _copy;
  }


  @Override
  public java.lang.String toString() {
      // Every own field is listed, secret included, followed by the superclass's text.
      return
      "LoginResponseTO{" +
    (
    "error=" + error + ", "
    ) +
    (
    "errorTO=" + errorTO + ", "
    ) +
    (
    "publicId=" + publicId + ", "
    ) +
    (
    "request=" + request + ", "
    ) +
    (
    "secret=" + secret + ", "
    ) +
    (
    "successful=" + successful + ", "
    ) +
    (
    "userId=" + userId + ", "
    ) +
    super.toString() + "}";
  }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        // Like all setters here, this checks writability before validating the value and assigning
        // it.
        ensureWritable();
        checkNotNull(error);
        this.error = error;
    }

    public void setSuccessful(boolean successful) {
        ensureWritable();
        this.successful = successful;
    }

    public void setUserId(long userId) {
        ensureWritable();
        this.userId = userId;
    }
}
