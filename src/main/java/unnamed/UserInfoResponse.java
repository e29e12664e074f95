/*
 * A response holding the UserInfoRequest it answers, a KeyValues userData and a menuItems list,
 * each starting at a shared default. lookupUserData reads userData by key, getUpdate returns the
 * request as stored, and getFullUpdate swaps it for a writable form first. Serialization needs
 * protocol 66 and keeps the order menuItems, request, userData in both directions; subtractFrom,
 * addTo, equals and hashCode visit the fields in that same order. menuItems has no setter, so it
 * changes only through readFrom, copyTo, subtractFrom and addTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserInfoResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable  {
    public static final UserInfoResponse DEFAULT = new UserInfoResponse();
    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Starts as the frozen UserInfoRequest.DEFAULT; edits go through getFullUpdate.
     */
    private UserInfoRequest request = UserInfoRequest.DEFAULT;
    private KeyValues userData = KeyValues.INSTANCE;
    private com.fenvetro.mobtr.api.ElementList menuItems = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;

    public String lookupUserData(String key) {
        // Delegates to userData.get, so the result for a missing key is whatever KeyValues
        // returns.
        return userData.get(key);
    }

    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        // Returns the stored request without making it writable, so it may be the frozen DEFAULT.
        return request;
    }

    /**
     * As in UpdateUserDataResponse, a frozen response is refused before request is replaced.
     */
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        ensureWritable();
        // The makeWritable result replaces the field, so later calls keep returning the same
        // request.
        request = (UserInfoRequest) request.makeWritable();
        return request;
    }
    
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return DEFAULT;
    }
    

    protected void copyTo(UserInfoResponse qdest) {
        super.copyTo(qdest);
        UserInfoResponse dest = (UserInfoResponse) qdest;
        // References are shared: the copy and the original hold the same request, userData and
        // menuItems objects.
        dest.request = request;
        dest.userData = userData;
        dest.menuItems = menuItems;
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
        // The order must match writeTo exactly, or each readObject result is cast to the wrong
        // type.
        menuItems = (com.fenvetro.mobtr.api.ElementList) in.readObject();
        request = (UserInfoRequest) in.readObject();
        userData = (KeyValues) in.readObject();
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
        out.writeObject(menuItems);
        out.writeObject(request);
        out.writeObject(userData);
    }

    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.subtractFrom(qbase);
        UserInfoResponse base = (UserInfoResponse) qbase;
        // Each field is paired with the base's through nullIfEqual; addTo uses firstNonNull on the
        // same fields.
        menuItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(menuItems, base.menuItems);
        request = (UserInfoRequest) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(request, base.request);
        userData = (KeyValues) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(userData, base.userData);
    }

    protected void addTo(com.fenvetro.mobtr.api.DiffableObject qbase) {
        super.addTo(qbase);
        UserInfoResponse base = (UserInfoResponse) qbase;
        menuItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(menuItems, base.menuItems);
        request = (UserInfoRequest) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(request, base.request);
        userData = (KeyValues) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(userData, base.userData);
    }

    public boolean equals(Object q) {
        if (!super.equals(q)) return false;
        UserInfoResponse that = (UserInfoResponse) q;
        if (menuItems != null ? !menuItems.equals(that.menuItems) : that.menuItems != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (userData != null ? !userData.equals(that.userData) : that.userData != null) return false;
        return true;
    }
    

    public int hashCode() {
        int t = super.hashCode();
        t = t * 31 + (menuItems != null ? menuItems.hashCode() : 0);
        t = t * 31 + (request != null ? request.hashCode() : 0);
        t = t * 31 + (userData != null ? userData.hashCode() : 0);
        return t;
    }
    
    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // All three nested objects are frozen only after the superclass call returns true.
        menuItems.makeReadOnly();
        request.makeReadOnly();
        userData.makeReadOnly();
        return true;
    }
    

	protected Object createCopy() {
        UserInfoResponse result = new UserInfoResponse();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UserInfoResponseTO").append("{");
        sb.append("menuItems=").append(String.valueOf(menuItems)).append(", ");
        sb.append("request=").append(String.valueOf(request)).append(", ");
        sb.append("userData=").append(String.valueOf(userData)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void setRequest(UserInfoRequest request) {
        ensureWritable();
        // null is refused, so request stays callable for getFullUpdate and makeReadOnly.
        checkNotNull(request);
        this.request = request;
    }

    public void setUserData(KeyValues userData) {
        ensureWritable();
        // The same rule applies to userData, which lookupUserData and makeReadOnly call into.
        checkNotNull(userData);
        this.userData = userData;
    }
}
