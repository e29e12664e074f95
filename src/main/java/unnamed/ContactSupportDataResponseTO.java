/*
 * Response for a contact-support data request, holding a data payload, error details and the
 * request it answers, each starting at its type's shared default. getUpdate returns the stored
 * request directly. getFullUpdate first makes this response writable and reassigns the request
 * from makeWritable. Serialization, diffing, equality, hashing and freezing all walk data, error
 * and request in that order after the inherited state.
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

public class ContactSupportDataResponseTO extends UpdateResponse implements Diffable {
    /**
     * Made read-only by the static block once its three fields hold their defaults; blank()
     * returns it.
     */
    public static final ContactSupportDataResponseTO DEFAULT_INSTANCE = new ContactSupportDataResponseTO();
    /**
     * All three defaults come from constants of other classes, and makeReadOnly below calls them
     * without a null check, so none of the fields may be null at that point.
     */
    private ContactSupportDataPayloadTO data = ContactSupportDataPayloadTO.DEFAULT;
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private ContactSupportDataRequestTO request = ContactSupportDataRequestTO.DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    public ContactSupportDataResponseTO() {
    }

    /**
     * Makes no copy and no writability check, so the result may be the read-only
     * ContactSupportDataRequestTO.DEFAULT_INSTANCE.
     */
    public ChangeRequest getUpdate() {
        return this.request;
    }

    /**
     * ensureWritable guards this response before its field changes. The request is reassigned with
     * makeWritable's result because the stored one may be the shared read-only default, and the
     * caller receives the object now held.
     */
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        this.request = (ContactSupportDataRequestTO) ((ChangeRequest) this.request).makeWritable();
        return this.request;
    }

    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reference copy of all three fields after the inherited state.
     */
    protected void copyTo(ContactSupportDataResponseTO contactSupportDataResponseTO) {
        super.copyTo(contactSupportDataResponseTO);
        contactSupportDataResponseTO.data = this.data;
        contactSupportDataResponseTO.error = this.error;
        contactSupportDataResponseTO.request = this.request;
    }

    /**
     * Refuses registry sizes below 126, then reads data, error and request in the order writeTo
     * writes them, so any new field must be added at the same position on both sides.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
        this.data = (ContactSupportDataPayloadTO) iVar.readObject();
        this.error = (ErrorDetails) iVar.readObject();
        this.request = (ContactSupportDataRequestTO) iVar.readObject();
    }

    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
        jVar.writeObject(this.data);
        jVar.writeObject(this.error);
        jVar.writeObject(this.request);
    }

    /**
     * Each nested object is passed with qVar's counterpart to TransferObjects.diff; qVar must be a
     * ContactSupportDataResponseTO.
     */
    protected void subtractFrom(DiffableObject qVar) {
        super.subtractFrom(qVar);
        ContactSupportDataResponseTO contactSupportDataResponseTO = (ContactSupportDataResponseTO) qVar;
        this.data = (ContactSupportDataPayloadTO) TransferObjects.diff(this.data, contactSupportDataResponseTO.data);
        this.error = (ErrorDetails) TransferObjects.diff(this.error, contactSupportDataResponseTO.error);
        this.request = (ContactSupportDataRequestTO) TransferObjects.diff(this.request, contactSupportDataResponseTO.request);
    }

    /**
     * Applies TransferObjects.merge to the same three fields in the same order, after the
     * superclass's addTo.
     */
    protected void addTo(DiffableObject qVar) {
        super.addTo(qVar);
        ContactSupportDataResponseTO contactSupportDataResponseTO = (ContactSupportDataResponseTO) qVar;
        this.data = (ContactSupportDataPayloadTO) TransferObjects.merge(this.data, contactSupportDataResponseTO.data);
        this.error = (ErrorDetails) TransferObjects.merge(this.error, contactSupportDataResponseTO.error);
        this.request = (ContactSupportDataRequestTO) TransferObjects.merge(this.request, contactSupportDataResponseTO.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ContactSupportDataResponseTO contactSupportDataResponseTO = (ContactSupportDataResponseTO) obj;
        if (this.data != null) {
            if (!this.data.equals(contactSupportDataResponseTO.data)) {
                return false;
            }
        } else if (contactSupportDataResponseTO.data != null) {
            return false;
        }
        if (this.error != null) {
            if (!this.error.equals(contactSupportDataResponseTO.error)) {
                return false;
            }
        } else if (contactSupportDataResponseTO.error != null) {
            return false;
        }
        if (this.request != null) {
            if (!this.request.equals(contactSupportDataResponseTO.request)) {
                return false;
            }
        } else if (contactSupportDataResponseTO.request != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Expands to super*29791 + data*961 + error*31 + request, with null fields adding 0. For
        // example, hashes 1, 0, 2 and 3 give 29791 + 0 + 62 + 3 = 29856.
        return (((((super.hashCode() * 31) + (this.data != null ? this.data.hashCode() : 0)) * 31) + (this.error != null ? this.error.hashCode() : 0)) * 31) + (this.request != null ? this.request.hashCode() : 0);
    }

    /**
     * Returns false early when the superclass does, leaving the nested objects untouched;
     * otherwise it calls makeReadOnly on data, error and request in turn.
     */
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) {
            return false;
        }
        this.data.makeReadOnly();
        this.error.makeReadOnly();
        this.request.makeReadOnly();
        return true;
    }

    protected Object createCopy() {
        ContactSupportDataResponseTO contactSupportDataResponseTO = new ContactSupportDataResponseTO();
        copyTo(contactSupportDataResponseTO);
        return contactSupportDataResponseTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportDataResponseTO{").append("data=").append(String.valueOf(this.data)).append(", ").append("error=").append(String.valueOf(this.error)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
}
