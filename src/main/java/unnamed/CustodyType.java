/*
 * Defines three custody type constants on BaseEnum and registers them in static tables, so a
 * constant can be found again by its ordinal. Reading and writing use BaseEnum's format but reject
 * streams whose registry size, reported as the protocol version, is below 83. createCopy builds an
 * instance through the public no-argument constructor and lets BaseEnum's copyInto fill it.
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

public class CustodyType extends BaseEnum implements Diffable {

	private static final Hashtable valuesByName = new Hashtable();
	private static final Vector valueList = new Vector();
	
	/**
	 * Each static block appends its constant right after creating it, so the valueList index
	 * equals the ordinal: UNDEFINED 0, INSTRUMENT 1, BROKER 2. A new constant needs ordinal 3 and
	 * the same registration.
	 */
	public static final CustodyType UNDEFINED = new CustodyType("UNDEFINED", 0);
    static { valuesByName.put("UNDEFINED", CustodyType.UNDEFINED); valueList.addElement(CustodyType.UNDEFINED); }
	public static final CustodyType INSTRUMENT = new CustodyType("INSTRUMENT", 1);
    static { valuesByName.put("INSTRUMENT", CustodyType.INSTRUMENT); valueList.addElement(CustodyType.INSTRUMENT); }
	public static final CustodyType BROKER = new CustodyType("BROKER", 2);
    static { valuesByName.put("BROKER", CustodyType.BROKER); valueList.addElement(CustodyType.BROKER); }
    
	public CustodyType() {
	}

	private CustodyType(String name, int ordinal) {
		super(name, ordinal);
	}

	@Override
	public BaseEnum valueOf(int ordinal) {
		// Relies on that index rule, so valueOf(1) returns INSTRUMENT.
		CustodyType result = (CustodyType) valueList.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
		}
		return result;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		// writeTo applies the same floor, so a version 82 stream can neither produce nor accept a
		// CustodyType.
		if (v < 83)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.readFrom(in);

	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 83)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.writeTo(out);

	}


	// used internally for cloning and object copying
	protected void copyInto(CustodyType copyTarget) {
		super.copyInto(copyTarget);
	}

	@Override
	protected Object createCopy() {
		CustodyType copy = new CustodyType();
		copyInto(copy);
		return copy;
	}

    // to string

	@Override
	public String toString() {
		// Wraps BaseEnum's own text, so the result has the form CustodyTypeEnum{...}.
		return new StringBuffer("CustodyTypeEnum{").append(super.toString()).append("}").toString();
	}

}
