package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import com.fenvetro.mobtr.api.u;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Comment for protocol 83 or newer; the attachment list joins the wire form at protocol 86.
 */
public class Comment extends q implements k {

	public static final Comment DEFAULT_INSTANCE = new Comment();

	static {
		DEFAULT_INSTANCE.n();
	}

	public Comment() {
	}

	/**
	 * Comment identifier
	 */
	private long identifier;

	/**
	 * Client comment ID
	 */
	private long clientCommentId;

	/**
	 * Comment username
	 */
	private String username = "";

	/**
	 * Comment time
	 */
	private long time;

	/**
	 * Comment text
	 */
	private String comment = "";

	/**
	 * Is comment own
	 */
	private boolean own;

	/**
	 * Comment platform type
	 */
	private PlatformType platformType = PlatformType.UNKNOWN;

	/**
	 * List of comment attachments
	 */
	private u attachments = u.a;

	@Override
	public q a() {
		return DEFAULT_INSTANCE;
	}

	public long getIdentifier() {
		return identifier;
	}

	public String getUsername() {
		return username;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		R();
		this.time = time;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		R();
		d(comment);
		this.comment = comment;
	}

	public long getClientCommentId() {
		return clientCommentId;
	}

	public void setClientCommentId(long clientCommentId) {
		R();
		this.clientCommentId = clientCommentId;
	}

	public boolean isOwn() {
		return own;
	}

	public void setOwn(boolean own) {
		R();
		this.own = own;
	}

	public PlatformType getPlatformType() {
		return platformType;
	}

	public void setPlatformType(PlatformType platformType) {
		R();
		d(platformType);
		this.platformType = platformType;
	}

	public u getAttachments() {
		return attachments;
	}

	@Override
	public void a(i reader) throws IOException {
		int ver = reader.g();
		// Protocol 83 is the floor for both directions; anything lower throws.
		if (ver < 83) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(reader);
		// Attachments are on the wire only from 86 on; for versions 83 to 85 nothing is read and
		// the field keeps its current value, u.a on a fresh object.
		if (ver >= 86) {
			attachments = (u)reader.e();
		}
		// Remaining fields follow alphabetical order and must match a(j) exactly, including the
		// version-gated attachments first.
		clientCommentId = reader.c();
		comment = reader.a();
		identifier = reader.c();
		own = reader.d();
		platformType = (PlatformType)reader.e();
		time = reader.c();
		username = reader.a();
	}

	@Override
	public void a(j writer) throws IOException {
		int ver = writer.a();
		if (ver < 83) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(writer);
		// Must use the same version test as a(i); writing attachments for 83 to 85 would shift
		// every following field on the reader side.
		if (ver >= 86) {
			writer.a(attachments);
		}
		writer.a(clientCommentId);
		writer.a(comment);
		writer.a(identifier);
		writer.a(own);
		writer.a(platformType);
		writer.a(time);
		writer.a(username);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		Comment b = (Comment)o;
		// own is the one field not passed through ag here or in b(q), so these two methods leave
		// it as it was.
		attachments = (u)ag.a(attachments, b.attachments);
		clientCommentId = ag.a(clientCommentId, b.clientCommentId);
		comment = (String)ag.a(comment, b.comment);
		identifier = ag.a(identifier, b.identifier);
		platformType = (PlatformType)ag.a(platformType, b.platformType);
		time = ag.a(time, b.time);
		username = (String)ag.a(username, b.username);
	}

	protected void copyTo(Comment dest) {
		super.c(dest);
		((Comment)dest).identifier = identifier;
		((Comment)dest).clientCommentId = clientCommentId;
		((Comment)dest).username = username;
		((Comment)dest).time = time;
		((Comment)dest).comment = comment;
		((Comment)dest).own = own;
		((Comment)dest).platformType = platformType;
		((Comment)dest).attachments = attachments;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		Comment b = (Comment)o;
		attachments = (u)ag.b(attachments, b.attachments);
		clientCommentId = ag.b(clientCommentId, b.clientCommentId);
		comment = (String)ag.b(comment, b.comment);
		identifier = ag.b(identifier, b.identifier);
		platformType = (PlatformType)ag.b(platformType, b.platformType);
		time = ag.b(time, b.time);
		username = (String)ag.b(username, b.username);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		Comment b = (Comment)o;
		if (attachments != null ? !attachments.equals(b.attachments) : b.attachments != null) return false;
		if (clientCommentId != b.clientCommentId) return false;
		if (comment != null ? !comment.equals(b.comment) : b.comment != null) return false;
		if (identifier != b.identifier) return false;
		if (own != b.own) return false;
		if (platformType != null ? !platformType.equals(b.platformType) : b.platformType != null) return false;
		if (time != b.time) return false;
		if (username != null ? !username.equals(b.username) : b.username != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		hash = hash * 31 + (attachments != null ? attachments.hashCode() : 0);
		// Long fields are cut to their low 32 bits, e.g. time 4294967296 adds 0 like time 0;
		// equality still compares full values.
		hash = hash * 31 + (int)clientCommentId;
		hash = hash * 31 + (comment != null ? comment.hashCode() : 0);
		hash = hash * 31 + (int)identifier;
		hash = hash * 31 + (own ? 1 : 0);
		hash = hash * 31 + (platformType != null ? platformType.hashCode() : 0);
		hash = hash * 31 + (int)time;
		hash = hash * 31 + (username != null ? username.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean n() {
		// n() reaches attachments and platformType only after a true base result; both must be
		// non-null then.
		if (super.n()) {
			attachments.n();
			platformType.n();
			return true;
		}
		return false;
	}

	@Override
	protected Object o() {
		Comment copy = new Comment();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "CommentTO{" +
				"attachments=" + attachments +
				", clientCommentId=" + clientCommentId +
				", comment=" + comment +
				", identifier=" + identifier +
				", own=" + own +
				", platformType=" + platformType +
				", time=" + time +
				", username=" + username +
				", " + super.toString() + '}';
	}



}
