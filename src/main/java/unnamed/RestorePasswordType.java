/*
 * A fixed set of four enum-style constants, UNDEFINED, BYPHONE, BYACCOUNTID and BYCITIZENID, with
 * ordinals 0 to 3. Each constant is registered by the static block right after its declaration,
 * and valueOf maps an ordinal back to the shared constant through valueList. The remaining methods
 * add a protocol version check to the base class's serialization and copying.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class RestorePasswordType extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable   {
    /**
     * Both registries are declared before the constants because static initializers run in text
     * order; placed below them, they would still be null when the first registration block runs.
     */
    private static final Hashtable valuesByName = new Hashtable();
    private static final Vector valueList = new Vector();

    /**
     * Each ordinal must equal the constant's position in valueList, since valueOf indexes the list
     * by ordinal; a new constant goes at the end with the next ordinal.
     */
    public static final RestorePasswordType UNDEFINED = new RestorePasswordType("UNDEFINED", 0);
    static {
        valuesByName.put("UNDEFINED", UNDEFINED);
        valueList.addElement(UNDEFINED);
    }

    public static final RestorePasswordType BYPHONE = new RestorePasswordType("BYPHONE", 1);
    static {
        valuesByName.put("BYPHONE", BYPHONE);
        valueList.addElement(BYPHONE);
    }

    public static final RestorePasswordType BYACCOUNTID = new RestorePasswordType("BYACCOUNTID", 2);
    static {
        valuesByName.put("BYACCOUNTID", BYACCOUNTID);
        valueList.addElement(BYACCOUNTID);
    }

    public static final RestorePasswordType BYCITIZENID = new RestorePasswordType("BYCITIZENID", 3);
    static {
        valuesByName.put("BYCITIZENID", BYCITIZENID);
        valueList.addElement(BYCITIZENID);
    }

    /**
     * Public no-argument constructor used by createCopy, which then fills the new object through
     * copyInto.
     */
    public RestorePasswordType() {
    }

	private RestorePasswordType(String name, int ordinal) {
        super(name, ordinal);
    }

    public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 3 is refused by Vector.elementAt with
        // ArrayIndexOutOfBoundsException.
        RestorePasswordType result = (RestorePasswordType) valueList.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }


        
    protected void copyInto(RestorePasswordType dest) {
        super.copyInto(dest);
    }
    


    public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
        int protocolVersion = in.getRegistrySize();
        // Versions below 77 are refused in both directions.
        if (protocolVersion < 77) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readFrom(in);
    }

    public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 77) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeTo(out);
    }


	protected Object createCopy() {
        RestorePasswordType result = new RestorePasswordType();
        copyInto(result);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RestorePasswordTypeEnum").append("{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
