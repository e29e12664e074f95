/*
 * Describes the allowed range for one study parameter: name strings, an int type, a nested
 * StudyParameter value, and from, till, step and delimitedValues strings. Unlike StudyParameter it
 * has no shared DEFAULT, and its setType accepts any value at any time while the object is
 * writable. makeReadOnly carries the freeze into the nested value. Equality requires an exact
 * class match over all eight fields, and streaming starts at version 34 with fields in
 * alphabetical order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyParameterRange extends TransferObject implements Diffable {
    private String name = "";

    private String localizedName = "";

    /**
     * Starts at 2, not 0 as in StudyParameter and StudyPlot.
     */
    private int type = 2;

    /**
     * Begins as the shared, frozen StudyParameter.DEFAULT; setValue replaces the reference rather
     * than editing the object it points to.
     */
    private StudyParameter value = StudyParameter.DEFAULT;

    /**
     * from, till, step and delimitedValues have no setters, so within this class they change only
     * through readFrom and copyInto.
     */
    private String from = "";

    private String till = "";

    private String step = "";

    private String delimitedValues = "";

    public StudyParameterRange() {
    }

    public void setName(String name) {
        ensureWritable();
        checkNotNull(name);
        this.name = name;
    }

    public void setLocalizedName(String localizedName) {
        ensureWritable();
        checkNotNull(localizedName);
        this.localizedName = localizedName;
    }

    public void setType(int type) {
        ensureWritable();
        this.type = type;
    }

    public StudyParameter getValue() {
        return value;
    }

    public void setValue(StudyParameter value) {
        ensureWritable();
        checkNotNull(value);
        this.value = value;
    }

    public String getFrom() {
        return from;
    }

    public String getTill() {
        return till;
    }

    public String getDelimitedValues() {
        return delimitedValues;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested value is frozen only after the base freeze returns true, and the method then
        // returns whatever value.makeReadOnly() reports.
        if (super.makeReadOnly()) {
            return value.makeReadOnly();
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass, so a subclass instance never equals a plain range, unlike
        // StudyParameter's instanceof test.
        if (o == null || getClass() != o.getClass())
            return false;

        StudyParameterRange studyParameterRange = (StudyParameterRange)o;

        if (type != studyParameterRange.type) return false;
        if (!delimitedValues.equals(studyParameterRange.delimitedValues)) return false;
        if (!from.equals(studyParameterRange.from)) return false;
        if (!name.equals(studyParameterRange.name)) return false;
        if (!localizedName.equals(studyParameterRange.localizedName)) return false;
        if (!step.equals(studyParameterRange.step)) return false;
        if (!till.equals(studyParameterRange.till)) return false;
        if (!value.equals(studyParameterRange.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Folds all eight fields that equals compares, each step being result*31 plus the next
        // hash; value contributes StudyParameter's own 29-based hash.
        result = name.hashCode();
        result = 31 * result + localizedName.hashCode();
        result = 31 * result + type;
        result = 31 * result + value.hashCode();
        result = 31 * result + from.hashCode();
        result = 31 * result + till.hashCode();
        result = 31 * result + step.hashCode();
        result = 31 * result + delimitedValues.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Nests the value's own toString and ends with a newline after the closing brace.
        return new StringBuffer()
                .append(name).append("{")
                .append("localizedName=").append(localizedName)
                .append(", type=")
                .append(type).append(", from=")
                .append(from).append(", till=")
                .append(till).append(", step=")
                .append(step).append(", delimitedValues=")
                .append(delimitedValues).append(", value=")
                .append(value).append("}\n")
                .toString();
    }

    protected void copyInto(StudyParameterRange pairTO) {
        super.copyFlagsTo(pairTO);
        final StudyParameterRange f = (StudyParameterRange)pairTO;

        f.name = name;
        f.localizedName = localizedName;
        f.type = type;
        // The nested StudyParameter is shared between source and copy, not cloned.
        f.value = value;
        f.from = from;
        f.till = till;
        f.step = step;
        f.delimitedValues = delimitedValues;
    }

    @Override
    public void readFrom(DataReader dataInput) throws IOException {
        int v = dataInput.getRegistrySize();
        if (v < 34) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(dataInput);
        // Versions below 34 fail in both directions. After the base state, fields come in
        // alphabetical order, from delimitedValues first to value last as a nested object, and
        // writeTo mirrors this exactly.
        delimitedValues = dataInput.readString();
        from = dataInput.readString();
        localizedName = dataInput.readString();
        name = dataInput.readString();
        step = dataInput.readString();
        till = dataInput.readString();
        type = dataInput.readInt();
        value = (StudyParameter)dataInput.readObject();
    }

    @Override
    public void writeTo(DataWriter dataOutput) throws IOException {
        int v = dataOutput.getRegistrySize();
        if (v < 34) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeTo(dataOutput);
        dataOutput.writeString(delimitedValues);
        dataOutput.writeString(from);
        dataOutput.writeString(localizedName);
        dataOutput.writeString(name);
        dataOutput.writeString(step);
        dataOutput.writeString(till);
        dataOutput.writeInt(type);
        dataOutput.writeObject(value);
    }

    @Override
    protected Object createCopy() {
        StudyParameterRange result = new StudyParameterRange();
        copyInto(result);
        return result;
    }
}
