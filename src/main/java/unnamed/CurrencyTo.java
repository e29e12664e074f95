/*
 * Carries a currency code and its format pattern as a diffable transfer object, both starting as
 * empty strings. readFrom and writeTo refuse registry sizes below 66. subtractFrom and addTo build
 * and apply per-field deltas on top of the base class's own. The shared DEFAULT, frozen in a
 * static block, is what blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class CurrencyTo extends DiffableObject implements Diffable {
    public static final CurrencyTo DEFAULT = new CurrencyTo();

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Currency code.
     */
    private String currencyCode;

    /**
     * Starts empty and, like the code, is compared and hashed null-safely.
     */
    private String currencyFormatPattern;

    static {
        // Runs after DEFAULT's constructor has set both fields to empty strings, so the frozen
        // default holds those values.
        DEFAULT.makeReadOnly();
    }

    public CurrencyTo() {
        currencyCode = "";
        currencyFormatPattern = "";
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    public void setCurrencyCode(String currencyCode) {
        ensureWritable();
        this.currencyCode = currencyCode;
    }

    public void setCurrencyFormatPattern(String currencyFormatPattern) {
        ensureWritable();
        this.currencyFormatPattern = currencyFormatPattern;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The check comes before super.readFrom, so nothing is consumed from the stream when the
        // version is rejected. At 66 and above, both strings are read, code first, matching
        // writeTo.
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        currencyCode = in.readString();
        currencyFormatPattern = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeString(currencyCode);
        out.writeString(currencyFormatPattern);
    }

    @Override
    protected void subtractFrom(DiffableObject q1) {
        // Base fields are diffed first. Then each string is compared whole against q's value.
        super.subtractFrom(q1);
        CurrencyTo q = (CurrencyTo) q1;
        currencyCode = (String) TransferObjects.nullIfEqual(currencyCode, q.currencyCode);
        currencyFormatPattern = (String) TransferObjects.nullIfEqual(currencyFormatPattern, q.currencyFormatPattern);
    }

    @Override
    protected void addTo(DiffableObject q1) {
        super.addTo(q1);
        CurrencyTo q = (CurrencyTo) q1;
        // firstNonNull keeps this value when present and otherwise takes q's. For example, a delta
        // with a null code over a base with code "EUR" yields "EUR".
        currencyCode = (String) TransferObjects.firstNonNull(currencyCode, q.currencyCode);
        currencyFormatPattern = (String) TransferObjects.firstNonNull(currencyFormatPattern, q.currencyFormatPattern);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        CurrencyTo that = (CurrencyTo) o;

        // Each field is compared null-safely: two nulls match, but a null and a non-null do not.
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null) return false;
        if (currencyFormatPattern != null ? !currencyFormatPattern.equals(that.currencyFormatPattern) : that.currencyFormatPattern != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Null fields add 0. For example, with both fields null and a base hash h, the result is
        // 31*31*h = 961h.
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (currencyFormatPattern != null ? currencyFormatPattern.hashCode() : 0);
        return result;
    }

    /**
     * Copies base state via copyBase, then both strings by reference. Strings are immutable, so
     * sharing them leaves the copy independent.
     */
    protected void copyFieldsTo(CurrencyTo t) {
        super.copyBase(t);
        CurrencyTo q = (CurrencyTo)t;
        q.currencyCode = currencyCode;
        q.currencyFormatPattern = currencyFormatPattern;
    }

    @Override
    protected Object createCopy() {
        CurrencyTo t = new CurrencyTo();
        copyFieldsTo(t);
        return t;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null field as "null" instead of throwing.
        return "CurrencyTO{" +
                "currencyCode=" + String.valueOf(this.currencyCode) + ", " + 
				"currencyFormatPattern=" + String.valueOf(this.currencyFormatPattern) + ", " + 
                super.toString() + "}";
    }
}
