/*
 * A change request for a quote search, made of a substring and an InstrumentsSearchTypeEnum search
 * type, which default to "" and NAME_DESCRIPTION in the frozen DEFAULT. The class declares no
 * setters, so instances get other values through readFrom or by being combined. Combining treats
 * the fields differently: searchType goes through TransferObjects.merge and substring through
 * firstNonNull, while subtraction uses nullIfEqual for both. The stream holds parent state, the
 * search type as an object, then the substring. It requires a registry size of at least 64.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class QuotesSearchRequest extends ChangeRequest implements Diffable {

    public static final QuotesSearchRequest DEFAULT;
    /**
     * Empty by default, which together with NAME_DESCRIPTION defines what counts as default.
     */
    private String substring = "";
    /**
     * DEFAULT carries this value, so a request searching NAME_DESCRIPTION with an empty substring
     * is reported as default.
     */
    private InstrumentsSearchTypeEnum searchType = InstrumentsSearchTypeEnum.NAME_DESCRIPTION;

    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(QuotesSearchRequest to) {
        super.copyTo(to);
        to.substring = substring;
        to.searchType = searchType;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int __protocolVersion = reader.getRegistrySize();
        // The gate here is 64; for example, a registry size of 30, enough for the cache classes,
        // is still rejected.
        if (!(__protocolVersion >= 64))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.readFrom(reader);
        // The search type is read as an object before the substring string, matching the order in
        // writeTo.
        searchType = (InstrumentsSearchTypeEnum) reader.readObject();
        substring = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int __protocolVersion = writer.getRegistrySize();
        if (!(__protocolVersion >= 64))
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __protocolVersion);
        super.writeTo(writer);
        writer.writeObject(searchType);
        writer.writeString(substring);
    }

    @Override
    protected void addTo(DiffableObject _other) {
        super.addTo(_other);
        QuotesSearchRequest other = (QuotesSearchRequest) _other;
        // Only searchType is merged; the substring goes through firstNonNull, like the dummy
        // string in QuotesCacheRequest.
        searchType = (InstrumentsSearchTypeEnum) TransferObjects.merge(searchType, other.searchType);
        substring = (String) TransferObjects.firstNonNull(substring, other.substring);
    }

    @Override
    protected void subtractFrom(DiffableObject _other) {
        super.subtractFrom(_other);
        QuotesSearchRequest other = (QuotesSearchRequest) _other;
        // Both fields use nullIfEqual here, including searchType, which addTo merges rather than
        // passing through firstNonNull.
        searchType = (InstrumentsSearchTypeEnum) TransferObjects.nullIfEqual(searchType, other.searchType);
        substring = (String) TransferObjects.nullIfEqual(substring, other.substring);
    }

    @Override
    public boolean equals(Object _other) {
        if (!super.equals(_other))
            return false;
        QuotesSearchRequest other = (QuotesSearchRequest) _other;
        // Fields are compared in serialization order, first searchType and then substring.
        if (!(searchType == null ? other.searchType == null : searchType.equals(other.searchType)))
            return false;
        if (!(substring == null ? other.substring == null : substring.equals(other.substring)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash *= 31;
        // Example: parent 1, search type hash 3 and an empty substring give (1 * 31 + 3) * 31 + 0
        // = 1054.
        hash += (searchType == null) ? 0 : searchType.hashCode();
        hash *= 31;
        hash += (substring == null) ? 0 : substring.hashCode();
        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // Only searchType needs freezing; substring is an immutable String.
        searchType.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        QuotesSearchRequest res = new QuotesSearchRequest();
        copyTo(res);
        return res;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("QuotesSearchRequestTO{");
        sb.append("searchType=").append(searchType).append(", ");
        sb.append("substring=").append(substring).append(", ");
        // The parent's text follows the two fields inside the braces.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    static {
        // shared default instance, frozen right after creation
        DEFAULT = new QuotesSearchRequest();
        DEFAULT.makeReadOnly();
    }
}
