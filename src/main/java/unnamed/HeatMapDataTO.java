/*
 * Holds one heat map data set: an ElementList of entries and a String id. Both are written and
 * read after the base DiffableObject fields, and any protocolVersion below 49 is rejected. In the
 * diff cycle the list goes through TransferObjects.diff and merge, and the id goes through
 * nullIfEqual and firstNonNull. The read-only INSTANCE is the blank baseline.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

public class HeatMapDataTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    public static final HeatMapDataTO INSTANCE = new HeatMapDataTO();
    static {
        INSTANCE.makeReadOnly();
    }

    private ElementList data = ElementList.EMPTY_LIST;
    private String id = "";

    public HeatMapDataTO() {
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // The list is read before the id, matching writeTo. Changing one order without the other
        // misreads the stream.
        this.data = (ElementList) reader.readObject();
        this.id = reader.readString();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 49)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(writer);
        writer.writeObject(this.data);
        writer.writeString(this.id);
    }

    protected void subtractFrom(DiffableObject a_obj) {
        super.subtractFrom(a_obj);
        HeatMapDataTO that = (HeatMapDataTO) a_obj;
        this.data = (ElementList) TransferObjects.diff(this.data, that.data);
        // The id is a String, so it is handled by nullIfEqual rather than diff, and addTo pairs it
        // with firstNonNull.
        this.id = (String) TransferObjects.nullIfEqual(this.id, that.id);
    }

    protected void copyTo(HeatMapDataTO a_cls) {
        // The base state is copied through copyBase. Both fields are then shared with a_cls by
        // reference.
        super.copyBase(a_cls);
        a_cls.id = this.id;
        a_cls.data = this.data;
    }

    protected void addTo(DiffableObject a_obj) {
        super.addTo(a_obj);
        HeatMapDataTO that = (HeatMapDataTO) a_obj;
        this.data = (ElementList) TransferObjects.merge(this.data, that.data);
        this.id = (String) TransferObjects.firstNonNull(this.id, that.id);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        HeatMapDataTO that = (HeatMapDataTO) obj;
        // Each field is compared null-safely: two nulls match, and a single null does not.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null)
            return false;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only the list is frozen, because the id is an immutable String.
            this.data.makeReadOnly();
            return true;
        } else
            return false;
    }

    protected Object createCopy() {
        HeatMapDataTO result = new HeatMapDataTO();
        copyTo(result);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("HeatMapDataTO{");
        buffer.append("data=").append(this.data).append(", ");
        buffer.append("id=").append(this.id).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }

}
