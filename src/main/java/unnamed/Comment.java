/*
 * Represents one comment with its server identifier, client-chosen ID, author name, time, text,
 * ownership flag, platform type and list of attachments. The wire format depends on the protocol
 * version: below 83 the object is refused, and the attachments list is present only from 86 on.
 * For that reason readFrom and writeTo must make the same version test at the same place.
 * subtractFrom and addTo build and apply deltas field by field, equals and hashCode cover all
 * eight fields, and makeReadOnly reaches the nested platform type and attachment list.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import java.io.IOException;
import java.io.InvalidObjectException;

public class Comment extends DiffableObject implements Diffable {

	/**
	 * This shared default is made read-only in the static block, and blank returns it instead of a
	 * new object.
	 */
	public static final Comment DEFAULT_INSTANCE = new Comment();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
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
	private ElementList attachments = ElementList.EMPTY_LIST;

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * identifier and username have getters only; their values come from readFrom, subtractFrom,
	 * addTo or copyTo.
	 */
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
		ensureWritable();
		this.time = time;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		ensureWritable();
		// Writability is checked before the null check, and an empty string is allowed.
		checkNotNull(comment);
		this.comment = comment;
	}

	public long getClientCommentId() {
		return clientCommentId;
	}

	public void setClientCommentId(long clientCommentId) {
		ensureWritable();
		this.clientCommentId = clientCommentId;
	}

	public boolean isOwn() {
		return own;
	}

	public void setOwn(boolean own) {
		ensureWritable();
		this.own = own;
	}

	public PlatformType getPlatformType() {
		return platformType;
	}

	public void setPlatformType(PlatformType platformType) {
		ensureWritable();
		// platformType starts as PlatformType.UNKNOWN and cannot be set to null through this
		// setter.
		checkNotNull(platformType);
		this.platformType = platformType;
	}

	public ElementList getAttachments() {
		// The stored list reference itself is returned, with no setter for it on this class.
		return attachments;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Example: version 82 throws, 84 reads the seven fields without attachments, and 86 reads
		// attachments before them.
		int ver = reader.getRegistrySize();
		if (ver < 83) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.readFrom(reader);
		// Attachments are on the wire only from 86 on; for versions 83 to 85 nothing is read and
		// the field keeps its current value, ElementList.EMPTY_LIST on a fresh object.
		if (ver >= 86) {
			attachments = (ElementList)reader.readObject();
		}
		// Remaining fields follow alphabetical order and must match writeTo exactly, including the
		// version-gated attachments first.
		clientCommentId = reader.readLong();
		comment = reader.readString();
		identifier = reader.readLong();
		own = reader.readBoolean();
		// platformType is read as a general object and cast, so the stream must hold a
		// PlatformType at this position.
		platformType = (PlatformType)reader.readObject();
		time = reader.readLong();
		username = reader.readString();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int ver = writer.getRegistrySize();
		if (ver < 83) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.writeTo(writer);
		// Must use the same version test as readFrom; writing attachments for 83 to 85 would shift
		// every following field on the reader side.
		if (ver >= 86) {
			writer.writeObject(attachments);
		}
		writer.writeLong(clientCommentId);
		writer.writeString(comment);
		writer.writeLong(identifier);
		writer.writeBoolean(own);
		writer.writeObject(platformType);
		writer.writeLong(time);
		writer.writeString(username);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		Comment b = (Comment)o;
		// own is the one field not passed through TransferObjects here or in addTo, so these two
		// methods leave it as it was.
		attachments = (ElementList)TransferObjects.diff(attachments, b.attachments);
		// The long fields use the long helpers and the strings use nullIfEqual, while attachments
		// and platformType go through diff; addTo uses the matching partners.
		clientCommentId = TransferObjects.subtractLong(clientCommentId, b.clientCommentId);
		comment = (String)TransferObjects.nullIfEqual(comment, b.comment);
		identifier = TransferObjects.subtractLong(identifier, b.identifier);
		platformType = (PlatformType)TransferObjects.diff(platformType, b.platformType);
		time = TransferObjects.subtractLong(time, b.time);
		username = (String)TransferObjects.nullIfEqual(username, b.username);
	}

	protected void copyTo(Comment dest) {
		// Base fields go through copyBase, then all eight fields are assigned as plain references,
		// so attachments and platformType are shared with the copy.
		super.copyBase(dest);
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
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		Comment b = (Comment)o;
		attachments = (ElementList)TransferObjects.merge(attachments, b.attachments);
		clientCommentId = TransferObjects.addLong(clientCommentId, b.clientCommentId);
		comment = (String)TransferObjects.firstNonNull(comment, b.comment);
		identifier = TransferObjects.addLong(identifier, b.identifier);
		platformType = (PlatformType)TransferObjects.merge(platformType, b.platformType);
		time = TransferObjects.addLong(time, b.time);
		username = (String)TransferObjects.firstNonNull(username, b.username);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// The cast relies on super.equals having returned true. own is compared here even though
		// the diff methods leave it alone.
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
		// The long fields are cast to int, so two values that differ only above bit 31 add the
		// same amount to the hash.
		hash = hash * 31 + (int)clientCommentId;
		hash = hash * 31 + (comment != null ? comment.hashCode() : 0);
		hash = hash * 31 + (int)identifier;
		// own contributes 1 when true and 0 when false.
		hash = hash * 31 + (own ? 1 : 0);
		hash = hash * 31 + (platformType != null ? platformType.hashCode() : 0);
		hash = hash * 31 + (int)time;
		hash = hash * 31 + (username != null ? username.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean makeReadOnly() {
		// makeReadOnly reaches attachments and platformType only after a true base result; both
		// must be non-null then.
		if (super.makeReadOnly()) {
			attachments.makeReadOnly();
			platformType.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		// A fresh Comment is filled through copyTo, so the copy starts writable.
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
