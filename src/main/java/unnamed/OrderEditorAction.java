/*
 * Enumerates order editor actions as four constants with ordinals 0 to 3 on top of BaseEnum, and
 * maps an ordinal back to its constant through a static Vector filled in ordinal order. The static
 * tables are declared before the constants, so they already exist when the static block registers
 * each constant. Serialization adds nothing beyond the parent's data and only checks for protocol
 * version 39.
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

public class OrderEditorAction extends BaseEnum implements Diffable {

    /**
     * Name-to-constant table, filled in the static block alongside byOrdinal.
     */
    private static final Hashtable byName = new Hashtable();
    private static final Vector byOrdinal = new Vector();
    public static final OrderEditorAction UNDEFINED = new OrderEditorAction("UNDEFINED", 0);
    public static final OrderEditorAction VALIDATE = new OrderEditorAction("VALIDATE", 1);
    public static final OrderEditorAction ISSUE = new OrderEditorAction("ISSUE", 2);
    public static final OrderEditorAction CHANGE_VALIDATION_PARAMS = new OrderEditorAction("CHANGE_VALIDATION_PARAMS", 3);

    /**
     * Public no-argument constructor that lets createCopy build an empty instance for copyTo to
     * fill.
     */
    public OrderEditorAction() {
    }

    private OrderEditorAction(String name, int ordinal) {
        super(name, ordinal);
    }

    public BaseEnum valueOf(int ordinal) {
        // Ordinal 2 yields ISSUE; an ordinal outside 0 to 3 makes elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        OrderEditorAction result = (OrderEditorAction)byOrdinal.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }






    public void readFrom(DataReader in) throws IOException  {
        int version = in.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.readFrom(in);
        
    }

    public void writeTo(DataWriter out) throws IOException  {
        int version = out.getRegistrySize();
        if (version < 39) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);}
        super.writeTo(out);
        
    }


    protected void copyTo(OrderEditorAction copy) {
        // Only inherited state is copied, since this class declares no instance fields of its own.
        super.copyInto(copy);

    }

    protected Object createCopy() {
        OrderEditorAction copy = new OrderEditorAction();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "OrderEditorActionEnum{" + super.toString() + "}";
    }

    static {
        // Each addElement call must follow ordinal order, because valueOf indexes the vector by
        // ordinal.
        byName.put("UNDEFINED", UNDEFINED);
        byOrdinal.addElement(UNDEFINED);
        byName.put("VALIDATE", VALIDATE);
        byOrdinal.addElement(VALIDATE);
        byName.put("ISSUE", ISSUE);
        byOrdinal.addElement(ISSUE);
        byName.put("CHANGE_VALIDATION_PARAMS", CHANGE_VALIDATION_PARAMS);
        byOrdinal.addElement(CHANGE_VALIDATION_PARAMS);
    }
}
