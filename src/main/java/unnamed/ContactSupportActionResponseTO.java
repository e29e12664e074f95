/*
 * Response to a contact-support action, holding error details and the request it answers, both
 * starting at their shared read-only defaults. getUpdate hands back the stored request as is.
 * getFullUpdate first makes this response writable and reassigns the request from makeWritable.
 * Serialization, diffing through TransferObjects.diff and merge, equality, hashing and read-only
 * freezing each cover error and then request, after the inherited state.
 */
package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ContactSupportActionResponseTO extends UpdateResponse implements Diffable {
    /**
     * Blank instance that blank() returns; the static block makes it read-only right after its
     * fields take their defaults.
     */
    public static final ContactSupportActionResponseTO DEFAULT_INSTANCE = new ContactSupportActionResponseTO();
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private ContactSupportActionRequestTO request = ContactSupportActionRequestTO.DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    public ContactSupportActionResponseTO() {
    }

    /**
     * Returns the stored request without copying, so the result may be the read-only shared
     * default.
     */
    public ChangeRequest getUpdate() {
        return this.request;
    }

    /**
     * ensureWritable runs first on this response. The request field is then reassigned with
     * makeWritable's result, because the stored request may be the read-only
     * ContactSupportActionRequestTO.DEFAULT_INSTANCE; the caller receives the object the field now
     * holds.
     */
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        this.request = (ContactSupportActionRequestTO) ((ChangeRequest) this.request).makeWritable();
        return this.request;
    }

    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shallow copy of both references after the inherited part.
     */
    protected void copyTo(ContactSupportActionResponseTO contactSupportActionResponseTO) {
        super.copyTo(contactSupportActionResponseTO);
        contactSupportActionResponseTO.error = this.error;
        contactSupportActionResponseTO.request = this.request;
    }

    /**
     * Rejects registry sizes below 126 with InvalidObjectException, then reads error and request
     * in the same order writeTo uses.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
        this.error = (ErrorDetails) iVar.readObject();
        this.request = (ContactSupportActionRequestTO) iVar.readObject();
    }

    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
        jVar.writeObject(this.error);
        jVar.writeObject(this.request);
    }

    /**
     * qVar must be a ContactSupportActionResponseTO; both fields go through TransferObjects.diff,
     * and addTo applies TransferObjects.merge to the same fields in the same order.
     */
    protected void subtractFrom(DiffableObject qVar) {
        super.subtractFrom(qVar);
        ContactSupportActionResponseTO contactSupportActionResponseTO = (ContactSupportActionResponseTO) qVar;
        this.error = (ErrorDetails) TransferObjects.diff(this.error, contactSupportActionResponseTO.error);
        this.request = (ContactSupportActionRequestTO) TransferObjects.diff(this.request, contactSupportActionResponseTO.request);
    }

    protected void addTo(DiffableObject qVar) {
        super.addTo(qVar);
        ContactSupportActionResponseTO contactSupportActionResponseTO = (ContactSupportActionResponseTO) qVar;
        this.error = (ErrorDetails) TransferObjects.merge(this.error, contactSupportActionResponseTO.error);
        this.request = (ContactSupportActionRequestTO) TransferObjects.merge(this.request, contactSupportActionResponseTO.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ContactSupportActionResponseTO contactSupportActionResponseTO = (ContactSupportActionResponseTO) obj;
        if (this.error != null) {
            if (!this.error.equals(contactSupportActionResponseTO.error)) {
                return false;
            }
        } else if (contactSupportActionResponseTO.error != null) {
            return false;
        }
        if (this.request != null) {
            if (!this.request.equals(contactSupportActionResponseTO.request)) {
                return false;
            }
        } else if (contactSupportActionResponseTO.request != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: an inherited hash of 1, error hash 2 and request hash 3 give (1*31+2)*31+3 =
        // 1026.
        return (((super.hashCode() * 31) + (this.error != null ? this.error.hashCode() : 0)) * 31) + (this.request != null ? this.request.hashCode() : 0);
    }

    /**
     * Stops with false if the superclass does. Otherwise it calls makeReadOnly on error and then
     * request, and the request's own makeReadOnly goes on to its nested data when its superclass
     * call succeeds.
     */
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) {
            return false;
        }
        this.error.makeReadOnly();
        this.request.makeReadOnly();
        return true;
    }

    protected Object createCopy() {
        ContactSupportActionResponseTO contactSupportActionResponseTO = new ContactSupportActionResponseTO();
        copyTo(contactSupportActionResponseTO);
        return contactSupportActionResponseTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionResponseTO{").append("error=").append(String.valueOf(this.error)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
}
