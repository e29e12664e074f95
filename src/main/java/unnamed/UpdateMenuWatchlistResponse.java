/*
 * Pairs a menu watchlist update request with an ErrorDetails value, as an update response that can
 * be streamed, diffed, merged, compared and frozen. A new response holds the shared
 * UpdateMenuWatchlistRequest.INSTANCE and ErrorDetails.DEFAULT, and the class-level INSTANCE is
 * frozen when the class loads. getUpdate returns the stored request as it is, while getFullUpdate
 * calls ensureWritable and then replaces the stored request with its makeWritable result before
 * returning it. Streaming needs a protocol value of at least 101 and puts errorTO before request.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response containing status of menu watchlist update
 */
public class UpdateMenuWatchlistResponse extends UpdateResponse implements Diffable {

    public static final UpdateMenuWatchlistResponse INSTANCE = new UpdateMenuWatchlistResponse();

    static {INSTANCE.makeReadOnly();}

    private UpdateMenuWatchlistRequest request;
    /**
     * Handled before request in every field-wise method but copyTo, which assigns request first.
     */
    private ErrorDetails errorTO;

    /**
     * Creates new <code>UpdateMenuWatchlistResponse</code> instance with default values
     */
    public UpdateMenuWatchlistResponse() {

        request = UpdateMenuWatchlistRequest.INSTANCE;
        errorTO = ErrorDetails.DEFAULT;
    }


 /**
 * @see UpdateResponse#getUpdate()
 */
 @Override
 public ChangeRequest getUpdate() {
     return request;
 }

 /**
 * @see UpdateResponse#getFullUpdate()
 */
 @Override
 public ChangeRequest getFullUpdate() {
     ensureWritable();
     // Storing the writable request back into the field means changes made through the returned
     // object belong to this response; getUpdate returns the field without this step.
     return request = (UpdateMenuWatchlistRequest)request.makeWritable();
 }

 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     // The read order, errorTO then request, matches writeTo; both values are cast, so a stream
     // holding other types at these positions fails with ClassCastException.
     errorTO = (ErrorDetails)in.readObject();
     request = (UpdateMenuWatchlistRequest)in.readObject();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeObject(errorTO);
     out.writeObject(request);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     UpdateMenuWatchlistResponse x = (UpdateMenuWatchlistResponse)q;
     // Each nested object is replaced by TransferObjects.diff against the matching field of q;
     // addTo combines them with TransferObjects.merge in the same field order.
     errorTO = (ErrorDetails)TransferObjects.diff(errorTO, x.errorTO);
     request = (UpdateMenuWatchlistRequest)TransferObjects.diff(request, x.request);
 }

 protected void copyTo(UpdateMenuWatchlistResponse to) {
     super.copyTo(to);
     UpdateMenuWatchlistResponse x = to;
     x.request = request;
     x.errorTO = errorTO;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     UpdateMenuWatchlistResponse x = (UpdateMenuWatchlistResponse)q;
     errorTO = (ErrorDetails)TransferObjects.merge(errorTO, x.errorTO);
     request = (UpdateMenuWatchlistRequest)TransferObjects.merge(request, x.request);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     UpdateMenuWatchlistResponse x = (UpdateMenuWatchlistResponse)o;
     if (errorTO != null ? !errorTO.equals(x.errorTO) : x.errorTO != null)
         return false;
     if (request != null ? !request.equals(x.request) : x.request != null)
         return false;
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     h = 31 * h + (errorTO != null ? errorTO.hashCode() : 0);
     // With a base hash of 1, an errorTO hash of 2 and a request hash of 3, this gives
     // 31*(31*1+2)+3 = 1026.
     h = 31 * h + (request != null ? request.hashCode() : 0);
     return h;
 }

 @Override
 public boolean makeReadOnly() {
     if (!super.makeReadOnly())
         return false;
     // Both nested objects are frozen only after the base call returns true, errorTO first.
     errorTO.makeReadOnly();
     request.makeReadOnly();
     return true;
 }

 @Override
 protected Object createCopy() {
     UpdateMenuWatchlistResponse x = new UpdateMenuWatchlistResponse();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("UpdateMenuWatchlistResponseTO{");
     buf.append("errorTO=").append(errorTO);
     buf.append(", ");
     buf.append("request=").append(request);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
