/*
 * Defines three request type constants, UNDEFINED, FETCH and UPDATE, on top of BaseEnum. Each is
 * registered at class load in a name table and in an ordinal-indexed vector. valueOf turns an
 * ordinal back into the shared constant, and serialization defers to BaseEnum once the protocol
 * version reaches 77.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PushSettingsRequestTypeEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Leaves the BaseEnum state unset; createCopy fills the new instance through copyTo.
     */
    public PushSettingsRequestTypeEnum() {}


    private static final Hashtable byName = new Hashtable();
    /**
     * Holds the constants at indexes equal to their ordinals, 0 to 2, because the static blocks
     * run in declaration order.
     */
    private static final Vector values = new Vector();
    // static definitions
    
    public static final PushSettingsRequestTypeEnum UNDEFINED = new PushSettingsRequestTypeEnum("UNDEFINED", 0);
    static {
        byName.put("UNDEFINED", UNDEFINED);
        values.addElement(UNDEFINED);
    }
    
    public static final PushSettingsRequestTypeEnum FETCH = new PushSettingsRequestTypeEnum("FETCH", 1);
    static {
        byName.put("FETCH", FETCH);
        values.addElement(FETCH);
    }
    
    public static final PushSettingsRequestTypeEnum UPDATE = new PushSettingsRequestTypeEnum("UPDATE", 2);
    static {
        byName.put("UPDATE", UPDATE);
        values.addElement(UPDATE);
    }
    
    
    private PushSettingsRequestTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    
    public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
        // Ordinal 1 yields FETCH. An ordinal outside 0..2 makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        PushSettingsRequestTypeEnum value = (PushSettingsRequestTypeEnum) values.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    protected void copyTo(PushSettingsRequestTypeEnum to) {
        super.copyInto(to);
    }

    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        // Versions below 77 are rejected before BaseEnum reads any data; the same check guards
        // writeTo.
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(in);
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(out);
    }

    protected Object createCopy() {
        PushSettingsRequestTypeEnum copy = new PushSettingsRequestTypeEnum();
        copyTo(copy);
        return copy;
    }

    /**
     * Wraps the BaseEnum text in a fixed label and braces.
     */
    public String toString() {
        return new StringBuffer()
                .append("PushSettingsRequestTypeEnum")
                .append("{")
                .append(super.toString())
                .append("}").toString();
    }
}
