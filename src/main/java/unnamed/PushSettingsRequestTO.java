/*
 * Change request for push notification settings, holding a request type, a locale string, a list
 * of enabled categories and a string named dummy. isValid accepts only requests whose type is
 * UPDATE. DEFAULT, with type UNDEFINED, empty strings and an empty list, is the frozen blank
 * instance. Serialization needs protocol version 77 or later and handles the fields after the base
 * class in the order dummy, enabledCategories, locale, requestType. subtractFrom and addTo reduce
 * each field against a base and rebuild it from one.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PushSettingsRequestTO extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Frozen by the static block below; isDefault compares against it and blank() returns it.
     */
    public static final PushSettingsRequestTO DEFAULT = new PushSettingsRequestTO();
    
    private PushSettingsRequestTypeEnum requestType;
    
    private String locale;

    private com.fenvetro.mobtr.api.ElementList enabledCategories;
 
    /**
     * Takes part in equals, hashCode, copying and the wire format, so removing it changes both the
     * stream layout and equality.
     */
    private String dummy;

    public PushSettingsRequestTO() {
        super();
        this.requestType = PushSettingsRequestTypeEnum.UNDEFINED;
        this.locale = "";
        this.enabledCategories = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
        this.dummy = "";
    }
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * True only when the base state and all four fields match DEFAULT; the unqualified equals call
     * dispatches to this class's override.
     */
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }

	public boolean isValid() {
		// FETCH and UNDEFINED both give false; only UPDATE passes.
		return PushSettingsRequestTypeEnum.UPDATE.equals(this.requestType);
	}

    protected void copyTo(PushSettingsRequestTO to) {
        super.copyTo(to);
        PushSettingsRequestTO dest = (PushSettingsRequestTO) to;
        dest.requestType = this.requestType;
        dest.locale = this.locale;
        // The category list is shared by reference with the copy, not duplicated.
        dest.enabledCategories = this.enabledCategories;
        dest.dummy = this.dummy;
    }

    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        // Versions below 77 are rejected before super.readFrom(in) reads anything.
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(in);
        // Any reordering of these reads must be mirrored in writeTo, or values land in the wrong
        // fields.
        dummy = in.readString();
        enabledCategories = (com.fenvetro.mobtr.api.ElementList) in.readObject();
        locale = in.readString();
        requestType = (PushSettingsRequestTypeEnum) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        // This uses the same threshold as readFrom, 77, which is higher than the 68 used by the
        // product types.
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(out);
        out.writeString(dummy);
        out.writeObject(enabledCategories);
        out.writeString(locale);
        out.writeObject(requestType);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject _base) {
        super.subtractFrom(_base);
        PushSettingsRequestTO base = (PushSettingsRequestTO) _base;
        dummy = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(dummy, base.dummy);
        // The list goes through diff, paired with merge in addTo, like other nested objects. The
        // strings and the enum use nullIfEqual, paired with firstNonNull.
        enabledCategories = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(enabledCategories, base.enabledCategories);
        locale = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(locale, base.locale);
        requestType = (PushSettingsRequestTypeEnum) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(requestType, base.requestType);
    }
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject _base) {
        super.addTo(_base);
        PushSettingsRequestTO base = (PushSettingsRequestTO) _base;
        dummy = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(dummy, base.dummy);
        enabledCategories = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(enabledCategories, base.enabledCategories);
        locale = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(locale, base.locale);
        requestType = (PushSettingsRequestTypeEnum) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(requestType, base.requestType);
    }

    public boolean equals(Object _other) {
        if (!super.equals(_other)) {
            return false;
        }
        // The cast relies on super.equals having already returned true for the argument.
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

    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) {
            return false;
        }
        // Only the list and the enum are frozen, because locale and dummy are immutable Strings.
        // Both must be non-null here; the constructor assigns them.
        enabledCategories.makeReadOnly();
        requestType.makeReadOnly();
        return true;
    }

    protected Object createCopy() {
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
