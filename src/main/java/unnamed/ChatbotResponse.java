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
 * Response for protocol 101 or newer carrying the echoed request, a subscription id and a feed
 * status.
 */
public class ChatbotResponse extends TimestampResponseTO implements k {

	public static final ChatbotResponse DEFAULT_INSTANCE = new ChatbotResponse();

	static {
		// The nested default request is handled through the override of n() below as well.
		DEFAULT_INSTANCE.n();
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
	public c b() {
		return request;
	}

	@Override
	public c i_() {
		R();
		// Replaces the held request with the result of s_() on it and returns that, after R() runs
		// on this response.
		return request = (ChatbotRequest)request.s_();
	}

	@Override
	public q a() {
		return DEFAULT_INSTANCE;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public int getFeedStatus() {
		return feedStatus;
	}

	@Override
	public void a(i reader) throws IOException {
		int ver = reader.g();
		if (ver < 101) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// Read order is base, feedStatus, request, subscriptionId and must stay identical to the
		// write order in a(j); reordering either side corrupts every field after the change.
		super.a(reader);
		feedStatus = reader.b();
		request = (ChatbotRequest)reader.e();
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
		writer.a(feedStatus);
		writer.a(request);
		writer.a(subscriptionId);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		ChatbotResponse b = (ChatbotResponse)o;
		feedStatus = ag.a(feedStatus, b.feedStatus);
		request = (ChatbotRequest)ag.a(request, b.request);
		subscriptionId = (String)ag.a(subscriptionId, b.subscriptionId);
	}

	protected void copyTo(ChatbotResponse dest) {
		super.copyTo(dest);
		((ChatbotResponse)dest).request = request;
		((ChatbotResponse)dest).subscriptionId = subscriptionId;
		((ChatbotResponse)dest).feedStatus = feedStatus;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		ChatbotResponse b = (ChatbotResponse)o;
		feedStatus = ag.b(feedStatus, b.feedStatus);
		request = (ChatbotRequest)ag.b(request, b.request);
		subscriptionId = (String)ag.b(subscriptionId, b.subscriptionId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ChatbotResponse b = (ChatbotResponse)o;
		if (feedStatus != b.feedStatus) return false;
		// The null checks cover fields replaced with null, even though all three start non-null.
		if (request != null ? !request.equals(b.request) : b.request != null) return false;
		if (subscriptionId != null ? !subscriptionId.equals(b.subscriptionId) : b.subscriptionId != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		hash = hash * 31 + feedStatus;
		hash = hash * 31 + (request != null ? request.hashCode() : 0);
		hash = hash * 31 + (subscriptionId != null ? subscriptionId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean n() {
		// The nested request gets n() only when the base call returns true; a false result leaves
		// it untouched.
		if (super.n()) {
			request.n();
			return true;
		}
		return false;
	}

	@Override
	protected Object o() {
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
