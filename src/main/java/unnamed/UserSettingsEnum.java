package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class UserSettingsEnum extends BaseEnum implements Diffable {
	/**
	 * The name and ordinal tables are filled in the static blocks right after each constant, so a
	 * constant is listed as soon as it exists.
	 */
	private static final Hashtable byName = new Hashtable();
	private static final Vector byOrdinal = new Vector();

	public static final UserSettingsEnum UNDEFINED = new UserSettingsEnum("UNDEFINED", 0);
	static {
		byName.put("UNDEFINED", UNDEFINED);
		// The order of addElement calls must match the ordinals, because valueOf looks values up
		// by position: UNDEFINED 0, PUSH_TOKEN 1, IP_ADRESSES 2.
		byOrdinal.addElement(UNDEFINED);
	}

	public static final UserSettingsEnum PUSH_TOKEN = new UserSettingsEnum("PUSH_TOKEN", 1);
	static {
		byName.put("PUSH_TOKEN", PUSH_TOKEN);
		byOrdinal.addElement(PUSH_TOKEN);
	}

	public static final UserSettingsEnum IP_ADRESSES = new UserSettingsEnum("IP_ADRESSES", 2);
	static {
		byName.put("IP_ADRESSES", IP_ADRESSES);
		byOrdinal.addElement(IP_ADRESSES);
	}

	public BaseEnum valueOf(int ordinal) {
		// An ordinal outside 0 to 2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException
		// before the null check runs.
		UserSettingsEnum res = (UserSettingsEnum) byOrdinal.elementAt(ordinal);
		if (res == null)
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);

		return res;
	}

	/**
	 * Empty UserSettingsEnum value constructor
	 */
	public UserSettingsEnum() {
	}

	private UserSettingsEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(UserSettingsEnum copy) {
		super.copyInto(copy);
	}

	/**
	 * Base read method, needed for populating class's field  by reading it from input stream
	 */
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Versions below 63 are rejected in both directions.
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		UserSettingsEnum res = new UserSettingsEnum();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "UserSettingsEnum{" +
			"" + super.toString() +
			"}";
	}

}
