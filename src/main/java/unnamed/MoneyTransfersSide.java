/*
 * Defines a fixed set of three transfer sides, UNDEFINED, DEBIT and CREDIT, with ordinals 0 to 2,
 * each registered by name and by ordinal in the static block. valueOf maps an ordinal back to its
 * instance through the ordinal table. The stream methods defer to BaseEnum once the peer's version
 * is at least 79.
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

public class MoneyTransfersSide extends BaseEnum implements Diffable {
    private static final Hashtable BY_NAME = new Hashtable();
    /**
     * Filled in ordinal order, so each constant's index in this vector equals its ordinal.
     */
    private static final Vector BY_ORDINAL = new Vector();
    public static final MoneyTransfersSide UNDEFINED;
    public static final MoneyTransfersSide DEBIT;
    public static final MoneyTransfersSide CREDIT;

    @Override
    public BaseEnum valueOf(int ordinal) {
        // For ordinals 0 to 2 this returns the registered constant; an ordinal outside that range
        // makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is
        // reached.
        MoneyTransfersSide result = (MoneyTransfersSide)BY_ORDINAL.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        } else {
            return result;
        }
    }

    /**
     * Used by createCopy, after which copyTo passes the state across through BaseEnum.copyInto.
     */
    public MoneyTransfersSide() {
    }

    private MoneyTransfersSide(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        if (protoVersion >= 79) {
            super.readFrom(in);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion >= 79) {
            super.writeTo(out);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    protected void copyTo(MoneyTransfersSide to) {
        super.copyInto(to);
    }

    @Override
    protected Object createCopy() {
        MoneyTransfersSide clone = new MoneyTransfersSide();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public String toString() {
        return "MoneyTransfersSideEnum{" + super.toString() + "}";
    }

    static {
        BY_NAME.put("UNDEFINED", UNDEFINED = new MoneyTransfersSide("UNDEFINED", 0));
        BY_ORDINAL.addElement(UNDEFINED);
        BY_NAME.put("DEBIT", DEBIT = new MoneyTransfersSide("DEBIT", 1));
        BY_ORDINAL.addElement(DEBIT);
        BY_NAME.put("CREDIT", CREDIT = new MoneyTransfersSide("CREDIT", 2));
        BY_ORDINAL.addElement(CREDIT);
    }
}
