package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.c;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Send-message request for protocol 101 or newer: subscription id, a client-chosen long id and the
 * message text.
 */
public class ChatbotSendMessageRequest extends c implements k {

	public static final ChatbotSendMessageRequest DEFAULT_INSTANCE = new ChatbotSendMessageRequest();

	static {
		DEFAULT_INSTANCE.n();
	}

	public ChatbotSendMessageRequest() {
	}

	/**
	 * Subscription ID
	 */
	private String subscriptionId = "";

	/**
	 * Client message ID
	 */
	private long clientId;

	/**
	 * Message text
	 */
	private String message = "";

	@Override
	public boolean h_() {
		// Always returns true for this request type.
		return true;
	}

	@Override
	public boolean b() {
		return equals(DEFAULT_INSTANCE);
	}

	@Override
	public q a() {
		return DEFAULT_INSTANCE;
	}

	public void setSubscriptionId(String subscriptionId) {
		R();
		// d() runs on the new value before it is stored; the long setter has no such call because
		// a primitive cannot be null.
		d(subscriptionId);
		this.subscriptionId = subscriptionId;
	}

	public void setClientId(long clientId) {
		R();
		this.clientId = clientId;
	}

	public void setMessage(String message) {
		R();
		d(message);
		this.message = message;
	}

	@Override
	public void a(i reader) throws IOException {
		// Protocol 101 is the lowest version both directions accept; lower versions throw
		// InvalidObjectException.
		int ver = reader.g();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(reader);
		// Wire order is clientId, message, subscriptionId, which differs from field declaration
		// order; a(j) must write in exactly this order.
		clientId = reader.c();
		message = reader.a();
		subscriptionId = reader.a();
	}

	@Override
	public void a(j writer) throws IOException {
		int ver = writer.a();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(writer);
		writer.a(clientId);
		writer.a(message);
		writer.a(subscriptionId);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		clientId = ag.a(clientId, b.clientId);
		message = (String)ag.a(message, b.message);
		subscriptionId = (String)ag.a(subscriptionId, b.subscriptionId);
	}

	protected void copyTo(ChatbotSendMessageRequest dest) {
		super.a(dest);
		((ChatbotSendMessageRequest)dest).subscriptionId = subscriptionId;
		((ChatbotSendMessageRequest)dest).clientId = clientId;
		((ChatbotSendMessageRequest)dest).message = message;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		clientId = ag.b(clientId, b.clientId);
		message = (String)ag.b(message, b.message);
		subscriptionId = (String)ag.b(subscriptionId, b.subscriptionId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		if (clientId != b.clientId) return false;
		if (message != null ? !message.equals(b.message) : b.message != null) return false;
		if (subscriptionId != null ? !subscriptionId.equals(b.subscriptionId) : b.subscriptionId != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// The cast keeps only the low 32 bits, so ids 1 and 4294967297 add the same value; equals
		// still tells them apart.
		hash = hash * 31 + (int)clientId;
		hash = hash * 31 + (message != null ? message.hashCode() : 0);
		hash = hash * 31 + (subscriptionId != null ? subscriptionId.hashCode() : 0);
		return hash;
	}

	@Override
	protected Object o() {
		ChatbotSendMessageRequest copy = new ChatbotSendMessageRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "ChatbotSendMessageRequestTO{" +
				"clientId=" + clientId +
				", message=" + message +
				", subscriptionId=" + subscriptionId +
				", " + super.toString() + '}';
	}


}
