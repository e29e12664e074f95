/*
 * Carries a financials reply: the base UpdateResponse state plus three nested transfer objects,
 * namely the data, the error details and the request it answers. They are written and read after
 * the base fields in a fixed order, and any protocolVersion below 101 is refused. subtractFrom,
 * addTo and createCopy/copyTo work on the three fields one by one. A shared read-only INSTANCE is
 * the blank baseline, and getFullUpdate swaps in a writable request before handing it out.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

public class FinancialsResponseTO extends UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Blank prototype returned by blank(). The static block freezes it right after construction,
     * so it keeps the default field values.
     */
    private static final FinancialsResponseTO INSTANCE = new FinancialsResponseTO();
    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The fields start at each type's DEFAULT object rather than null, so makeReadOnly can call
     * through them on a freshly built response.
     */
    private FinancialsDataTO data = FinancialsDataTO.DEFAULT;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;
    private FinancialsRequestTO request = FinancialsRequestTO.DEFAULT;

    public FinancialsResponseTO() {
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable is called before the field is reassigned. The writable request from
        // makeWritable is both stored and returned, so changes made through the returned
        // ChangeRequest are seen by this response.
        ensureWritable();
        return request =(FinancialsRequestTO) request.makeWritable();
    }

    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        // The count from getRegistrySize serves as the protocol version. Anything under 101 throws
        // InvalidObjectException before any field is read.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 101)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // The read order must match writeTo exactly: data, errorTO, then request, all after the
        // base fields. Changing one side alone shifts every later field.
        this.data = (FinancialsDataTO)reader.readObject();
        this.errorTO = (ErrorDetails)reader.readObject();
        this.request = (FinancialsRequestTO)reader.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
        writer.writeObject(this.data);
        writer.writeObject(this.errorTO);
        writer.writeObject(this.request);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject a_obj) {
        super.subtractFrom(a_obj);
        // a_obj must be a FinancialsResponseTO or this cast throws ClassCastException. Each field
        // then becomes TransferObjects.diff of its own value against the matching field of a_obj.
        FinancialsResponseTO that = (FinancialsResponseTO)a_obj;
        this.data = (FinancialsDataTO)TransferObjects.diff(this.data, that.data);
        this.errorTO = (ErrorDetails)TransferObjects.diff(this.errorTO, that.errorTO);
        this.request = (FinancialsRequestTO)TransferObjects.diff(this.request, that.request);
    }

    protected void copyTo(FinancialsResponseTO a_cls) {
        super.copyTo(a_cls);
        // Plain reference assignment, so the copy shares the same nested objects as this response.
        a_cls.request = this.request;
        a_cls.data = this.data;
        a_cls.errorTO = this.errorTO;
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject a_obj) {
        super.addTo(a_obj);
        FinancialsResponseTO that = (FinancialsResponseTO)a_obj;
        this.data = (FinancialsDataTO)TransferObjects.merge(this.data, that.data);
        this.errorTO = (ErrorDetails)TransferObjects.merge(this.errorTO, that.errorTO);
        this.request = (FinancialsRequestTO)TransferObjects.merge(this.request, that.request);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        FinancialsResponseTO that = (FinancialsResponseTO)obj;
        if(this.data != null ? !this.data.equals(that.data) : that.data != null)
            return false;
        if(this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null)
            return false;
        if(this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same three fields that equals compares, using 0 for null and the usual 31
        // multiplier.
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        // The nested objects are frozen only when the base call returns true, and that result is
        // passed on. A false result leaves them untouched.
        if(super.makeReadOnly()) {
            this.data.makeReadOnly();
            this.errorTO.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        } else
            return false;
    }

    protected Object createCopy() {
        FinancialsResponseTO result = new FinancialsResponseTO();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("FinancialsResponseTO{");
        buffer.append("data=").append(this.data).append(", ");
        buffer.append("errorTO=").append(this.errorTO).append(", ");
        buffer.append("request=").append(this.request).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
