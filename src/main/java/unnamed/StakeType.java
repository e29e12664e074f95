/*
 * A serializable enumeration built on BaseEnum with three constants, DEFAULT, SPREAD_BET and
 * UNKNOWN, at ordinals 0, 1 and 2. The static block stores each constant under its name and
 * appends it to a vector, whose index valueOf uses as the ordinal. Serialization is refused below
 * protocol version 66 and otherwise left entirely to BaseEnum. createCopy pairs the public
 * no-argument constructor with BaseEnum.copyInto.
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

public class StakeType extends BaseEnum implements Diffable {

    /**
     * Both collections come before the constants in the text, so they already exist when the
     * static block runs.
     */
    private static final Hashtable byName = new Hashtable();
    private static final Vector values = new Vector();

    public final static StakeType DEFAULT = new StakeType("DEFAULT", 0);

    public final static StakeType SPREAD_BET = new StakeType("SPREAD_BET", 1);

    public final static StakeType UNKNOWN = new StakeType("UNKNOWN", 2);

    // register the constants by name and by ordinal
    static {
        byName.put("DEFAULT", DEFAULT);
        // The vector position must equal the ordinal passed to the constructor, here 0 for
        // DEFAULT.
        values.addElement(DEFAULT);
        byName.put("SPREAD_BET", SPREAD_BET);
        values.addElement(SPREAD_BET);
        byName.put("UNKNOWN", UNKNOWN);
        values.addElement(UNKNOWN);
    }

    private StakeType(String name, int ordinal) { super(name, ordinal); }
    /**
     * Used by createCopy to get an empty instance that BaseEnum.copyInto then fills.
     */
    public StakeType() {}

    @Override
    public BaseEnum valueOf(int ordinal) {
        // For example, ordinal 2 returns UNKNOWN. Ordinal 3 or a negative ordinal makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException, so the null branch does not
        // handle it.
        StakeType tmp = (StakeType) values.elementAt(ordinal);
        if (tmp == null) {
            throw new IllegalArgumentException( "No element with ordinal: " + ordinal);
		} else {
            return tmp;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // Any registry size below 66 rejects the type in both directions.
        if (protoVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
    }

    protected void copyInto(StakeType destination) {
        // There are no fields beyond BaseEnum's, so the copy is delegated in full.
        super.copyInto(destination);
    }

    @Override
    protected Object createCopy() {
        StakeType newInstance = new StakeType();
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "StakeTypeEnum" + "{" + 
            super.toString() + "}";
    }
}
