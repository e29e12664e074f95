/*
 * Holds one comment attachment as three strings: a name, an image URL and a preview image URL. It
 * is accepted on the wire only from protocol version 86, the same version at which Comment starts
 * writing its attachments list. Only the two URLs have getters and no field has a setter, so
 * values arrive through readFrom, subtractFrom, addTo or copyTo. Diffs use nullIfEqual for each
 * string and addTo uses firstNonNull, in the same alphabetical field order as the wire format.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentAttachment extends DiffableObject implements Diffable {

	/**
	 * This shared default is made read-only in the static block, and blank returns it.
	 */
	public static final CommentAttachment DEFAULT_INSTANCE = new CommentAttachment();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	public CommentAttachment() {
	}

	/**
	 * Attachment name
	 */
	private String name = "";

	/**
	 * Attachment preview url
	 */
	private String previewImageUrl = "";

	/**
	 * Attachment image url
	 */
	private String imageUrl = "";


	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPreviewImageUrl() {
		return previewImageUrl;
	}


	@Override
	public void readFrom(DataReader reader) throws IOException {
		int ver = reader.getRegistrySize();
		// Example: version 85 throws here, while Comment at 85 still reads, only without its
		// attachments list.
		if (ver < 86) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.readFrom(reader);
		// Fields go on the wire in alphabetical order imageUrl, name, previewImageUrl, not in
		// declaration order; keep writeTo in step.
		imageUrl = reader.readString();
		name = reader.readString();
		previewImageUrl = reader.readString();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int ver = writer.getRegistrySize();
		if (ver < 86) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		// The base fields go first, mirroring readFrom, and then the three strings follow in
		// alphabetical order.
		super.writeTo(writer);
		writer.writeString(imageUrl);
		writer.writeString(name);
		writer.writeString(previewImageUrl);
	}

	@Override
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		CommentAttachment b = (CommentAttachment)o;
		// Each string is paired with nullIfEqual here and with firstNonNull in addTo, in the same
		// field order.
		imageUrl = (String)TransferObjects.nullIfEqual(imageUrl, b.imageUrl);
		name = (String)TransferObjects.nullIfEqual(name, b.name);
		previewImageUrl = (String)TransferObjects.nullIfEqual(previewImageUrl, b.previewImageUrl);
	}

	protected void copyTo(CommentAttachment dest) {
		// Base fields go through copyBase, and the three strings are then assigned directly, with
		// no writability check on dest.
		super.copyBase(dest);
		((CommentAttachment)dest).name = name;
		((CommentAttachment)dest).previewImageUrl = previewImageUrl;
		((CommentAttachment)dest).imageUrl = imageUrl;
	}

	@Override
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		CommentAttachment b = (CommentAttachment)o;
		imageUrl = (String)TransferObjects.firstNonNull(imageUrl, b.imageUrl);
		name = (String)TransferObjects.firstNonNull(name, b.name);
		previewImageUrl = (String)TransferObjects.firstNonNull(previewImageUrl, b.previewImageUrl);
	}

	@Override
	public boolean equals(Object o) {
		// The cast relies on super.equals having returned true; each string is then compared
		// null-safely.
		if (!super.equals(o)) return false;
		CommentAttachment b = (CommentAttachment)o;
		if (imageUrl != null ? !imageUrl.equals(b.imageUrl) : b.imageUrl != null) return false;
		if (name != null ? !name.equals(b.name) : b.name != null) return false;
		if (previewImageUrl != null ? !previewImageUrl.equals(b.previewImageUrl) : b.previewImageUrl != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		// Example: with a base hash h and an imageUrl hash u, the running value is h * 31 + u
		// before name and previewImageUrl are folded in.
		hash = hash * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
		hash = hash * 31 + (name != null ? name.hashCode() : 0);
		hash = hash * 31 + (previewImageUrl != null ? previewImageUrl.hashCode() : 0);
		return hash;
	}


	@Override
	protected Object createCopy() {
		// A fresh instance is filled through copyTo, so the copy starts writable.
		CommentAttachment copy = new CommentAttachment();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		// The fields are listed in the same alphabetical order as the wire format, with the base
		// class output last.
		return "CommentAttachmentTO{" +
				"imageUrl=" + imageUrl +
				", name=" + name +
				", previewImageUrl=" + previewImageUrl +
				", " + super.toString() + '}';
	}



}
