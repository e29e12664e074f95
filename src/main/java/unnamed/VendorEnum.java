/*
 * Enumeration of vendor constants built on BaseEnum. Each constant is created in the static block
 * with a name and an ordinal, and is added to VALUES in ordinal order. valueOf turns a wire
 * ordinal back into a constant by its index in VALUES, so the ordinals must stay 0, 1, 2 and 3 in
 * insertion order. readFrom, writeTo and copyInto delegate entirely to BaseEnum.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Wire enum that is sent by ordinal; valueOf looks a constant up by its position in VALUES.
 */
public class VendorEnum extends BaseEnum implements Diffable {

    /**
     * Filled with name-to-constant pairs in the static block; nothing in this class reads it.
     */
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Index i holds the constant with ordinal i, because constants are added in ordinal order
     * starting at 0.
     */
    private static final Vector VALUES = new Vector();

    private VendorEnum(String pName, int pOrdinal) {
        super(pName, pOrdinal);
    }

    /**
     * The public no-argument constructor gives createCopy a blank instance to fill.
     */
    public VendorEnum() {
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Looks the constant up by position, so an ordinal of 2 returns TRADABLE. This works only
        // while the insertion order matches the ordinals.
        VendorEnum value = (VendorEnum) VALUES.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    /**
     * Order of constants is important. Don't change order!
     **/

    public static final VendorEnum UNDEFINED;
    public static final VendorEnum DX;
    public static final VendorEnum TRADABLE;
    public static final VendorEnum NSFX;

    static {
        // Each constant takes the next ordinal and is appended right away, keeping
        // VALUES.elementAt(ordinal) equal to that constant.
        UNDEFINED = new VendorEnum("UNDEFINED", 0);
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);

        DX = new VendorEnum("DX", 1);
        BY_NAME.put("DX", DX);
        VALUES.addElement(DX);

        TRADABLE = new VendorEnum("TRADABLE", 2);
        BY_NAME.put("TRADABLE", TRADABLE);
        VALUES.addElement(TRADABLE);
        // A new constant goes at the end with the next ordinal, 4, and must also be appended to
        // VALUES.
        NSFX = new VendorEnum("NSFX", 3);
        BY_NAME.put("NSFX", NSFX);
        VALUES.addElement(NSFX);
    }


    protected void copyInto(VendorEnum dst) {
        super.copyInto(dst);
    }

    @Override
    protected Object createCopy() {
        // Builds a blank instance and copies the base enum state into it through copyInto.
        VendorEnum res = new VendorEnum();
        copyInto(res);
        return res;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
    }

    @Override
    public String toString() {
        // Wraps BaseEnum's text in a VendorEnum label.
        return "VendorEnum{" +
                super.toString() +
                '}';
    }

}
