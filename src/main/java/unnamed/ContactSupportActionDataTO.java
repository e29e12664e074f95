package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object carrying a contact-support action's subject, channel and message; every field
 * starts non-null so the shared default can be frozen safely.
 */
public class ContactSupportActionDataTO extends com.fenvetro.mobtr.api.q implements k {
    public static final ContactSupportActionDataTO DEFAULT_INSTANCE = new ContactSupportActionDataTO();
    private ContactSupportSubjectEnum subject = ContactSupportSubjectEnum.UNDEFINED;
    private ContactSupportChannelEnum channel = ContactSupportChannelEnum.UNDEFINED;
    private String message = "";

    static {
        // Freezes the shared default through n() once at class load; n() calls channel.n() and
        // subject.n() directly, so those fields must not be null at that point.
        DEFAULT_INSTANCE.n();
    }

    public ContactSupportActionDataTO() {
    }

    public q a() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportActionDataTO contactSupportActionDataTO) {
        super.c(contactSupportActionDataTO);
        contactSupportActionDataTO.subject = this.subject;
        contactSupportActionDataTO.channel = this.channel;
        contactSupportActionDataTO.message = this.message;
    }

    /**
     * Reads fields in the order channel, message, subject; this must match the write order below,
     * not the declaration order, or fields land in the wrong slots.
     */
    public void a(i iVar) throws IOException {
        int g = iVar.g();
        // Versions below 126 are rejected before anything is consumed from the stream, so a failed
        // read leaves the object untouched.
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
        this.channel = (ContactSupportChannelEnum) iVar.e();
        this.message = iVar.a();
        this.subject = (ContactSupportSubjectEnum) iVar.e();
    }

    /**
     * Writes channel, message, subject in exactly the order the reader above expects; reordering
     * either side breaks the wire format.
     */
    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
        jVar.a(this.channel);
        jVar.a(this.message);
        jVar.a(this.subject);
    }

    /**
     * Applies the given object's fields onto this one through ag.a, field by field, after the
     * superclass part; the argument must be a ContactSupportActionDataTO or the cast throws.
     */
    protected void a(q qVar) {
        super.a(qVar);
        ContactSupportActionDataTO contactSupportActionDataTO = (ContactSupportActionDataTO) qVar;
        this.channel = (ContactSupportChannelEnum) ag.a(this.channel, contactSupportActionDataTO.channel);
        this.message = (String) ag.a(this.message, contactSupportActionDataTO.message);
        this.subject = (ContactSupportSubjectEnum) ag.a(this.subject, contactSupportActionDataTO.subject);
    }

    /**
     * Counterpart of the merge above using ag.b, in the same field order.
     */
    protected void b(q qVar) {
        super.b(qVar);
        ContactSupportActionDataTO contactSupportActionDataTO = (ContactSupportActionDataTO) qVar;
        this.channel = (ContactSupportChannelEnum) ag.b(this.channel, contactSupportActionDataTO.channel);
        this.message = (String) ag.b(this.message, contactSupportActionDataTO.message);
        this.subject = (ContactSupportSubjectEnum) ag.b(this.subject, contactSupportActionDataTO.subject);
    }

    /**
     * super.equals is trusted to reject other classes before the unchecked cast; null fields
     * compare equal only to null.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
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
        // Folds super, channel, message, subject with multiplier 31, null counting as 0, e.g.
        // super 1 with all others 0 gives 1*31*31*31 = 29791.
        return (((((super.hashCode() * 31) + (this.channel != null ? this.channel.hashCode() : 0)) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31) + (this.subject != null ? this.subject.hashCode() : 0);
    }

    public boolean n() {
        if (!super.n()) {
            return false;
        }
        // Throws NullPointerException if channel or subject was set to null, such as by a stream
        // that decoded null.
        this.channel.n();
        this.subject.n();
        return true;
    }

    /**
     * Copies fields by reference into a fresh instance; the enum values and string are shared, not
     * duplicated.
     */
    protected Object o() {
        ContactSupportActionDataTO contactSupportActionDataTO = new ContactSupportActionDataTO();
        copyTo(contactSupportActionDataTO);
        return contactSupportActionDataTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionDataTO{").append("channel=").append(String.valueOf(this.channel)).append(", ").append("message=").append(String.valueOf(this.message)).append(", ").append("subject=").append(String.valueOf(this.subject)).append(", ").append(super.toString()).append("}").toString();
    }
}
