/*
 * Defines three fixed search-type constants on top of the shared enum base. Each is registered by
 * name and by position, so valueOf can turn a serialized ordinal back into the shared constant.
 * The registries are declared before the constants, so they exist when the static block at the end
 * fills them.
 */
package unnamed;

public class InstrumentsSearchTypeEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
	private static final java.util.Hashtable byName = new java.util.Hashtable();
	private static final java.util.Vector values = new java.util.Vector();

	/**
	 * The ordinal given here must equal the constant's position in values, since valueOf indexes
	 * that Vector directly.
	 */
	public static final InstrumentsSearchTypeEnum NAME = new InstrumentsSearchTypeEnum("NAME", 0);
	public static final InstrumentsSearchTypeEnum DESCRIPTION = new InstrumentsSearchTypeEnum("DESCRIPTION", 1);
	public static final InstrumentsSearchTypeEnum NAME_DESCRIPTION = new InstrumentsSearchTypeEnum("NAME_DESCRIPTION", 2);

	private InstrumentsSearchTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public InstrumentsSearchTypeEnum() {
	}

	public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
		// An ordinal outside 0 to 2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException
		// before the null check; valueOf(2) returns NAME_DESCRIPTION.
		Object instance = values.elementAt(ordinal);
		if (instance == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return (InstrumentsSearchTypeEnum)instance;
	}


	protected void copyTo(InstrumentsSearchTypeEnum target) {
		super.copyInto(target);
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		// The registry size read from the stream acts as the protocol version; below 4 this class
		// will not serialize at all.
		int version = input.getRegistrySize();
		if (version < 4)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 4)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
	}

	protected Object createCopy() {
		InstrumentsSearchTypeEnum copy = new InstrumentsSearchTypeEnum();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("InstrumentsSearchTypeEnum{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	static {
		// Insertion order sets each constant's index: NAME at 0, DESCRIPTION at 1,
		// NAME_DESCRIPTION at 2.
		byName.put("NAME", NAME);
		values.addElement(NAME);
		byName.put("DESCRIPTION", DESCRIPTION);
		values.addElement(DESCRIPTION);
		byName.put("NAME_DESCRIPTION", NAME_DESCRIPTION);
		values.addElement(NAME_DESCRIPTION);
	}

}
