/*
 * A change request carrying a KeyValues userData and an int actionMask. Setters check writability
 * first and, for userData, reject null. readFrom and writeTo move the fields after the superclass
 * part, with actionMask on the wire only from protocol 73. subtractFrom and addTo combine each
 * field with a base object, and makeReadOnly freezes userData together with the request.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateUserDataRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable  {
    /**
     * Frozen shared instance that both isDefault and blank rely on, so it must stay unchanged.
     */
    public static final UpdateUserDataRequest DEFAULT = new UpdateUserDataRequest();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the shared KeyValues.INSTANCE; setUserData refuses null.
     */
    private KeyValues userData = KeyValues.INSTANCE;  // required, not null
    private int actionMask; // default = 0

    public boolean isDefault() {
        return equals(DEFAULT);
    }
    
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }
    

    public void setUserData(KeyValues userData) {
        // ensureWritable comes first, so a frozen object such as DEFAULT is refused before any
        // check or assignment.
        ensureWritable();
        checkNotNull(userData);
        this.userData = userData;
    }


    public void setActionMask(int actionMask) {
        ensureWritable();
        this.actionMask = actionMask;
    }


    protected void copyTo(UpdateUserDataRequest qdest) {
        super.copyTo(qdest);
        UpdateUserDataRequest dest = (UpdateUserDataRequest) qdest;
        dest.userData = userData;
        dest.actionMask = actionMask;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 72) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        // Protocol 72 carries no actionMask: neither side touches the int, so a reader keeps the
        // value it already had, 0 on a fresh object. The order super, actionMask, userData must
        // match writeTo.
        if (protocolVersion >= 73)
            actionMask = in.readInt();
        userData = (KeyValues) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 72) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        if (protocolVersion >= 73)
            out.writeInt(actionMask);
        out.writeObject(userData);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        UpdateUserDataRequest base = (UpdateUserDataRequest) qbase;
        // The int goes through subtractInt here and addInt in addTo; userData goes through
        // nullIfEqual and firstNonNull.
        actionMask = com.fenvetro.mobtr.api.TransferObjects.subtractInt(actionMask, base.actionMask);
        userData = (KeyValues) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(userData, base.userData);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        UpdateUserDataRequest base = (UpdateUserDataRequest) qbase;
        actionMask = com.fenvetro.mobtr.api.TransferObjects.addInt(actionMask, base.actionMask);
        userData = (KeyValues) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(userData, base.userData);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        UpdateUserDataRequest that = (UpdateUserDataRequest) q;
        if (actionMask != that.actionMask) return false;
        if (userData != null ? !userData.equals(that.userData) : that.userData != null) return false;
        return true;
    }
    
    public boolean isValid() {
        // Always true; nothing in this request is checked.
        return true;
    }

    public int hashCode() {
        int t = super.hashCode();
        // Example: with super.hashCode() of 7 and actionMask 2 this gives 7*31+2 = 219 before
        // userData is folded in.
        t = t * 31 + actionMask;
        t = t * 31 + (userData != null ? userData.hashCode() : 0);
        return t;
    }
    
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // copyTo shares userData, so a copy holds the same object this call freezes.
        userData.makeReadOnly();
        return true;
    }
    

	protected Object createCopy() {
        UpdateUserDataRequest result = new UpdateUserDataRequest();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UpdateUserDataRequestTO").append("{");
        sb.append("actionMask=").append(actionMask).append(", ");
        sb.append("userData=").append(String.valueOf(userData)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public KeyValues getUserData() {
        return userData;
    }

    public int getActionMask() {
        return actionMask;
    }
}
