/*
 * Describes a study in editable form: four name strings, a list of StudyParameterRange entries, a
 * list of StudyPlot entries and an overlaying flag. Each mutator calls ensureWritable first. The
 * list mutators replace the field with the list that makeWritable returns before changing it,
 * because lists start as the shared EMPTY_LIST and can be shared with copies. makeReadOnly, which
 * prepare also reaches, freezes the object and both lists. readFrom and writeTo reject versions
 * below 34 and carry overlaying only from version 57.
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

public class StudyDesc extends DiffableObject implements Diffable {
    /**
     * Frozen in the static block and returned by blank(), so every call gets this same instance.
     */
    public static final StudyDesc DEFAULT = new StudyDesc();

    static {
        DEFAULT.makeReadOnly();
    }

    private String name = "";

    private String fullName = "";

    private String localizedName = "";

    private String localizedFullName = "";

    private ElementList plots = ElementList.EMPTY_LIST;

    private ElementList parameterRanges = ElementList.EMPTY_LIST;

    /**
     * Starts false and keeps whatever it holds when a stream below version 57 is read, since such
     * streams carry no flag.
     */
    private boolean overlaying = false;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public StudyDesc() {
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, this calls ensureWritable before touching the field, and the
     * argument passes through checkNotNull before it is stored.
     */
    public void setName(String name) {
        ensureWritable();
        checkNotNull(name);
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        ensureWritable();
        checkNotNull(fullName);
        this.fullName = fullName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        ensureWritable();
        checkNotNull(localizedName);
        this.localizedName = localizedName;
    }

    public String getLocalizedFullName() {
        return localizedFullName;
    }

    public void setLocalizedFullName(String localizedFullName) {
        ensureWritable();
        checkNotNull(localizedFullName);
        this.localizedFullName = localizedFullName;
    }

    public boolean isOverlaying() {
        return this.overlaying;
    }

    /**
     * Parameters are counted as their ranges, so this always equals getParameterRangeCount().
     */
    public int getParameterCount() {
        return getParameterRangeCount();
    }

    public int getParameterRangeCount() {
        return parameterRanges.size();
    }

    public StudyParameterRange getParameterRange(int index) {
        // The cast expects the list to hold StudyParameterRange elements, which addParameterRange
        // keeps; index bounds are left to ElementList.get.
        return (StudyParameterRange)parameterRanges.get(index);
    }

    public void addParameterRange(StudyParameterRange parameterRange) {
        ensureWritable();
        checkNotNull(parameterRange);
        // The list starts as the shared EMPTY_LIST and may be shared with a copy through copyInto.
        // The field is therefore first replaced by whatever makeWritable returns, and add is then
        // made on that result.
        parameterRanges = (ElementList)parameterRanges.makeWritable();
        parameterRanges.add(parameterRange);
    }

    public StudyParameterRange removeParameterRange(int index) {
        ensureWritable();
        parameterRanges = (ElementList)parameterRanges.makeWritable();
        // The field is made writable first, as in addParameterRange. Whatever makeUniqueAt returns
        // for that index is handed back, cast to StudyParameterRange.
        return (StudyParameterRange)parameterRanges.makeUniqueAt(index);
    }

    public int getPlotCount() {
        return plots.size();
    }

    public StudyPlot getPlot(int index) {
        return (StudyPlot)plots.get(index);
    }

    public void addPlot(StudyPlot plot) {
        ensureWritable();
        checkNotNull(plot);
        // Same pattern as addParameterRange: replace the field with the makeWritable result, then
        // add to it.
        plots = (ElementList)plots.makeWritable();
        plots.add(plot);
    }

    public StudyPlot removePlot(int index) {
        ensureWritable();
        plots = (ElementList)plots.makeWritable();
        // The list is made writable before makeUniqueAt runs, and its result is returned as a
        // StudyPlot.
        return (StudyPlot)plots.makeUniqueAt(index);
    }

    /**
     * Shallow: both list fields are assigned by reference, which is why the list mutators call
     * makeWritable before changing a list.
     */
    protected void copyInto(StudyDesc studyAbstractTO) {
        super.copyBase(studyAbstractTO);
        StudyDesc fstudyAbstractTO = (StudyDesc)studyAbstractTO;
        fstudyAbstractTO.name = name;
        fstudyAbstractTO.fullName = fullName;
        fstudyAbstractTO.localizedName = localizedName;
        fstudyAbstractTO.localizedFullName = localizedFullName;
        fstudyAbstractTO.plots = plots;
        fstudyAbstractTO.parameterRanges = parameterRanges;
        fstudyAbstractTO.overlaying = overlaying;
    }

    @Override
    public void readFrom(DataReader dataInput) throws IOException {
        // v is the registry size, used as the protocol version. Below 34 reading fails. From 34 to
        // 56 the overlaying boolean is absent. From 57 up it is present, so for example v=40 reads
        // four strings and then two lists.
        int v = dataInput.getRegistrySize();
        if (v < 34) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(dataInput);
        fullName = dataInput.readString();
        localizedFullName = dataInput.readString();
        localizedName = dataInput.readString();
        name = dataInput.readString();
        // Must match the v >= 57 test in writeTo, or the boolean and the lists after it would be
        // read out of step.
        if (v >= 57) {
            overlaying = dataInput.readBoolean();
        }
        // After the optional flag come parameterRanges and then plots, the same alphabetical order
        // that writeTo uses.
        parameterRanges = (ElementList)((ElementList)dataInput.readObject());
        plots = (ElementList)((ElementList)dataInput.readObject());
    }

    @Override
    public void writeTo(DataWriter dataOutput) throws IOException {
        int v = dataOutput.getRegistrySize();
        if (v < 34) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeTo(dataOutput);
        dataOutput.writeString(fullName);
        dataOutput.writeString(localizedFullName);
        dataOutput.writeString(localizedName);
        dataOutput.writeString(name);
        // Written only for v >= 57, mirroring readFrom; at lower versions the flag never reaches
        // the stream.
        if (v >= 57) {
            dataOutput.writeBoolean(overlaying);
        }
        dataOutput.writeObject(parameterRanges);
        dataOutput.writeObject(plots);
    }

    @Override
    protected void subtractFrom(DiffableObject baseObject) {
        super.subtractFrom(baseObject);
        StudyDesc baseTransferObject = (StudyDesc)baseObject;
        // Only the six reference fields go through nullIfEqual against the base; overlaying keeps
        // its value.
        fullName = (String)TransferObjects.nullIfEqual(fullName, baseTransferObject.fullName);
        localizedFullName = (String)TransferObjects.nullIfEqual(localizedFullName, baseTransferObject.localizedFullName);
        localizedName = (String)TransferObjects.nullIfEqual(localizedName, baseTransferObject.localizedName);
        name = (String)TransferObjects.nullIfEqual(name, baseTransferObject.name);
        parameterRanges = (ElementList)TransferObjects.nullIfEqual(parameterRanges, baseTransferObject.parameterRanges);
        plots = (ElementList)TransferObjects.nullIfEqual(plots, baseTransferObject.plots);
    }

    @Override
    protected void addTo(DiffableObject baseObject) {
        super.addTo(baseObject);
        StudyDesc baseTransferObject = (StudyDesc)baseObject;
        // Applies firstNonNull to the same six fields that subtractFrom handles, so a diff and its
        // re-application cover the same fields.
        fullName = (String)TransferObjects.firstNonNull(fullName, baseTransferObject.fullName);
        localizedFullName = (String)TransferObjects.firstNonNull(localizedFullName, baseTransferObject.localizedFullName);
        localizedName = (String)TransferObjects.firstNonNull(localizedName, baseTransferObject.localizedName);
        name = (String)TransferObjects.firstNonNull(name, baseTransferObject.name);
        parameterRanges = (ElementList)TransferObjects.firstNonNull(parameterRanges, baseTransferObject.parameterRanges);
        plots = (ElementList)TransferObjects.firstNonNull(plots, baseTransferObject.plots);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Reached only after super.equals(o) returned true. Each reference field is compared
        // null-safely, and overlaying is compared directly.
        StudyDesc that = (StudyDesc)o;
        return !(fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) && !(localizedFullName != null ? !localizedFullName.equals(that.localizedFullName) : that.localizedFullName != null) && !(localizedName != null ? !localizedName.equals(that.localizedName) : that.localizedName != null) && !(name != null ? !name.equals(that.name) : that.name != null) && overlaying == that.overlaying && !(parameterRanges != null ? !parameterRanges.equals(that.parameterRanges) : that.parameterRanges != null) && !(plots != null ? !plots.equals(that.plots) : that.plots != null);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields, in the same order, as equals, folded as result*31 plus
        // each hash, with nulls as 0 and overlaying as 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        result = 31 * result + (localizedFullName != null ? localizedFullName.hashCode() : 0);
        result = 31 * result + (localizedName != null ? localizedName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (overlaying ? 1 : 0);
        result = 31 * result + (parameterRanges != null ? parameterRanges.hashCode() : 0);
        result = 31 * result + (plots != null ? plots.hashCode() : 0);
        return result;
    }

    /** Freezes the descriptor before it joins a chart; edits go through a copy (see Indicator). */
    public void prepare() {
        makeReadOnly();
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the two lists only when the base call returns true; otherwise it returns false
        // with the lists untouched.
        if (super.makeReadOnly()) {
            parameterRanges.makeReadOnly();
            plots.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // A fresh instance that copyInto overwrites, so the copy shares both lists with the
        // source.
        StudyDesc result = new StudyDesc();
        copyInto(result);
        return result;
    }

    @Override
    public String toString() {
        // String.valueOf prints null fields as null; the base text follows the fields inside the
        // braces.
        return new StringBuffer().append("StudyDescTO{")
                .append("fullName=").append(String.valueOf(fullName)).append(", ")
                .append("localizedFullName=").append(String.valueOf(localizedFullName)).append(", ")
                .append("localizedName=").append(String.valueOf(localizedName)).append(", ")
                .append("name=").append(String.valueOf(name)).append(", ")
                .append("overlaying=").append(overlaying).append(", ")
                .append("parameterRanges=").append(String.valueOf(parameterRanges)).append(", ")
                .append("plots=").append(String.valueOf(plots)).append(", ")
                .append(super.toString())
                .append("}")
                .toString();
    }

}
