/*
 * Pairs a key string with an AgreementAction in a diffable transfer object, and blank returns a
 * shared read-only DEFAULT as the baseline. The setters refuse changes once the object is
 * read-only and refuse null values. subtractFrom turns an object into a delta by nulling each
 * field that matches a previous object, and addTo fills nulled fields back from another object.
 * Applying a delta with addTo to the state it was taken from therefore rebuilds the full value.
 * Serialization writes action and then key after the superclass data, and readFrom must take them
 * in that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AgreementActionTO extends DiffableObject implements Diffable {

    /**
     * Frozen in the static block so that the instance handed out by blank cannot be changed
     * through the setters.
     */
    public static final AgreementActionTO DEFAULT = new AgreementActionTO();
    static { DEFAULT.makeReadOnly(); }


    public String getKey() {
        return key;
    }

    public AgreementAction getAction() {
        return action;
    }

    public void setKey(String key) {
        ensureWritable();
        checkNotNull(key);
        this.key = key;
    }

    public void setAction(AgreementAction action) {
        ensureWritable();
        checkNotNull(action);
        this.action = action;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }


    // Transfer Object support

    private String key = "";
    /**
     * Starts at UNDEFINED rather than null, so a fresh object can be serialized and frozen without
     * a null action.
     */
    private AgreementAction action = AgreementAction.UNDEFINED;


    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        if (v < 87) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.readFrom(in);
        action = (AgreementAction) in.readObject();
        key = in.readString();

    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        if (v < 87) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.writeTo(out);
        out.writeObject(action);
        out.writeString(key);

    }


    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        AgreementActionTO other = ((AgreementActionTO) prev);
        // A field equal to prev's becomes null. If only the key changed from "A" to "B", the delta
        // holds a null action and the key "B".
        this.action = (AgreementAction) TransferObjects.nullIfEqual(this.action, other.action);
        this.key = (String) TransferObjects.nullIfEqual(this.key, other.key);
    }

    // used internally for cloning and object copying
    protected void copyTo(AgreementActionTO copyTarget) {
        super.copyBase(copyTarget);
        copyTarget.key = key;
        copyTarget.action = action;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        AgreementActionTO otherObj = (AgreementActionTO) other;
        // firstNonNull keeps this object's value when it is set and otherwise takes other's, which
        // undoes the nulling done in subtractFrom.
        this.action = (AgreementAction) TransferObjects.firstNonNull(this.action, otherObj.action);
        this.key = (String) TransferObjects.firstNonNull(this.key, otherObj.key);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AgreementActionTO other = (AgreementActionTO) obj;
        // The comparison is null-safe because deltas built by subtractFrom can hold null fields.
        if ((action == null) ? other.action != null : !action.equals(other.action)) return false;
        if ((key == null) ? other.key != null : !key.equals(other.key)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + super.hashCode();
        h = h * 31 + (action != null ? action.hashCode() : 0);
        h = h * 31 + (key != null ? key.hashCode() : 0);
        return h;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The nested action is frozen only when super.makeReadOnly returns true, and action
            // must be non-null at that point.
            action.makeReadOnly();

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        AgreementActionTO copy = new AgreementActionTO();
        copyTo(copy);
        return copy;
    }

    // to string

    @Override
    public String toString() {
        return new StringBuffer("AgreementActionTO{").append("action=").append(String.valueOf(action))
                .append(", ").append("key=").append(String.valueOf(key)).append(", ")
                .append(super.toString()).append("}").toString();
    }
}
