/*
 * A serializable transfer object with no fields of its own, shared as one read-only instance.
 * Reading and writing refuse registry sizes below 6 and otherwise defer to DiffableObject. A copy
 * is a new instance that carries only the base state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Registered by ProtocolCodes at code 68 from protocol version 6. Nothing in the app reads or
 * fills it, so it has no fields of its own.
 */
public class OrderEditorActionTO extends DiffableObject implements Diffable {
    /**
     * Flagged read-only in the static block, so the shared blank is marked before any use.
     */
    public static final OrderEditorActionTO INSTANCE = new OrderEditorActionTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Every blank is this same shared instance, never a fresh object.
     */
    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The registry size serves as the protocol version. For example, a size of 5 throws
        // InvalidObjectException before anything is read.
        if (version < 6) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readFrom(in);
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // Checked before writing as well, so nothing reaches the writer for a version below 6.
        if (version < 6) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeTo(out);
    }

    protected void copyTo(OrderEditorActionTO copy) {
        super.copyBase(copy);
    }

    protected Object createCopy() {
        // A new object rather than INSTANCE, which then receives the base state through copyTo.
        OrderEditorActionTO copy = new OrderEditorActionTO();
        copyTo(copy);
        return copy;
    }

    public String toString() {
        return "OrderEditorActionTO{" + super.toString() + "}";
    }
}
