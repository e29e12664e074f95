/*
 * Carries the subject, channel and message of a contact-support action as a diffable transfer
 * object. A shared DEFAULT_INSTANCE, made read-only at class load, serves as the blank. createCopy
 * and copyTo build shallow copies. readFrom and writeTo move the three fields in one fixed order
 * after the superclass data. subtractFrom and addTo combine each field with the matching field of
 * another instance. equals, hashCode and toString all accept null fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ContactSupportActionDataTO extends com.fenvetro.mobtr.api.DiffableObject implements Diffable {
    /**
     * Shared default that blank() returns; the static block below makes it read-only right after
     * construction, so callers must copy it rather than change it.
     */
    public static final ContactSupportActionDataTO DEFAULT_INSTANCE = new ContactSupportActionDataTO();
    /**
     * Fields start at UNDEFINED and the empty string, so a fresh instance matches DEFAULT_INSTANCE
     * in all three fields.
     */
    private ContactSupportSubjectEnum subject = ContactSupportSubjectEnum.UNDEFINED;
    private ContactSupportChannelEnum channel = ContactSupportChannelEnum.UNDEFINED;
    private String message = "";

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    public ContactSupportActionDataTO() {
    }

    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copies references, not values: the target shares the same enum and string objects, and
     * super.copyBase copies the inherited state first.
     */
    protected void copyTo(ContactSupportActionDataTO contactSupportActionDataTO) {
        super.copyBase(contactSupportActionDataTO);
        contactSupportActionDataTO.subject = this.subject;
        contactSupportActionDataTO.channel = this.channel;
        contactSupportActionDataTO.message = this.message;
    }

    /**
     * Throws InvalidObjectException when the reader's registry size is below 126, before any
     * inherited or own field is consumed. Fields are then read as channel, message, subject, which
     * must match the order in writeTo; reordering either side breaks every stream written by the
     * other.
     */
    public void readFrom(DataReader iVar) throws IOException {
        int g = iVar.getRegistrySize();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.readFrom(iVar);
        this.channel = (ContactSupportChannelEnum) iVar.readObject();
        this.message = iVar.readString();
        this.subject = (ContactSupportSubjectEnum) iVar.readObject();
    }

    /**
     * Mirror of readFrom: the same 126 check, then the superclass data, then channel, message and
     * subject in that order.
     */
    public void writeTo(DataWriter jVar) throws IOException {
        int a2 = jVar.getRegistrySize();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.writeTo(jVar);
        jVar.writeObject(this.channel);
        jVar.writeString(this.message);
        jVar.writeObject(this.subject);
    }

    /**
     * Each field is replaced by TransferObjects.nullIfEqual of its own value and the matching
     * field of qVar, after the superclass has handled the inherited state. qVar must be a
     * ContactSupportActionDataTO, or the cast throws ClassCastException.
     */
    protected void subtractFrom(DiffableObject qVar) {
        super.subtractFrom(qVar);
        ContactSupportActionDataTO contactSupportActionDataTO = (ContactSupportActionDataTO) qVar;
        this.channel = (ContactSupportChannelEnum) TransferObjects.nullIfEqual(this.channel, contactSupportActionDataTO.channel);
        this.message = (String) TransferObjects.nullIfEqual(this.message, contactSupportActionDataTO.message);
        this.subject = (ContactSupportSubjectEnum) TransferObjects.nullIfEqual(this.subject, contactSupportActionDataTO.subject);
    }

    /**
     * Counterpart of subtractFrom: each field becomes TransferObjects.firstNonNull of its own
     * value and qVar's, with this instance's value passed first.
     */
    protected void addTo(DiffableObject qVar) {
        super.addTo(qVar);
        ContactSupportActionDataTO contactSupportActionDataTO = (ContactSupportActionDataTO) qVar;
        this.channel = (ContactSupportChannelEnum) TransferObjects.firstNonNull(this.channel, contactSupportActionDataTO.channel);
        this.message = (String) TransferObjects.firstNonNull(this.message, contactSupportActionDataTO.message);
        this.subject = (ContactSupportSubjectEnum) TransferObjects.firstNonNull(this.subject, contactSupportActionDataTO.subject);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast runs only after super.equals has accepted obj; each field is then compared,
        // with null treated as equal only to null.
        ContactSupportActionDataTO contactSupportActionDataTO = (ContactSupportActionDataTO) obj;
        if (this.channel != null) {
            if (!this.channel.equals(contactSupportActionDataTO.channel)) {
                return false;
            }
        } else if (contactSupportActionDataTO.channel != null) {
            return false;
        }
        if (this.message != null) {
            if (!this.message.equals(contactSupportActionDataTO.message)) {
                return false;
            }
        } else if (contactSupportActionDataTO.message != null) {
            return false;
        }
        if (this.subject != null) {
            if (!this.subject.equals(contactSupportActionDataTO.subject)) {
                return false;
            }
        } else if (contactSupportActionDataTO.subject != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field into the inherited hash with multiplier 31, a null field counting as 0.
        // Expanded, the result is super*29791 + channel*961 + message*31 + subject, and int
        // overflow wraps silently.
        return (((((super.hashCode() * 31) + (this.channel != null ? this.channel.hashCode() : 0)) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31) + (this.subject != null ? this.subject.hashCode() : 0);
    }

    /**
     * Returns false without touching the fields when the superclass reports false; otherwise it
     * also calls makeReadOnly on both enum fields. The message string needs no such call.
     */
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) {
            return false;
        }
        this.channel.makeReadOnly();
        this.subject.makeReadOnly();
        return true;
    }

    protected Object createCopy() {
        ContactSupportActionDataTO contactSupportActionDataTO = new ContactSupportActionDataTO();
        copyTo(contactSupportActionDataTO);
        return contactSupportActionDataTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionDataTO{").append("channel=").append(String.valueOf(this.channel)).append(", ").append("message=").append(String.valueOf(this.message)).append(", ").append("subject=").append(String.valueOf(this.subject)).append(", ").append(super.toString()).append("}").toString();
    }
}
