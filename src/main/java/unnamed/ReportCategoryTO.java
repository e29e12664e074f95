/*
 * Describes a report category by an integer id and a default name, as a diffable transfer object
 * that other transfer objects embed. Its read-only INSTANCE is both the blank template and the
 * default category that ReportCategoryMetricsTO starts with. Serialization requires a registry
 * size of at least 92 and writes the base state, then defaultName, then id. createCopy and copyTo
 * produce a fresh mutable instance holding the same field values.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportCategoryTO extends DiffableObject implements Diffable {
    public static final ReportCategoryTO INSTANCE = new ReportCategoryTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Unlike the other string fields in these classes, this one has no initializer and starts
     * null. equals treats two nulls as equal, hashCode adds 0 for it and toString prints null.
     */
    private String defaultName;
    private int id;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ReportCategoryTO copy) {
        super.copyBase(copy);
        ReportCategoryTO destination = copy;
        destination.id = id;
        destination.defaultName = defaultName;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int version = reader.getRegistrySize();
        // A registry size of 91 throws InvalidObjectException before anything is read; 92 proceeds
        // to the base state, defaultName and id, in the same order writeTo uses.
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        defaultName = reader.readString();
        id = reader.readInt();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeString(defaultName);
        writer.writeInt(id);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        ReportCategoryTO deltaT = (ReportCategoryTO) delta;
        // The name is diffed as a whole value through nullIfEqual and the id numerically through
        // subtractInt, mirroring addTo, which pairs firstNonNull with addInt.
        defaultName = (String) TransferObjects.nullIfEqual(defaultName, deltaT.defaultName);
        id = TransferObjects.subtractInt(id, deltaT.id);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ReportCategoryTO baseT = (ReportCategoryTO) base;
        defaultName = (String) TransferObjects.firstNonNull(defaultName, baseT.defaultName);
        id = TransferObjects.addInt(id, baseT.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportCategoryTO other = (ReportCategoryTO) obj;
        // Compares only after super.equals has passed, using a null-safe check on the name and a
        // plain comparison on the id.
        return (defaultName != null ? defaultName.equals(other.defaultName) : other.defaultName == null) && id == other.id;
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        // A null name contributes 0, which stays consistent with equals.
        hc = hc * 31 + (defaultName != null ? defaultName.hashCode() : 0);
        hc = hc * 31 + id;
        return hc;
    }

    @Override
    protected Object createCopy() {
        ReportCategoryTO answer = new ReportCategoryTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ReportCategoryTO{");
        buffer.append("defaultName=").append(defaultName).append(", ");
        buffer.append("id=").append(id).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
