/*
 * Defines three enum-like constants on top of BaseEnum, SIGN_LESS_COLORED, COLORED and VALUE, with
 * ordinals 0 to 2, and resolves an ordinal back to its constant in valueOf. They can be streamed
 * only from protocol version 69, the version from which AccountMetric writes its type field.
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

public class AccountMetricType extends BaseEnum implements Diffable {
    /**
     * Declared before the static block, so both collections already exist when the constants are
     * added to them.
     */
    private static final Hashtable byName = new Hashtable();
    private static final Vector values = new Vector();

    public static final AccountMetricType signLessColored;
    public static final AccountMetricType colored;
    public static final AccountMetricType value;

    static {
    	// Each constant is appended in ordinal order, so its index in values equals its ordinal,
    	// which valueOf depends on.
    	signLessColored = new AccountMetricType("SIGN_LESS_COLORED", 0);
        byName.put("SIGN_LESS_COLORED", signLessColored);
        values.addElement(signLessColored);

    	colored = new AccountMetricType("COLORED", 1);
    	byName.put("COLORED", colored);
    	values.addElement(colored);

        value = new AccountMetricType("VALUE", 2);
        byName.put("VALUE", value);
        values.addElement(value);
    }

    /**
     * Used by createCopy, where copyTo then fills the state through copyInto.
     */
    public AccountMetricType() {}

    private AccountMetricType(String s, int i) {
        super(s, i);
    }

    public BaseEnum valueOf(int i) {
        // valueOf(1) returns colored. An ordinal outside 0 to 2 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        AccountMetricType result = (AccountMetricType) values.elementAt(i);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + i);
        else
            return result;
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below 69, both directions throw before the base part is touched, so nothing is read or
        // written.
        if (version < 69)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.readFrom(in);
        }
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 69)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.writeTo(out);
            return;
        }
    }

    protected void copyTo(AccountMetricType that) {
        super.copyInto(that);
    }

    protected Object createCopy() {
        AccountMetricType that = new AccountMetricType();
        copyTo(that);
        return that;
    }

    public String toString() {
        return "AccountMetricTypeEnum{" + super.toString() + "}";
    }
}
