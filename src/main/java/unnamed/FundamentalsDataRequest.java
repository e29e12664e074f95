/*
 * Wraps one ElementList of parameters as a ChangeRequest, with the same serialize, diff, merge,
 * copy, compare and freeze steps as the other transfer objects here. isDefault compares the whole
 * object with the frozen DEFAULT_INSTANCE through equals, so equals must cover every field for
 * that test to hold.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FundamentalsDataRequest extends ChangeRequest implements Diffable {
    public static final FundamentalsDataRequest DEFAULT_INSTANCE;

    @Override
    public boolean isDefault() {
        // True for any instance whose base state and parameters equal the default's, not only for
        // the default object itself.
        return equals(DEFAULT_INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts as the shared empty list; makeReadOnly also calls makeReadOnly on whatever list is
     * held here, including one passed to setParameters.
     */
    private ElementList parameters = ElementList.EMPTY_LIST;

    public ElementList getParameters() {
        return parameters;
    }

    public void setParameters(ElementList parameters) {
        ensureWritable();
        checkNotNull(parameters);
        this.parameters = parameters;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        // Version 66 gates both reading and writing; below it nothing is read, and
        // InvalidObjectException reports the version.
        if (version >= 66) {
            super.readFrom(in);
            parameters = (ElementList) in.readObject();
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int version = out.getRegistrySize();
        if (version >= 66) {
            super.writeTo(out);
            out.writeObject(parameters);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        final FundamentalsDataRequest fundamentalsdatarequestto = (FundamentalsDataRequest) base;
        // Only the parameters list is diffed here; the ChangeRequest state is left to the super
        // call.
        parameters = (ElementList) TransferObjects.diff(parameters, fundamentalsdatarequestto.parameters);
    }

    protected void copyTo(FundamentalsDataRequest copy) {
        // Delegates to ChangeRequest's copyTo, whereas the DiffableObject classes here call
        // copyBase, and then shares the parameters reference with the copy.
        super.copyTo(copy);
        final FundamentalsDataRequest fundamentalsdatarequestto = (FundamentalsDataRequest) copy;
        fundamentalsdatarequestto.parameters = parameters;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final FundamentalsDataRequest fundamentalsdatarequestto = (FundamentalsDataRequest) base;
        // Mirrors subtractFrom: the list reduced there with diff is rebuilt here with merge
        // against the base's list.
        parameters = (ElementList) TransferObjects.merge(parameters, fundamentalsdatarequestto.parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final FundamentalsDataRequest fundamentalsdatarequestto = (FundamentalsDataRequest) obj;
        final ElementList parametersReferent = parameters;
        final ElementList parametersReferent1 = fundamentalsdatarequestto.parameters;
        return parametersReferent != null ? parametersReferent.equals(parametersReferent1) : parametersReferent1 == null;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i *= 31;
        final ElementList parametersReferent = parameters;
        // A null list adds 0, so a base hash of 7 with a null list gives 7*31 = 217.
        i += parametersReferent == null ? 0 : parametersReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            parameters.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final FundamentalsDataRequest fundamentalsdatarequestto = new FundamentalsDataRequest();
        copyTo(fundamentalsdatarequestto);
        return fundamentalsdatarequestto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("FundamentalsDataRequestTO{");
        s.append("parameters=").append(String.valueOf(parameters));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // Holds ElementList.EMPTY_LIST and is frozen, and both blank() and isDefault rely on it.
        DEFAULT_INSTANCE = new FundamentalsDataRequest();
        DEFAULT_INSTANCE.makeReadOnly();
    }

}
