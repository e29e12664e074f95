/*
 * Defines two boolean operators as BaseEnum constants: OR with ordinal 0 and AND with ordinal 1. A
 * static list kept in declaration order lets valueOf turn an ordinal back into its shared
 * constant. Unlike the arithmetic and comparison operators in this package, it does not implement
 * AlertExpressionElement and has no accept method. Serialization is passed to BaseEnum only when
 * getRegistrySize reports 67 or more.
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

public class BooleanOperator extends BaseEnum implements Diffable {

    public BooleanOperator() {}


    private BooleanOperator(String name, int ordinal) {
        super(name, ordinal);
    }

    // Enum values store
    private static final Hashtable nameMap = new Hashtable();
    /**
     * These stores must be declared before the constants, because static blocks run in source
     * order and would otherwise add to null.
     */
    private static final Vector valuesList = new Vector();

    @Override
    public BaseEnum valueOf(int ordinal) {
        // The index is the list position, so valueOf(1) returns AND only because AND's block
        // appends it second.
        BooleanOperator operator = (BooleanOperator)valuesList.elementAt(ordinal);
        if (operator == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return operator;
    }

    public static final BooleanOperator OR = new BooleanOperator("OR", 0);

    static {
        nameMap.put("OR", OR);
        valuesList.addElement(OR);
    }


    public static final BooleanOperator AND = new BooleanOperator("AND", 1);

    static {
        nameMap.put("AND", AND);
        valuesList.addElement(AND);
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Streams whose registry size is below 67 are rejected in both directions, so such a peer
        // can never exchange this type.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyInto(BooleanOperator to) {
        super.copyInto(to);
    }

    @Override
    protected Object createCopy() {
        // The copy starts from the no-arg constructor and takes its name and ordinal only through
        // BaseEnum.copyInto.
        BooleanOperator ret = new BooleanOperator();
        copyInto(ret);
        return ret;
    }

    @Override
    public String toString() {
        return "BooleanOperatorEnum{" + super.toString() +  "}";
    }
}
