package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserSettingWrapper extends DiffableObject implements Diffable {
	/**
	 * Shared frozen blank; UNDEFINED and ErrorDetails.DEFAULT are the diff defaults.
	 */
	public static final UserSettingWrapper INSTANCE = new UserSettingWrapper();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	private UserSettingsEnum userSettingsEnum;

	public void setUserSettingsEnum(UserSettingsEnum userSettingsEnum) {
		ensureWritable();
		checkNotNull(userSettingsEnum);
		this.userSettingsEnum = userSettingsEnum;
	}

	private TransferObject data;

	/**
	 * data can be any transfer object; null is refused because it means unchanged in diffs.
	 */
	public void setData(TransferObject data) {
		ensureWritable();
		checkNotNull(data);
		this.data = data;
	}

	/**
	 * Empty UserSettingWrapper value constructor
	 */
	public UserSettingWrapper() {
		userSettingsEnum = UserSettingsEnum.UNDEFINED;
		// data starts with a non-null frozen placeholder so makeReadOnly() can freeze it without a null
		// check.
		data = ErrorDetails.DEFAULT;
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(UserSettingWrapper copy) {
		super.copyBase(copy);
		copy.userSettingsEnum = userSettingsEnum;
		copy.data = data;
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
		// data is read before userSettingsEnum, the same order writeTo uses; the order differs
		// from the field declarations.
		data = (TransferObject) in.readObject();
		userSettingsEnum = (UserSettingsEnum) in.readObject();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(data);
		out.writeObject(userSettingsEnum);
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
		UserSettingWrapper other = (UserSettingWrapper) o;
		// Each field becomes null when equal to the other's, so only changed parts are sent.
		data = (TransferObject) TransferObjects.nullIfEqual(data, other.data);
		userSettingsEnum = (UserSettingsEnum) TransferObjects.nullIfEqual(userSettingsEnum, other.userSettingsEnum);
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
		UserSettingWrapper other = (UserSettingWrapper) o;
		// Null fields take the other object's values during the merge.
		data = (TransferObject) TransferObjects.firstNonNull(data, other.data);
		userSettingsEnum = (UserSettingsEnum) TransferObjects.firstNonNull(userSettingsEnum, other.userSettingsEnum);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UserSettingWrapper other = (UserSettingWrapper) o;
		if (data != null ? !data.equals(other.data) : other.data != null) return false;
		if (userSettingsEnum != null ? !userSettingsEnum.equals(other.userSettingsEnum) : other.userSettingsEnum != null) return false;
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
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (userSettingsEnum != null ? userSettingsEnum.hashCode() : 0);
		return result;
	}

	/**
	 * Freezes current object as well as all its transitive read-write fields.
	 * After freeze is done current object cannot be mutated. Freeze is needed to be done
	 * after object manual creation, parsing or modification by hand. This allows creating immutable
	 * objects that can be safe for using in multithreaded multitasked environment.
	 */
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) return false;
		// Both fields are dereferenced, so neither may be null when a non-diff object is frozen.
		data.makeReadOnly();
		userSettingsEnum.makeReadOnly();
		return true;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		UserSettingWrapper res = new UserSettingWrapper();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "UserSettingWrapperTO{" +
			"data=" + data +
			", userSettingsEnum=" + userSettingsEnum +
			", " + super.toString() +
			"}";
	}

}
