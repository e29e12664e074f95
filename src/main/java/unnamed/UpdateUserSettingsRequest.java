package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request to update user's setting 
 */
public class UpdateUserSettingsRequest extends ChangeRequest implements Diffable {
	/**
	 * Shared frozen blank; isDefault compares against it, so an empty settings list counts as
	 * default.
	 */
	public static final UpdateUserSettingsRequest INSTANCE = new UpdateUserSettingsRequest();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	private ElementList settings;

	public void addSetting(UserSettingWrapper setting) {
		ensureWritable();
		// The list may be shared with copies or the frozen empty list, so it is replaced by a
		// writable version before adding.
		settings = (ElementList) settings.makeWritable();
		settings.add(setting);
	}

	/**
	 * Empty UpdateUserSettingsRequest value constructor
	 */
	public UpdateUserSettingsRequest() {
		// Starts with the shared empty list, which addSetting never changes directly because it
		// copies first.
		settings = ElementList.EMPTY_LIST;
	}

	public boolean isDefault() {
		// True when the request equals the blank, for example when no setting has been added.
		return equals(INSTANCE);
	}

	public boolean isValid() {
		// Always reports mutable, whatever the frozen state of the object.
		return true;
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(UpdateUserSettingsRequest copy) {
		super.copyTo(copy);
		// The list reference is shared with the copy; addSetting's copy-on-write keeps one side's
		// change from reaching the other.
		copy.settings = settings;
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
		settings = (ElementList) in.readObject();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(settings);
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
		UpdateUserSettingsRequest other = (UpdateUserSettingsRequest) o;
		// An equal settings list becomes null in a diff, so the whole list is sent or left out
		// together, not element by element.
		settings = (ElementList) TransferObjects.nullIfEqual(settings, other.settings);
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
		UpdateUserSettingsRequest other = (UpdateUserSettingsRequest) o;
		settings = (ElementList) TransferObjects.firstNonNull(settings, other.settings);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UpdateUserSettingsRequest other = (UpdateUserSettingsRequest) o;
		if (settings != null ? !settings.equals(other.settings) : other.settings != null) return false;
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
		result = 31 * result + (settings != null ? settings.hashCode() : 0);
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
		// Freezing the list too keeps its elements from changing after the request is frozen.
		settings.makeReadOnly();
		return true;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		UpdateUserSettingsRequest res = new UpdateUserSettingsRequest();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "UpdateUserSettingsRequestTO{" +
			"settings=" + settings +
			", " + super.toString() +
			"}";
	}

}
