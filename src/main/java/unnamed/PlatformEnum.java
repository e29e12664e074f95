/*
 * Fixed set of four platform constants with ordinals 0 to 3, built on BaseEnum. The static block
 * runs after both collections exist and adds the constants to VALUES in ordinal order, which lets
 * valueOf find a constant by position. Serialization and copying delegate to BaseEnum.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class PlatformEnum extends BaseEnum implements Diffable {
    public static final PlatformEnum UNDEFINED = new PlatformEnum("UNDEFINED", 0);
    public static final PlatformEnum ANDROID = new PlatformEnum("ANDROID", 1);
    public static final PlatformEnum IPHONE = new PlatformEnum("IPHONE", 2);
    public static final PlatformEnum HUAWEI = new PlatformEnum("HUAWEI", 3);
    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();

    /**
     * Bare instance used by createCopy, which then fills it through copyInto.
     */
    public PlatformEnum() {
    }

    private PlatformEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // An ordinal outside 0..3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException
        // before the null check is reached.
        PlatformEnum result = (PlatformEnum)VALUES.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return result;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
    }

    protected void copyTo(PlatformEnum result) {
        super.copyInto(result);
    }

    @Override
    protected Object createCopy() {
        PlatformEnum result = new PlatformEnum();
        this.copyTo(result);
        return result;
    }

    @Override
    public String toString() {
        return "PlatformEnum{" + super.toString() + "}";
    }

    static {
        // Insertion order must follow the ordinals given above, since VALUES is indexed by
        // ordinal.
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        BY_NAME.put("ANDROID", ANDROID);
        VALUES.addElement(ANDROID);
        BY_NAME.put("IPHONE", IPHONE);
        VALUES.addElement(IPHONE);
        BY_NAME.put("HUAWEI", HUAWEI);
        VALUES.addElement(HUAWEI);
    }
}
