package unnamed;

import com.fenvetro.mobtr.api.af;
import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.c;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import com.fenvetro.mobtr.api.u;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to a send-message request for protocol 101 or newer: error details, the resulting
 * message list and the echoed request.
 */
public class ChatbotSendMessageResponse extends af implements k {

	public static final ChatbotSendMessageResponse DEFAULT_INSTANCE = new ChatbotSendMessageResponse();

	static {
		// Fields start at shared defaults (ErrorDetails.DEFAULT, u.a, the request default), so a
		// fresh response equals DEFAULT_INSTANCE until changed.
		DEFAULT_INSTANCE.n();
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
	private u messagesList = u.a;

	/**
	 * Send message request
	 */
	private ChatbotSendMessageRequest request = ChatbotSendMessageRequest.DEFAULT_INSTANCE;

	@Override
	public c b() {
		return request;
	}

	@Override
	public c i_() {
		R();
		// Swaps the held request for the result of s_() on it after R() on this response, and
		// returns the new object.
		return request = (ChatbotSendMessageRequest)request.s_();
	}

	@Override
	public q a() {
		return DEFAULT_INSTANCE;
	}



	public ErrorDetails getError() {
		return error;
	}

	public u getMessagesList() {
		return messagesList;
	}




	@Override
	public void a(i reader) throws IOException {
		int ver = reader.g();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// All three fields go through reader.e() and are cast back, so the object read must match
		// the declared type or a ClassCastException follows.
		super.a(reader);
		error = (ErrorDetails)reader.e();
		messagesList = (u)reader.e();
		request = (ChatbotSendMessageRequest)reader.e();
	}

	@Override
	public void a(j writer) throws IOException {
		int ver = writer.a();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(writer);
		// Order error, messagesList, request must match the read order in a(i) exactly.
		writer.a(error);
		writer.a(messagesList);
		writer.a(request);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		error = (ErrorDetails)ag.a(error, b.error);
		messagesList = (u)ag.a(messagesList, b.messagesList);
		request = (ChatbotSendMessageRequest)ag.a(request, b.request);
	}

	protected void copyTo(ChatbotSendMessageResponse dest) {
		super.a(dest);
		((ChatbotSendMessageResponse)dest).messagesList = messagesList;
		((ChatbotSendMessageResponse)dest).request = request;
		((ChatbotSendMessageResponse)dest).error = error;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		error = (ErrorDetails)ag.b(error, b.error);
		messagesList = (u)ag.b(messagesList, b.messagesList);
		request = (ChatbotSendMessageRequest)ag.b(request, b.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ChatbotSendMessageResponse b = (ChatbotSendMessageResponse)o;
		if (error != null ? !error.equals(b.error) : b.error != null) return false;
		if (messagesList != null ? !messagesList.equals(b.messagesList) : b.messagesList != null) return false;
		if (request != null ? !request.equals(b.request) : b.request != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		hash = hash * 31 + (error != null ? error.hashCode() : 0);
		hash = hash * 31 + (messagesList != null ? messagesList.hashCode() : 0);
		hash = hash * 31 + (request != null ? request.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean n() {
		// Nested values get n() only when the base call returns true; all three must be non-null
		// at that point or this throws.
		if (super.n()) {
			error.n();
			messagesList.n();
			request.n();
			return true;
		}
		return false;
	}

	@Override
	protected Object o() {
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
