/*
 * Pairs a MultiChartRequestTO with an ElementList of updates as an UpdateResponse that can be
 * serialized, compared, copied and combined with another instance. Both fields start as shared
 * read-only objects: MultiChartRequestTO.DEFAULT and ElementList.EMPTY_LIST. getFullUpdate
 * replaces the request with what makeWritable returns before it can be edited. makeReadOnly
 * freezes both nested objects, and the stream holds request before updates in both readFrom and
 * writeTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiChartResponseTO extends UpdateResponse implements Diffable {
    public static final MultiChartResponseTO DEFAULT;



    static {
        DEFAULT = new MultiChartResponseTO();
        DEFAULT.makeReadOnly();
    }

    private ElementList updates;

    public MultiChartResponseTO() {
        request = MultiChartRequestTO.DEFAULT;
        // Points at shared objects without copying them, so they must not be edited in place.
        updates = ElementList.EMPTY_LIST;
    }

    public ChangeRequest getUpdate() {
        // Returns the stored request unchanged, so it may still be the read-only DEFAULT.
        return request;
    }
    
    public ChangeRequest getFullUpdate() {
        // Requires this response to be writable, then stores the result of request.makeWritable().
        // The cast needs that result to be a MultiChartRequestTO.
        ensureWritable();
        return request = (MultiChartRequestTO)request.makeWritable();
    }

    /**
     * Has no initializer and no setter. It changes only in the constructor, getFullUpdate,
     * readFrom, copyTo, subtractFrom and addTo.
     */
    private MultiChartRequestTO request;

    public DiffableObject blank() {
        return DEFAULT;
    }

    public void readFrom(DataReader djinput) throws IOException {
        // A registry size under 101 is refused before the superclass part is read, as in writeTo.
        int version = djinput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(djinput);
        // Must mirror writeTo: request first, then updates.
        request = (MultiChartRequestTO)djinput.readObject();
        updates = (ElementList)djinput.readObject();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeObject(request);
        dataoutput.writeObject(updates);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MultiChartResponseTO obj = (MultiChartResponseTO)diffableobject;
        // Both fields are replaced by TransferObjects.diff against the other's. addTo applies
        // merge to the same two fields.
        request = (MultiChartRequestTO)TransferObjects.diff(request, obj.request);
        updates = (ElementList)TransferObjects.diff(updates, obj.updates);
    }

    protected void copyTo(MultiChartResponseTO obj) {
        // Copies references only, so the copy shares the request and the list with this instance.
        super.copyTo(obj);
        ((MultiChartResponseTO)obj).request = request;
        ((MultiChartResponseTO)obj).updates = updates;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MultiChartResponseTO obj = (MultiChartResponseTO)diffableobject;
        request = (MultiChartRequestTO)TransferObjects.merge(request, obj.request);
        updates = (ElementList)TransferObjects.merge(updates, obj.updates);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        MultiChartResponseTO testobj = (MultiChartResponseTO)obj;
        if(request != null ? !request.equals(testobj.request) : testobj.request != null)
            return false;
        if(updates != null ? !updates.equals(testobj.updates) : testobj.updates != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Fields are hashed in the same order equals checks them, and a null field adds 0.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (updates != null ? updates.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        boolean ret = false;
        // The nested objects are frozen only when the superclass call returns true, and that
        // result is returned.
        if(super.makeReadOnly()) {
            ret = true;
            request.makeReadOnly();
            updates.makeReadOnly();
        }
        return ret;
    }

    protected Object createCopy() {
        MultiChartResponseTO cpy = new MultiChartResponseTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("MultiChartResponseTO{").append("request=").append(String.valueOf(request)).append(", ").append("updates=").append(String.valueOf(updates)).append(", ").append(super.toString()).append("}").toString();
    }
}
