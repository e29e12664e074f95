/*
 * Transfer object for a person, holding four strings: fatherName, id, name and surname. They are
 * serialized from protocol version 124 in that order. subtractFrom passes each string through
 * nullIfEqual against a base, and addTo passes each through firstNonNull with the base. The
 * read-only INSTANCE is the blank baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class User extends DiffableObject implements Diffable {

	public static final User INSTANCE = new User();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * All four fields default to the empty string, so a new User equals INSTANCE in these fields.
	 */
	private String fatherName = "";
	private String id = "";
	private String name = "";
	private String surname = "";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public DiffableObject blank() {
		return INSTANCE;
	}

	public void readFrom(DataReader dataReader) throws IOException {
		int protocolVersion = dataReader.getRegistrySize();
		// Below version 124 reading fails before any field is consumed.
		if (protocolVersion < 124)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.readFrom(dataReader);
		// The order fatherName, id, name, surname must match writeTo exactly, because the strings
		// are read one after another without tags.
		fatherName = dataReader.readString();
		id = dataReader.readString();
		name = dataReader.readString();
		surname = dataReader.readString();
	}

	public void writeTo(DataWriter dataWriter) throws IOException {
		int protocolVersion = dataWriter.getRegistrySize();
		if (protocolVersion < 124)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.writeTo(dataWriter);
		dataWriter.writeString(fatherName);
		dataWriter.writeString(id);
		dataWriter.writeString(name);
		dataWriter.writeString(surname);
	}

	protected void subtractFrom(DiffableObject _d) {
		super.subtractFrom(_d);
		User base = (User)_d;
		// Each string is reduced on its own against the base's matching field.
		fatherName = (String)TransferObjects.nullIfEqual(fatherName, base.fatherName);
		id = (String)TransferObjects.nullIfEqual(id, base.id);
		name = (String)TransferObjects.nullIfEqual(name, base.name);
		surname = (String)TransferObjects.nullIfEqual(surname, base.surname);
	}

	protected void copyTo(User target) {
		// copyBase copies the superclass state, and then the four strings are shared. This is fine
		// because Java strings cannot change.
		super.copyBase(target);
		target.id = id;
		target.name = name;
		target.surname = surname;
		target.fatherName = fatherName;
	}

	protected void addTo(DiffableObject _d) {
		super.addTo(_d);
		User base = (User)_d;
		// The delta's value is passed first and the base's second for every field.
		fatherName = (String)TransferObjects.firstNonNull(fatherName, base.fatherName);
		id = (String)TransferObjects.firstNonNull(id, base.id);
		name = (String)TransferObjects.firstNonNull(name, base.name);
		surname = (String)TransferObjects.firstNonNull(surname, base.surname);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		User that = (User)o;
		// The comparisons are null-safe, so two null fields count as equal.
		if (fatherName != null ? !fatherName.equals(that.fatherName) : that.fatherName != null)
			return false;
		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		return surname != null ? surname.equals(that.surname) : that.surname == null;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Null fields hash as 0, consistent with the null-safe equals.
		result = 31 * result + (fatherName != null ? fatherName.hashCode() : 0);
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (surname != null ? surname.hashCode() : 0);
		return result;
	}

	protected Object createCopy() {
		// Copies go through copyTo, so the base state and all four strings carry over.
		User result = new User();
		copyTo(result);
		return result;
	}

	public String toString() {
		return (new StringBuffer()).append("IPOUserTO{").append("fatherName=").append(fatherName).append(", ").append("id=").append(id).append(", ").append("name=").append(name).append(", ").append("surname=").append(surname).append(", ").append(super.toString()).append("}").toString();
	}
}
