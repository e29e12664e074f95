/*
 * Defines four sign-up modes as singleton instances of a serializable enum type, created in the
 * static block with ordinals 0 to 3, UNKNOWN first. Each constant goes into a name table and into
 * a list whose index equals its ordinal. valueOf uses that list to map a stored ordinal back to
 * the shared instance. Serialization accepts only version 66 and above and otherwise defers to the
 * base class. createCopy uses the public constructor and copyInto to produce a separate instance.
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

public class SignUpModeEnum extends BaseEnum implements Diffable {

    private static final Hashtable nameMap = new Hashtable();
    private static final Vector valuesList = new Vector();

    public static final SignUpModeEnum UNKNOWN;
    public static final SignUpModeEnum SHORT;
    public static final SignUpModeEnum FULL;
    public static final SignUpModeEnum EXTERNAL;

    public SignUpModeEnum() {
        super();
    }

    private SignUpModeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // valueOf(3) returns EXTERNAL because the constants are appended in ordinal order, so list
        // position equals ordinal.
        SignUpModeEnum instance = (SignUpModeEnum)valuesList.elementAt(ordinal);
        if (instance == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return instance;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
    }

    protected void copyInto(SignUpModeEnum that) {
        super.copyInto(that);
    }

    @Override
    protected Object createCopy() {
        SignUpModeEnum that = new SignUpModeEnum();
        copyInto(that);
        return that;
    }

    @Override
    public String toString() {
        return "SignUpModeEnum{" + super.toString() + "}";
    }

    static {
        // UNKNOWN is ordinal 0 and is the mode a fresh SignUpTO starts with. New constants must be
        // appended with the next ordinal to keep list positions aligned.
        UNKNOWN = new SignUpModeEnum("UNKNOWN", 0);
        nameMap.put("UNKNOWN", UNKNOWN);
        valuesList.addElement(UNKNOWN);
        SHORT = new SignUpModeEnum("SHORT", 1);
        nameMap.put("SHORT", SHORT);
        valuesList.addElement(SHORT);
        FULL = new SignUpModeEnum("FULL", 2);
        nameMap.put("FULL", FULL);
        valuesList.addElement(FULL);
        EXTERNAL = new SignUpModeEnum("EXTERNAL", 3);
        nameMap.put("EXTERNAL", EXTERNAL);
        valuesList.addElement(EXTERNAL);
    }
}
