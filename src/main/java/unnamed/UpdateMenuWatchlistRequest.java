/*
 * Carries a list of instruments as a change request that can be streamed, diffed, merged, compared
 * and frozen. The shared INSTANCE holds the empty list, is frozen when the class loads, is
 * returned by blank and is what isDefault compares against. Streaming needs a protocol value of at
 * least 101, with the base state ahead of the list. isValid accepts every request without checking
 * the list.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for updating the menu watchlist instruments
 */
public class UpdateMenuWatchlistRequest extends ChangeRequest implements Diffable {

    public static final UpdateMenuWatchlistRequest INSTANCE = new UpdateMenuWatchlistRequest();

    static {INSTANCE.makeReadOnly();}

    private ElementList instruments;

    /**
     * Creates new <code>UpdateMenuWatchlistRequest</code> instance with default values
     */
    public UpdateMenuWatchlistRequest() {

        instruments = ElementList.EMPTY_LIST;
    }


 @Override
 public boolean isDefault() {
     // Compares the whole state, base fields included, with the empty-list INSTANCE, so a request
     // counts as default only when its list is equal to the empty list and its base state also
     // matches.
     return equals(INSTANCE);
 }

 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     // A value of 100 throws before anything is read; 101 proceeds.
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     instruments = (ElementList)in.readObject();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeObject(instruments);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     UpdateMenuWatchlistRequest x = (UpdateMenuWatchlistRequest)q;
     // The list is replaced by TransferObjects.diff against q's list, and addTo combines the two
     // lists with TransferObjects.merge.
     instruments = (ElementList)TransferObjects.diff(instruments, x.instruments);
 }

 protected void copyTo(UpdateMenuWatchlistRequest to) {
     // Calls the ChangeRequest copyTo rather than copyBase, then shares the list by reference with
     // the new instance.
     super.copyTo(to);
     UpdateMenuWatchlistRequest x = to;
     x.instruments = instruments;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     UpdateMenuWatchlistRequest x = (UpdateMenuWatchlistRequest)q;
     instruments = (ElementList)TransferObjects.merge(instruments, x.instruments);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     UpdateMenuWatchlistRequest x = (UpdateMenuWatchlistRequest)o;
     if (instruments != null ? !instruments.equals(x.instruments) : x.instruments != null)
         return false;
     return true;
 }

 @Override
 public boolean isValid() {
     // Returns true for any list, empty included.
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     h = 31 * h + (instruments != null ? instruments.hashCode() : 0);
     return h;
 }

 @Override
 public boolean makeReadOnly() {
     if (!super.makeReadOnly())
         return false;
     // Freezes the list as well, but only after the base call has returned true; when it returns
     // false, the list is left untouched.
     instruments.makeReadOnly();
     return true;
 }

 @Override
 protected Object createCopy() {
     UpdateMenuWatchlistRequest x = new UpdateMenuWatchlistRequest();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("UpdateMenuWatchlistRequestTO{");
     buf.append("instruments=").append(instruments);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
