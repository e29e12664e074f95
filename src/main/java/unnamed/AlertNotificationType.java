/*
 * Defines an enumeration of four alert notification channels (PLATFORM, PUSH, SMS, EMAIL) built on
 * BaseEnum, with ordinals 0 to 3 assigned in declaration order. The static initializer creates
 * each constant once and records it both in a name table and in an ordinal-ordered list, which
 * valueOf uses to map an ordinal back to its constant. Reading and writing delegate to BaseEnum
 * but reject protocol versions below 67.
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
public class AlertNotificationType extends BaseEnum implements Diffable {
    public static final AlertNotificationType PLATFORM;
    public static final AlertNotificationType PUSH;
    public static final AlertNotificationType SMS;
    public static final AlertNotificationType EMAIL;
    private static final Hashtable BY_NAME;
    /**
     * A constant's index here equals its ordinal because the constants are appended in ordinal
     * order; a new constant must keep that order.
     */
    private static final Vector VALUES;

    static {
        BY_NAME = new Hashtable();
        VALUES = new Vector();

        PLATFORM = new AlertNotificationType("PLATFORM", 0);
        BY_NAME.put("PLATFORM", PLATFORM);
        VALUES.addElement(PLATFORM);

        PUSH = new AlertNotificationType("PUSH", 1);
        BY_NAME.put("PUSH", PUSH);
        VALUES.addElement(PUSH);

        SMS = new AlertNotificationType("SMS", 2);
        BY_NAME.put("SMS", SMS);
        VALUES.addElement(SMS);

        EMAIL = new AlertNotificationType("EMAIL", 3);
        BY_NAME.put("EMAIL", EMAIL);
        VALUES.addElement(EMAIL);

    }

    /**
     * Public no-argument constructor that createCopy uses to get an empty instance for copyTo to
     * fill.
     */
    public AlertNotificationType() {
    }

    private AlertNotificationType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int i) {
        // The ordinal is used directly as the list index; e.g. 2 yields SMS.
        AlertNotificationType type = (AlertNotificationType) VALUES.elementAt(i);
        if (type == null) {
            throw new IllegalArgumentException("No element with ordinal: " + i);
        }
        return type;
    }

    @Override
    public void readFrom(DataReader dis) throws IOException {
        int version = dis.getRegistrySize();
        // Enum values cannot be streamed for protocol versions below 67, so this throws before
        // reading anything.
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

    protected void copyTo(AlertNotificationType alertnotificationtype) {
        // Copies the BaseEnum state through copyInto; this class has no fields of its own.
        super.copyInto(alertnotificationtype);
    }

    @Override
    protected Object createCopy() {
        AlertNotificationType blank = new AlertNotificationType();
        copyTo(blank);
        return blank;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AlertNotificationTypeEnum").append('{').append(super.toString()).append('}').toString();
    }

}
