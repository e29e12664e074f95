/*
 * Models a heat map request as a ChangeRequest that holds an ElementList of parameters and a
 * String named dummy. dummy travels only when protocolVersion is 50 or higher, ahead of the list;
 * at 49 only the list is sent, and lower values are rejected. isEmpty compares against the frozen
 * INSTANCE. subtractFrom, addTo and copyTo carry both fields.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

public class HeatMapRequestTO extends ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
    public static final HeatMapRequestTO INSTANCE = new HeatMapRequestTO();
    static {
        INSTANCE.makeReadOnly();
    }

    private ElementList parameters = ElementList.EMPTY_LIST;
    private String dummy = "";

    public HeatMapRequestTO() {
    }

    public boolean isEmpty() {
        // A request counts as empty when equals finds it matches INSTANCE: equal base state, dummy
        // equal to "" and parameters equal to EMPTY_LIST.
        return this.equals(INSTANCE);
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // At protocolVersion 49 the string is not in the stream, so dummy keeps its current value,
        // which is "" on a new object.
        if (protocolVersion >= 50)
            dummy = reader.readString();
        this.parameters = (ElementList) reader.readObject();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
        // Mirrors readFrom: the string is written only from version 50 up, and it comes before
        // parameters.
        if (protocolVersion >= 50)
            writer.writeString(dummy);
        writer.writeObject(this.parameters);
    }

    protected void subtractFrom(DiffableObject a_obj) {
        super.subtractFrom(a_obj);
        HeatMapRequestTO that = (HeatMapRequestTO) a_obj;
        // dummy goes through nullIfEqual here, and addTo pairs it with firstNonNull.
        this.dummy = (String) TransferObjects.nullIfEqual(this.dummy, that.dummy);
        this.parameters = (ElementList) TransferObjects.diff(this.parameters, that.parameters);
    }

    protected void copyTo(HeatMapRequestTO a_cls) {
        // Calls the base copyTo rather than copyBase, then shares both fields with a_cls by
        // reference.
        super.copyTo(a_cls);
        a_cls.parameters = this.parameters;
        a_cls.dummy = this.dummy;
    }

    protected void addTo(DiffableObject a_obj) {
        super.addTo(a_obj);
        HeatMapRequestTO that = (HeatMapRequestTO) a_obj;
        this.dummy = (String) TransferObjects.firstNonNull(this.dummy, that.dummy);
        this.parameters = (ElementList) TransferObjects.merge(this.parameters, that.parameters);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        HeatMapRequestTO that = (HeatMapRequestTO) obj;
        if (this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null)
            return false;
        if (this.parameters != null ? !this.parameters.equals(that.parameters) : that.parameters != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.dummy != null ? this.dummy.hashCode() : 0);
        result = 31 * result + (this.parameters != null ? this.parameters.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only parameters is frozen, because dummy is an immutable String.
            this.parameters.makeReadOnly();
            return true;
        } else
            return false;
    }

    protected Object createCopy() {
        HeatMapRequestTO result = new HeatMapRequestTO();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("HeatMapRequestTO{");
        buffer.append("dummy=").append(this.dummy).append(", ");
        buffer.append("parameters=").append(this.parameters).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
