/*
 * Pairs an order entry type with a KeyValues set of parameters, as a transfer object that can be
 * frozen. Both fields start at shared defaults, UNDEFINED and KeyValues.INSTANCE, and the setters
 * refuse null after checking writability. Copying is shallow, and subtractFrom and addTo reduce
 * both fields against a base and restore them. makeReadOnly freezes the two nested objects along
 * with the base. Streaming requires protocol version 57 or higher and writes parameters before
 * type, which is the order readFrom expects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEntryTypeDetails extends DiffableObject implements Diffable {

    /**
     * Frozen shared instance returned by blank().
     */
    public static final OrderEntryTypeDetails DEFAULT = new OrderEntryTypeDetails();

    static {
        DEFAULT.makeReadOnly();

    }

    private KeyValues parameters;
    private OrderEntryType type;

    /**
     * Non-null starting values let makeReadOnly call into both fields without checks.
     */
    public OrderEntryTypeDetails() {
        type = OrderEntryType.UNDEFINED;
        parameters = KeyValues.INSTANCE;
    }

    @Override
    protected Object createCopy() {
        // Builds a writable instance and fills it through copyTo, sharing rather than cloning the
        // two nested objects.
        OrderEntryTypeDetails copy = new OrderEntryTypeDetails();
        copyTo(copy);
        return copy;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public KeyValues getParameters() {
        return parameters;
    }

    public OrderEntryType getType() {
        return type;
    }

    public void setParameters(KeyValues parameters) {
        ensureWritable();
        checkNotNull(parameters);
        this.parameters = parameters;
    }

    public void setType(OrderEntryType type) {
        ensureWritable();
        checkNotNull(type);
        this.type = type;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        OrderEntryTypeDetails o = (OrderEntryTypeDetails) base;
        // Each field becomes the result of nullIfEqual against base. addTo reverses this with
        // firstNonNull, passing this object's value first.
        parameters = (KeyValues) TransferObjects.nullIfEqual(parameters, o.parameters);
        type = (OrderEntryType) TransferObjects.nullIfEqual(type, o.type);
    }

    protected void copyTo(OrderEntryTypeDetails copy) {
        // Base state goes through copyBase, then both references are shared with the copy rather
        // than cloned.
        super.copyBase(copy);
        OrderEntryTypeDetails o = (OrderEntryTypeDetails) copy;
        o.type = type;
        o.parameters = parameters;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        OrderEntryTypeDetails other = (OrderEntryTypeDetails) base;
        parameters = (KeyValues) TransferObjects.firstNonNull(parameters, other.parameters);
        type = (OrderEntryType) TransferObjects.firstNonNull(type, other.type);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast throws ClassCastException if super.equals accepts another type. Both fields
        // must then match.
        if (!super.equals(obj)) {
            return false;
        }

        OrderEntryTypeDetails other = (OrderEntryTypeDetails) obj;
        if (parameters != null ? !parameters.equals(other.parameters) : other.parameters != null) return false;
        if (type != null ? !type.equals(other.type) : other.type != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal instances hash alike.
        int result = super.hashCode();
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes parameters and type only when the base call returns true, and passes that result
        // on.
        if (super.makeReadOnly()) {
            parameters.makeReadOnly();
            type.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // At version 56 this throws InvalidObjectException before writing anything. From 57 on,
        // the base part is followed by parameters and then type.
        int version = writer.getRegistrySize();
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(writer);
        writer.writeObject(parameters);
        writer.writeObject(type);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Reads parameters before type to match writeTo. Each cast throws ClassCastException on a
        // mismatched type.
        int version = reader.getRegistrySize();
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(reader);
        parameters = (KeyValues) reader.readObject();
        type = (OrderEntryType) reader.readObject();
    }

    @Override
    public String toString() {
        return "OrderEntryTypeTO{" + "parameters=" + parameters + ", " + "type=" + type + ", " + super.toString() + "}";
    }

}
