/*
 * Wraps one string value as a diffable transfer object, starting from an empty string, with a
 * frozen DEFAULT as its blank. readFrom and writeTo refuse registry sizes below 116 before the
 * base fields are streamed. subtractFrom and addTo run the base step first and then pass the
 * string through nullIfEqual and firstNonNull against the base. equals and hashCode treat a null
 * value as a valid state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StringWrapper extends DiffableObject implements Diffable {

    private String value = "";

    /**
     * Created before the static block below freezes it; blank() returns this instance.
     */
    public static final StringWrapper DEFAULT = new StringWrapper();

    public String getValue() {
        return value;
    }

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();

        // The gate runs before super.readFrom, so a version below 116, such as 115, throws without
        // reading anything.
        if (v < 116) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }

        super.readFrom(in);
        // The string follows the base fields, matching writeTo.
        value = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();

        if (v < 116) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }

        super.writeTo(out);
        out.writeString(value);
    }


    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);

        StringWrapper b = (StringWrapper) base;
        // May set value to null; equals, hashCode and toString all accept that.
        value = (String) TransferObjects.nullIfEqual(value, b.value);
    }

    protected void copyInto(StringWrapper dst) {
        // Copy Base Properties
        super.copyBase(dst);

        // Copy this class properties
        StringWrapper obj = (StringWrapper) dst;

        // The string reference is shared with dst; the String itself cannot change.
        obj.value = value;
    }


    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);

        StringWrapper b = (StringWrapper) base;
        // After super.addTo, the value becomes firstNonNull of this value and the base's.
        value = (String) TransferObjects.firstNonNull(value, b.value);
    }


    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // Reached only when super.equals has returned true for o.
        StringWrapper that = (StringWrapper) o;

        // A null value equals only another null value.
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null value adds 0 to the hash, consistent with the null handling in equals.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }


    @Override
    protected Object createCopy() {
        StringWrapper dst = new StringWrapper();
        // Filled through copyInto, which copies the base fields and then the string.
        copyInto(dst);
        return dst;
    }


    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer("StringWrapper{");
        buf.append("value=").append(value);
        buf.append(", ").append(super.toString());
        buf.append("}");
        return buf.toString();
    }


}
