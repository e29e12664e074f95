/*
 * Defines a closed set of seven equity groups, UNDEFINED and A through F, as BaseEnum constants.
 * Each constant is created and then, in the static block right after it, registered under its name
 * in BY_NAME and appended to VALUES. VALUES therefore holds the constants in ordinal order, which
 * lets valueOf turn a streamed ordinal back into the shared constant. Streaming is refused for
 * registry sizes below 74.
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

public class EquityGroup extends BaseEnum implements Diffable {


    /**
     * Maps each group name, such as "A", to its constant.
     */
    private static final Hashtable BY_NAME = new Hashtable();

    /**
     * Indexed by ordinal, so the append order in the static blocks fixes each constant's position.
     */
    private static final Vector VALUES = new Vector();

    /**
     * Registration order must match the ordinals 0..6, because valueOf looks up values by
     * position in VALUES.
     */
    public static final EquityGroup UNDEFINED = new EquityGroup("UNDEFINED", 0);
    static {
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
    }

    /**
     * Group A.
     */
    public static final EquityGroup GROUP_A = new EquityGroup("A", 1);
    static {
        BY_NAME.put("A", GROUP_A);
        VALUES.addElement(GROUP_A);
    }

    /**
     * Group B.
     */
    public static final EquityGroup GROUP_B = new EquityGroup("B", 2);
    static {
        BY_NAME.put("B", GROUP_B);
        VALUES.addElement(GROUP_B);
    }

    /**
     * Group C.
     */
    public static final EquityGroup GROUP_C = new EquityGroup("C", 3);
    static {
        BY_NAME.put("C", GROUP_C);
        VALUES.addElement(GROUP_C);
    }

    /**
     * Group D.
     */
    public static final EquityGroup GROUP_D = new EquityGroup("D", 4);
    static {
        BY_NAME.put("D", GROUP_D);
        VALUES.addElement(GROUP_D);
    }

    /**
     * Group E.
     */
    public static final EquityGroup GROUP_E = new EquityGroup("E", 5);
    static {
        BY_NAME.put("E", GROUP_E);
        VALUES.addElement(GROUP_E);
    }

    /**
     * Group F.
     */
    public static final EquityGroup GROUP_F = new EquityGroup("F", 6);
    static {
        BY_NAME.put("F", GROUP_F);
        VALUES.addElement(GROUP_F);
    }

    /**
     * Public no-argument form used by createCopy, which then passes the new instance to copyTo.
     */
    public EquityGroup() {
    }

    private EquityGroup(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Indexes VALUES directly, so ordinal 3 returns GROUP_C. An ordinal outside 0..6 makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        EquityGroup r = (EquityGroup) VALUES.elementAt(ordinal);
        if (r == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return r;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
    int v = in.getRegistrySize();
    // The version check runs before super.readFrom, so a rejected stream is left unread.
    if (v < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
    super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
    int v = out.getRegistrySize();
    // writeTo applies the same threshold of 74, so reading and writing accept the same registry
    // sizes.
    if (v < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
    super.writeTo(out);
    }

    protected void copyTo(EquityGroup t) {
        super.copyInto(t);
    }

    @Override
    protected Object createCopy() {
        EquityGroup t = new EquityGroup();
        copyTo(t);
        return t;
    }

    @Override
    public String toString() {
        return "EquityGroupEnum{" +
                "" + super.toString() + "}";
    }
}
