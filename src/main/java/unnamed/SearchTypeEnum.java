/*
 * Defines five search-type constants on top of BaseEnum, UNDEFINED through BANK_BRANCHES, with
 * ordinals 0 to 4. Right after its declaration, each constant is registered in a name table and in
 * a list whose index equals its ordinal, and valueOf looks constants up by that index. Stream
 * reads and writes require a registry size of at least 78.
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

public class SearchTypeEnum extends BaseEnum implements Diffable {
    /**
     * Declared before the constants because static initializers run in textual order; if these
     * tables were moved below the constants, the registration blocks would find them null.
     */
    private static final Hashtable byName = new Hashtable();
    /**
     * A constant's position in this list must equal the ordinal given to its constructor, because
     * valueOf indexes the list directly.
     */
    private static final Vector values = new Vector();

    public static final SearchTypeEnum UNDEFINED = new SearchTypeEnum("UNDEFINED", 0);

    static {
        byName.put("UNDEFINED", UNDEFINED);
        values.addElement(UNDEFINED);
    }

    public static final SearchTypeEnum COUNTRIES = new SearchTypeEnum("COUNTRIES", 1);

    static {
        byName.put("COUNTRIES", COUNTRIES);
        values.addElement(COUNTRIES);
    }

    public static final SearchTypeEnum CITIES = new SearchTypeEnum("CITIES", 2);

    static {
        byName.put("CITIES", CITIES);
        values.addElement(CITIES);
    }

    public static final SearchTypeEnum BANKS = new SearchTypeEnum("BANKS", 3);

    static {
        byName.put("BANKS", BANKS);
        values.addElement(BANKS);
    }

    public static final SearchTypeEnum BANK_BRANCHES = new SearchTypeEnum("BANK_BRANCHES", 4);

    static {
        byName.put("BANK_BRANCHES", BANK_BRANCHES);
        values.addElement(BANK_BRANCHES);
    }

    /**
     * Public no-argument form that createCopy uses to get an empty instance to fill.
     */
    public SearchTypeEnum() {}

    private SearchTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public BaseEnum valueOf(int ordinal) {
        // valueOf(4) yields BANK_BRANCHES, while an ordinal outside 0 to 4 makes Vector.elementAt
        // throw ArrayIndexOutOfBoundsException.
        SearchTypeEnum element = (SearchTypeEnum) values.elementAt(ordinal);
        if (element == null)
            throw new IllegalArgumentException(
                    (new StringBuffer()).append("No element with ordinal: ").append(ordinal)
                                        .toString());
        else
            return element;
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // Registry sizes below 78 raise InvalidObjectException; otherwise BaseEnum does the
        // reading.
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        else
            super.readFrom(reader);
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 78)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        else
            super.writeTo(writer);
    }

    protected void copyInto(SearchTypeEnum copy) {
        super.copyInto(copy);
    }

    protected Object createCopy() {
        // Creates a new instance rather than returning the shared constant, and copyInto fills it
        // through BaseEnum.
        SearchTypeEnum copy = new SearchTypeEnum();
        copyInto(copy);
        return copy;
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransferSearchTypeEnum{").append(super.toString())
                                                   .append("}")
                                                   .toString();
    }
}
