/*
 * Describes a search request as a ChangeRequest: a substring, a SearchContextTO carrying the
 * search type, and a further string field. New instances point at the shared read-only
 * SearchContextTO.DEFAULT, and makeReadOnly extends locking to whatever context is held. Each
 * lifecycle method delegates to ChangeRequest first and then handles dummy, searchContext and
 * substring in that order.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SearchRequestTO extends ChangeRequest implements Diffable {
    public static final SearchRequestTO DEFAULT = new SearchRequestTO();
    private SearchContextTO searchContext;
    private String dummy;
    private String substring;

    /**
     * Holds whenever equals(DEFAULT) does, for example for an unchanged new instance with empty
     * strings and the default context.
     */
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public SearchRequestTO() {
        substring = "";
        dummy = "";
        // Shares the default context, which is locked in its own static block, so a new request
        // starts with a read-only context.
        searchContext = SearchContextTO.DEFAULT;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // Registry sizes below 78 are refused before reading, so 77 throws InvalidObjectException.
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.readFrom(reader);
        // The read order, dummy then searchContext then substring, mirrors writeTo; a mismatch
        // would shift every later field.
        dummy = reader.readString();
        // The cast throws ClassCastException if the stream yields an object that is not a
        // SearchContextTO.
        searchContext = (SearchContextTO) reader.readObject();
        substring = reader.readString();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.writeTo(writer);
        writer.writeString(dummy);
        writer.writeObject(searchContext);
        writer.writeString(substring);
    }

    protected void subtractFrom(DiffableObject newRef1) {
        super.subtractFrom(newRef1);
        SearchRequestTO newRef = (SearchRequestTO) newRef1;
        dummy = (String) TransferObjects.nullIfEqual(dummy, newRef.dummy);
        // The nested context is passed to nullIfEqual as one value, not field by field.
        searchContext = (SearchContextTO) TransferObjects.nullIfEqual(searchContext, newRef.searchContext);
        substring = (String) TransferObjects.nullIfEqual(substring, newRef.substring);
    }

    protected void copyTo(SearchRequestTO copy) {
        super.copyTo(copy);
        SearchRequestTO ref = (SearchRequestTO) copy;
        ref.substring = substring;
        ref.dummy = dummy;
        // Shallow copy: the copy holds the same context object.
        ref.searchContext = searchContext;
    }

    protected void addTo(DiffableObject newRef1) {
        super.addTo(newRef1);
        SearchRequestTO newRef = (SearchRequestTO) newRef1;
        dummy = (String) TransferObjects.firstNonNull(dummy, newRef.dummy);
        searchContext = (SearchContextTO) TransferObjects.firstNonNull(searchContext, newRef.searchContext);
        substring = (String) TransferObjects.firstNonNull(substring, newRef.substring);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SearchRequestTO e = (SearchRequestTO) o;
        if (dummy != null ? !dummy.equals(e.dummy) : e.dummy != null)
            return false;
        // The context is compared through its own equals, so subclass fields such as a bank
        // branch's identifiers decide whether two requests match.
        if (searchContext != null ? !searchContext.equals(e.searchContext) : e.searchContext != null)
            return false;
        if (substring != null ? !substring.equals(e.substring) : e.substring != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy == null ? 0 : dummy.hashCode());
        result = 31 * result + (searchContext == null ? 0 : searchContext.hashCode());
        // Mixes in the same three fields that equals compares; each null field adds 0.
        result = 31 * result + (substring == null ? 0 : substring.hashCode());
        return result;
    }

    static {
        DEFAULT.makeReadOnly();
    }

    protected Object createCopy() {
        SearchRequestTO objCopy = new SearchRequestTO();
        copyTo(objCopy);
        return objCopy;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Reached only when super.makeReadOnly() returns true. The held context then also
            // locks its search type through its own override.
            searchContext.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransfersSearchRequestTO{").append("dummy=").append(dummy).append(", ").append("searchContext=")
                                                     .append(searchContext).append(", ").append("substring=")
                                                     .append(substring).append(", ").append(super.toString())
                                                     .append("}").toString();
    }
}
