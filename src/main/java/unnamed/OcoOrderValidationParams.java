/*
 * Extends the sized order settings with two ElementList values, available types and params. They
 * go through the same stream, diff, merge, copy, equality and read-only steps as the parent's
 * fields. readFrom and writeTo require protocol version 66 or higher and handle the parent's
 * fields before the two lists, in the same order on both sides. DEFAULT, on which the static block
 * calls makeReadOnly(), is what blank() returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderValidationParams extends SizedOrderValidationParams implements Diffable {
    /**
     * Shared instance returned by blank(); it is built before the static block runs.
     */
    public static final OcoOrderValidationParams DEFAULT = new OcoOrderValidationParams();
    private ElementList availableTypes;
    private ElementList params;

    public OcoOrderValidationParams() {
        // Both lists start on the shared empty list rather than null, so makeReadOnly() and equals
        // work on a fresh instance.
        availableTypes = ElementList.EMPTY_LIST;
        params = ElementList.EMPTY_LIST;
    }

    public ElementList getAvailableTypes() {
        return availableTypes;
    }

    public ElementList getParams() {
        return params;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Versions below 66 are rejected before the parent reads anything, so 65 fails and 66 goes
        // on.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion<66)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // Parent fields come first, then availableTypes, then params; writeTo must keep this same
        // order.
        super.readFrom(reader);
        availableTypes = (ElementList) reader.readObject();
        params = (ElementList) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<66)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeTo(writer);
        writer.writeObject(availableTypes);
        writer.writeObject(params);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        OcoOrderValidationParams o = (OcoOrderValidationParams) other;
        // Each list is reduced by TransferObjects.diff against the list of the same name in the
        // other instance.
        availableTypes = (ElementList) TransferObjects.diff(availableTypes, o.availableTypes);
        params = (ElementList) TransferObjects.diff(params, o.params);
    }

    protected void copyTo(OcoOrderValidationParams dst) {
        super.copyTo(dst);
        OcoOrderValidationParams _d = dst;
        // Plain reference assignment, so source and copy share the same ElementList objects.
        _d.availableTypes = availableTypes;
        _d.params = params;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        OcoOrderValidationParams a = (OcoOrderValidationParams) other;
        // Merges each list with the matching list of a, in the same order as subtractFrom.
        availableTypes = (ElementList) TransferObjects.merge(availableTypes, a.availableTypes);
        params = (ElementList) TransferObjects.merge(params, a.params);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals(o) has returned true.
        OcoOrderValidationParams obj = (OcoOrderValidationParams) o;
        if (availableTypes!=null ? !availableTypes.equals(obj.availableTypes) : obj.availableTypes!=null)
            return false;
        if (params!=null ? !params.equals(obj.params) : obj.params!=null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For a parent hash of 10, an availableTypes hash of 3 and params null: 10*31+3=313, then
        // 313*31+0=9703.
        result = result * 31 + ((availableTypes!=null)?availableTypes.hashCode() : 0);
        result = result * 31 + ((params!=null)?params.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // The lists are visited only if the parent returned true. A null list at this point would
        // throw NullPointerException.
        availableTypes.makeReadOnly();
        params.makeReadOnly();
        return true;
    }

    static {
        // the shared default instance must not change after creation
        DEFAULT.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        // A new instance is filled by copyTo, which runs up the parent chain before assigning the
        // two lists.
        OcoOrderValidationParams dst = new OcoOrderValidationParams();
        copyTo(dst);
        return dst;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OcoOrderValidationParamsTO{");
        sb.append("availableTypes=").append(availableTypes).append(", ");
        sb.append("params=").append(params).append(", ");
        // The parent's description is nested last, just before the closing brace.
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
