package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * User setting with a string value.
 */
public class UserSetting extends DiffableObject implements Diffable {
	/**
	 * Shared frozen blank; its empty value is the diff default.
	 */
	public static final UserSetting INSTANCE = new UserSetting();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	private String value;

	public void setValue(String value) {
		// Fails once the object is frozen, and null is refused because null is kept for unchanged
		// in diffs.
		ensureWritable();
		checkNotNull(value);
		this.value = value;
	}

	/**
	 * Empty UserSetting value constructor
	 */
	public UserSetting() {
		// Starts with an empty string so the field is non-null outside diff objects.
		value = "";
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(UserSetting copy) {
		super.copyBase(copy);
		copy.value = value;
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
		value = in.readString();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeString(value);
	}

	/**
	 * Base subtractFrom method, needed for removing fields that are equal to specified class from current object fields.
	 * This is done when transferring class objects by differences changeset.
	 *
	 * @param o An object of the same transfer object class against which should be done
	 *         subtraction of fields to create a difference object.
	 * @see com.fenvetro.mobtr.api.TransferObjects
	 */
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		UserSetting other = (UserSetting) o;
		// value becomes null when equal to the other's, marking it unchanged in the changeset.
		value = (String) TransferObjects.nullIfEqual(value, other.value);
	}

	/**
	 * Base addTo method, needed for returning back changesets fields from a specified class object to the current object.
	 * This is done when merging received in class objects by differences changeset.
	 *
	 * @param o A changeset object of the same transfer object class that should be added to the current object.
	 * @see com.fenvetro.mobtr.api.TransferObjects
	 */
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		UserSetting other = (UserSetting) o;
		// A null value is filled from the other object during the merge.
		value = (String) TransferObjects.firstNonNull(value, other.value);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UserSetting other = (UserSetting) o;
		// A null check is kept because diff objects can hold a null value.
		if (value != null ? !value.equals(other.value) : other.value != null) return false;
		return true;
	}

	/**
	 * Default hashCode method, needed for comparing class objects
	 * by its fields hashCode values.
	 *
	 * @see #equals
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		UserSetting res = new UserSetting();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "UserSettingTO{" +
			"value=" + value +
			", " + super.toString() +
			"}";
	}

}
