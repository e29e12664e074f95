/*
 * Defines five fixed bid kinds as singleton constants, each registered at class load in a name map
 * and an ordinal-indexed list, with version-gated serialization handed to BaseEnum.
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
 * Bid kinds for IPO requests. Each constant's ordinal equals its index in valueList, so a new
 * constant must be appended with the next ordinal, or valueOf returns the wrong element.
 */
public class IPOBidTypeEnum extends BaseEnum implements Diffable{
/**
 * Both collections are declared before the constants because Java runs static initializers in text
 * order; placed below, the registration blocks would see null and fail during class
 * initialization.
 */
private static final Hashtable nameMap = new Hashtable();
private static final Vector valueList = new Vector();

	public static final IPOBidTypeEnum UNDEFINED = new IPOBidTypeEnum("UNDEFINED",0);
	static {
		nameMap.put("UNDEFINED", UNDEFINED);
		valueList.addElement(UNDEFINED);
	}
	public static final IPOBidTypeEnum WITH_LOT = new IPOBidTypeEnum("WITH_LOT",1);
	static {
		nameMap.put("WITH_LOT", WITH_LOT);
		valueList.addElement(WITH_LOT);
	}
	public static final IPOBidTypeEnum WITH_AMOUNT = new IPOBidTypeEnum("WITH_AMOUNT",2);
	static {
		nameMap.put("WITH_AMOUNT", WITH_AMOUNT);
		valueList.addElement(WITH_AMOUNT);
	}
	public static final IPOBidTypeEnum WITH_FIXED_PRICE = new IPOBidTypeEnum("WITH_FIXED_PRICE",3);
	static {
		nameMap.put("WITH_FIXED_PRICE", WITH_FIXED_PRICE);
		valueList.addElement(WITH_FIXED_PRICE);
	}
	public static final IPOBidTypeEnum MULTIPLE_PRICE = new IPOBidTypeEnum("MULTIPLE_PRICE",4);
	static {
		nameMap.put("MULTIPLE_PRICE", MULTIPLE_PRICE);
		valueList.addElement(MULTIPLE_PRICE);
	}

	/**
	 * Public no-argument constructor used by createCopy; the instance it creates is filled by
	 * copyInto.
	 */
	public IPOBidTypeEnum() {
	}

	private IPOBidTypeEnum(String name, int ordinal) {
		super(name,ordinal);
	}

	public BaseEnum valueOf(int _index) {
		// valueOf(2) returns WITH_AMOUNT, while an index outside 0..4, such as 5, makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check runs.
		IPOBidTypeEnum e = (IPOBidTypeEnum)valueList.elementAt(_index);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: "+_index);
		return e;
	}

	public void readFrom(DataReader _input) throws IOException {
		int _version = _input.getRegistrySize();
		// Streams whose registry size is below 124 are refused in both directions, so this type
		// only travels under protocol version 124 or later.
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.readFrom(_input);
	}

	public void writeTo(DataWriter _output) throws IOException {
		int _version = _output.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_output);
	}

	protected void copyInto(IPOBidTypeEnum _copy) {
		super.copyInto(_copy);
	}

	protected Object createCopy() {
		IPOBidTypeEnum _copy = new IPOBidTypeEnum();
		copyInto(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("IPOBidTypeEnum").append("{");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}
}
