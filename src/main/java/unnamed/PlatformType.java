/*
 * A serializable enumeration built on BaseEnum with three constants, UNKNOWN, DEMO and LIVE, at
 * ordinals 0, 1 and 2. The static block registers each constant by name and appends it to a
 * vector, so a constant's vector index equals its ordinal, which valueOf looks up. Reading and
 * writing delegate to BaseEnum after a protocol version check of 73. createCopy builds an instance
 * through the public no-argument constructor and lets BaseEnum copy the state into it.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

public class PlatformType extends BaseEnum implements Diffable {

    /**
     * The name table and the vector are declared before the constants, so static initialization
     * creates them before the static block fills them.
     */
    private static final Hashtable byName = new Hashtable();
    private static final Vector values = new Vector();

    public final static PlatformType UNKNOWN = new PlatformType("UNKNOWN", 0);

    public final static PlatformType DEMO = new PlatformType("DEMO", 1);

    public final static PlatformType LIVE = new PlatformType("LIVE", 2);

    // register the constants by name and by ordinal
    static {
        byName.put("UNKNOWN", UNKNOWN);
        // Constants are appended in ordinal order; adding them in any other order would make
        // valueOf return the wrong constant.
        values.addElement(UNKNOWN);
        byName.put("DEMO", DEMO);
        values.addElement(DEMO);
        byName.put("LIVE", LIVE);
        values.addElement(LIVE);
    }

    private PlatformType(String name, int ordinal) { super(name, ordinal); }
    /**
     * Used by createCopy to get an empty instance that BaseEnum.copyInto then fills.
     */
    public PlatformType() {}

    @Override
    public BaseEnum valueOf(int ordinal) {
        // For example, ordinal 1 returns DEMO. An ordinal outside 0 to 2 is rejected by
        // Vector.elementAt with ArrayIndexOutOfBoundsException before the null check is reached.
        PlatformType tmp = (PlatformType) values.elementAt(ordinal);
        if (tmp == null) {
            throw new IllegalArgumentException( "No element with ordinal: " + ordinal);
		} else {
            return tmp;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // Any registry size below 73 rejects the type, and writeTo applies the same bound.
        if (protoVersion < 73) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 73) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
    }

    protected void copyInto(PlatformType destination) {
        // Only BaseEnum state exists, so copying is delegated in full.
        super.copyInto(destination);
    }

    @Override
    protected Object createCopy() {
        PlatformType newInstance = new PlatformType();
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "PlatformTypeEnum" + "{" + 
            super.toString() + "}";
    }
}
