/*
 * An OrderValidationParams2 subtype with no fields of its own. Serialization repeats the revision
 * check and delegates to the base, and copyTo forwards to the base copyTo. blank() returns a
 * shared DEFAULT that is made read-only at class load, and createCopy returns a new instance
 * filled through copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("unchecked")
public class PreTradingOrderValidationParams extends OrderValidationParams2 implements Diffable {
    public static final PreTradingOrderValidationParams DEFAULT = new PreTradingOrderValidationParams();

    static {
        // Marked read-only once, before blank() can hand it out.
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int revision = in.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        // With no own fields, the stream holds exactly what the base class writes.
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
    }

    protected void copyTo(PreTradingOrderValidationParams notnullA) {
        // Chains to OrderValidationParams2.copyTo, which in turn calls copyBase.
        super.copyTo(notnullA);
    }

    @Override
    protected Object createCopy() {
        // Overrides the base createCopy so callers get a real instance of this type.
        PreTradingOrderValidationParams copy = new PreTradingOrderValidationParams();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOPreTradingOrderValidationParamsTO{" +
                super.toString() +
                "}";
    }
}
