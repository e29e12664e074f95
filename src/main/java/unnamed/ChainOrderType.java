/*
 * Defines a fixed two-value enumeration on BaseEnum: NORMAL with ordinal 0 and GKY with ordinal 1.
 * Lookup by ordinal goes through a Vector filled in ordinal order. Reading and writing throw
 * InvalidObjectException when getRegistrySize reports below 74, and otherwise BaseEnum does the
 * work. createCopy uses the public no-argument constructor and fills the new instance through
 * BaseEnum.copyInto.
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

public class ChainOrderType extends BaseEnum implements Diffable {

    private static final Hashtable BY_NAME = new Hashtable();
    private static final Vector VALUES = new Vector();
    public static final ChainOrderType NORMAL = new ChainOrderType("NORMAL", 0);
    public static final ChainOrderType GKY;

    public ChainOrderType() {
    }

    private ChainOrderType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int ordinal) {
        // Relies on each constant sitting at the Vector index equal to its ordinal. An ordinal
        // outside 0..1 makes elementAt throw ArrayIndexOutOfBoundsException rather than the
        // IllegalArgumentException below.
        ChainOrderType value = (ChainOrderType)VALUES.elementAt(ordinal);
        if(value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        } else {
            return value;
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Both directions reject values below 74, so writeTo never puts this type on a stream
        // reporting less than that.
        if(version < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if(version < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
        }
    }

    protected void copyTo(ChainOrderType target) {
        super.copyInto(target);
    }

    @Override
    protected Object createCopy() {
        ChainOrderType copy = new ChainOrderType();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("ChainOrderTypeEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    static {
        // This runs after NORMAL's field initializer. GKY must be created and appended after
        // NORMAL so that its Vector index is 1, matching its ordinal.
        BY_NAME.put("NORMAL", NORMAL);
        VALUES.addElement(NORMAL);
        GKY = new ChainOrderType("GKY", 1);
        BY_NAME.put("GKY", GKY);
        VALUES.addElement(GKY);
    }
}
