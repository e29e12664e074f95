/*
 * Holds a bank's id and name as a transfer object that can be read from and written to a stream,
 * compared, copied, and diffed against or merged with another instance of the same class. There
 * are no setters, so the two strings, which start empty, change only through readFrom, createCopy,
 * subtractFrom and addTo. readFrom and writeTo handle the superclass state first and then the
 * fields in one fixed order, and both refuse streams whose protocol version is below 78. blank()
 * hands out the single shared INSTANCE rather than a new object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransferBank extends DiffableObject implements Diffable {

    /**
     * The object blank() returns; every caller of blank() gets this same reference, so a change
     * made through one caller is seen by all others.
     */
    public static final MoneyTransferBank INSTANCE = new MoneyTransferBank();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String id = "";
    private String name = "";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public MoneyTransferBank() {}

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
        // The value from getRegistrySize is used as the protocol version; a stream below 78 is
        // refused with InvalidObjectException before any byte of this object is consumed.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // The superclass state is read first, then id, then name, matching writeTo; swapping two
        // of these reads would put each string into the other's field without any error.
        super.readFrom(in);
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Same gate as readFrom, so nothing is written for a version below 78 and the output never
        // holds half an object.
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        out.writeString(id);
        out.writeString(name);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Diffable implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void subtractFrom(DiffableObject r) {
        super.subtractFrom(r);
        MoneyTransferBank that = (MoneyTransferBank) r;
        // The superclass subtracts its own state first; then each field is replaced by
        // TransferObjects.nullIfEqual of this value and the counterpart's, so a field here may end
        // up null, a case equals, hashCode and toString all handle.
        this.id = (String) TransferObjects.nullIfEqual(this.id, that.id);
        this.name = (String) TransferObjects.nullIfEqual(this.name, that.name);
    }

    /**
     * Copies the base state through copyBase, then the two string references, into tor; createCopy
     * calls this on a fresh instance.
     */
    protected void copyTo(MoneyTransferBank tor) {
        super.copyBase(tor);
        MoneyTransferBank that = (MoneyTransferBank) tor;
        that.id = this.id;
        that.name = this.name;
    }

    @Override
    protected void addTo(DiffableObject l) {
        super.addTo(l);
        MoneyTransferBank that = (MoneyTransferBank) l;
        // Each field becomes TransferObjects.firstNonNull of this value and the counterpart's,
        // with this object's value passed first.
        this.id = (String) TransferObjects.firstNonNull(this.id, that.id);
        this.name = (String) TransferObjects.firstNonNull(this.name, that.name);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Base overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // The cast below runs only after super.equals returned true, and throws ClassCastException
        // if o is of another type; strings are compared null-safely, and two null fields count as
        // equal.
        if (!super.equals(o))
            return false;
        MoneyTransferBank that = (MoneyTransferBank) o;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null)
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the factor 31, and a null field counts as 0; with both
        // strings empty (hash 0) and a superclass hash h, the result is 31*(31*h+0)+0 = 961*h.
        int result = super.hashCode();
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        MoneyTransferBank copy = new MoneyTransferBank();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output starts with MoneyTransfersBankTO{, followed by id, name and the superclass
        // text.
        sb.append("MoneyTransfers").append("Bank").append("TO{");
        sb.append("id=").append(id);
        sb.append(", ").append("name=").append(name);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
