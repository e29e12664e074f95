/*
 * Bundles a token, a list of chart identifiers, a list of values and an ErrorDetails as a
 * DiffableObject that can be serialized, compared, copied and combined with another instance. Each
 * field starts as a shared empty or default object, and DEFAULT, frozen in the static block, is
 * what blank() returns. The fields appear in the order chartIdentifiers, errorTO, token, values in
 * the stream, diffing, merging, equality and hashing. makeReadOnly freezes the three nested
 * objects; the string needs no freezing.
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

public class MultiChartUpdateTO extends DiffableObject implements Diffable {
    public static final MultiChartUpdateTO DEFAULT;



    static {
        DEFAULT = new MultiChartUpdateTO();
        DEFAULT.makeReadOnly();
    }

    /**
     * Compared with nullIfEqual and combined with firstNonNull, unlike the three object fields
     * below.
     */
    private String token;
    /**
     * The lists and errorTO go through TransferObjects.diff when subtracting and merge when
     * adding.
     */
    private ElementList chartIdentifiers;
    private ElementList values;
    private ErrorDetails errorTO;

    /**
     * Every field points at a shared frozen object or an empty string, so a fresh instance holds
     * nothing mutable of its own.
     */
    public MultiChartUpdateTO() {
        token = "";
        chartIdentifiers = ElementList.EMPTY_LIST;
        values = ElementList.EMPTY_LIST;
        errorTO = ErrorDetails.DEFAULT;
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
        // Must mirror writeTo exactly: chartIdentifiers, errorTO, token, values. Reordering only
        // one side would misread every later field.
        chartIdentifiers = (ElementList)djinput.readObject();
        errorTO = (ErrorDetails)djinput.readObject();
        token = djinput.readString();
        values = (ElementList)djinput.readObject();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeObject(chartIdentifiers);
        dataoutput.writeObject(errorTO);
        dataoutput.writeString(token);
        dataoutput.writeObject(values);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MultiChartUpdateTO obj = (MultiChartUpdateTO)diffableobject;
        // Each field keeps its own pairing: diff here and merge in addTo for objects, nullIfEqual
        // here and firstNonNull in addTo for the token.
        chartIdentifiers = (ElementList)TransferObjects.diff(chartIdentifiers, obj.chartIdentifiers);
        errorTO = (ErrorDetails)TransferObjects.diff(errorTO, obj.errorTO);
        token = (String)TransferObjects.nullIfEqual(token, obj.token);
        values = (ElementList)TransferObjects.diff(values, obj.values);
    }

    protected void copyTo(MultiChartUpdateTO obj) {
        // Copies the superclass part through copyBase, then shares all four references with the
        // copy.
        super.copyBase(obj);
        ((MultiChartUpdateTO)obj).token = token;
        ((MultiChartUpdateTO)obj).chartIdentifiers = chartIdentifiers;
        ((MultiChartUpdateTO)obj).values = values;
        ((MultiChartUpdateTO)obj).errorTO = errorTO;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MultiChartUpdateTO obj = (MultiChartUpdateTO)diffableobject;
        chartIdentifiers = (ElementList)TransferObjects.merge(chartIdentifiers, obj.chartIdentifiers);
        errorTO = (ErrorDetails)TransferObjects.merge(errorTO, obj.errorTO);
        token = (String)TransferObjects.firstNonNull(token, obj.token);
        values = (ElementList)TransferObjects.merge(values, obj.values);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        MultiChartUpdateTO testobj = (MultiChartUpdateTO)obj;
        // Null-aware comparison: two nulls match, and a null against a non-null does not.
        if(chartIdentifiers != null ? !chartIdentifiers.equals(testobj.chartIdentifiers) : testobj.chartIdentifiers != null)
            return false;
        if(errorTO != null ? !errorTO.equals(testobj.errorTO) : testobj.errorTO != null)
            return false;
        if(token != null ? !token.equals(testobj.token) : testobj.token != null)
            return false;
        if(values != null ? !values.equals(testobj.values) : testobj.values != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each field folds in with multiplier 31 in the same order equals checks them, and a null
        // adds 0.
        result = 31 * result + (chartIdentifiers != null ? chartIdentifiers.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        boolean ret = false;
        // The three nested objects are frozen only when the superclass call returns true. For
        // DEFAULT this freezes ElementList.EMPTY_LIST and ErrorDetails.DEFAULT as well.
        if(super.makeReadOnly()) {
            ret = true;
            chartIdentifiers.makeReadOnly();
            errorTO.makeReadOnly();
            values.makeReadOnly();
        }
        return ret;
    }

    protected Object createCopy() {
        // The copy starts from the constructor's shared defaults, and copyTo then replaces all
        // four fields.
        MultiChartUpdateTO cpy = new MultiChartUpdateTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        // Lists the fields in the same order as the stream, followed by the superclass text.
        return (new StringBuffer()).append("MultiChartUpdateTO{").append("chartIdentifiers=").append(String.valueOf(chartIdentifiers)).append(", ").append("errorTO=").append(String.valueOf(errorTO)).append(", ").append("token=").append(String.valueOf(token)).append(", ").append("values=").append(String.valueOf(values)).append(", ").append(super.toString()).append("}").toString();
    }
}
