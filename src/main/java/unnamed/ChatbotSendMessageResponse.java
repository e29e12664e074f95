/*
 * Answers a send-message request with error details, a list of individual messages and the
 * ChatbotSendMessageRequest it answers, on top of the update-response base. All three fields are
 * nested objects, so serialization, diffing and merging handle each one as an object. makeReadOnly
 * passes the read-only state to each of them. getUpdate returns the stored request, while
 * getFullUpdate first replaces it with its makeWritable result so edits land on the instance this
 * response holds.
 */
package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChatbotSendMessageResponse extends UpdateResponse implements Diffable {

	public static final ChatbotSendMessageResponse DEFAULT_INSTANCE = new ChatbotSendMessageResponse();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	public ChatbotSendMessageResponse() {
	}

	/**
	 * Error details
	 */
	private ErrorDetails error = ErrorDetails.DEFAULT;

	/**
	 * Individual message list
	 */
	private ElementList messagesList = ElementList.EMPTY_LIST;

	/**
	 * Send message request
	 */
	private ChatbotSendMessageRequest request = ChatbotSendMessageRequest.DEFAULT_INSTANCE;

	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// The response must be writable before its request is swapped for the result of
		// makeWritable.
		return request = (ChatbotSendMessageRequest)request.makeWritable();
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}



	/**
	 * The given object is stored as is, with no null check, and it is later dereferenced by
	 * makeReadOnly.
	 */
	public void setRequest(ChatbotSendMessageRequest request) {
		ensureWritable();
		this.request = request;
	}

	/**
	 * The list reference is stored as given, so a caller that keeps the list shares it with this
	 * response.
	 */
	public void setMessagesList(ElementList messagesList) {
		ensureWritable();
		this.messagesList = messagesList;
	}

	/**
	 * error has no setter here; it changes only through readFrom, subtractFrom, addTo or copyTo.
	 */
	public ErrorDetails getError() {
		return error;
	}

	public ElementList getMessagesList() {
		return messagesList;
	}




	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Versions below 101 are rejected. The read order error, messagesList, request after the
		// base fields mirrors writeTo.
		int ver = reader.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// All three fields go through reader.readObject() and are cast back, so the object read must match
		// the declared type or a ClassCastException follows.
		super.readFrom(reader);
		error = (ErrorDetails)reader.readObject();
		messagesList = (ElementList)reader.readObject();
		request = (ChatbotSendMessageRequest)reader.readObject();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int ver = writer.getRegistrySize();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// The base fields must come first, because readFrom calls super.readFrom before it reads
		// these three objects.
		super.writeTo(writer);
		writer.writeObject(error);
		writer.writeObject(messagesList);
		writer.writeObject(request);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		// Each nested field goes through diff here and through merge in addTo, in the same order.
		error = (ErrorDetails)TransferObjects.diff(error, b.error);
		messagesList = (ElementList)TransferObjects.diff(messagesList, b.messagesList);
		request = (ChatbotSendMessageRequest)TransferObjects.diff(request, b.request);
	}

	protected void copyTo(ChatbotSendMessageResponse dest) {
		// Only references are copied, so the copy shares the ErrorDetails, ElementList and request
		// objects with the source.
		super.copyTo(dest);
		((ChatbotSendMessageResponse)dest).messagesList = messagesList;
		((ChatbotSendMessageResponse)dest).request = request;
		((ChatbotSendMessageResponse)dest).error = error;
	}

	@Override
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		error = (ErrorDetails)TransferObjects.merge(error, b.error);
		messagesList = (ElementList)TransferObjects.merge(messagesList, b.messagesList);
		request = (ChatbotSendMessageRequest)TransferObjects.merge(request, b.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// The cast relies on super.equals having returned true; the three nested objects are then
		// compared null-safely.
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		if (error != null ? !error.equals(b.error) : b.error != null) return false;
		if (messagesList != null ? !messagesList.equals(b.messagesList) : b.messagesList != null) return false;
		if (request != null ? !request.equals(b.request) : b.request != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// Example: with a base hash h and an error hash e, the running value is h * 31 + e before
		// the list and request hashes are folded in.
		hash = hash * 31 + (error != null ? error.hashCode() : 0);
		hash = hash * 31 + (messagesList != null ? messagesList.hashCode() : 0);
		hash = hash * 31 + (request != null ? request.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean makeReadOnly() {
		// The cascade happens only on a true base result. Each of the three fields is then
		// dereferenced, so all of them must be set.
		if (super.makeReadOnly()) {
			error.makeReadOnly();
			messagesList.makeReadOnly();
			request.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		ChatbotSendMessageResponse copy = new ChatbotSendMessageResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "ChatbotSendMessageResponseTO{" +
				"error=" + error +
				", messagesList=" + messagesList +
				", request=" + request +
				", " + super.toString() + '}';
	}


}
