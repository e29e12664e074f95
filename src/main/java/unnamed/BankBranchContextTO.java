/*
 * Holds a search context locked to the BANK_BRANCHES search type, plus bank, city and country
 * identifiers, and extends SearchContextTO. Each stage delegates to the parent first and then
 * handles the three strings in a fixed order, so the parent's search type always leads: stream
 * read and write, subtractFrom, addTo, copyTo, equals and hashCode. blank() returns a shared
 * DEFAULT that is made read-only when the class loads.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BankBranchContextTO extends SearchContextTO implements Diffable {
    /**
     * Built during class initialization and then locked by the static block further down; blank()
     * hands out this one shared instance.
     */
    public static final BankBranchContextTO DEFAULT = new BankBranchContextTO();
    private String bankId;
    private String cityId;
    private String countryId;

    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Rejects any type other than BANK_BRANCHES with IllegalArgumentException, so passing BANKS,
     * for example, throws and leaves the current type unchanged.
     */
    public void setSearchType(SearchTypeEnum searchType) {
        if (!SearchTypeEnum.BANK_BRANCHES.equals(searchType))
            throw new IllegalArgumentException("MoneyTransferSearchTypeEnum.BANK_BRANCHES is only allowed");
        else
            super.setSearchType(searchType);
    }

    /**
     * The parent constructor runs first and sets UNDEFINED. The final setSearchType call replaces
     * it, so a new instance reports BANK_BRANCHES. The identifiers start as empty strings, not
     * null.
     */
    public BankBranchContextTO() {
        bankId = "";
        cityId = "";
        countryId = "";
        setSearchType(SearchTypeEnum.BANK_BRANCHES);
    }

    public void readFrom(DataReader reader) throws IOException {
        // A reader whose registry size is below 78 is refused before any field is read: 77 throws
        // InvalidObjectException, while 78 continues.
        int protoVersion = reader.getRegistrySize();
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        // Field order here must match writeTo exactly: parent data, then bankId, cityId and
        // countryId.
        super.readFrom(reader);
        bankId = reader.readString();
        cityId = reader.readString();
        countryId = reader.readString();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.writeTo(writer);
        writer.writeString(bankId);
        writer.writeString(cityId);
        writer.writeString(countryId);
    }

    protected void subtractFrom(DiffableObject newRef1) {
        super.subtractFrom(newRef1);
        BankBranchContextTO newRef = (BankBranchContextTO) newRef1;
        // The parent's fields are processed first; each identifier is then passed to nullIfEqual
        // with the matching field of the other object.
        bankId = (String) TransferObjects.nullIfEqual(bankId, newRef.bankId);
        cityId = (String) TransferObjects.nullIfEqual(cityId, newRef.cityId);
        countryId = (String) TransferObjects.nullIfEqual(countryId, newRef.countryId);
    }

    protected void copyTo(BankBranchContextTO copy) {
        super.copyTo(copy);
        BankBranchContextTO ref = (BankBranchContextTO) copy;
        ref.cityId = cityId;
        ref.countryId = countryId;
        ref.bankId = bankId;
    }

    protected void addTo(DiffableObject newRef1) {
        super.addTo(newRef1);
        BankBranchContextTO newRef = (BankBranchContextTO) newRef1;
        bankId = (String) TransferObjects.firstNonNull(bankId, newRef.bankId);
        cityId = (String) TransferObjects.firstNonNull(cityId, newRef.cityId);
        countryId = (String) TransferObjects.firstNonNull(countryId, newRef.countryId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast assumes super.equals has already returned false for anything that is not a
        // BankBranchContextTO. A null identifier matches only null.
        BankBranchContextTO e = (BankBranchContextTO) o;
        if (bankId != null ? !bankId.equals(e.bankId) : e.bankId != null)
            return false;
        if (cityId != null ? !cityId.equals(e.cityId) : e.cityId != null)
            return false;
        if (countryId != null ? !countryId.equals(e.countryId) : e.countryId != null)
            return false;
        return true;
    }

    public int hashCode() {
        // Mixes in the same fields that equals compares, so equal objects hash alike. A null field
        // adds 0, so with all three null the result is 29791 times the parent hash.
        int result = super.hashCode();
        result = 31 * result + (bankId == null ? 0 : bankId.hashCode());
        result = 31 * result + (cityId == null ? 0 : cityId.hashCode());
        result = 31 * result + (countryId == null ? 0 : countryId.hashCode());
        return result;
    }

    static {
        DEFAULT.makeReadOnly();
    }

    protected Object createCopy() {
        // copyTo overwrites the constructor's defaults, so the copy carries this object's
        // identifiers and search type.
        BankBranchContextTO obj = new BankBranchContextTO();
        copyTo(obj);
        return obj;
    }

    public String toString() {
        return (new StringBuffer()).append("BankBranchContextTO{").append("bankId=").append(bankId).append(", ").append("cityId=")
                                                    .append(cityId).append(", ").append("countryId=")
                                                    .append(countryId).append(", ").append(super.toString())
                                                    .append("}").toString();
    }
}
