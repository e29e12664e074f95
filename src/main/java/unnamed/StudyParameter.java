/*
 * A single study parameter: a name, a localized name, an int type that can be set only while it is
 * still 0, and a string value. It is a TransferObject whose setters are guarded by ensureWritable,
 * with value equality over all four fields, copies made through copyInto, and versioned streaming
 * from version 33. The frozen DEFAULT is also the initial value of StudyParameterRange.value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyParameter extends TransferObject implements Diffable {
    public static final StudyParameter DEFAULT = new StudyParameter();

    static {
        DEFAULT.makeReadOnly();
    }

    private String name = "";

    private String localizedName = "";

    private int type = 0;

    private String value = "";

    public StudyParameter() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        ensureWritable();
        checkNotNull(name);
        this.name = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        ensureWritable();
        checkNotNull(localizedName);
        this.localizedName = localizedName;
    }

    public int getType() {
        return type;
    }

    /**
     * 0 counts as unset, so the guard only fires once a non-zero type is stored. setType(3)
     * followed by setType(5) throws, while setType(0) leaves the type open for a later call.
     */
    public void setType(int type) {
        ensureWritable();
        // the type may only be assigned once
        if (this.type != 0) {
            throw new IllegalStateException("Type of this StudyParameterTO has already been set");
        }
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        ensureWritable();
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can compare equal; all four fields must
        // match.
        if (!(o instanceof StudyParameter)) return false;

        StudyParameter studyParameter = (StudyParameter)o;

        if (!name.equals(studyParameter.name)) return false;
        if (!localizedName.equals(studyParameter.localizedName)) return false;
        if (type != studyParameter.type) return false;
        if (!value.equals(studyParameter.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // A 29-based fold over value, type, localizedName and name. For example, a value hash h
        // and type 4 give 29*h+4 before the two strings are folded in.
        result = value.hashCode();
        result = 29 * result + type;
        result = 29 * result + localizedName.hashCode();
        result = 29 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(name).append("{")
                .append("localizedName=").append(localizedName)
                .append(", type=")
                .append(type).append(", value=")
                .append(value).append("}")
                .toString();
    }

    /**
     * Copies the base flags through copyFlagsTo and then assigns all four fields, which createCopy
     * relies on to fill its new instance.
     */
    protected void copyInto(StudyParameter pairTO) {
        super.copyFlagsTo(pairTO);
        StudyParameter f = (StudyParameter)pairTO;

        f.name = name;
        f.localizedName = localizedName;
        f.type = type;
        f.value = value;
    }

    @Override
    public void readFrom(DataReader dataInput) throws IOException {
        // Versions below 33 fail. After the base state, fields are read in alphabetical order
        // (localizedName, name, type, value), matching writeTo. Assigning type here bypasses
        // setType's once-only check.
        int v = dataInput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(dataInput);
        localizedName = dataInput.readString();
        name = dataInput.readString();
        type = dataInput.readInt();
        value = dataInput.readString();
    }

    @Override
    public void writeTo(DataWriter dataOutput) throws IOException {
        int v = dataOutput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeTo(dataOutput);
        dataOutput.writeString(localizedName);
        dataOutput.writeString(name);
        dataOutput.writeInt(type);
        dataOutput.writeString(value);
    }

    @Override
    protected Object createCopy() {
        StudyParameter result = new StudyParameter();
        copyInto(result);
        return result;
    }
}
