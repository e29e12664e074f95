/*
 * Describes one plotted output of a study: a name, a localized name, and int type, color and
 * shift. Every field except shift has a setter guarded by ensureWritable; shift changes only
 * through readFrom or copyInto. A frozen DEFAULT is created at class load, copies go through
 * copyInto, and streaming requires version 33 with fields in alphabetical order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyPlot extends TransferObject implements Diffable {
    public static final StudyPlot DEFAULT = new StudyPlot();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * color and shift have no initializer, so both start at 0.
     */
    private int color;

    private String name = "";

    private String localizedName = "";

    private int type = 0;

    private int shift;

    public StudyPlot() {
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
     * There is no once-only rule here, unlike StudyParameter.setType; any int is stored while the
     * object is writable.
     */
    public void setType(int type) {
        ensureWritable();
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        ensureWritable();
        this.color = color;
    }

    public int getShift() {
        return shift;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses may compare equal; all five fields must match.
        if (!(o instanceof StudyPlot)) return false;

        StudyPlot studyPlot = (StudyPlot)o;

        if (!name.equals(studyPlot.name)) return false;
        if (!localizedName.equals(studyPlot.localizedName)) return false;
        if (type != studyPlot.type) return false;
        if (color != studyPlot.color) return false;
        if (shift != studyPlot.shift) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Folds shift, color, localizedName and name with factor 29. Objects equal under equals
        // agree on all four, so the hash stays consistent with equals. For example, shift 1 and
        // color 3 give 29*1+3=32 before the strings are folded in.
        result = shift;
        result = 29 * result + color;
        result = 29 * result + localizedName.hashCode();
        result = 29 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("StudyPlotTO{").append("name=")
                .append(name)
                .append(", localizedName=").append(localizedName)
                .append(", type=").append(type)
                .append(", shift=").append(shift)
                .append(", color=").append(color)
                .append("}")
                .toString();
    }

    protected void copyInto(StudyPlot studyPlotTO) {
        // Base flags go first, then all five fields, so createCopy's fresh instance matches the
        // source.
        super.copyFlagsTo(studyPlotTO);
        StudyPlot f = (StudyPlot)studyPlotTO;

        f.name = name;
        f.localizedName = localizedName;
        f.type = type;
        f.color = color;
        f.shift = shift;
    }

    @Override
    public void readFrom(DataReader dataInput) throws IOException {
        // Versions below 33 throw. Otherwise the base state comes first, then color,
        // localizedName, name, shift and type, the same order that writeTo uses.
        int v = dataInput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readFrom(dataInput);
        color = dataInput.readInt();
        localizedName = dataInput.readString();
        name = dataInput.readString();
        shift = dataInput.readInt();
        type = dataInput.readInt();
    }

    @Override
    public void writeTo(DataWriter dataOutput) throws IOException {
        int v = dataOutput.getRegistrySize();
        if (v < 33) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeTo(dataOutput);
        dataOutput.writeInt(color);
        dataOutput.writeString(localizedName);
        dataOutput.writeString(name);
        dataOutput.writeInt(shift);
        dataOutput.writeInt(type);
    }

    @Override
    protected Object createCopy() {
        StudyPlot result = new StudyPlot();
        copyInto(result);
        return result;
    }
}
