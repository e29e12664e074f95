/*
 * Carries a params ElementList as a ChangeRequest that can be serialized, compared, copied and
 * combined with another instance. The list starts as the shared ElementList.EMPTY_LIST. DEFAULT,
 * frozen in the static block, is what blank() returns and what isDefault() compares against.
 * makeReadOnly freezes the list together with this object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiChartRequestTO extends ChangeRequest implements Diffable {
    public static final MultiChartRequestTO DEFAULT;



    static {
        DEFAULT = new MultiChartRequestTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * Shares ElementList.EMPTY_LIST until replaced. There is no setter, so it changes only through
     * readFrom, copyTo, subtractFrom and addTo.
     */
    private ElementList params;

    public MultiChartRequestTO() {
        params = ElementList.EMPTY_LIST;
    }

    public boolean isDefault() {
        return equals(DEFAULT);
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
        // Whatever readObject returns is cast to ElementList, so any other type at this point in
        // the stream throws ClassCastException.
        params = (ElementList)djinput.readObject();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeObject(params);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MultiChartRequestTO obj = (MultiChartRequestTO)diffableobject;
        // Replaced by TransferObjects.diff against the other's list. addTo applies merge to the
        // same field.
        params = (ElementList)TransferObjects.diff(params, obj.params);
    }

    protected void copyTo(MultiChartRequestTO obj) {
        // The copy shares this instance's list reference.
        super.copyTo(obj);
        ((MultiChartRequestTO)obj).params = params;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MultiChartRequestTO obj = (MultiChartRequestTO)diffableobject;
        params = (ElementList)TransferObjects.merge(params, obj.params);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        MultiChartRequestTO testobj = (MultiChartRequestTO)obj;
        if(params != null ? !params.equals(testobj.params) : testobj.params != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        boolean ret = false;
        if(super.makeReadOnly()) {
            ret = true;
            // Runs only when the superclass call returns true. For DEFAULT it freezes
            // ElementList.EMPTY_LIST itself, the list every fresh instance starts with.
            params.makeReadOnly();
        }
        return ret;
    }

    protected Object createCopy() {
        MultiChartRequestTO cpy = new MultiChartRequestTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("MultiChartRequestTO{").append("params=").append(String.valueOf(params)).append(", ").append(super.toString()).append("}").toString();
    }
}
