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
 * Response carrying the payload, an ErrorDetails and the originating ContactSupportDataRequestTO.
 */
public class ContactSupportDataResponseTO extends af implements k {
    public static final ContactSupportDataResponseTO DEFAULT_INSTANCE = new ContactSupportDataResponseTO();
    /**
     * All three fields start on shared defaults, so n() can call into each without a null check.
     */
    private ContactSupportDataPayloadTO data = ContactSupportDataPayloadTO.DEFAULT_INSTANCE;
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private ContactSupportDataRequestTO request = ContactSupportDataRequestTO.DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE.n();
    }

    public ContactSupportDataResponseTO() {
    }

    public c b() {
        return this.request;
    }

    /**
     * Swaps in the result of s_() for the stored request and returns it, so later calls to b() see
     * the new object.
     */
    public c i_() {
        this.request = (ContactSupportDataRequestTO) ((c) this.request).s_();
        return this.request;
    }

    public q a() {
        return DEFAULT_INSTANCE;
    }

    protected void copyTo(ContactSupportDataResponseTO contactSupportDataResponseTO) {
        super.a(contactSupportDataResponseTO);
        contactSupportDataResponseTO.data = this.data;
        contactSupportDataResponseTO.error = this.error;
        contactSupportDataResponseTO.request = this.request;
    }

    /**
     * Read order data, error, request follows the superclass part and must match the writer
     * exactly.
     */
    public void a(i iVar) throws IOException {
        int g = iVar.g();
        // Versions below 126 fail here, before anything is consumed from the stream.
        if (g < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(g).toString());
        }
        super.a(iVar);
        this.data = (ContactSupportDataPayloadTO) iVar.e();
        this.error = (ErrorDetails) iVar.e();
        this.request = (ContactSupportDataRequestTO) iVar.e();
    }

    /**
     * Writes data, error, request in the same order the reader above expects.
     */
    public void a(j jVar) throws IOException {
        int a2 = jVar.a();
        if (a2 < 126) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(a2).toString());
        }
        super.a(jVar);
        jVar.a(this.data);
        jVar.a(this.error);
        jVar.a(this.request);
    }

    /**
     * Merges each field from the given response via ag.a after the superclass merge; the argument
     * must be this class.
     */
    protected void a(q qVar) {
        super.a(qVar);
        ContactSupportDataResponseTO contactSupportDataResponseTO = (ContactSupportDataResponseTO) qVar;
        this.data = (ContactSupportDataPayloadTO) ag.a(this.data, contactSupportDataResponseTO.data);
        this.error = (ErrorDetails) ag.a(this.error, contactSupportDataResponseTO.error);
        this.request = (ContactSupportDataRequestTO) ag.a(this.request, contactSupportDataResponseTO.request);
    }

    /**
     * Same field-wise merge via ag.b.
     */
    protected void b(q qVar) {
        super.b(qVar);
        ContactSupportDataResponseTO contactSupportDataResponseTO = (ContactSupportDataResponseTO) qVar;
        this.data = (ContactSupportDataPayloadTO) ag.b(this.data, contactSupportDataResponseTO.data);
        this.error = (ErrorDetails) ag.b(this.error, contactSupportDataResponseTO.error);
        this.request = (ContactSupportDataRequestTO) ag.b(this.request, contactSupportDataResponseTO.request);
    }

    /**
     * super.equals is relied on to rule out other types before the cast; each field matches only
     * if both are null or they are equal.
     */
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
        // Folds super, data, error, request with multiplier 31, null as 0; with all parts 0 except
        // super = 1 the result is 31^3 = 29791.
        return (((((super.hashCode() * 31) + (this.data != null ? this.data.hashCode() : 0)) * 31) + (this.error != null ? this.error.hashCode() : 0)) * 31) + (this.request != null ? this.request.hashCode() : 0);
    }

    public boolean n() {
        if (!super.n()) {
            return false;
        }
        // Any field decoded or set as null throws NullPointerException here.
        this.data.n();
        this.error.n();
        this.request.n();
        return true;
    }

    /**
     * Shallow copy: the new response shares data, error and request with this one.
     */
    protected Object o() {
        ContactSupportDataResponseTO contactSupportDataResponseTO = new ContactSupportDataResponseTO();
        copyTo(contactSupportDataResponseTO);
        return contactSupportDataResponseTO;
    }

    public String toString() {
        return new StringBuffer().append("ContactSupportDataResponseTO{").append("data=").append(String.valueOf(this.data)).append(", ").append("error=").append(String.valueOf(this.error)).append(", ").append("request=").append(String.valueOf(this.request)).append(", ").append(super.toString()).append("}").toString();
    }
}
