/*
 * Carries one integer report id as a change request, with a shared read-only DEFAULT instance
 * serving as the blank baseline. Serialization, diffing, equality, hashing and copying each call
 * the ChangeRequest superclass first and then handle reportId. As a result, the inherited state
 * always comes before the id on the wire and in comparisons.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportDetailsRequestTO extends ChangeRequest implements Diffable {

    /**
     * Frozen in the static block right after construction. Both blank() and isDefault() use this
     * instance, so a request matches it only when reportId and the inherited state both match.
     */
    public static final ReportDetailsRequestTO DEFAULT = new ReportDetailsRequestTO();

    static {
        DEFAULT.makeReadOnly();
    }

    private int reportId;

    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Used by createCopy: the superclass fills in its own state first, then the id is copied onto
     * the new object.
     */
    protected void copyTo(ReportDetailsRequestTO object) {
        super.copyTo(object);
        object.reportId = reportId;
    }

    /**
     *  Reads the object of this class.
     * @param f    Data reader.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while reading data.
     */
    @Override
    public void readFrom(DataReader f) throws IOException {
        // Versions below 92 are rejected before any field is read, and writeTo applies the same
        // check, so both directions accept the same range.
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.readFrom(f);
        reportId = f.readInt();
    }

    /**
     *  Saves the object of this class.
     * @param f    Data writer.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while writing data.
     */
    @Override
    public void writeTo(DataWriter f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.writeTo(f);
        f.writeInt(reportId);
    }

    /**
     * Runs reportId through TransferObjects.subtractInt against the other request. addTo handles
     * the same field with addInt, so a field added here needs the matching step there.
     */
    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ReportDetailsRequestTO object = (ReportDetailsRequestTO) diffableobject;
        reportId = TransferObjects.subtractInt(reportId, object.reportId);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ReportDetailsRequestTO object = (ReportDetailsRequestTO) diffableobject;
        reportId = TransferObjects.addInt(reportId, object.reportId);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast relies on super.equals having returned false for any object that is not a
        // ReportDetailsRequestTO; otherwise it throws ClassCastException.
        ReportDetailsRequestTO other = (ReportDetailsRequestTO) obj;

        if (reportId != other.reportId) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isValid() { return true; }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        // For example, a super hash of 7 and a reportId of 5 give 7 * 31 + 5 = 222.
        i = i * 31 + reportId;
        return i;
    }

    @Override
    protected Object createCopy() {
        ReportDetailsRequestTO object = new ReportDetailsRequestTO();
        copyTo(object);
        return object;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("ReportDetailsRequestTO{");
        stringbuffer.append("reportId=").append(reportId);
        stringbuffer.append(", ");
        stringbuffer.append(super.toString());
        stringbuffer.append("}");
        return stringbuffer.toString();
    }
}
