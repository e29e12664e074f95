/*
 * Holds a search type and is the parent that BankBranchContextTO extends. The type defaults to
 * UNDEFINED and is set through setSearchType, which rejects null and requires a writable object.
 * It travels through serialization, diffing, copying, equality and hashing after the
 * DiffableObject base.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SearchContextTO extends DiffableObject implements Diffable {
    /**
     * Made read-only in the static block below and returned by blank() as the shared empty
     * context.
     */
    public static final SearchContextTO DEFAULT = new SearchContextTO();
    private SearchTypeEnum searchType;

    public DiffableObject blank() {
        return DEFAULT;
    }

    public void setSearchType(SearchTypeEnum newRef) {
        // checkNotNull and ensureWritable both run before the field changes, so a failed check
        // leaves the old type in place.
        checkNotNull(newRef);
        ensureWritable();
        searchType = newRef;
    }

    public SearchContextTO() {
        // Assigned directly rather than through setSearchType.
        searchType = SearchTypeEnum.UNDEFINED;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // Registry sizes below 78 are refused with InvalidObjectException before anything is read.
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.readFrom(reader);
        searchType = (SearchTypeEnum) reader.readObject();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.writeTo(writer);
        writer.writeObject(searchType);
    }

    protected void subtractFrom(DiffableObject newRef1) {
        super.subtractFrom(newRef1);
        SearchContextTO newRef = (SearchContextTO) newRef1;
        searchType = (SearchTypeEnum) TransferObjects.nullIfEqual(searchType, newRef.searchType);
    }

    protected void copyTo(SearchContextTO copy) {
        // Copies base state through copyBase, whereas the subclasses call their parent's copyTo.
        super.copyBase(copy);
        ((SearchContextTO) copy).searchType = searchType;
    }

    protected void addTo(DiffableObject newRef1) {
        super.addTo(newRef1);
        SearchContextTO newRef = (SearchContextTO) newRef1;
        searchType = (SearchTypeEnum) TransferObjects.firstNonNull(searchType, newRef.searchType);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SearchContextTO e = (SearchContextTO) o;
        if (searchType != null ? !searchType.equals(e.searchType) : e.searchType != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // A null type adds 0, so for null the result is 31 times the parent hash.
        result = 31 * result + (searchType == null ? 0 : searchType.hashCode());
        return result;
    }

    static {
        DEFAULT.makeReadOnly();
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Also locks the enum value held; when that value is one of the SearchTypeEnum
            // constants, the shared constant itself is locked.
            searchType.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        // copyTo overwrites the UNDEFINED type set by the constructor.
        SearchContextTO obj = new SearchContextTO();
        copyTo(obj);
        return obj;
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransfersSearchContextTO{").append("searchTypeEnum=")
                                                    .append(searchType).append(", ").append(super.toString())
                                                    .append("}").toString();
    }
}
