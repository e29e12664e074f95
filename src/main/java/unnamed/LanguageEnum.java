/*
 * Defines a fixed set of three language constants with ordinals 0 to 2. Each constant is added to
 * the name table and to VALUES in ordinal order, so valueOf maps an ordinal to its constant by its
 * position in the vector. Reading, writing and copying all go through the base enum class.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class LanguageEnum extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * A constant's position in this vector equals its ordinal, because the static block adds them
     * in order 0, 1, 2.
     */
    private static final Vector VALUES = new Vector();

    public static final LanguageEnum UNDEFINED;
    public static final LanguageEnum EN;
    public static final LanguageEnum RU;

    static {
        BY_NAME.put("UNDEFINED", UNDEFINED = new LanguageEnum("UNDEFINED", 0));
        VALUES.addElement(UNDEFINED);

        BY_NAME.put("EN", EN = new LanguageEnum("EN", 1));
        VALUES.addElement(EN);

        BY_NAME.put("RU", RU = new LanguageEnum("RU", 2));
        VALUES.addElement(RU);
    }

    /**
     * The public no-argument constructor is what createCopy uses; copyInto then fills in the name
     * and ordinal.
     */
    public LanguageEnum() {}

    private LanguageEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Ordinal 2 gives RU, while ordinal 3 or -1 makes elementAt throw
        // ArrayIndexOutOfBoundsException before the null check runs.
        LanguageEnum result = (LanguageEnum) VALUES.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        super.readFrom(rd);
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        super.writeTo(wr);
    }

    protected void copyTo(LanguageEnum impl) {
        super.copyInto(impl);
    }

    @Override
    protected Object createCopy() {
        LanguageEnum impl = new LanguageEnum();
        copyTo(impl);
        return impl;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("LanguageEnum").append("{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
