/*
 * A change request carrying a single text string, with a read-only DEFAULT as its blank value. It
 * is accepted on the wire only from protocol version 66, where the text follows the base state,
 * and diffing passes the text through nullIfEqual in subtractFrom and firstNonNull in addTo.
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

public class AggregatedPositions extends ChangeRequest implements Diffable {
	// ===== Blank instance of this class
	public static final AggregatedPositions DEFAULT = new AggregatedPositions();
	static {
		DEFAULT.makeReadOnly();
	}

	private String text;

	public boolean isDefault() {
		// Value comparison, so any instance with matching base state and text "" counts as
		// default.
		return equals(DEFAULT);
	}

	public DiffableObject blank() { return DEFAULT; }

	// ===== Copying
	protected void copyTo(AggregatedPositions bean) {
		super.copyTo(bean);
		bean.text = text;
	}

	// ===== Serialization / Deserialization
	public void readFrom(DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.readFrom(in);
		// Read after the base state, in the same order writeTo uses.
		text = in.readString();
	}

	public void writeTo(DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.writeTo(out);
		out.writeString(text);
	}

	// ===== Diff Support
	protected void subtractFrom(DiffableObject oldObject) {
		super.subtractFrom(oldObject);
		AggregatedPositions oldBean = (AggregatedPositions)oldObject;
		text = (String)TransferObjects.nullIfEqual(text, oldBean.text);
	}

	protected void addTo(DiffableObject diffObject) {
		super.addTo(diffObject);
		AggregatedPositions diffBean = (AggregatedPositions)diffObject;
		text = (String)TransferObjects.firstNonNull(text, diffBean.text);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AggregatedPositions other = (AggregatedPositions)o;
		if (text != null ? !text.equals(other.text) : other.text != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (text == null ? 0 : text.hashCode());
		return h;
	}

	public AggregatedPositions() {
		// Text starts as "", never null; no setter exists here, so it changes only through
		// readFrom, addTo or copyTo.
		text = "";
	}

	protected Object createCopy() {
		AggregatedPositions copy = new AggregatedPositions();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		// Fixed text; the text field is not printed.
		return "AggregatedPositions{}";
	}

}
