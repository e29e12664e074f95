package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Image attachment of a comment, supported from protocol 86, the same version at which Comment
 * starts carrying its attachment list.
 */
public class CommentAttachment extends q implements k {

	public static final CommentAttachment DEFAULT_INSTANCE = new CommentAttachment();

	static {
		DEFAULT_INSTANCE.n();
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
	public q a() {
		return DEFAULT_INSTANCE;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPreviewImageUrl() {
		return previewImageUrl;
	}


	@Override
	public void a(i reader) throws IOException {
		int ver = reader.g();
		// Below 86 the class has no wire form, so reading or writing it fails with
		// InvalidObjectException.
		if (ver < 86) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(reader);
		// Fields go on the wire in alphabetical order imageUrl, name, previewImageUrl, not in
		// declaration order; keep a(j) in step.
		imageUrl = reader.a();
		name = reader.a();
		previewImageUrl = reader.a();
	}

	@Override
	public void a(j writer) throws IOException {
		int ver = writer.a();
		if (ver < 86) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + ver);
		}
		super.a(writer);
		writer.a(imageUrl);
		writer.a(name);
		writer.a(previewImageUrl);
	}

	@Override
	protected void a(q o) {
		super.a(o);
		CommentAttachment b = (CommentAttachment)o;
		imageUrl = (String)ag.a(imageUrl, b.imageUrl);
		name = (String)ag.a(name, b.name);
		previewImageUrl = (String)ag.a(previewImageUrl, b.previewImageUrl);
	}

	protected void copyTo(CommentAttachment dest) {
		super.c(dest);
		((CommentAttachment)dest).name = name;
		((CommentAttachment)dest).previewImageUrl = previewImageUrl;
		((CommentAttachment)dest).imageUrl = imageUrl;
	}

	@Override
	protected void b(q o) {
		super.b(o);
		CommentAttachment b = (CommentAttachment)o;
		imageUrl = (String)ag.b(imageUrl, b.imageUrl);
		name = (String)ag.b(name, b.name);
		previewImageUrl = (String)ag.b(previewImageUrl, b.previewImageUrl);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CommentAttachment b = (CommentAttachment)o;
		// Each string is compared with a null check, so a field set to null equals only another
		// null.
		if (imageUrl != null ? !imageUrl.equals(b.imageUrl) : b.imageUrl != null) return false;
		if (name != null ? !name.equals(b.name) : b.name != null) return false;
		if (previewImageUrl != null ? !previewImageUrl.equals(b.previewImageUrl) : b.previewImageUrl != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode(); // NOSONAR
		hash = hash * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
		hash = hash * 31 + (name != null ? name.hashCode() : 0);
		hash = hash * 31 + (previewImageUrl != null ? previewImageUrl.hashCode() : 0);
		return hash;
	}


	@Override
	protected Object o() {
		CommentAttachment copy = new CommentAttachment();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "CommentAttachmentTO{" +
				"imageUrl=" + imageUrl +
				", name=" + name +
				", previewImageUrl=" + previewImageUrl +
				", " + super.toString() + '}';
	}



}
