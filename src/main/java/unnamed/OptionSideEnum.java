/*
 * Defines the option side as three singleton constants, UNDEFINED, PUT and CALL, registered at
 * class load by name and by ordinal, with serialization allowed only from protocol version 74 on.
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
 * Ordinals 0..2 match the positions in valueList, which valueOf relies on; keep new constants
 * appended in order.
 */
public class OptionSideEnum extends BaseEnum implements Diffable{
/**
 * Must stay above the constants so the registration blocks find both collections already created.
 */
private static final Hashtable nameMap = new Hashtable();
private static final Vector valueList = new Vector();

	public static final OptionSideEnum UNDEFINED = new OptionSideEnum("UNDEFINED",0);
	static {
		nameMap.put("UNDEFINED", UNDEFINED);
		valueList.addElement(UNDEFINED);
	}
	public static final OptionSideEnum PUT = new OptionSideEnum("PUT",1);
	static {
		nameMap.put("PUT", PUT);
		valueList.addElement(PUT);
	}
	public static final OptionSideEnum CALL = new OptionSideEnum("CALL",2);
	static {
		nameMap.put("CALL", CALL);
		valueList.addElement(CALL);
	}

	public OptionSideEnum() {
	}

	private OptionSideEnum(String name, int ordinal) {
		super(name,ordinal);
	}

	public BaseEnum valueOf(int _index) {
		// valueOf(1) returns PUT, while valueOf(3) makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException.
		OptionSideEnum e = (OptionSideEnum)valueList.elementAt(_index);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: "+_index);
		return e;
	}

	public void readFrom(DataReader _input) throws IOException {
		int _version = _input.getRegistrySize();
		// Same threshold as GreeksTO: a registry size below 74 refuses both reading and writing.
		if (_version < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.readFrom(_input);
	}

	public void writeTo(DataWriter _output) throws IOException {
		int _version = _output.getRegistrySize();
		if (_version < 74) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_output);
	}

	protected void copyInto(OptionSideEnum _copy) {
		super.copyInto(_copy);
	}

	protected Object createCopy() {
		// Creates a fresh object that copyInto fills, distinct by identity from PUT and CALL.
		OptionSideEnum _copy = new OptionSideEnum();
		copyInto(_copy);
		return _copy;
	}

    public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("OptionSideEnum").append("{");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}
}
