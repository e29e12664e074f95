package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response on UpdateUserSettingsRequest request.
 * Contains error and the request.
 */
public class UpdateUserSettingsResponse extends UpdateResponse implements Diffable {
	/**
	 * Shared frozen blank; its default error and empty request are the diff baseline.
	 */
	public static final UpdateUserSettingsResponse INSTANCE = new UpdateUserSettingsResponse();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	private ErrorDetails error;
	public ErrorDetails getError() {
		return error;
	}

	private UpdateUserSettingsRequest request;

	/**
	 * Returns the held request as is, which may be the shared frozen blank.
	 */
	public ChangeRequest getUpdate() {
		return request;
	}

	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// The request is replaced by a copy-on-write version before returning, so the caller does
		// not change a shared request.
		request = (UpdateUserSettingsRequest) request.makeWritable();
		return request;
	}

	/**
	 * Empty UpdateUserSettingsResponse value constructor
	 */
	public UpdateUserSettingsResponse() {
		// Defaults point at shared frozen instances, so freeze() later is a matter of state, not a
		// copy.
		request = UpdateUserSettingsRequest.INSTANCE;
		error = ErrorDetails.DEFAULT;
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(UpdateUserSettingsResponse copy) {
		super.copyTo(copy);
		copy.request = request;
		copy.error = error;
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
		// error is read before request, the same order writeTo writes them.
		error = (ErrorDetails) in.readObject();
		request = (UpdateUserSettingsRequest) in.readObject();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 63)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(error);
		out.writeObject(request);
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
		UpdateUserSettingsResponse other = (UpdateUserSettingsResponse) o;
		// Equal fields become null so only changed parts travel in a changeset.
		error = (ErrorDetails) TransferObjects.nullIfEqual(error, other.error);
		request = (UpdateUserSettingsRequest) TransferObjects.nullIfEqual(request, other.request);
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
		UpdateUserSettingsResponse other = (UpdateUserSettingsResponse) o;
		// A null field takes the other object's value during the merge.
		error = (ErrorDetails) TransferObjects.firstNonNull(error, other.error);
		request = (UpdateUserSettingsRequest) TransferObjects.firstNonNull(request, other.request);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UpdateUserSettingsResponse other = (UpdateUserSettingsResponse) o;
		if (error != null ? !error.equals(other.error) : other.error != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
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
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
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
		// Both nested objects are frozen so nothing reachable from a frozen response can change.
		error.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		UpdateUserSettingsResponse res = new UpdateUserSettingsResponse();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "UpdateUserSettingsResponseTO{" +
			"error=" + error +
			", request=" + request +
			", " + super.toString() +
			"}";
	}

}
