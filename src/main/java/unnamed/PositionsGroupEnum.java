/*
 * Defines four position groups, UNDEFINED, STOCKS, DERIVATIVES and FX, as shared constants
 * registered by name and by ordinal, so valueOf can map a serialized ordinal back to the constant.
 * The tables are declared ahead of the constants, and the static block at the end fills them after
 * every constant exists.
 */
package unnamed;

public class PositionsGroupEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
	private static final java.util.Hashtable byName = new java.util.Hashtable();
	private static final java.util.Vector values = new java.util.Vector();

	public static final PositionsGroupEnum UNDEFINED = new PositionsGroupEnum("UNDEFINED", 0);
	public static final PositionsGroupEnum STOCKS = new PositionsGroupEnum("STOCKS", 1);
	public static final PositionsGroupEnum DERIVATIVES = new PositionsGroupEnum("DERIVATIVES", 2);
	public static final PositionsGroupEnum FX = new PositionsGroupEnum("FX", 3);

	private PositionsGroupEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public PositionsGroupEnum() {
	}

	/**
	 * valueOf(3) returns FX; ordinals outside 0 to 3 make Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException before the null check runs.
	 */
	public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
		Object instance = values.elementAt(ordinal);
		if (instance == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return (PositionsGroupEnum)instance;
	}


	protected void copyTo(PositionsGroupEnum target) {
		super.copyInto(target);
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		// This type needs protocol version 66 or later, a higher floor than the other enums here,
		// so older peers cannot exchange it at all.
		int version = input.getRegistrySize();
		if (version < 66)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 66)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
	}

	protected Object createCopy() {
		PositionsGroupEnum copy = new PositionsGroupEnum();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("GedikPositionsGroupEnum{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	static {
		// Insertion order must match the constructor ordinals, since valueOf reads values by
		// index.
		byName.put("UNDEFINED", UNDEFINED);
		values.addElement(UNDEFINED);
		byName.put("STOCKS", STOCKS);
		values.addElement(STOCKS);
		byName.put("DERIVATIVES", DERIVATIVES);
		values.addElement(DERIVATIVES);
		byName.put("FX", FX);
		values.addElement(FX);
	}

}
