/*
 * Carries a change request made of an account code string and an int count, with a shared
 * read-only DEFAULT used as the blank value. readFrom and writeTo take the protocol version from
 * getRegistrySize(), reject anything below 66 and put the count on the wire only from 106.
 * subtractFrom reduces the fields against an older instance through TransferObjects helpers, and
 * addTo combines them back with the matching helpers, so the two methods must change together.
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

public class AggregatePositionsRequest extends ChangeRequest implements Diffable {
	// ===== Blank instance of this class
	public static final AggregatePositionsRequest DEFAULT = new AggregatePositionsRequest();
	static {
		// Freezing the shared blank stops setters, which call ensureWritable first, from altering
		// the value that isDefault and blank() callers rely on.
		DEFAULT.makeReadOnly();
	}

	private String accountCode;
	private int count;

	public boolean isDefault() {
		// Compares by value, not identity, so a fresh instance whose fields still hold "" and 0
		// also counts as default when the base state matches.
		return equals(DEFAULT);
	}

	public DiffableObject blank() { return DEFAULT; }

	// ===== Copying
	protected void copyTo(AggregatePositionsRequest bean) {
		super.copyTo(bean);
		bean.accountCode = accountCode;
		bean.count = count;
	}

	// ===== Serialization / Deserialization
	public void readFrom(DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.readFrom(in);
		accountCode = in.readString();
		// Streams below version 106 carry no count, so the field keeps whatever it held before the
		// read, 0 on a newly built instance.
		if (protocolVersion >= 106)
			count = in.readInt();
	}

	public void writeTo(DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.writeTo(out);
		out.writeString(accountCode);
		// Must mirror readFrom field for field: a version 100 writer emits only the base state and
		// the account code, and a reader at that version expects exactly that.
		if (protocolVersion >= 106)
			out.writeInt(count);
	}

	// ===== Diff Support
	protected void subtractFrom(DiffableObject oldObject) {
		super.subtractFrom(oldObject);
		AggregatePositionsRequest oldBean = (AggregatePositionsRequest)oldObject;
		accountCode = (String)TransferObjects.nullIfEqual(accountCode, oldBean.accountCode);
		count = TransferObjects.subtractInt(count, oldBean.count);
	}

	protected void addTo(DiffableObject diffObject) {
		super.addTo(diffObject);
		AggregatePositionsRequest diffBean = (AggregatePositionsRequest)diffObject;
		accountCode = (String)TransferObjects.firstNonNull(accountCode, diffBean.accountCode);
		count = TransferObjects.addInt(count, diffBean.count);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AggregatePositionsRequest other = (AggregatePositionsRequest)o;
		if (accountCode != null ? !accountCode.equals(other.accountCode) : other.accountCode != null) return false;
		if (count != other.count) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (accountCode == null ? 0 : accountCode.hashCode());
		h = h * 31 + count;
		return h;
	}

	public AggregatePositionsRequest() {
		// Starts as an empty string, not null, and setAccountCode rejects null through
		// checkNotNull.
		accountCode = "";
	}

	public void setAccountCode(String accountCode) {
		ensureWritable();
		checkNotNull(accountCode);
		this.accountCode = accountCode;
	}

	public void setCount(int count) {
		ensureWritable();
		this.count = count;
	}

	protected Object createCopy() {
		AggregatePositionsRequest copy = new AggregatePositionsRequest();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		return "GedikAggregatePositionsRequest";
	}

}
