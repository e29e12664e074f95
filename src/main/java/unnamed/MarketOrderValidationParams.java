/*
 * Adds no fields to PricedOrderValidationParams. It streams only from protocol version 39, exposes
 * a read-only shared INSTANCE as its blank, and builds copies by creating a new instance and
 * running the superclass copyTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

public class MarketOrderValidationParams extends PricedOrderValidationParams implements Diffable {
    /**
     * Made read-only in the static block right after construction, so blank() always returns this
     * one object.
     */
    public static final MarketOrderValidationParams INSTANCE = new MarketOrderValidationParams();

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
        // Versions below 39 throw here and in writeTo before the superclass reads or writes
        // anything.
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
        return "MarketOrderValidationParamsTO{" +
                super.toString() +
                '}';
    }

    protected void copyTo(MarketOrderValidationParams copy) {
        super.copyTo(copy);
    }

    @Override
    protected Object createCopy() {
        MarketOrderValidationParams copy = new MarketOrderValidationParams();
        copyTo(copy);
        return copy;
    }
}
