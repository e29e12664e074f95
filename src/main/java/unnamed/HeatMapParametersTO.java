/*
 * Describes heat map parameters: a String id plus two ElementLists, parameters and subscription.
 * On the wire it writes the base fields, then the id, the parameters, a version-dependent int
 * slot, and the subscription; any protocolVersion below 49 is rejected. The diff cycle handles the
 * id with nullIfEqual and firstNonNull and both lists with diff and merge. A frozen INSTANCE
 * serves as the blank value.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

public class HeatMapParametersTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    public static final HeatMapParametersTO INSTANCE = new HeatMapParametersTO();
    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Both lists start as ElementList.EMPTY_LIST and the id as an empty string, and these are the
     * values blank() exposes.
     */
    private ElementList parameters = ElementList.EMPTY_LIST;
    private ElementList subscription = ElementList.EMPTY_LIST;
    private String id = "";

    public HeatMapParametersTO() {
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // This read order must track writeTo: id, parameters, the optional int, then subscription.
        this.id = reader.readString();
        this.parameters = (ElementList) reader.readObject();
        // versions below 50 carry an extra int value here, which is skipped
        if (protocolVersion < 50 && protocolVersion >= -27)
            reader.readInt();
        // Subscription is read last, so the int slot has to be consumed first for this read to
        // line up with writeTo.
        this.subscription = (ElementList) reader.readObject();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
        writer.writeString(this.id);
        writer.writeObject(this.parameters);
        // Writes a zero into the same slot that readFrom skips. Because of the floor of 49 above,
        // only protocolVersion 49 takes this branch.
        if (protocolVersion < 50 && protocolVersion >= -27)
            writer.writeInt(0);
        writer.writeObject(this.subscription);
    }

    protected void subtractFrom(DiffableObject a_obj) {
        super.subtractFrom(a_obj);
        HeatMapParametersTO that = (HeatMapParametersTO) a_obj;
        // The String id goes through nullIfEqual and the two lists through diff. addTo reverses
        // these with firstNonNull and merge.
        this.id = (String) TransferObjects.nullIfEqual(this.id, that.id);
        this.parameters = (ElementList) TransferObjects.diff(this.parameters, that.parameters);
        this.subscription = (ElementList) TransferObjects.diff(this.subscription, that.subscription);
    }

    protected void copyTo(HeatMapParametersTO a_cls) {
        // The base state is copied through copyBase, and the three fields are then shared with
        // a_cls by reference.
        super.copyBase(a_cls);
        a_cls.id = this.id;
        a_cls.subscription = this.subscription;
        a_cls.parameters = this.parameters;
    }

    protected void addTo(DiffableObject a_obj) {
        super.addTo(a_obj);
        HeatMapParametersTO that = (HeatMapParametersTO) a_obj;
        this.id = (String) TransferObjects.firstNonNull(this.id, that.id);
        this.parameters = (ElementList) TransferObjects.merge(this.parameters, that.parameters);
        this.subscription = (ElementList) TransferObjects.merge(this.subscription, that.subscription);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        HeatMapParametersTO that = (HeatMapParametersTO) obj;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null)
            return false;
        if (this.parameters != null ? !this.parameters.equals(that.parameters) : that.parameters != null)
            return false;
        if (this.subscription != null ? !this.subscription.equals(that.subscription) : that.subscription != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.parameters != null ? this.parameters.hashCode() : 0);
        result = 31 * result + (this.subscription != null ? this.subscription.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Both lists are frozen; the id is an immutable String and needs nothing.
            this.parameters.makeReadOnly();
            this.subscription.makeReadOnly();
            return true;
        } else
            return false;
    }

    protected Object createCopy() {
        HeatMapParametersTO result = new HeatMapParametersTO();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("HeatMapParametersTO{");
        buffer.append("id=").append(this.id).append(", ");
        buffer.append("parameters=").append(this.parameters).append(", ");
        buffer.append("subscription=").append(this.subscription).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
