/*
 * Bundles an ErrorDetails, a ReportDetailsTO and the ReportDetailsRequestTO it answers on top of
 * UpdateResponse, each field starting at its class's shared default. The request field doubles as
 * the change request exposed through getUpdate and getFullUpdate. readFrom and writeTo share one
 * field order and one version gate, while subtractFrom and addTo work field by field through
 * TransferObjects. makeReadOnly cascades to all three nested objects once the superclass call
 * succeeds, and copies share the nested references rather than cloning them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportDetailsResponseTO extends UpdateResponse implements Diffable {

    public static final ReportDetailsResponseTO DEFAULT = new ReportDetailsResponseTO();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Stays the read-only shared DEFAULT until getFullUpdate stores the object returned by
     * makeWritable here.
     */
    private ReportDetailsRequestTO request = ReportDetailsRequestTO.DEFAULT;
    private ReportDetailsTO reportDetails = ReportDetailsTO.INSTANCE;
    private ErrorDetails error = ErrorDetails.DEFAULT;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

  @Override
  public ChangeRequest getUpdate() {
    return request;
  }

  /**
   * ensureWritable runs first, so this response is checked before its request field is reassigned.
   * The result of makeWritable is stored back into request, so the caller receives the same object
   * this response now holds.
   */
  @Override
  public ChangeRequest getFullUpdate() {
    ensureWritable();
    request = (ReportDetailsRequestTO) request.makeWritable();
    return request;
  }

  /**
   * Reference copy: the new response shares the request, details and error objects with this one
   * rather than duplicating them.
   */
  protected void copyTo(ReportDetailsResponseTO object) {
        super.copyTo(object);
        object.request = request;
        object.reportDetails = reportDetails;
        object.error = error;
    }

    /**
     *  Reads the object of this class.
     * @param f    Data reader.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while reading data.
     */
    @Override
    public void readFrom(DataReader f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        // After the superclass part, fields are read in alphabetical order of their names: error,
        // reportDetails, request. writeTo emits the same sequence, so a new field must sit at the
        // same position in both methods.
        super.readFrom(f);
        error = (ErrorDetails) f.readObject();
        reportDetails = (ReportDetailsTO) f.readObject();
        request = (ReportDetailsRequestTO) f.readObject();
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
        f.writeObject(error);
        f.writeObject(reportDetails);
        f.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ReportDetailsResponseTO object = (ReportDetailsResponseTO) diffableobject;
        // Each nested object goes through TransferObjects.nullIfEqual against the other response.
        // addTo handles the same three fields with firstNonNull, so the two methods must name the
        // same fields.
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, object.error);
        reportDetails = (ReportDetailsTO) TransferObjects.nullIfEqual(reportDetails, object.reportDetails);
        request = (ReportDetailsRequestTO) TransferObjects.nullIfEqual(request, object.request);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ReportDetailsResponseTO object = (ReportDetailsResponseTO) diffableobject;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, object.error);
        reportDetails = (ReportDetailsTO) TransferObjects.firstNonNull(reportDetails, object.reportDetails);
        request = (ReportDetailsRequestTO) TransferObjects.firstNonNull(request, object.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportDetailsResponseTO other = (ReportDetailsResponseTO) obj;

        // Two nulls match, while a null against a non-null does not. hashCode maps null to 0, so
        // objects that are equal here also hash alike.
        if (error != null ? !error.equals(other.error) : other.error != null) {
            return false;
        }
        if (reportDetails != null ? !reportDetails.equals(other.reportDetails) : other.reportDetails != null) {
            return false;
        }
        if (request != null ? !request.equals(other.request) : other.request != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (error != null ? error.hashCode() : 0);
        i = i * 31 + (reportDetails != null ? reportDetails.hashCode() : 0);
        i = i * 31 + (request != null ? request.hashCode() : 0);
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when the superclass call returns true. On false nothing
        // is cascaded and false is passed on.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            reportDetails.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        ReportDetailsResponseTO object = new ReportDetailsResponseTO();
        copyTo(object);
        return object;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("ReportDetailsResponseTO{");
        stringbuffer.append("error=").append(error);
        stringbuffer.append(", ");
        stringbuffer.append("reportDetails=").append(reportDetails);
        stringbuffer.append(", ");
        stringbuffer.append("request=").append(request);
        stringbuffer.append(", ");
        stringbuffer.append(super.toString());
        stringbuffer.append("}");
        return stringbuffer.toString();
    }
}
