/*
 * Defines six transfer-status constants on top of BaseEnum, UNDEFINED, DEMAND, APPROVED, DELETED,
 * PRE_DEMAND and PENDING, with ordinals 0 to 5. The static block after each constant adds it to a
 * name table and an ordinal-indexed list, and valueOf reads that list by position. Reading and
 * writing require a registry size of at least 79, one higher than SearchTypeEnum in this package.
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

public class TransferStatusEnum extends BaseEnum implements Diffable {
    /**
     * Both tables sit above the constants so that they already exist when the registration blocks
     * run in textual order.
     */
    private static final Hashtable byName = new Hashtable();
    private static final Vector values = new Vector();

    public static final TransferStatusEnum UNDEFINED = new TransferStatusEnum("UNDEFINED", 0);

    static {
        byName.put("UNDEFINED", UNDEFINED);
        values.addElement(UNDEFINED);
    }

    public static final TransferStatusEnum DEMAND = new TransferStatusEnum("DEMAND", 1);

    static {
        byName.put("DEMAND", DEMAND);
        values.addElement(DEMAND);
    }

    public static final TransferStatusEnum APPROVED = new TransferStatusEnum("APPROVED", 2);

    static {
        byName.put("APPROVED", APPROVED);
        values.addElement(APPROVED);
    }

    public static final TransferStatusEnum DELETED = new TransferStatusEnum("DELETED", 3);

    static {
        byName.put("DELETED", DELETED);
        values.addElement(DELETED);
    }

    /**
     * A new constant must be appended with the next ordinal, 6, and registered the same way, or
     * its list position would not match its ordinal.
     */
    public static final TransferStatusEnum PRE_DEMAND = new TransferStatusEnum("PRE_DEMAND", 4);

    static {
        byName.put("PRE_DEMAND", PRE_DEMAND);
        values.addElement(PRE_DEMAND);
    }

    public static final TransferStatusEnum PENDING = new TransferStatusEnum("PENDING", 5);

    static {
        byName.put("PENDING", PENDING);
        values.addElement(PENDING);
    }

    /**
     * Public no-argument form that createCopy fills through copyInto.
     */
    public TransferStatusEnum() {}

    private TransferStatusEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public BaseEnum valueOf(int ordinal) {
        // valueOf(5) yields PENDING, while ordinals outside 0 to 5 make elementAt throw
        // ArrayIndexOutOfBoundsException.
        TransferStatusEnum element = (TransferStatusEnum) values.elementAt(ordinal);
        if (element == null)
            throw new IllegalArgumentException(
                    (new StringBuffer()).append("No element with ordinal: ").append(ordinal)
                                        .toString());
        else
            return element;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // A registry size of 78 is rejected here even though SearchTypeEnum accepts it; sizes of
        // 79 and above go on to BaseEnum.
        if (protoVersion < 79)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        else
            super.readFrom(reader);
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        // Uses the same threshold as readFrom, so reading and writing accept the same registry
        // sizes.
        if (protoVersion < 79)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        else
            super.writeTo(writer);
    }

    protected void copyInto(TransferStatusEnum copy) {
        super.copyInto(copy);
    }

    protected Object createCopy() {
        TransferStatusEnum copy = new TransferStatusEnum();
        copyInto(copy);
        return copy;
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransfersStatusEnum{").append(super.toString())
                                                   .append("}")
                                                   .toString();
    }
}
