/*
 * Defines a closed set of three alert event subtypes as BaseEnum instances with fixed names and
 * ordinals, registering each in a name table and in an index-ordered list. valueOf maps a wire
 * ordinal back to the shared constant. readFrom and writeTo delegate to BaseEnum after rejecting
 * registry sizes below 68.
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

public class AlertEventTypeEnum extends com.fenvetro.mobtr.api.BaseEnum implements Diffable {

    /**
     * Name-to-constant table, filled alongside VALUES in the static block.
     */
    private static final java.util.Hashtable VALUES_BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();

    public static final AlertEventTypeEnum ALERT_REJECTED;
    public static final AlertEventTypeEnum ALERT_TRIGGERED;
    public static final AlertEventTypeEnum UNDEFINED;

    static {
        // Registration order must match the ordinals (0, 1, 2), because valueOf looks values up
        // by index in VALUES.
        UNDEFINED = new AlertEventTypeEnum("UNDEFINED", 0);
        VALUES_BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        ALERT_TRIGGERED = new AlertEventTypeEnum("ALERT_TRIGGERED", 1);
        VALUES_BY_NAME.put("ALERT_TRIGGERED", ALERT_TRIGGERED);
        VALUES.addElement(ALERT_TRIGGERED);
        ALERT_REJECTED = new AlertEventTypeEnum("ALERT_REJECTED", 2);
        VALUES_BY_NAME.put("ALERT_REJECTED", ALERT_REJECTED);
        VALUES.addElement(ALERT_REJECTED);
    }

    /**
     * Public no-argument constructor that lets createCopy build an empty instance, which copyTo
     * then fills from this one.
     */
    public AlertEventTypeEnum() {
    }

    private AlertEventTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // The ordinal is used directly as the VALUES index; for example valueOf(2) returns
        // ALERT_REJECTED.
        AlertEventTypeEnum en = (AlertEventTypeEnum) VALUES.elementAt(ordinal);
        if (en == null) {
            throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        } else {
            return en;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Same gate as AlertEventTO: a registry size below 68 throws, and from 68 on the BaseEnum
        // state is read.
        int version = in.getRegistrySize();
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
        }
    }

    protected void copyTo(AlertEventTypeEnum objTOToCopyInto) {
        // This class adds no instance fields of its own, so delegating to the superclass copyInto
        // covers everything it holds beyond BaseEnum.
        super.copyInto(objTOToCopyInto);
    }

    @Override
    protected Object createCopy() {
        AlertEventTypeEnum copy = new AlertEventTypeEnum();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AlertEventTypeEnum{").append(super.toString()).append("}").toString();
    }
}
