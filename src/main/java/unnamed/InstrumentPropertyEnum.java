/*
 * Lists thirteen instrument measures, UNDEFINED plus BETA through NET_INCOME, as singleton
 * constants built at class load. Each constant's static block puts it in nameMap under its name
 * and appends it to valueList, so valueOf can turn an ordinal read from the stream back into the
 * shared constant. Serialization is handed to BaseEnum and allowed only from protocol version 66
 * on.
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

/**
 * Each constant is registered in declaration order, so its position in valueList equals its
 * ordinal; valueOf depends on that, so new constants must be appended with the next ordinal.
 */
public class InstrumentPropertyEnum extends BaseEnum implements Diffable{
/**
 * Declared ahead of the constants because Java runs static initializers in text order; otherwise
 * the registration blocks below would see both collections still null.
 */
private static final Hashtable nameMap = new Hashtable();
private static final Vector valueList = new Vector();

	/**
	 * UNDEFINED takes ordinal 0 and so the first slot of valueList.
	 */
	public static final InstrumentPropertyEnum UNDEFINED = new InstrumentPropertyEnum("UNDEFINED",0);
	static {
		nameMap.put("UNDEFINED", UNDEFINED);
		valueList.addElement(UNDEFINED);
	}
	public static final InstrumentPropertyEnum BETA = new InstrumentPropertyEnum("BETA",1);
	static {
		nameMap.put("BETA", BETA);
		valueList.addElement(BETA);
	}
	public static final InstrumentPropertyEnum FREE_FLOAT = new InstrumentPropertyEnum("FREE_FLOAT",2);
	static {
		nameMap.put("FREE_FLOAT", FREE_FLOAT);
		valueList.addElement(FREE_FLOAT);
	}
	public static final InstrumentPropertyEnum WEIGHT = new InstrumentPropertyEnum("WEIGHT",3);
	static {
		nameMap.put("WEIGHT", WEIGHT);
		valueList.addElement(WEIGHT);
	}
	public static final InstrumentPropertyEnum PE_RATIO = new InstrumentPropertyEnum("PE_RATIO",4);
	static {
		nameMap.put("PE_RATIO", PE_RATIO);
		valueList.addElement(PE_RATIO);
	}
	/**
	 * Ordinal 5, so valueOf(5) returns this constant; each later constant sits one slot further
	 * on.
	 */
	public static final InstrumentPropertyEnum MARKET_VALUE_DIVIDED_BY_BOOK_VALUE = new InstrumentPropertyEnum("MARKET_VALUE_DIVIDED_BY_BOOK_VALUE",5);
	static {
		nameMap.put("MARKET_VALUE_DIVIDED_BY_BOOK_VALUE", MARKET_VALUE_DIVIDED_BY_BOOK_VALUE);
		valueList.addElement(MARKET_VALUE_DIVIDED_BY_BOOK_VALUE);
	}
	public static final InstrumentPropertyEnum DISTANCE_FROM_LOCAL_MINIMUM = new InstrumentPropertyEnum("DISTANCE_FROM_LOCAL_MINIMUM",6);
	static {
		nameMap.put("DISTANCE_FROM_LOCAL_MINIMUM", DISTANCE_FROM_LOCAL_MINIMUM);
		valueList.addElement(DISTANCE_FROM_LOCAL_MINIMUM);
	}
	public static final InstrumentPropertyEnum DISTANCE_FROM_LOCAL_MAXIMUM = new InstrumentPropertyEnum("DISTANCE_FROM_LOCAL_MAXIMUM",7);
	static {
		nameMap.put("DISTANCE_FROM_LOCAL_MAXIMUM", DISTANCE_FROM_LOCAL_MAXIMUM);
		valueList.addElement(DISTANCE_FROM_LOCAL_MAXIMUM);
	}
	public static final InstrumentPropertyEnum ABSOLUTE_DEVIATION = new InstrumentPropertyEnum("ABSOLUTE_DEVIATION",8);
	static {
		nameMap.put("ABSOLUTE_DEVIATION", ABSOLUTE_DEVIATION);
		valueList.addElement(ABSOLUTE_DEVIATION);
	}
	public static final InstrumentPropertyEnum MARKET_VALUE = new InstrumentPropertyEnum("MARKET_VALUE",9);
	static {
		nameMap.put("MARKET_VALUE", MARKET_VALUE);
		valueList.addElement(MARKET_VALUE);
	}
	public static final InstrumentPropertyEnum TOTAL_EQUITY = new InstrumentPropertyEnum("TOTAL_EQUITY",10);
	static {
		nameMap.put("TOTAL_EQUITY", TOTAL_EQUITY);
		valueList.addElement(TOTAL_EQUITY);
	}
	public static final InstrumentPropertyEnum STOCK_CAPITAL = new InstrumentPropertyEnum("STOCK_CAPITAL",11);
	static {
		nameMap.put("STOCK_CAPITAL", STOCK_CAPITAL);
		valueList.addElement(STOCK_CAPITAL);
	}
	/**
	 * Ordinal 12 is the last slot, so valueList holds 13 entries once class initialization ends.
	 */
	public static final InstrumentPropertyEnum NET_INCOME = new InstrumentPropertyEnum("NET_INCOME",12);
	static {
		nameMap.put("NET_INCOME", NET_INCOME);
		valueList.addElement(NET_INCOME);
	}

	/**
	 * Used by createCopy to get a bare instance, which copyInto then fills.
	 */
	public InstrumentPropertyEnum() {
	}

	private InstrumentPropertyEnum(String name, int ordinal) {
		super(name,ordinal);
	}

	public BaseEnum valueOf(int _index) {
		// valueOf(12) returns NET_INCOME, while valueOf(13) or a negative index makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is reached.
		InstrumentPropertyEnum e = (InstrumentPropertyEnum)valueList.elementAt(_index);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: "+_index);
		return e;
	}

	public void readFrom(DataReader _input) throws IOException {
		int _version = _input.getRegistrySize();
		// A registry size of 65 or lower is rejected in both directions with
		// InvalidObjectException.
		if (_version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.readFrom(_input);
	}

	public void writeTo(DataWriter _output) throws IOException {
		int _version = _output.getRegistrySize();
		if (_version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_output);
	}

	protected void copyInto(InstrumentPropertyEnum _copy) {
		super.copyInto(_copy);
	}

	protected Object createCopy() {
		// The copy is a new object and not one of the static constants, so an identity comparison
		// with BETA or any other constant is false for it.
		InstrumentPropertyEnum _copy = new InstrumentPropertyEnum();
		copyInto(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("InstrumentPropertyEnum").append("{");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}
}
