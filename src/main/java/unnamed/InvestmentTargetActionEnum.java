/*
 * Defines the two actions an investment-target request can carry, UNDEFINED and SUBMIT with
 * ordinals 0 and 1. It uses a static block that fills a list read by valueOf in ordinal order.
 * Serialization goes to BaseEnum only when getRegistrySize returns 92 or more.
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

public class InvestmentTargetActionEnum extends BaseEnum implements Diffable {

    public static final InvestmentTargetActionEnum UNDEFINED;

    public static final InvestmentTargetActionEnum SUBMIT;

    /**
     * Declared above the static block so they are initialized before it fills them.
     */
    private static final Hashtable nameIndex = new Hashtable();
    private static final Vector valuesList = new Vector();

    public InvestmentTargetActionEnum() {
    }

    private InvestmentTargetActionEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Resolves by list position: valueOf(1) yields SUBMIT.
     */
    public BaseEnum valueOf(int ordinal) {
        InvestmentTargetActionEnum result = (InvestmentTargetActionEnum) valuesList.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected void copyFields(InvestmentTargetActionEnum d) {
        super.copyInto(d);
    }

    static {
        // Insertion order defines the index used by valueOf, so a new constant goes last with
        // ordinal 2.
        UNDEFINED = new InvestmentTargetActionEnum("UNDEFINED", 0);
        nameIndex.put("UNDEFINED", UNDEFINED);
        valuesList.addElement(UNDEFINED);

        SUBMIT = new InvestmentTargetActionEnum("SUBMIT", 1);
        nameIndex.put("SUBMIT", SUBMIT);
        valuesList.addElement(SUBMIT);

    }

    /**
     * 91 throws InvalidObjectException while 92 passes and BaseEnum reads the state; writeTo uses
     * the same threshold.
     */
    public void readFrom(DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.readFrom(in);
        }
    }

    public void writeTo(final DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 92) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        } else {
            super.writeTo(out);
        }
    }

    protected Object createCopy() {
        // Empty instance from the public constructor, filled through copyInto.
        InvestmentTargetActionEnum d = new InvestmentTargetActionEnum();
        copyFields(d);
        return d;
    }

    public String toString() {
        return "InvestmentTargetActionEnum{" + 
                super.toString() +
                "}";
    }
}
