/*
 * Wraps one ContactSupportActionDataTO as a change request that can be serialized, compared,
 * copied and diffed. The nested data starts as that class's shared read-only default. Copies share
 * the same data object, while subtractFrom and addTo hand the nested pair to TransferObjects.diff
 * and merge. makeReadOnly extends to the nested data, and isValid accepts every instance.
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

public class ContactSupportActionRequestTO extends ChangeRequest implements Diffable {
    /**
     * Built before the static block calls makeReadOnly on it; blank() returns it and isDefault
     * compares against it.
     */
    public static final ContactSupportActionRequestTO DEFAULT_INSTANCE = new ContactSupportActionRequestTO();
    private ContactSupportActionDataTO data;

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    /**
     * Points at the shared read-only data default instead of a new object, so the data must be
     * replaced, not changed in place.
     */
    public ContactSupportActionRequestTO() {
        this.data = ContactSupportActionDataTO.DEFAULT_INSTANCE;
    }

    /**
     * Compares by value, not identity, so a separately built request whose data and inherited
     * state equal the default's counts as default too.
     */
    public boolean isDefault() {
        return equals(DEFAULT_INSTANCE);
    }

    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shallow: the target receives the same data reference, so a change to that data object
     * through one request shows in the other.
     */
    protected void copyTo(ContactSupportActionRequestTO contactSupportActionRequestTO) {
        super.copyTo(contactSupportActionRequestTO);
        contactSupportActionRequestTO.data = this.data;
    }

    /**
     * Uses the same 126 registry-size gate as writeTo; after the inherited part, the data object
     * is the only field read.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
        this.data = (ContactSupportActionDataTO) iVar.readObject();
    }

    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
        jVar.writeObject(this.data);
    }

    protected void subtractFrom(DiffableObject qVar) {
        super.subtractFrom(qVar);
        // The nested object's difference is computed by TransferObjects.diff rather than by
        // nullIfEqual as for plain fields; qVar must be a ContactSupportActionRequestTO.
        this.data = (ContactSupportActionDataTO) TransferObjects.diff(this.data, ((ContactSupportActionRequestTO) qVar).data);
    }

    protected void addTo(DiffableObject qVar) {
        super.addTo(qVar);
        this.data = (ContactSupportActionDataTO) TransferObjects.merge(this.data, ((ContactSupportActionRequestTO) qVar).data);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (this.data != null) {
            if (!this.data.equals(((ContactSupportActionRequestTO) obj).data)) {
                return false;
            }
        } else if (((ContactSupportActionRequestTO) obj).data != null) {
            return false;
        }
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public int hashCode() {
        // Example: an inherited hash of 2 and a data hash of 5 give 2*31+5 = 67; null data adds 0.
        return (super.hashCode() * 31) + (this.data != null ? this.data.hashCode() : 0);
    }

    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) {
            return false;
        }
        // Reached only when the superclass call succeeds; data must not be null here.
        this.data.makeReadOnly();
        return true;
    }

    protected Object createCopy() {
        ContactSupportActionRequestTO contactSupportActionRequestTO = new ContactSupportActionRequestTO();
        copyTo(contactSupportActionRequestTO);
        return contactSupportActionRequestTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionRequestTO{").append("data=").append(String.valueOf(this.data)).append(", ").append(super.toString()).append("}").toString();
    }
}
