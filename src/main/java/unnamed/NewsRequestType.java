/*
 * A fixed set of request kinds, written as a class-based enum on BaseEnum. Each of the three
 * constants has a name and an ordinal and is registered in a name table and a position-indexed
 * vector. valueOf maps an ordinal back to the shared constant by position. Serialization defers to
 * BaseEnum after the protocol version check.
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

public class NewsRequestType extends BaseEnum implements Diffable {

	/**
	 * Ordinals must match the order in which VALUES is filled below, because valueOf looks a
	 * constant up by its position in VALUES.
	 */
	public static final NewsRequestType UNDEFINED = new NewsRequestType("UNDEFINED", 0);
	public static final NewsRequestType PER_CATEGORY = new NewsRequestType("PER_CATEGORY", 1);
	public static final NewsRequestType PER_INSTRUMENT = new NewsRequestType("PER_INSTRUMENT", 2);

	private static final Hashtable NAMES = new Hashtable();
	/**
	 * Indexed by position, so VALUES.elementAt(1) yields PER_CATEGORY. A new constant must be
	 * appended here with the next ordinal.
	 */
	private static final Vector VALUES = new Vector();

	static {
		NAMES.put("UNDEFINED", UNDEFINED);
		VALUES.addElement(UNDEFINED);
		NAMES.put("PER_CATEGORY", PER_CATEGORY);
		VALUES.addElement(PER_CATEGORY);
		NAMES.put("PER_INSTRUMENT", PER_INSTRUMENT);
		VALUES.addElement(PER_INSTRUMENT);
	}

	public BaseEnum valueOf(int ordinal) {
		// Ordinal 2 returns the PER_INSTRUMENT constant itself, not a copy.
		NewsRequestType value = (NewsRequestType) VALUES.elementAt(ordinal);
		if (value == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return value;
	}

	// Serialization/Deserialization
	public void readFrom(DataReader input) throws IOException {
		// Uses the same version 77 floor as the transfer objects that carry this type.
		int version = input.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
	}

	public void writeTo(DataWriter output) throws IOException {
		int version = output.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
	}

	protected void copyInto(NewsRequestType newinstance) {
		super.copyInto(newinstance);
	}

	protected Object createCopy() {
		// Uses the public no-argument constructor and leaves the rest to BaseEnum's copyInto.
		NewsRequestType newinstance = new NewsRequestType();
		copyInto(newinstance);
		return newinstance;
	}

	// toString method
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("NewsRequestTypeEnum{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Creates a bare instance for createCopy to fill. The three constants come from the private
	 * constructor below.
	 */
	public NewsRequestType() {
	}

	private NewsRequestType(String name, int ordinal) {
		super(name, ordinal);
	}

}
