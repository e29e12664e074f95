/*
 * Carries the result of a chatbot subscription: the ChatbotRequest that produced it, a
 * subscription ID string and an integer feed status, on top of the timestamp response fields.
 * getUpdate hands out the nested request, and getFullUpdate replaces it with a writable form so it
 * can be edited through the response. Serialization, diffing, copying, equality and hashing all
 * work over the same three fields after delegating to the base class. makeReadOnly passes the
 * read-only state down to the nested request.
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

public class ChatbotResponse extends TimestampResponseTO implements Diffable {

	public static final ChatbotResponse DEFAULT_INSTANCE = new ChatbotResponse();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	public ChatbotResponse() {
	}

	/**
	 * Chatbot request
	 */
	private ChatbotRequest request = ChatbotRequest.DEFAULT_INSTANCE;

	/**
	 * Subscription ID
	 */
	private String subscriptionId = "";

	/**
	 * Feed connection status
	 */
	private int feedStatus = 0;

	@Override
	public ChangeRequest getUpdate() {
		// Returns the stored request as it is, which may still be the shared read-only
		// ChatbotRequest default.
		return request;
	}

	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// ensureWritable runs first, so the response itself must be writable. Whatever
		// makeWritable returns is stored back into the field, so the caller edits the same object
		// this response keeps.
		return request = (ChatbotRequest)request.makeWritable();
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	public void setRequest(ChatbotRequest request) {
		ensureWritable();
		this.request = request;
	}

	public void setSubscriptionId(String subscriptionId) {
		ensureWritable();
		this.subscriptionId = subscriptionId;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public int getFeedStatus() {
		return feedStatus;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Versions below 101 are refused in both directions. After the base fields, the read order
		// feedStatus, request, subscriptionId must match writeTo field for field.
		int ver = reader.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.readFrom(reader);
		feedStatus = reader.readInt();
		// The cast assumes the next object on the stream is a ChatbotRequest; any other type
		// throws ClassCastException.
		request = (ChatbotRequest)reader.readObject();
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
		writer.writeInt(feedStatus);
		writer.writeObject(request);
		writer.writeString(subscriptionId);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		ChatbotResponse b = (ChatbotResponse)o;
		// feedStatus uses the integer helpers, request the nested diff, and the subscription
		// string nullIfEqual. addTo applies the matching partner of each helper in the same order.
		feedStatus = TransferObjects.subtractInt(feedStatus, b.feedStatus);
		request = (ChatbotRequest)TransferObjects.diff(request, b.request);
		subscriptionId = (String)TransferObjects.nullIfEqual(subscriptionId, b.subscriptionId);
	}

	protected void copyTo(ChatbotResponse dest) {
		// Assignments copy references, so the copy and the source share the same ChatbotRequest
		// instance.
		super.copyTo(dest);
		((ChatbotResponse)dest).request = request;
		((ChatbotResponse)dest).subscriptionId = subscriptionId;
		((ChatbotResponse)dest).feedStatus = feedStatus;
	}

	@Override
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		ChatbotResponse b = (ChatbotResponse)o;
		feedStatus = TransferObjects.addInt(feedStatus, b.feedStatus);
		request = (ChatbotRequest)TransferObjects.merge(request, b.request);
		subscriptionId = (String)TransferObjects.firstNonNull(subscriptionId, b.subscriptionId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// The cast relies on super.equals having returned true for o. The nested request and the
		// string are then compared null-safely.
		ChatbotResponse b = (ChatbotResponse)o;
		if (feedStatus != b.feedStatus) return false;
		if (request != null ? !request.equals(b.request) : b.request != null) return false;
		if (subscriptionId != null ? !subscriptionId.equals(b.subscriptionId) : b.subscriptionId != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// Example: with a base hash h and a feedStatus of 2, the hash becomes h * 31 + 2 before
		// the request and string hashes are folded in the same way.
		hash = hash * 31 + feedStatus;
		hash = hash * 31 + (request != null ? request.hashCode() : 0);
		hash = hash * 31 + (subscriptionId != null ? subscriptionId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean makeReadOnly() {
		// The nested request is made read-only only when the base call reports true; otherwise it
		// is not touched and false is returned.
		if (super.makeReadOnly()) {
			request.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		ChatbotResponse copy = new ChatbotResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "ChatbotResponseTO{" +
				"feedStatus=" + feedStatus +
				", request=" + request +
				", subscriptionId=" + subscriptionId +
				", " + super.toString() + '}';
	}



}
