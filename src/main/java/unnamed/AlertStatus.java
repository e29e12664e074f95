/*
 * Defines an enumeration of six alert states, ACTIVE, TRIGGERED, CANCELLED, EXPIRED, ERROR and
 * UNDEFINED, on BaseEnum with ordinals 0 to 5 in that order. The static initializer creates each
 * constant once and records it in a name table and in an ordinal-ordered list, and valueOf maps an
 * ordinal back through that list. Streaming delegates to BaseEnum after rejecting protocol
 * versions below 67, and createCopy builds a fresh instance through the public constructor and
 * copyInto.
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
 * Enum
 */
public class AlertStatus extends BaseEnum implements Diffable {
    public static final AlertStatus ACTIVE;
    public static final AlertStatus TRIGGERED;
    public static final AlertStatus CANCELLED;
    public static final AlertStatus EXPIRED;
    public static final AlertStatus ERROR;
    public static final AlertStatus UNDEFINED;
    private static final Hashtable BY_NAME;
    /**
     * The index equals the ordinal since the constants are appended in ordinal order; e.g. index 4
     * holds ERROR.
     */
    private static final Vector VALUES;

    static {
        BY_NAME = new Hashtable();
        VALUES = new Vector();

        ACTIVE = new AlertStatus("ACTIVE", 0);
        BY_NAME.put("ACTIVE", ACTIVE);
        VALUES.addElement(ACTIVE);

        TRIGGERED = new AlertStatus("TRIGGERED", 1);
        BY_NAME.put("TRIGGERED", TRIGGERED);
        VALUES.addElement(TRIGGERED);

        CANCELLED = new AlertStatus("CANCELLED", 2);
        BY_NAME.put("CANCELLED", CANCELLED);
        VALUES.addElement(CANCELLED);

        EXPIRED = new AlertStatus("EXPIRED", 3);
        BY_NAME.put("EXPIRED", EXPIRED);
        VALUES.addElement(EXPIRED);

        ERROR = new AlertStatus("ERROR", 4);
        BY_NAME.put("ERROR", ERROR);
        VALUES.addElement(ERROR);

        UNDEFINED = new AlertStatus("UNDEFINED", 5);
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);

    }

    public AlertStatus() {
    }

    /**
     * Private, so the six constants built in the static block are the only named values, and each
     * ordinal passed here must match the constant's position in VALUES.
     */
    private AlertStatus(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int i) {
        // The ordinal is the index into VALUES; e.g. valueOf(5) returns UNDEFINED.
        AlertStatus status = (AlertStatus) VALUES.elementAt(i);
        if (status == null) {
            throw new IllegalArgumentException("No element with ordinal: " + i);
        }
        return status;
    }

    @Override
    public void readFrom(DataReader dis) throws IOException {
        int version = dis.getRegistrySize();
        // Versions below 67 have no layout for this enum, so this throws before reading.
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(dis);
    }

    @Override
    public void writeTo(DataWriter dos) throws IOException {
        int version = dos.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(dos);
    }

    protected void copyTo(AlertStatus alertstatus) {
        // Copies the BaseEnum state only, since this class adds no fields.
        super.copyInto(alertstatus);
    }

    @Override
    protected Object createCopy() {
        AlertStatus blank = new AlertStatus();
        copyTo(blank);
        return blank;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AlertStatusEnum").append('{').append(super.toString()).append('}').toString();
    }

}
