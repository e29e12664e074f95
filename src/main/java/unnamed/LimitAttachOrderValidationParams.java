/*
 * Concrete form of AttachOrderValidationParams with no extra fields. It streams the inherited
 * rules and flags from protocol version 39, offers a read-only shared INSTANCE as its blank, and
 * builds copies by creating a new instance and running the inherited copyTo chain.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

public class LimitAttachOrderValidationParams extends AttachOrderValidationParams implements Diffable {
    public static final LimitAttachOrderValidationParams INSTANCE = new LimitAttachOrderValidationParams();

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
        // Same floor of 39 as the parent's check, so a too-low version throws here first.
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
    }

    @Override
    public String toString() {
        return "LimitAttachOrderValidationParamsTO{" +
                super.toString() +
                '}';
    }

    protected void copyTo(LimitAttachOrderValidationParams copy) {
        super.copyTo(copy);
    }

    @Override
    protected Object createCopy() {
        LimitAttachOrderValidationParams copy = new LimitAttachOrderValidationParams();
        // copyTo carries all fourteen inherited rules and both flags into the fresh instance,
        // sharing the rule objects by reference.
        copyTo(copy);
        return copy;
    }
}
