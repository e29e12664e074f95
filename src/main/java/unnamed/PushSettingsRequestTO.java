package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Push settings request; needs protocol version 77 or later, not 68 as the product types do.
 */
public class PushSettingsRequestTO extends com.fenvetro.mobtr.api.c implements com.fenvetro.mobtr.api.k {
    public static final PushSettingsRequestTO DEFAULT = new PushSettingsRequestTO();
    
    private PushSettingsRequestTypeEnum requestType;
    
    private String locale;

    private com.fenvetro.mobtr.api.u enabledCategories;
 
    /**
     * dummy is serialized, compared and hashed like the other fields, so a change to it makes
     * requests unequal.
     */
    private String dummy;

    public PushSettingsRequestTO() {
        super();
        this.requestType = PushSettingsRequestTypeEnum.UNDEFINED;
        this.locale = "";
        this.enabledCategories = com.fenvetro.mobtr.api.u.a;
        this.dummy = "";
    }
    static {
        DEFAULT.n();
    }

    public boolean b() {
        return equals(DEFAULT);
    }

    public com.fenvetro.mobtr.api.q a() {
        return DEFAULT;
    }

	public boolean h_() {
		// True only for UPDATE; UNDEFINED and FETCH both give false.
		return PushSettingsRequestTypeEnum.UPDATE.equals(this.requestType);
	}

    protected void copyTo(PushSettingsRequestTO to) {
        super.a(to);
        PushSettingsRequestTO dest = (PushSettingsRequestTO) to;
        dest.requestType = this.requestType;
        dest.locale = this.locale;
        dest.enabledCategories = this.enabledCategories;
        dest.dummy = this.dummy;
    }

    public void a(com.fenvetro.mobtr.api.i in) throws IOException {
        int protocolVersion = in.g();
        // Versions below 77 are rejected before super.a(in) reads anything.
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.a(in);
        // Stream order is dummy, enabledCategories, locale, requestType, and the writer below uses
        // the same order; change both together.
        dummy = in.a();
        enabledCategories = (com.fenvetro.mobtr.api.u) in.e();
        locale = in.a();
        requestType = (PushSettingsRequestTypeEnum) in.e();
    }

    public void a(com.fenvetro.mobtr.api.j out) throws IOException {
        int protocolVersion = out.a();
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.a(out);
        out.a(dummy);
        out.a(enabledCategories);
        out.a(locale);
        out.a(requestType);
    }

    protected void a(com.fenvetro.mobtr.api.q _base) {
        super.a(_base);
        PushSettingsRequestTO base = (PushSettingsRequestTO) _base;
        dummy = (String) com.fenvetro.mobtr.api.ag.a(dummy, base.dummy);
        enabledCategories = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(enabledCategories, base.enabledCategories);
        locale = (String) com.fenvetro.mobtr.api.ag.a(locale, base.locale);
        requestType = (PushSettingsRequestTypeEnum) com.fenvetro.mobtr.api.ag.a(requestType, base.requestType);
    }
    protected void b(com.fenvetro.mobtr.api.q _base) {
        super.b(_base);
        PushSettingsRequestTO base = (PushSettingsRequestTO) _base;
        dummy = (String) com.fenvetro.mobtr.api.ag.b(dummy, base.dummy);
        enabledCategories = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(enabledCategories, base.enabledCategories);
        locale = (String) com.fenvetro.mobtr.api.ag.b(locale, base.locale);
        requestType = (PushSettingsRequestTypeEnum) com.fenvetro.mobtr.api.ag.b(requestType, base.requestType);
    }

    public boolean equals(Object _other) {
        if (!super.equals(_other)) {
            return false;
        }
        PushSettingsRequestTO other = (PushSettingsRequestTO) _other;
        if (dummy != null ? !dummy.equals(other.dummy) : other.dummy != null) {
            return false;
        }
        if (enabledCategories != null ? !enabledCategories.equals(other.enabledCategories) : other.enabledCategories != null) {
            return false;
        }
        if (locale != null ? !locale.equals(other.locale) : other.locale != null) {
            return false;
        }
        if (requestType != null ? !requestType.equals(other.requestType) : other.requestType != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        result = 31 * result + (enabledCategories != null ? enabledCategories.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (requestType != null ? requestType.hashCode() : 0);
        return result;
    }

    public boolean n() {
        if (!super.n()) {
            return false;
        }
        // enabledCategories and requestType must be non-null here; the constructor sets both to
        // their defaults.
        enabledCategories.n();
        requestType.n();
        return true;
    }

    protected Object o() {
        PushSettingsRequestTO copy = new PushSettingsRequestTO();
        copyTo(copy);
        return copy;
    }

    public String toString() {
        return new StringBuffer()
                .append("PushSettingsRequestTO")
                .append("{")
                .append("dummy=").append(dummy).append(", ")
                .append("enabledCategories=").append(enabledCategories).append(", ")
                .append("locale=").append(locale).append(", ")
                .append("requestType=").append(requestType).append(", ")
                .append(super.toString())
                .append("}").toString();
    }
}
