/*
 * Concrete take-profit preferences that add no fields to AttachedPreferencesTO. The class supplies
 * a frozen DEFAULT instance for blank(), a protocol-36 check around the inherited serialization,
 * and a createCopy that returns a real instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TakeProfitPreferencesTO extends AttachedPreferencesTO implements Diffable {
    /**
     * Created in its declaration and frozen in the static block that follows; blank() returns this
     * shared instance.
     */
    public static final TakeProfitPreferencesTO DEFAULT = new TakeProfitPreferencesTO();

    static {
        DEFAULT.makeReadOnly();
    }

    public TakeProfitPreferencesTO() {
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Same threshold as AttachedPreferencesTO, which repeats the check inside super.readFrom.
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readFrom(reader);
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(writer);
        }
    }

    protected void copyTo(TakeProfitPreferencesTO target) {
        // No fields of its own, so everything is copied by AttachedPreferencesTO.copyTo.
        super.copyTo(target);
    }

    @Override
    protected Object createCopy() {
        // A real copy is built here because AttachedPreferencesTO.createCopy returns null.
        TakeProfitPreferencesTO copy = new TakeProfitPreferencesTO();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TakeProfitPreferencesTO{");
        // Wraps the inherited field listing in this class's own label.
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
