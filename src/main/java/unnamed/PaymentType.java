/*
 * Defines a fixed set of payment kinds as BaseEnum constants, each with a name and an ordinal from
 * 0 to 8. The static block at the end registers every constant in a name table and in a vector
 * indexed by ordinal. Java runs static initializers in source order, so that block comes after the
 * constant fields and finds them already built. valueOf resolves an ordinal through the vector,
 * and serialization is delegated to BaseEnum after the revision check.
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

@SuppressWarnings("unchecked")
public class PaymentType extends BaseEnum implements Diffable {
    /**
     * Maps each constant's name to its instance; filled only in the static block.
     */
    private static final Hashtable NAME_TO_TYPE = new Hashtable();
    /**
     * The position of each element must equal its ordinal, because valueOf indexes the vector
     * directly.
     */
    private static final Vector VALUES = new Vector();

    public static final PaymentType UNDEFINED = new PaymentType("UNDEFINED", 0);
    public static final PaymentType CASH = new PaymentType("CASH", 1);
    public static final PaymentType INVESTMENT_FUND = new PaymentType("INVESTMENT_FUND", 2);
    public static final PaymentType FX = new PaymentType("FX", 3);
    public static final PaymentType FIXED_INCOME_SECURITY = new PaymentType("FIXED_INCOME_SECURITY", 4);
    public static final PaymentType DEPOSIT = new PaymentType("DEPOSIT", 5);
    public static final PaymentType FX_DEPOSIT = new PaymentType("FX_DEPOSIT", 6);
    public static final PaymentType EQUITY = new PaymentType("EQUITY", 7);
    public static final PaymentType CREDIT = new PaymentType("CREDIT", 8);

    /**
     * Gives createCopy an empty instance for copyInto to fill.
     */
    public PaymentType() {
    }

    private PaymentType(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public BaseEnum valueOf(int n) {
        // For example, n = 3 returns FX, the fourth element added.
        PaymentType f = (PaymentType) VALUES.elementAt(n);
        if (f == null)
            throw new IllegalArgumentException("No element with ordinal: " + n);
        return f;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int revision = in.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        // Enum state is streamed entirely by BaseEnum once the revision passes.
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
    }

    protected void copyTo(PaymentType notnullA) {
        // Copying is left to BaseEnum's copyInto, because the class has no fields of its own.
        super.copyInto(notnullA);
    }

    @Override
    protected Object createCopy() {
        PaymentType copy = new PaymentType();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOPaymentTypeEnum{" +
                super.toString() +
                "}";
    }

    static {
        // Entries must be added in ordinal order; a constant added out of order would make valueOf
        // return the wrong value.
        NAME_TO_TYPE.put("UNDEFINED", UNDEFINED);
        VALUES.addElement(UNDEFINED);
        NAME_TO_TYPE.put("CASH", CASH);
        VALUES.addElement(CASH);
        NAME_TO_TYPE.put("INVESTMENT_FUND", INVESTMENT_FUND);
        VALUES.addElement(INVESTMENT_FUND);
        NAME_TO_TYPE.put("FX", FX);
        VALUES.addElement(FX);
        NAME_TO_TYPE.put("FIXED_INCOME_SECURITY", FIXED_INCOME_SECURITY);
        VALUES.addElement(FIXED_INCOME_SECURITY);
        NAME_TO_TYPE.put("DEPOSIT", DEPOSIT);
        VALUES.addElement(DEPOSIT);
        NAME_TO_TYPE.put("FX_DEPOSIT", FX_DEPOSIT);
        VALUES.addElement(FX_DEPOSIT);
        NAME_TO_TYPE.put("EQUITY", EQUITY);
        VALUES.addElement(EQUITY);
        NAME_TO_TYPE.put("CREDIT", CREDIT);
        VALUES.addElement(CREDIT);
    }
}
