/*
 * Pairs a free-text details string with a nested ReportTO as a diffable transfer object. New
 * instances start with an empty string and ReportTO.DEFAULT, and the makeReadOnly override freezes
 * the nested report along with this object. Serialization requires a registry size of at least 92
 * and writes the base state, then the details string, then the report as an object. subtractFrom
 * and addTo treat both fields as whole values through nullIfEqual and firstNonNull, not
 * arithmetic.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportDetailsTO extends DiffableObject implements Diffable {
    public static final ReportDetailsTO INSTANCE = new ReportDetailsTO();

    static {
        INSTANCE.makeReadOnly();
    }

    private String details;
    private ReportTO report;

    {
        details = "";
        // Every instance, the shared template included, starts pointing at the same
        // ReportTO.DEFAULT. The static block's makeReadOnly call on INSTANCE therefore reaches
        // that shared report as well.
        report = ReportTO.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ReportDetailsTO copy) {
        super.copyBase(copy);
        ReportDetailsTO destination = copy;
        // Reference copy: the new instance shares the report object, so freezing either holder
        // freezes the report both of them see.
        destination.report = report;
        destination.details = details;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int version = reader.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        details = reader.readString();
        // The read order mirrors writeTo, with the details string first and the report object
        // second.
        report = (ReportTO) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeString(details);
        writer.writeObject(report);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        ReportDetailsTO deltaT = (ReportDetailsTO) delta;
        // Both fields are object-valued, so each one goes through nullIfEqual with the delta's
        // value rather than through a numeric helper.
        details = (String) TransferObjects.nullIfEqual(details, deltaT.details);
        report = (ReportTO) TransferObjects.nullIfEqual(report, deltaT.report);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ReportDetailsTO baseT = (ReportDetailsTO) base;
        details = (String) TransferObjects.firstNonNull(details, baseT.details);
        report = (ReportTO) TransferObjects.firstNonNull(report, baseT.report);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportDetailsTO other = (ReportDetailsTO) obj;
        // Report comparison delegates to ReportTO.equals, and both fields are compared
        // null-safely.
        return (details != null ? details.equals(other.details) : other.details == null) && (report != null ? report.equals(other.report) : other.report == null);
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        hc = hc * 31 + (details != null ? details.hashCode() : 0);
        hc = hc * 31 + (report != null ? report.hashCode() : 0);
        return hc;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the report only when the base call reports success, and returns that same
        // result.
        if (super.makeReadOnly()) {
            // the nested report becomes read-only as well
            report.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        ReportDetailsTO answer = new ReportDetailsTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ReportDetailsTO{");
        buffer.append("details=").append(details).append(", ");
        buffer.append("report=").append(report).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
