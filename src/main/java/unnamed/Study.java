/*
 * Holds a study as a transfer object: four name strings, three ElementList fields (parameters,
 * plots, clouds) and an overlaying flag, exposed only through getters. Values arrive in three
 * ways: through readFrom, through addTo and subtractFrom against a base Study, or through
 * createCopy, which fills a fresh instance via copyInto. The static DEFAULT is frozen once at
 * class load and is what blank() hands out. readFrom and writeTo must keep the same field order,
 * and makeReadOnly carries the freeze into the three lists.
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

public class Study extends DiffableObject implements Diffable {
    /**
     * Shared instance returned by blank(); the static block freezes it right after construction,
     * so every caller gets the same frozen object.
     */
    public static final Study DEFAULT = new Study();

    static {
        DEFAULT.makeReadOnly();
    }

    private String name = "";

    private String fullName = "";

    private String localizedName = "";

    private String localizedFullName = "";

    /**
     * All three lists start as the shared ElementList.EMPTY_LIST rather than null, so makeReadOnly
     * can call into each of them even on a freshly constructed instance.
     */
    private ElementList parameters = ElementList.EMPTY_LIST;

    private ElementList plots = ElementList.EMPTY_LIST;

    private ElementList clouds = ElementList.EMPTY_LIST;

    private boolean overlaying = true;

    @Override
    public DiffableObject blank() {
        // Returns the same frozen DEFAULT on every call, never a new object.
        return DEFAULT;
    }

    public Study() {
    }

    public String getName() {
        return name;
    }

    public boolean isOverlaying() {
        return this.overlaying;
    }

    /**
     * Returns the held list itself; after makeReadOnly that list is frozen as well.
     */
    public ElementList getParameters() {
        return parameters;
    }

    public ElementList getPlots() {
        return plots;
    }

    /**
     * Assigns references, not copies. Base state goes first through copyBase, and afterwards
     * source and target hold the very same ElementList objects until one of them replaces a field.
     */
    protected void copyInto(Study studyTO) {
        super.copyBase(studyTO);
        Study fstudyTO = (Study)studyTO;
        fstudyTO.name = name;
        fstudyTO.fullName = fullName;
        fstudyTO.localizedName = localizedName;
        fstudyTO.localizedFullName = localizedFullName;
        fstudyTO.parameters = parameters;
        fstudyTO.plots = plots;
        fstudyTO.clouds = clouds;
        fstudyTO.overlaying = overlaying;
    }

    @Override
    public void readFrom(DataReader dataInput) throws IOException {
        // The registry size serves as the protocol version. Any v below 33, e.g. 32, fails with an
        // InvalidObjectException naming that number, before super.readFrom or any field read runs.
        int v = dataInput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(dataInput);
        // After the base state, fields are read in alphabetical name order, from clouds to plots.
        // writeTo emits exactly this sequence, so reordering one side alone would misalign every
        // later field.
        clouds = (ElementList)((ElementList)dataInput.readObject());
        fullName = dataInput.readString();
        localizedFullName = dataInput.readString();
        localizedName = dataInput.readString();
        name = dataInput.readString();
        overlaying = dataInput.readBoolean();
        parameters = (ElementList)((ElementList)dataInput.readObject());
        plots = (ElementList)((ElementList)dataInput.readObject());
    }

    @Override
    public void writeTo(DataWriter dataOutput) throws IOException {
        int v = dataOutput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeTo(dataOutput);
        dataOutput.writeObject(clouds);
        dataOutput.writeString(fullName);
        dataOutput.writeString(localizedFullName);
        dataOutput.writeString(localizedName);
        dataOutput.writeString(name);
        dataOutput.writeBoolean(overlaying);
        dataOutput.writeObject(parameters);
        dataOutput.writeObject(plots);
    }

    @Override
    protected void subtractFrom(DiffableObject baseObject) {
        super.subtractFrom(baseObject);
        Study baseTransferObject = (Study)baseObject;
        // Each reference field is replaced by what nullIfEqual returns for it and the base's
        // matching field. overlaying is a primitive and keeps its value.
        clouds = (ElementList)TransferObjects.nullIfEqual(clouds, baseTransferObject.clouds);
        fullName = (String)TransferObjects.nullIfEqual(fullName, baseTransferObject.fullName);
        localizedFullName = (String)TransferObjects.nullIfEqual(localizedFullName, baseTransferObject.localizedFullName);
        localizedName = (String)TransferObjects.nullIfEqual(localizedName, baseTransferObject.localizedName);
        name = (String)TransferObjects.nullIfEqual(name, baseTransferObject.name);
        parameters = (ElementList)TransferObjects.nullIfEqual(parameters, baseTransferObject.parameters);
        plots = (ElementList)TransferObjects.nullIfEqual(plots, baseTransferObject.plots);
    }

    @Override
    protected void addTo(DiffableObject baseObject) {
        super.addTo(baseObject);
        Study baseTransferObject = (Study)baseObject;
        // Pairs the same seven reference fields as subtractFrom with the base's through
        // firstNonNull, so the two methods cover identical fields; overlaying again passes through
        // untouched.
        clouds = (ElementList)TransferObjects.firstNonNull(clouds, baseTransferObject.clouds);
        fullName = (String)TransferObjects.firstNonNull(fullName, baseTransferObject.fullName);
        localizedFullName = (String)TransferObjects.firstNonNull(localizedFullName, baseTransferObject.localizedFullName);
        localizedName = (String)TransferObjects.firstNonNull(localizedName, baseTransferObject.localizedName);
        name = (String)TransferObjects.firstNonNull(name, baseTransferObject.name);
        parameters = (ElementList)TransferObjects.firstNonNull(parameters, baseTransferObject.parameters);
        plots = (ElementList)TransferObjects.firstNonNull(plots, baseTransferObject.plots);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast runs only once super.equals(o) has returned true. Fields may hold null after
        // the diff methods reassign them, so each test counts two nulls as equal and null against
        // non-null as different.
        Study that = (Study)o;
        return !(clouds != null ? !clouds.equals(that.clouds) : that.clouds != null) && !(fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) && !(localizedFullName != null ? !localizedFullName.equals(that.localizedFullName) : that.localizedFullName != null) && !(localizedName != null ? !localizedName.equals(that.localizedName) : that.localizedName != null) && !(name != null ? !name.equals(that.name) : that.name != null) && overlaying == that.overlaying && !(parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) && !(plots != null ? !plots.equals(that.plots) : that.plots != null);
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals compares, each step being result*31 plus the
        // field's hash, with null giving 0 and overlaying giving 1 or 0. For example, a base hash
        // of 2 and a null clouds give 62 after the first step.
        int result = super.hashCode();
        result = 31 * result + (clouds != null ? clouds.hashCode() : 0);
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        result = 31 * result + (localizedFullName != null ? localizedFullName.hashCode() : 0);
        result = 31 * result + (localizedName != null ? localizedName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (overlaying ? 1 : 0);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (plots != null ? plots.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The lists are frozen only when the base call returns true; otherwise the method returns
        // false and leaves them as they are.
        if (super.makeReadOnly()) {
            clouds.makeReadOnly();
            parameters.makeReadOnly();
            plots.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // The copy starts from constructor defaults, and copyInto then overwrites every field, so
        // the copy shares the source's lists.
        Study result = new Study();
        copyInto(result);
        return result;
    }

    @Override
    public String toString() {
        // String.valueOf prints null fields as null; the base class's text comes last, inside the
        // braces.
        return new StringBuffer().append("StudyTO{")
                .append("clouds=").append(String.valueOf(clouds)).append(", ")
                .append("fullName=").append(String.valueOf(fullName)).append(", ")
                .append("localizedFullName=").append(String.valueOf(localizedFullName)).append(", ")
                .append("localizedName=").append(String.valueOf(localizedName)).append(", ")
                .append("name=").append(String.valueOf(name)).append(", ")
                .append("overlaying=").append(overlaying).append(", ")
                .append("parameters=").append(String.valueOf(parameters)).append(", ")
                .append("plots=").append(String.valueOf(plots)).append(", ")
                .append(super.toString()).append("}").toString();
    }

}
