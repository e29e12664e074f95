/*
 * Carries the server's answer to a single-watchlist update: the UpdateWatchlistRequestTO it refers
 * to plus error details. Setters require a writable object and non-null values, and the shared
 * read-only instance is the blank base for diffs. Serialization needs protocol version 76 or
 * higher and writes errorTO before the request. subtractFrom and addTo null out and then restore
 * the fields that equal a base's.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;

public class UpdateWatchlistResponseTO extends UpdateResponse implements Diffable {
  public static final UpdateWatchlistResponseTO instance = new UpdateWatchlistResponseTO();
  /**
   * Defaults to the blank request, so a fresh response holds an invalid request until one is set.
   */
  private UpdateWatchlistRequestTO request = UpdateWatchlistRequestTO.instance;
  private ErrorDetails errorTO = ErrorDetails.DEFAULT;

  static {
    instance.makeReadOnly();
  }

  @Override
  public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
    return request;
  }

  @Override
  public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
    ensureWritable();
    // ensureWritable guards this response; request is then replaced by whatever makeWritable
    // returns, so edits land on the held object.
    return request = (UpdateWatchlistRequestTO) request.makeWritable();
  }

  /**
   * Both setters reject read-only responses and null values before storing anything.
   */
  public void setRequest(UpdateWatchlistRequestTO request) {
    ensureWritable();
    checkNotNull(request);
    this.request = request;
  }

  public ErrorDetails getErrorTO() {
    return errorTO;
  }

  public void setErrorTO(ErrorDetails errorTO) {
    ensureWritable();
    checkNotNull(errorTO);
    this.errorTO = errorTO;
  }

  @Override
  public DiffableObject blank() {
    return instance;
  }

  protected void copyTo(UpdateWatchlistResponseTO target) {
    super.copyTo(target);
    UpdateWatchlistResponseTO object = (UpdateWatchlistResponseTO) target;
    object.request = request;
    object.errorTO = errorTO;
  }

  @Override
  public void readFrom(DataReader dataReader) throws IOException {
    // For example, version 75 throws InvalidObjectException; version 76 and up read base, error,
    // request in that order.
    final int version = dataReader.getRegistrySize();
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.readFrom(dataReader);
    this.errorTO = (ErrorDetails)dataReader.readCustomSerializable();
    this.request = (UpdateWatchlistRequestTO)dataReader.readCustomSerializable();
  }

  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    final int version = dataWriter.getRegistrySize();
    if(version < 76) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.writeTo(dataWriter);
    dataWriter.writeObject(this.errorTO);
    dataWriter.writeObject(this.request);
  }

  @Override
  protected void subtractFrom(DiffableObject diffableObject) {
    super.subtractFrom(diffableObject);
    UpdateWatchlistResponseTO object = (UpdateWatchlistResponseTO) diffableObject;
    // Example: an errorTO equal to the base's becomes null in the diff, and addTo puts the base's
    // value back.
    errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, object.errorTO);
    request = (UpdateWatchlistRequestTO) TransferObjects.nullIfEqual(request, object.request);
  }

  @Override
  protected void addTo(DiffableObject diffableObject) {
    super.addTo(diffableObject);
    UpdateWatchlistResponseTO object = (UpdateWatchlistResponseTO) diffableObject;
    errorTO = (ErrorDetails)TransferObjects.firstNonNull(errorTO, object.errorTO);
    request = (UpdateWatchlistRequestTO)TransferObjects.firstNonNull(request, object.request);
  }

  @Override
  public boolean equals(Object o) {
    if(!super.equals(o)) return false;
    UpdateWatchlistResponseTO other = (UpdateWatchlistResponseTO) o;
    // Compares nulls safely because diffs contain them.
    if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
    if (request != null ? !request.equals(other.request) : other.request != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
    result = 31 * result + (request != null ? request.hashCode() : 0);
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    if(super.makeReadOnly()) {
      // Runs only on super's first switch to read-only.
      errorTO.makeReadOnly();
      request.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy() {
    UpdateWatchlistResponseTO object = new UpdateWatchlistResponseTO();
    // Field references are shared with the copy, not cloned.
    copyTo(object);
    return object;
  }

  @Override
  public String toString() {
    return new StringBuffer("UpdateWatchlistResponseTO{")
      .append("errorTO=").append(String.valueOf(errorTO)).append(", ")
      .append("request=").append(String.valueOf(request)).append(", ")
      .append(super.toString())
      .append("}")
      .toString();
  }
}
