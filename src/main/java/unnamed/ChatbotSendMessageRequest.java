/*
 * Describes one outgoing chat message as a change request: the subscription it targets, a
 * client-chosen long ID and the message text. The setters require a writable object and reject
 * null strings, while readFrom, subtractFrom and copyTo assign fields without those checks. The
 * shared read-only default instance is what blank returns and what isDefault compares with. The
 * wire order, the diff helpers, equality and hashing all cover the same three fields after the
 * base class.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChatbotSendMessageRequest extends ChangeRequest implements Diffable {

	public static final ChatbotSendMessageRequest DEFAULT_INSTANCE = new ChatbotSendMessageRequest();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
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
	public boolean isValid() {
		// Every request is accepted; no field is inspected here.
		return true;
	}

	@Override
	public boolean isDefault() {
		return equals(DEFAULT_INSTANCE);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public long getClientId() {
		return clientId;
	}

	public String getMessage() {
		return message;
	}

	public void setSubscriptionId(String subscriptionId) {
		ensureWritable();
		// Writability is checked before the null check, so a read-only object fails on writability
		// first.
		checkNotNull(subscriptionId);
		this.subscriptionId = subscriptionId;
	}

	public void setClientId(long clientId) {
		ensureWritable();
		this.clientId = clientId;
	}

	public void setMessage(String message) {
		ensureWritable();
		// Null is rejected, but an empty string passes and is also the initial value.
		checkNotNull(message);
		this.message = message;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Versions below 101 throw. The fields then follow the alphabetical order clientId,
		// message, subscriptionId, which writeTo must use as well.
		int ver = reader.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.readFrom(reader);
		clientId = reader.readLong();
		message = reader.readString();
		subscriptionId = reader.readString();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int ver = writer.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.writeTo(writer);
		writer.writeLong(clientId);
		writer.writeString(message);
		writer.writeString(subscriptionId);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		// clientId uses the long helpers and both strings use nullIfEqual. addTo pairs each field
		// with the matching helper in the same order.
		clientId = TransferObjects.subtractLong(clientId, b.clientId);
		message = (String)TransferObjects.nullIfEqual(message, b.message);
		subscriptionId = (String)TransferObjects.nullIfEqual(subscriptionId, b.subscriptionId);
	}

	protected void copyTo(ChatbotSendMessageRequest dest) {
		// Fields are assigned directly on dest, which bypasses the setters' writability and null
		// checks.
		super.copyTo(dest);
		((ChatbotSendMessageRequest)dest).subscriptionId = subscriptionId;
		((ChatbotSendMessageRequest)dest).clientId = clientId;
		((ChatbotSendMessageRequest)dest).message = message;
	}

	@Override
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		clientId = TransferObjects.addLong(clientId, b.clientId);
		message = (String)TransferObjects.firstNonNull(message, b.message);
		subscriptionId = (String)TransferObjects.firstNonNull(subscriptionId, b.subscriptionId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// The cast relies on super.equals having accepted o. The strings are compared null-safely
		// because only the setters guard against null.
		ChatbotSendMessageRequest b = (ChatbotSendMessageRequest)o;
		if (clientId != b.clientId) return false;
		if (message != null ? !message.equals(b.message) : b.message != null) return false;
		if (subscriptionId != null ? !subscriptionId.equals(b.subscriptionId) : b.subscriptionId != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// The (int) cast keeps only the low 32 bits. For example, clientId 4294967301 (2^32 + 5)
		// adds the same 5 as clientId 5.
		hash = hash * 31 + (int)clientId;
		hash = hash * 31 + (message != null ? message.hashCode() : 0);
		hash = hash * 31 + (subscriptionId != null ? subscriptionId.hashCode() : 0);
		return hash;
	}

	@Override
	protected Object createCopy() {
		// A fresh object is used, so the copy starts writable whatever state the source is in.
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
