/*
 * Adds no fields to PricedOrderValidationParams. It raises the lowest protocol version it will
 * stream to 74, offers a shared read-only blank instance, and makes copies through the superclass
 * copyTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

public class ChainOrderValidationParams extends PricedOrderValidationParams implements Diffable {
    /**
     * Shared blank returned by blank(). It is made read-only in the static initializer right after
     * it is built, so every caller gets the same object.
     */
    public static final ChainOrderValidationParams INSTANCE = new ChainOrderValidationParams();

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
        // Versions below 74 are refused here and in writeTo before the superclass fields are
        // touched.
        if (version < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
    }

    @Override
    public String toString() {
        return "ChainOrderValidationParamsTO{" +
                super.toString() +
                '}';
    }

    protected void copyTo(ChainOrderValidationParams copy) {
        super.copyTo(copy);
    }

    @Override
    protected Object createCopy() {
        ChainOrderValidationParams copy = new ChainOrderValidationParams();
        copyTo(copy);
        return copy;
    }
}
