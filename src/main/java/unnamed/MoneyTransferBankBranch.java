/*
 * Holds a bank branch as four strings, id, name, cityId and countryId, in a transfer object that
 * can be streamed, compared, copied, diffed and merged. Only id and name have getters, and there
 * are no setters, so all four strings change only through readFrom, createCopy, subtractFrom and
 * addTo. Both stream methods refuse protocol versions below 78. After the superclass state, they
 * handle the fields in alphabetical order, cityId, countryId, id, name, and equals, hashCode, the
 * diff methods and toString follow that same order. blank() returns the single shared INSTANCE.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransferBankBranch extends DiffableObject implements Diffable {

    /**
     * The object blank() returns; it is one shared reference, so a change made through it is seen
     * by every caller of blank().
     */
    public static final MoneyTransferBankBranch INSTANCE = new MoneyTransferBankBranch();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String id = "";
    private String name = "";
    /**
     * cityId and countryId have no getters; they are reached only through the stream, copy, diff,
     * equality and toString code below.
     */
    private String cityId = "";
    private String countryId = "";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public MoneyTransferBankBranch() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lookup and defaults
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public DiffableObject blank() { return INSTANCE; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Getters
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public String getId() { return id; }
    public String getName() { return name; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Serialization
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value from getRegistrySize serves as the protocol version; a stream below 78 fails
        // with InvalidObjectException before anything is read.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // The superclass state goes first, then cityId, countryId, id and name, exactly as writeTo
        // emits them; a mismatch in order would silently put one string into another's field.
        super.readFrom(in);
        cityId = in.readString();
        countryId = in.readString();
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Mirrors the gate in readFrom, so nothing is written for a version below 78.
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        out.writeString(cityId);
        out.writeString(countryId);
        out.writeString(id);
        out.writeString(name);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Diffable implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void subtractFrom(DiffableObject r) {
        // The superclass subtracts first; then each of the four strings becomes
        // TransferObjects.nullIfEqual of this value and the counterpart's, so any of them may be
        // null afterwards.
        super.subtractFrom(r);
        MoneyTransferBankBranch that = (MoneyTransferBankBranch) r;
        this.cityId = (String) TransferObjects.nullIfEqual(this.cityId, that.cityId);
        this.countryId = (String) TransferObjects.nullIfEqual(this.countryId, that.countryId);
        this.id = (String) TransferObjects.nullIfEqual(this.id, that.id);
        this.name = (String) TransferObjects.nullIfEqual(this.name, that.name);
    }

    /**
     * Assigns the base state through copyBase, then the four string references. The order here
     * differs from the stream order, which is harmless because each line is an independent
     * assignment.
     */
    protected void copyTo(MoneyTransferBankBranch tor) {
        super.copyBase(tor);
        MoneyTransferBankBranch that = (MoneyTransferBankBranch) tor;
        that.id = this.id;
        that.name = this.name;
        that.cityId = this.cityId;
        that.countryId = this.countryId;
    }

    @Override
    protected void addTo(DiffableObject l) {
        super.addTo(l);
        MoneyTransferBankBranch that = (MoneyTransferBankBranch) l;
        // Each field becomes TransferObjects.firstNonNull of this value and the counterpart's,
        // with this object's value first, after the superclass has merged its own state.
        this.cityId = (String) TransferObjects.firstNonNull(this.cityId, that.cityId);
        this.countryId = (String) TransferObjects.firstNonNull(this.countryId, that.countryId);
        this.id = (String) TransferObjects.firstNonNull(this.id, that.id);
        this.name = (String) TransferObjects.firstNonNull(this.name, that.name);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Base overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // Reached past this check only when super.equals returned true; the cast throws
        // ClassCastException for any other type. Each string is compared null-safely, and null
        // equals null.
        if (!super.equals(o))
            return false;
        MoneyTransferBankBranch that = (MoneyTransferBankBranch) o;
        if (this.cityId != null ? !this.cityId.equals(that.cityId) : that.cityId != null)
            return false;
        if (this.countryId != null ? !this.countryId.equals(that.countryId) : that.countryId != null)
            return false;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null)
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the factor 31 per field and 0 for null; with all four strings empty and a
        // superclass hash h, the result is 31^4*h = 923521*h.
        int result = super.hashCode();
        result = 31 * result + (this.cityId != null ? this.cityId.hashCode() : 0);
        result = 31 * result + (this.countryId != null ? this.countryId.hashCode() : 0);
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        MoneyTransferBankBranch copy = new MoneyTransferBankBranch();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output starts with MoneyTransfersBankBranchTO{, followed by the four fields and then
        // the superclass text.
        sb.append("MoneyTransfers").append("BankBranch").append("TO{");
        sb.append("cityId=").append(cityId);
        sb.append(", ").append("countryId=").append(countryId);
        sb.append(", ").append("id=").append(id);
        sb.append(", ").append("name=").append(name);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
