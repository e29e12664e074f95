/*
 * Adds no fields to OrderValidationParams, giving the base parameters a concrete class. It streams
 * only from protocol version 57, exposes a read-only shared INSTANCE as its blank, and copies
 * through the superclass copyTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

public class EmptyOrderValidationParams extends OrderValidationParams implements Diffable {
    /**
     * Made read-only once, in the static block, before any caller can reach it through blank().
     */
    public static final EmptyOrderValidationParams INSTANCE = new EmptyOrderValidationParams();

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below 57 both readFrom and writeTo throw InvalidObjectException before the superclass
        // reads or writes anything.
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 57) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
    }


    @Override
    public String toString() {
        return "EmptyOrderValidationParamsTO{" +
                super.toString() +
                '}';
    }

    protected void copyTo(EmptyOrderValidationParams copy) {
        super.copyTo(copy);
    }

    @Override
    protected Object createCopy() {
        EmptyOrderValidationParams copy = new EmptyOrderValidationParams();
        // The new instance is filled through the superclass copyTo, since this class has no state
        // of its own.
        copyTo(copy);
        return copy;
    }
}
