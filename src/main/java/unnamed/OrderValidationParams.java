/*
 * Abstract root of the order validation settings, with no fields of its own. It wraps
 * DiffableObject's stream methods with a protocol version floor of 39, which the subclasses' super
 * calls pass through on their way down.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderValidationParams extends DiffableObject implements Diffable {
    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Below 39 nothing is read, and the InvalidObjectException message includes the version
        // that was refused.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readFrom(reader);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeTo(writer);
    }

    protected void copyTo(OrderValidationParams dst) {
        // Delegates to DiffableObject.copyBase; the subclasses' copyTo methods reach here through
        // super.copyTo before they assign their own fields.
        super.copyBase(dst);
    }

    @Override
    protected Object createCopy() {
        // An abstract class has no instance to create, so this returns null; the concrete
        // subclasses here override it to build their own type.
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderValidationParamsTO{");
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
