/*
 * A change request identified by a single name string. It is frozen as defaultInstance with an
 * empty name and is compared, hashed and printed by that name alone. setName checks writability
 * before changing the name. readFrom and writeTo accept only registry sizes of 34 or more and move
 * the name after the base data.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudiesRequest extends ChangeRequest implements Diffable {
	public static final StudiesRequest defaultInstance = new StudiesRequest();
	private String name = "";

	static {
		defaultInstance.makeReadOnly();
	}

	public StudiesRequest() {
	}

	public boolean isEmpty() {
		// Emptiness depends on the name alone: the default name gives true, while "abc" gives
		// false.
		return name.length() == 0;
	}

	public void setName(String name) {
		ensureWritable();
		this.name = name;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof StudiesRequest)) {
			return false;
		} else {
			StudiesRequest that = (StudiesRequest) obj;
			return this.name.equals(that.name);
		}
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		// Renders, for example, StudiesRequestTO{abc} for the name abc.
		return "StudiesRequestTO{" + name + "}";
	}

	protected void subtractFrom(DiffableObject sub) {
		StudiesRequest diff_sub$ = (StudiesRequest) sub;
		// The name is diffed through nullIfEqual here and restored in addTo through firstNonNull.
		name = (String) TransferObjects.nullIfEqual(name, diff_sub$.name);
	}

	protected void addTo(DiffableObject add) {
		StudiesRequest diff_add$ = (StudiesRequest) add;
		name = (String) TransferObjects.firstNonNull(name, diff_add$.name);
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	protected void copyTo(StudiesRequest copy) {
		super.copyTo(copy);
		((StudiesRequest) copy).name = name;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Peers whose registry size is below 34, such as 33, get InvalidObjectException; 34 and up
		// read the base data and then the name.
		if (remote$ < 34) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			name = in.readString();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 34) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeString(name);
		}
	}

	protected Object createCopy() {
		StudiesRequest copy = new StudiesRequest();
		copyTo(copy);
		return copy;
	}
}
