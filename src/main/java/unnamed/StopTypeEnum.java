/*
 * Enum-style type with three stop trigger constants, DEFAULT, BID and ASK. valueOf maps an ordinal
 * back to its shared constant. Serialization is refused below protocol version 35 and otherwise
 * delegated to BaseEnum.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stop trigger types with ordinals 0..2; they must be added to VALUES in ordinal order because
 * valueOf looks them up by index.
 */
public class StopTypeEnum extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final StopTypeEnum DEFAULT;
    public static final StopTypeEnum BID;
    public static final StopTypeEnum ASK;

    static {
        // DEFAULT is the value StopLossPreferencesTO and StopOrderIssuePreferencesTO give a new
        // instance.
        DEFAULT = new StopTypeEnum("DEFAULT", 0);
        BY_NAME.put("DEFAULT", DEFAULT);
        VALUES.addElement(DEFAULT);
        BID = new StopTypeEnum("BID", 1);
        BY_NAME.put("BID", BID);
        VALUES.addElement(BID);
        ASK = new StopTypeEnum("ASK", 2);
        BY_NAME.put("ASK", ASK);
        VALUES.addElement(ASK);
    }

    public StopTypeEnum() {
    }

    private StopTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        StopTypeEnum value = (StopTypeEnum)VALUES.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // StopOrderIssuePreferencesTO writes a stop type only from version 35 on, matching this
        // threshold.
        if (version < 35) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readFrom(reader);
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 35) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(writer);
        }
    }

    /**
     * All per-instance state lives in BaseEnum, so copying is delegated to copyInto.
     */
    protected void copyTo(StopTypeEnum target) {
        super.copyInto(target);
    }

    @Override
    protected Object createCopy() {
        // The public no-argument constructor produces an empty instance, which copyTo then fills.
        StopTypeEnum copy = new StopTypeEnum();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("StopTypeEnum{").append(super.toString()).append("}").toString();
    }
}
