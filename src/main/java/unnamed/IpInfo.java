package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Private and public IP address info.
 */
public class IpInfo extends DiffableObject implements Diffable {
	/**
	 * Shared frozen blank whose empty strings are the defaults for diffing.
	 */
	public static final IpInfo INSTANCE = new IpInfo();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		INSTANCE.makeReadOnly();
	}

	private String privateIp;

	private String publicIp;

	/**
	 * Empty IpInfo value constructor
	 */
	public IpInfo() {
		privateIp = "";
		publicIp = "";
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(IpInfo copy) {
		super.copyBase(copy);
		copy.privateIp = privateIp;
		copy.publicIp = publicIp;
	}

	/**
	 * Base read method, needed for populating class's field  by reading it from input stream
	 */
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// This class needs protocol version 75 or higher, one above the search contexts.
		if (version < 75)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
		// privateIp is read before publicIp, the same order writeTo uses; swapping either side
		// swaps the two values.
		privateIp = in.readString();
		publicIp = in.readString();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 75)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeString(privateIp);
		out.writeString(publicIp);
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
		IpInfo other = (IpInfo) o;
		// Each field becomes null when it equals the other object's, and a null means unchanged
		// for addTo.
		privateIp = (String) TransferObjects.nullIfEqual(privateIp, other.privateIp);
		publicIp = (String) TransferObjects.nullIfEqual(publicIp, other.publicIp);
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
		IpInfo other = (IpInfo) o;
		// On merge a null field falls back to the other object's value; a non-null one wins.
		privateIp = (String) TransferObjects.firstNonNull(privateIp, other.privateIp);
		publicIp = (String) TransferObjects.firstNonNull(publicIp, other.publicIp);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		IpInfo other = (IpInfo) o;
		// Fields may be null in diff objects, so equals and hashCode treat null as a value.
		if (privateIp != null ? !privateIp.equals(other.privateIp) : other.privateIp != null) return false;
		if (publicIp != null ? !publicIp.equals(other.publicIp) : other.publicIp != null) return false;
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
		result = 31 * result + (privateIp != null ? privateIp.hashCode() : 0);
		result = 31 * result + (publicIp != null ? publicIp.hashCode() : 0);
		return result;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		IpInfo res = new IpInfo();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "IpInfoTO{" +
			"privateIp=" + privateIp +
			", publicIp=" + publicIp +
			", " + super.toString() +
			"}";
	}

}
