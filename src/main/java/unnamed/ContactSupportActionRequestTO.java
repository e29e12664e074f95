package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.c;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request wrapper holding one ContactSupportActionDataTO.
 */
public class ContactSupportActionRequestTO extends c implements k {
    public static final ContactSupportActionRequestTO DEFAULT_INSTANCE = new ContactSupportActionRequestTO();
    private ContactSupportActionDataTO data;

    static {
        DEFAULT_INSTANCE.n();
    }

    public ContactSupportActionRequestTO() {
        // Starts from the shared frozen data default, so a new request equals DEFAULT_INSTANCE
        // until data is replaced.
        this.data = ContactSupportActionDataTO.DEFAULT_INSTANCE;
    }

    /**
     * True only while this request still equals the default instance, including the superclass
     * state.
     */
    public boolean b() {
        return equals(DEFAULT_INSTANCE);
    }

    public q a() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportActionRequestTO contactSupportActionRequestTO) {
        super.a(contactSupportActionRequestTO);
        // Shares the data object by reference; the copy and the original point at the same
        // ContactSupportActionDataTO.
        contactSupportActionRequestTO.data = this.data;
    }

    public void a(i iVar) throws IOException {
        int g = iVar.g();
        // Versions below 126 throw before the superclass state is read.
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
        // The decoded value is cast unchecked; a different type in the stream fails here with
        // ClassCastException.
        this.data = (ContactSupportActionDataTO) iVar.e();
    }

    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
        jVar.a(this.data);
    }

    protected void a(q qVar) {
        super.a(qVar);
        this.data = (ContactSupportActionDataTO) ag.a(this.data, ((ContactSupportActionRequestTO) qVar).data);
    }

    protected void b(q qVar) {
        super.b(qVar);
        this.data = (ContactSupportActionDataTO) ag.b(this.data, ((ContactSupportActionRequestTO) qVar).data);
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

    /**
     * Always true for this request type.
     */
    public boolean h_() {
        return true;
    }

    public int hashCode() {
        return (super.hashCode() * 31) + (this.data != null ? this.data.hashCode() : 0);
    }

    public boolean n() {
        if (!super.n()) {
            return false;
        }
        // Throws NullPointerException when data was decoded or set as null.
        this.data.n();
        return true;
    }

    protected Object o() {
        ContactSupportActionRequestTO contactSupportActionRequestTO = new ContactSupportActionRequestTO();
        copyTo(contactSupportActionRequestTO);
        return contactSupportActionRequestTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionRequestTO{").append("data=").append(String.valueOf(this.data)).append(", ").append(super.toString()).append("}").toString();
    }
}
