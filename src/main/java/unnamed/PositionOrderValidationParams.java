/*
 * A concrete form of the priced order settings with no fields of its own. It raises the protocol
 * floor to 45 and leaves reading, writing, equality and read-only handling to the parent. It
 * supplies what the abstract parent cannot: a DEFAULT for blank() and a createCopy that returns a
 * real instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionOrderValidationParams extends PricedOrderValidationParams implements Diffable {
    /**
     * Created before the static block runs, so makeReadOnly() there acts on a fully constructed
     * instance.
     */
    public static final PositionOrderValidationParams DEFAULT = new PositionOrderValidationParams();

    public PositionOrderValidationParams() {
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        // A stream at version 44 is refused here even though the parent alone would accept it,
        // because the parent's floor is 39.
        if (protocolVersion<45)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<45)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeTo(writer);
    }

    protected void copyTo(PositionOrderValidationParams dst) {
        // There are no own fields, so copying is done entirely by the parent chain.
        super.copyTo(dst);
    }

    static {
        // the shared default instance must not change after creation
        DEFAULT.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        // Provides a real instance in place of the parent's createCopy, which returns null.
        PositionOrderValidationParams dst = new PositionOrderValidationParams();
        copyTo(dst);
        return dst;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PositionOrderValidationParamsTO{");
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
