/*
 * Defines a three-value enumeration on BaseEnum: BOTH, BUY and SELL, with ordinals 0, 1 and 2.
 * Lookup by ordinal goes through a Vector whose indices match those ordinals. Reading and writing
 * throw InvalidObjectException when getRegistrySize reports below 77, the same lower bound
 * NewsResponse uses, and otherwise defer to BaseEnum. createCopy builds a blank instance with the
 * public no-argument constructor and fills it through BaseEnum.copyInto.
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

public class NewsSide extends BaseEnum implements Diffable {

    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final NewsSide BOTH = new NewsSide("BOTH", 0);
    public static final NewsSide BUY;
    public static final NewsSide SELL;

    public NewsSide() {
    }

    private NewsSide(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // An ordinal outside 0..2 makes elementAt throw ArrayIndexOutOfBoundsException rather than
        // the IllegalArgumentException below. Inside that range, the ordinal is also the Vector
        // index.
        NewsSide value = (NewsSide)VALUES.elementAt(ordinal);
        if(value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        } else {
            return value;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Both directions share this threshold, so a value is never written that the matching
        // reader would refuse.
        if(version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if(version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
        }
    }

    protected void copyTo(NewsSide target) {
        // NewsSide declares no instance fields of its own, so BaseEnum.copyInto copies everything
        // the target needs.
        super.copyInto(target);
    }

    @Override
    protected Object createCopy() {
        NewsSide copy = new NewsSide();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("NewsSideEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    static {
        // This runs after BOTH's field initializer. BUY and SELL must be appended in this order so
        // their Vector indices, 1 and 2, match their ordinals.
        BY_NAME.put("BOTH", BOTH);
        VALUES.addElement(BOTH);
        BUY = new NewsSide("BUY", 1);
        BY_NAME.put("BUY", BUY);
        VALUES.addElement(BUY);
        SELL = new NewsSide("SELL", 2);
        BY_NAME.put("SELL", SELL);
        VALUES.addElement(SELL);
    }
}
