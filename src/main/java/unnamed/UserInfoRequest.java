/*
 * A change request with one String field, dummy, which is serialized, diffed, compared and hashed
 * like the other transfer objects. setDummy checks writability and rejects null. From protocol 66
 * on, the stream carries the string through readString and writeString.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserInfoRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable  {
    /**
     * Frozen shared instance used by isDefault and blank; its dummy keeps the initial value.
     */
    public static final UserInfoRequest DEFAULT = new UserInfoRequest();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * No makeReadOnly override is needed for this field: a Java String cannot change, so freezing
     * the request covers it.
     */
    private String dummy = ""; // default = ""

    public void setDummy(String dummy) {
        // Writability is checked before null, so a frozen instance is refused whatever the
        // argument.
        ensureWritable();
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    public String getDummy() {
        return dummy;
    }

    public boolean isDefault() {
        // True only when equals matches DEFAULT, superclass part included.
        return equals(DEFAULT);
    }
    
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }
    

    protected void copyTo(UserInfoRequest qdest) {
        super.copyTo(qdest);
        UserInfoRequest dest = (UserInfoRequest) qdest;
        dest.dummy = dummy;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        // Read after the superclass part, the order writeTo uses.
        dummy = in.readString();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        out.writeString(dummy);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        UserInfoRequest base = (UserInfoRequest) qbase;
        // dummy is paired with the base's through nullIfEqual; addTo applies firstNonNull to the
        // same field.
        dummy = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(dummy, base.dummy);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        UserInfoRequest base = (UserInfoRequest) qbase;
        dummy = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(dummy, base.dummy);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        UserInfoRequest that = (UserInfoRequest) q;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) return false;
        return true;
    }
    

    public int hashCode() {
        int t = super.hashCode();
        // Adds the string's hash to the superclass hash with multiplier 31, or 0 for a null field.
        t = t * 31 + (dummy != null ? dummy.hashCode() : 0);
        return t;
    }
    
    

	protected Object createCopy() {
        UserInfoRequest result = new UserInfoRequest();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UserInfoRequestTO").append("{");
        sb.append("dummy=").append(String.valueOf(dummy)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
