/*
 * Defines the two actions that can be requested on a position, UNDEFINED and POSITION_CLOSE. Each
 * is registered by name and by ordinal in static tables, which valueOf reads to map a serialized
 * ordinal back to the shared constant.
 */
package unnamed;

public class PositionActionEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
	private static final java.util.Hashtable byName = new java.util.Hashtable();
	private static final java.util.Vector values = new java.util.Vector();

	public static final PositionActionEnum UNDEFINED = new PositionActionEnum("UNDEFINED", 0);
	public static final PositionActionEnum POSITION_CLOSE = new PositionActionEnum("POSITION_CLOSE", 1);

	private PositionActionEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public PositionActionEnum() {
	}

	/**
	 * Indexes values directly: valueOf(1) yields POSITION_CLOSE, while any ordinal other than 0 or
	 * 1 raises ArrayIndexOutOfBoundsException from Vector.elementAt.
	 */
	public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
		Object instance = values.elementAt(ordinal);
		if (instance == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return (PositionActionEnum)instance;
	}


	protected void copyTo(PositionActionEnum target) {
		super.copyInto(target);
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		// Protocol versions below 7 are refused, the same floor the request and response types
		// that carry this enum use.
		int version = input.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
	}

	protected Object createCopy() {
		PositionActionEnum copy = new PositionActionEnum();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PositionActionEnum{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	static {
		// Runs after both constants are built, so the tables hold real instances; insertion order
		// must follow the ordinals 0 and 1.
		byName.put("UNDEFINED", UNDEFINED);
		values.addElement(UNDEFINED);
		byName.put("POSITION_CLOSE", POSITION_CLOSE);
		values.addElement(POSITION_CLOSE);
	}

}
