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
 * Request with no data of its own beyond a placeholder string.
 */
public class ContactSupportDataRequestTO extends c implements k {
    public static final ContactSupportDataRequestTO DEFAULT_INSTANCE = new ContactSupportDataRequestTO();
    /**
     * Starts as an empty string rather than null, so equals, hashCode and the writer see a value
     * from the start.
     */
    private String dummy = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    public ContactSupportDataRequestTO() {
    }

    /**
     * True while this request equals the shared default, including the superclass state.
     */
    public boolean b() {
        return equals(DEFAULT_INSTANCE);
    }

    public q a() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportDataRequestTO contactSupportDataRequestTO) {
        super.a(contactSupportDataRequestTO);
        contactSupportDataRequestTO.dummy = this.dummy;
    }

    /**
     * Versions below 126 throw before any read; otherwise it reads the superclass part and then
     * the string.
     */
    public void a(i iVar) throws IOException {
        int g = iVar.g();
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
        this.dummy = iVar.a();
    }

    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
        jVar.a(this.dummy);
    }

    protected void a(q qVar) {
        super.a(qVar);
        // Merges the placeholder string from the given request via ag.a; the argument must be this
        // class.
        this.dummy = (String) ag.a(this.dummy, ((ContactSupportDataRequestTO) qVar).dummy);
    }

    protected void b(q qVar) {
        super.b(qVar);
        this.dummy = (String) ag.b(this.dummy, ((ContactSupportDataRequestTO) qVar).dummy);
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

    /**
     * Always true for this request type.
     */
    public boolean h_() {
        return true;
    }

    public int hashCode() {
        // With an empty dummy the string hash is 0, so the result is super.hashCode()*31.
        return (super.hashCode() * 31) + (this.dummy != null ? this.dummy.hashCode() : 0);
    }

    /**
     * Shallow copy through copyTo; the string is shared.
     */
    protected Object o() {
        ContactSupportDataRequestTO contactSupportDataRequestTO = new ContactSupportDataRequestTO();
        copyTo(contactSupportDataRequestTO);
        return contactSupportDataRequestTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportDataRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append(super.toString()).append("}").toString();
    }
}
