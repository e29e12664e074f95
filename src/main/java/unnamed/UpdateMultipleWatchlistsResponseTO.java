/*
 * Carries the server's answer to a multi-watchlist update: the request it refers to plus error
 * details, on top of the UpdateResponse base. It serializes only for protocol version 110 and up.
 * It supports diffs: subtractFrom nulls the fields that equal a base object's, and addTo refills
 * those nulls from the base. A shared read-only instance serves as the blank base, and fresh
 * objects start from shared default constants.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;

public class UpdateMultipleWatchlistsResponseTO extends UpdateResponse implements Diffable {
  /**
   * Blank base returned by blank(). The static block below freezes it, and runs after this
   * initializer because static code runs in text order.
   */
  public static final UpdateMultipleWatchlistsResponseTO instance = new UpdateMultipleWatchlistsResponseTO();
  private UpdateMultipleWatchlistsRequest request = UpdateMultipleWatchlistsRequest.DEFAULT;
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
    // Requires a writable response, then stores what makeWritable returns in request so that later
    // edits reach the object this response holds.
    return request = (UpdateMultipleWatchlistsRequest) request.makeWritable();
  }

  @Override
  public DiffableObject blank() {
    return instance;
  }

  public boolean isDefaultError() {
    // True while errorTO still equals the shared default, for example on a fresh instance.
    return ErrorDetails.DEFAULT.equals(errorTO);
  }

  protected void copyTo(UpdateMultipleWatchlistsResponseTO target) {
    super.copyTo(target);
    UpdateMultipleWatchlistsResponseTO object = (UpdateMultipleWatchlistsResponseTO) target;
    object.request = request;
    object.errorTO = errorTO;
  }

  @Override
  public void readFrom(DataReader dataReader) throws IOException {
    // The registry size serves as the protocol version. For example, 109 throws
    // InvalidObjectException naming 109, while 110 proceeds.
    final int version = dataReader.getRegistrySize();
    if(version < 110) throw new java.io.InvalidObjectException(
      new StringBuffer("Unable to serialize/deserialize this class for protocol version ")
        .append(version)
        .toString()
    );
    super.readFrom(dataReader);
    // Fields are read in the order writeTo writes them: base, errorTO, request.
    this.errorTO = (ErrorDetails)dataReader.readCustomSerializable();
    this.request = (UpdateMultipleWatchlistsRequest)dataReader.readCustomSerializable();
  }

  @Override
  public void writeTo(DataWriter dataWriter) throws IOException {
    final int version = dataWriter.getRegistrySize();
    if(version < 110) throw new java.io.InvalidObjectException(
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
    UpdateMultipleWatchlistsResponseTO object = (UpdateMultipleWatchlistsResponseTO) diffableObject;
    // Example: if errorTO equals the base's, it becomes null here, and addTo later restores it
    // from the base through firstNonNull.
    errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, object.errorTO);
    request = (UpdateMultipleWatchlistsRequest) TransferObjects.nullIfEqual(request, object.request);
  }

  @Override
  protected void addTo(DiffableObject diffableObject) {
    super.addTo(diffableObject);
    UpdateMultipleWatchlistsResponseTO object = (UpdateMultipleWatchlistsResponseTO) diffableObject;
    errorTO = (ErrorDetails)TransferObjects.firstNonNull(errorTO, object.errorTO);
    request = (UpdateMultipleWatchlistsRequest)TransferObjects.firstNonNull(request, object.request);
  }

  @Override
  public boolean equals(Object o) {
    if(!super.equals(o)) return false;
    UpdateMultipleWatchlistsResponseTO other = (UpdateMultipleWatchlistsResponseTO) o;
    // Compares nulls safely because diffed objects hold them.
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
    // Children are frozen only when super reports the switch to read-only, so a second call does
    // nothing.
    if(super.makeReadOnly()) {
      errorTO.makeReadOnly();
      request.makeReadOnly();
      return true;
    }
    return false;
  }

  @Override
  protected Object createCopy() {
    UpdateMultipleWatchlistsResponseTO object = new UpdateMultipleWatchlistsResponseTO();
    // The copy shares field references with this object; nothing is cloned.
    copyTo(object);
    return object;
  }

  @Override
  public String toString() {
    return new StringBuffer("UpdateMultipleWatchlistsResponseTO{")
      .append("errorTO=").append(String.valueOf(errorTO)).append(", ")
      .append("request=").append(String.valueOf(request)).append(", ")
      .append(super.toString())
      .append("}")
      .toString();
  }
}
