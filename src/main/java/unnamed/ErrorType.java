/*
 * Defines four error severities, UNDEFINED, ERROR, WARNING and INFO, with ordinals 0 to 3, as
 * BaseEnum constants. Each is registered by name in BY_NAME and by position in VALUES. valueOf
 * maps a streamed ordinal back to the shared constant. Unlike EquityGroup, the stream methods
 * apply no registry-size check.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ErrorType extends BaseEnum implements Diffable {


    private static final Hashtable BY_NAME = new Hashtable();

    private static final Vector VALUES = new Vector();

    /**
     * Ordinals must equal the order of addElement calls, because valueOf looks up values by
     * position in VALUES.
     */
    public static final ErrorType UNDEFINED = new ErrorType("UNDEFINED", 0);
    static {
        BY_NAME.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
    }

    public static final ErrorType ERROR = new ErrorType("ERROR", 1);
    static {
        BY_NAME.put("ERROR", ERROR);
        VALUES.addElement(ERROR);
    }

    public static final ErrorType WARNING = new ErrorType("WARNING", 2);
    static {
        BY_NAME.put("WARNING", WARNING);
        VALUES.addElement(WARNING);
    }

    public static final ErrorType INFO = new ErrorType("INFO", 3);
    static {
        BY_NAME.put("INFO", INFO);
        VALUES.addElement(INFO);
    }

    public ErrorType() {
    }

    private ErrorType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Ordinal 2 returns WARNING. Ordinals outside 0..3 make Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        ErrorType r = (ErrorType) VALUES.elementAt(ordinal);
        if (r == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return r;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Only the base enum state is streamed, with no version gate.
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
    }

    protected void copyTo(ErrorType t) {
        super.copyInto(t);
    }

    @Override
    protected Object createCopy() {
        // The no-argument constructor leaves name and ordinal to copyInto, reached through copyTo.
        ErrorType t = new ErrorType();
        copyTo(t);
        return t;
    }

    @Override
    public String toString() {
        return "ErrorTypeEnum{" +
                "" + super.toString() + "}";
    }
}
