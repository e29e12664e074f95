/*
 * Holds a single integer request type on top of the timestamp request fields. A shared read-only
 * default instance is what blank returns and what isDefault compares against. The value is written
 * and read after the base fields, in a fixed order, and only for protocol versions 101 and above.
 * subtractFrom and addTo first let the base class handle its part, then combine requestType with
 * the paired integer helpers from TransferObjects.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChatbotRequest extends TimestampRequestTO implements Diffable {

	/**
	 * This instance is made read-only right after construction, and the setter calls
	 * ensureWritable before it assigns anything.
	 */
	public static final ChatbotRequest DEFAULT_INSTANCE = new ChatbotRequest();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	public ChatbotRequest() {
	}

	/**
	 * Type of the request
	 */
	private int requestType = 0;

	@Override
	public boolean isDefault() {
		// The comparison goes through equals, so an instance counts as default only when the base
		// fields and requestType both match the shared instance.
		return equals(DEFAULT_INSTANCE);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	public void setRequestType(int requestType) {
		ensureWritable();
		this.requestType = requestType;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// The version comes from getRegistrySize; a value below 101, such as 100, throws before
		// super.readFrom runs.
		int ver = reader.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.readFrom(reader);
		// requestType is read after the base fields, the same position writeTo gives it.
		requestType = reader.readInt();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int ver = writer.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.writeTo(writer);
		writer.writeInt(requestType);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		ChatbotRequest b = (ChatbotRequest)o;
		// requestType goes through subtractInt here and through addInt in addTo, so the two
		// methods handle the field in matching ways.
		requestType = TransferObjects.subtractInt(requestType, b.requestType);
	}

	protected void copyTo(ChatbotRequest dest) {
		super.copyTo(dest);
		dest.requestType = requestType;
	}

	@Override
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		ChatbotRequest b = (ChatbotRequest)o;
		requestType = TransferObjects.addInt(requestType, b.requestType);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// The cast relies on super.equals having already returned true for o.
		ChatbotRequest b = (ChatbotRequest)o;
		return requestType == b.requestType;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// Example: a base hash h and a requestType of 3 give h * 31 + 3.
		hash = hash * 31 + requestType;
		return hash;
	}

	@Override
	protected Object createCopy() {
		ChatbotRequest copy = new ChatbotRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "ChatbotRequestTO{" +
				"requestType=" + requestType +
				", " + super.toString() + '}';
	}


}
