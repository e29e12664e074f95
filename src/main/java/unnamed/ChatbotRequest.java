package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for protocol 101 or newer carrying a single int request type on top of the timestamp
 * request fields.
 */
public class ChatbotRequest extends TimestampRequestTO implements k {

	public static final ChatbotRequest DEFAULT_INSTANCE = new ChatbotRequest();

	static {
		// Called on the shared default so that b() and a() have one fixed reference instance to
		// compare against and return.
		DEFAULT_INSTANCE.n();
	}

	public ChatbotRequest() {
	}

	/**
	 * Type of the request
	 */
	private int requestType = 0;

	@Override
	public boolean b() {
		// True only when every field, including the inherited ones, equals the default, so a
		// request with requestType 0 and default base fields counts as default.
		return equals(DEFAULT_INSTANCE);
	}

	@Override
	public q a() {
		return DEFAULT_INSTANCE;
	}

	public void setRequestType(int requestType) {
		// Runs before the field changes, so every setter goes through the same inherited step
		// first.
		R();
		this.requestType = requestType;
	}

	@Override
	public void a(i reader) throws IOException {
		int ver = reader.g();
		// Older protocols have no layout for this class, so both directions fail rather than send
		// or read a partial object.
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// Base fields come first; the reader must consume them in the same order the writer below
		// emits them.
		super.a(reader);
		requestType = reader.b();
	}

	@Override
	public void a(j writer) throws IOException {
		int ver = writer.a();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(writer);
		writer.a(requestType);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		ChatbotRequest b = (ChatbotRequest)o;
		requestType = ag.a(requestType, b.requestType);
	}

	protected void copyTo(ChatbotRequest dest) {
		super.copyTo(dest);
		dest.requestType = requestType;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		ChatbotRequest b = (ChatbotRequest)o;
		requestType = ag.b(requestType, b.requestType);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ChatbotRequest b = (ChatbotRequest)o;
		return requestType == b.requestType;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		hash = hash * 31 + requestType;
		return hash;
	}

	@Override
	protected Object o() {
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
