/*
 * Change request for contact-support data that carries one string field, dummy, besides its
 * inherited state. A shared read-only default backs blank() and isDefault, and copies share the
 * string. readFrom and writeTo move the string after the inherited data. subtractFrom and addTo
 * pass it through TransferObjects.nullIfEqual and firstNonNull, and isValid accepts every
 * instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ContactSupportDataRequestTO extends ChangeRequest implements Diffable {
    public static final ContactSupportDataRequestTO DEFAULT_INSTANCE = new ContactSupportDataRequestTO();
    /**
     * Starts empty, so a fresh request matches the default in this field; equals, hashCode and
     * toString also handle null here.
     */
    private String dummy = "";

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    public ContactSupportDataRequestTO() {
    }

    public boolean isDefault() {
        return equals(DEFAULT_INSTANCE);
    }

    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportDataRequestTO contactSupportDataRequestTO) {
        super.copyTo(contactSupportDataRequestTO);
        contactSupportDataRequestTO.dummy = this.dummy;
    }

    /**
     * Registry sizes below 126 are refused before anything is read; otherwise the string follows
     * the inherited fields, just as writeTo writes it.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
        this.dummy = iVar.readString();
    }

    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
        jVar.writeString(this.dummy);
    }

    /**
     * qVar must be a ContactSupportDataRequestTO; the inherited part is processed before the
     * string.
     */
    protected void subtractFrom(DiffableObject qVar) {
        super.subtractFrom(qVar);
        this.dummy = (String) TransferObjects.nullIfEqual(this.dummy, ((ContactSupportDataRequestTO) qVar).dummy);
    }

    /**
     * Passes this instance's string first and qVar's second to TransferObjects.firstNonNull, the
     * reverse step to subtractFrom's nullIfEqual.
     */
    protected void addTo(DiffableObject qVar) {
        super.addTo(qVar);
        this.dummy = (String) TransferObjects.firstNonNull(this.dummy, ((ContactSupportDataRequestTO) qVar).dummy);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (this.dummy != null) {
            if (!this.dummy.equals(((ContactSupportDataRequestTO) obj).dummy)) {
                return false;
            }
        } else if (((ContactSupportDataRequestTO) obj).dummy != null) {
            return false;
        }
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public int hashCode() {
        // Example: an inherited hash of 10 and a dummy hash of 4 give 10*31+4 = 314; a null dummy
        // adds 0.
        return (super.hashCode() * 31) + (this.dummy != null ? this.dummy.hashCode() : 0);
    }

    protected Object createCopy() {
        ContactSupportDataRequestTO contactSupportDataRequestTO = new ContactSupportDataRequestTO();
        copyTo(contactSupportDataRequestTO);
        return contactSupportDataRequestTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportDataRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append(super.toString()).append("}").toString();
    }
}
