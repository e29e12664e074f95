/*
 * Binds a string identifier to one MultiChartUpdateTO as a DiffableObject that can be serialized,
 * compared, copied and combined with another instance. It starts with an empty identifier and the
 * shared read-only MultiChartUpdateTO.DEFAULT. The class has no setters, so its fields change only
 * through readFrom, copyTo, subtractFrom and addTo. The stream holds identifier and then update,
 * and makeReadOnly freezes the nested update together with this object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiChartResultTO extends DiffableObject implements Diffable {
    public static final MultiChartResultTO DEFAULT;



    static {
        DEFAULT = new MultiChartResultTO();
        DEFAULT.makeReadOnly();
    }

    public MultiChartResultTO() {
        identifier = "";
        // Shares the frozen MultiChartUpdateTO.DEFAULT without copying it.
        update = MultiChartUpdateTO.DEFAULT;
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public void readFrom(DataReader djinput) throws IOException {
        // A registry size under 101 is refused before the superclass part is read, as in writeTo.
        int version = djinput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(djinput);
        // Must mirror writeTo: identifier first, then update.
        identifier = djinput.readString();
        update = (MultiChartUpdateTO)djinput.readObject();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeString(identifier);
        dataoutput.writeObject(update);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MultiChartResultTO obj = (MultiChartResultTO)diffableobject;
        // The identifier goes through nullIfEqual and the update through diff. addTo applies
        // firstNonNull and merge to the same two fields.
        identifier = (String)TransferObjects.nullIfEqual(identifier, obj.identifier);
        update = (MultiChartUpdateTO)TransferObjects.diff(update, obj.update);
    }

    protected void copyTo(MultiChartResultTO obj) {
        // Copies the superclass part through copyBase, then shares both field references with the
        // copy.
        super.copyBase(obj);
        ((MultiChartResultTO)obj).identifier = identifier;
        ((MultiChartResultTO)obj).update = update;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MultiChartResultTO obj = (MultiChartResultTO)diffableobject;
        identifier = (String)TransferObjects.firstNonNull(identifier, obj.identifier);
        update = (MultiChartUpdateTO)TransferObjects.merge(update, obj.update);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        MultiChartResultTO testobj = (MultiChartResultTO)obj;
        // Null-aware comparison of each field, in the same order hashCode uses.
        if(identifier != null ? !identifier.equals(testobj.identifier) : testobj.identifier != null)
            return false;
        if(update != null ? !update.equals(testobj.update) : testobj.update != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (update != null ? update.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        boolean ret = false;
        // The nested update is frozen only when the superclass call returns true, and that result
        // is returned.
        if(super.makeReadOnly()) {
            ret = true;
            update.makeReadOnly();
        }
        return ret;
    }

    protected Object createCopy() {
        // The copy starts from the constructor's values, and copyTo then overwrites them.
        MultiChartResultTO cpy = new MultiChartResultTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("MultiChartResultTO{").append("identifier=").append(String.valueOf(identifier)).append(", ").append("update=").append(String.valueOf(update)).append(", ").append(super.toString()).append("}").toString();
    }

    /**
     * The fields have no initializers, so the constructor's values stand.
     */
    private String identifier;
    private MultiChartUpdateTO update;
}
