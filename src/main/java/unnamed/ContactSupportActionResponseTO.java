package unnamed;

import com.fenvetro.mobtr.api.af;
import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.c;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response pairing an ErrorDetails with the ContactSupportActionRequestTO it answers.
 */
public class ContactSupportActionResponseTO extends af implements k {
    public static final ContactSupportActionResponseTO DEFAULT_INSTANCE = new ContactSupportActionResponseTO();
    private ErrorDetails error = ErrorDetails.DEFAULT;
    /**
     * Starts with the shared default request instance; i_() below may replace it with a different
     * object.
     */
    private ContactSupportActionRequestTO request = ContactSupportActionRequestTO.DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE.n();
    }

    public ContactSupportActionResponseTO() {
    }

    /**
     * Returns the held request itself, not a copy.
     */
    public c b() {
        return this.request;
    }

    /**
     * Replaces the stored request with the result of s_() and returns that new value, so later
     * calls to b() see the replacement.
     */
    public c i_() {
        this.request = (ContactSupportActionRequestTO) ((c) this.request).s_();
        return this.request;
    }

    public q a() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportActionResponseTO contactSupportActionResponseTO) {
        super.a(contactSupportActionResponseTO);
        contactSupportActionResponseTO.error = this.error;
        contactSupportActionResponseTO.request = this.request;
    }

    /**
     * Read order is error then request, after the superclass part; it must mirror the writer
     * below.
     */
    public void a(i iVar) throws IOException {
        int g = iVar.g();
        // Streams older than version 126 are refused for both read and write.
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
        this.error = (ErrorDetails) iVar.e();
        this.request = (ContactSupportActionRequestTO) iVar.e();
    }

    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
        jVar.a(this.error);
        jVar.a(this.request);
    }

    /**
     * Merges error and request from the given response via ag.a after the superclass merge; the
     * argument must be this class.
     */
    protected void a(q qVar) {
        super.a(qVar);
        ContactSupportActionResponseTO contactSupportActionResponseTO = (ContactSupportActionResponseTO) qVar;
        this.error = (ErrorDetails) ag.a(this.error, contactSupportActionResponseTO.error);
        this.request = (ContactSupportActionRequestTO) ag.a(this.request, contactSupportActionResponseTO.request);
    }

    protected void b(q qVar) {
        super.b(qVar);
        ContactSupportActionResponseTO contactSupportActionResponseTO = (ContactSupportActionResponseTO) qVar;
        this.error = (ErrorDetails) ag.b(this.error, contactSupportActionResponseTO.error);
        this.request = (ContactSupportActionRequestTO) ag.b(this.request, contactSupportActionResponseTO.request);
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
        // Combines super, error, request with multiplier 31; a null field counts as 0.
        return (((super.hashCode() * 31) + (this.error != null ? this.error.hashCode() : 0)) * 31) + (this.request != null ? this.request.hashCode() : 0);
    }

    public boolean n() {
        if (!super.n()) {
            return false;
        }
        // Both error and request must be non-null here or a NullPointerException is thrown.
        this.error.n();
        this.request.n();
        return true;
    }

    /**
     * Shallow copy: error and request objects are shared with the original.
     */
    protected Object o() {
        ContactSupportActionResponseTO contactSupportActionResponseTO = new ContactSupportActionResponseTO();
        copyTo(contactSupportActionResponseTO);
        return contactSupportActionResponseTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportActionResponseTO{").append("error=").append(String.valueOf(this.error)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
}
