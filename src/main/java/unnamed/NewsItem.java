/*
 * Describes one news entry as a diffable transfer object: identifier, title, preview, links, video
 * id, timestamp, a NewsSide and a list of instruments. Only some fields have setters here.
 * htmlLink, iconLink, videoId and side change only through readFrom, copying or the diff methods.
 * subtractFrom and addTo form a pair: the first reduces the object to what differs from an origin,
 * and the second merges such a delta back onto an origin. Fields travel in alphabetical order, and
 * readFrom must mirror writeTo exactly.
 */
package unnamed;

import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsItem extends DiffableObject implements Diffable {

	/**
	 * Frozen once at class load and returned by blank() as the baseline that deltas are computed
	 * against.
	 */
	public static final NewsItem DEFAULT = new NewsItem();
	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * This field is primitive, so unlike the others it cannot be nulled in a delta. It goes
	 * through subtractLong and addLong instead.
	 */
	private long timestamp;
	private String itemId = "";
	private String title = "";
	private String preview = "";
	private String htmlLink = "";
	private String iconLink = "";
	private String videoId = "";
	/**
	 * Defaults to BOTH. After subtractFrom, null here means the side equals the origin's.
	 */
	private NewsSide side = NewsSide.BOTH;
	private ElementList instruments = ElementList.EMPTY_LIST;


	// Accessor methods

	public DiffableObject blank() {
		return DEFAULT;
	}

	public void setTimestamp(long timestamp) {
		// Checked before the assignment so that a frozen instance such as DEFAULT is not changed.
		ensureWritable();
		this.timestamp = timestamp;
	}

	public void setItemId(String itemId) {
		ensureWritable();
		this.itemId = itemId;
	}

	public void setTitle(String title) {
		ensureWritable();
		this.title = title;
	}

	public void setPreview(String preview) {
		ensureWritable();
		this.preview = preview;
	}

	public void setInstruments(ElementList instruments) {
		ensureWritable();
		this.instruments = instruments;
	}

	public String getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	public String getPreview() {
		return preview;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public ElementList getInstruments() {
		return instruments;
	}

	// Serialization/Deserialization
	public void readFrom(DataReader input) throws IOException {
		// Registry size doubles as the protocol version. Versions under 77 are rejected before the
		// base fields are read.
		int version = input.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		// Fields follow alphabetical order after the base fields. Adding a field means changing
		// readFrom and writeTo at the same position.
		this.htmlLink = input.readString();
		this.iconLink = input.readString();
		this.instruments = (ElementList) input.readObject();
		this.itemId = input.readString();
		this.preview = input.readString();
		this.side = (NewsSide) input.readObject();
		this.timestamp = input.readLong();
		this.title = input.readString();
		this.videoId = input.readString();
	}

	public void writeTo(DataWriter output) throws IOException {
		int version = output.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeString(this.htmlLink);
		output.writeString(this.iconLink);
		output.writeObject(this.instruments);
		output.writeString(this.itemId);
		output.writeString(this.preview);
		output.writeObject(this.side);
		output.writeLong(this.timestamp);
		output.writeString(this.title);
		output.writeString(this.videoId);
	}

	// Compute methods
	protected void subtractFrom(DiffableObject origin) {
		super.subtractFrom(origin);
		NewsItem that = (NewsItem) origin;
		// Each reference field becomes null when it equals the origin's. For example, title "A"
		// against "A" gives null, while title "B" stays "B".
		this.htmlLink = (String) TransferObjects.nullIfEqual(this.htmlLink, that.htmlLink);
		this.iconLink = (String) TransferObjects.nullIfEqual(this.iconLink, that.iconLink);
		this.instruments = (ElementList) TransferObjects.nullIfEqual(this.instruments, that.instruments);
		this.itemId = (String) TransferObjects.nullIfEqual(this.itemId, that.itemId);
		this.preview = (String) TransferObjects.nullIfEqual(this.preview, that.preview);
		this.side = (NewsSide) TransferObjects.nullIfEqual(this.side, that.side);
		// Paired with addLong in addTo. The two must stay inverse so that adding a delta to its
		// origin restores the timestamp.
		this.timestamp = TransferObjects.subtractLong(this.timestamp, that.timestamp);
		this.title = (String) TransferObjects.nullIfEqual(this.title, that.title);
		this.videoId = (String) TransferObjects.nullIfEqual(this.videoId, that.videoId);
	}

	/**
	 * Shallow copy: the instruments list and side are shared with the new instance, not
	 * duplicated.
	 */
	protected void copyInto(NewsItem that) {
		super.copyBase(that);
		that.itemId = this.itemId;
		that.title = this.title;
		that.preview = this.preview;
		that.htmlLink = this.htmlLink;
		that.iconLink = this.iconLink;
		that.videoId = this.videoId;
		that.timestamp = this.timestamp;
		that.side = this.side;
		that.instruments = this.instruments;
	}

	protected void addTo(DiffableObject origin) {
		super.addTo(origin);
		NewsItem that = (NewsItem) origin;
		// firstNonNull keeps this delta's value when present. For fields nulled by subtractFrom it
		// falls back to the origin's value.
		this.htmlLink = (String) TransferObjects.firstNonNull(this.htmlLink, that.htmlLink);
		this.iconLink = (String) TransferObjects.firstNonNull(this.iconLink, that.iconLink);
		this.instruments = (ElementList) TransferObjects.firstNonNull(this.instruments, that.instruments);
		this.itemId = (String) TransferObjects.firstNonNull(this.itemId, that.itemId);
		this.preview = (String) TransferObjects.firstNonNull(this.preview, that.preview);
		this.side = (NewsSide) TransferObjects.firstNonNull(this.side, that.side);
		this.timestamp = TransferObjects.addLong(this.timestamp, that.timestamp);
		this.title = (String) TransferObjects.firstNonNull(this.title, that.title);
		this.videoId = (String) TransferObjects.firstNonNull(this.videoId, that.videoId);
	}

	// equals, hashCode, toString & makeReadOnly methods
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		NewsItem that = (NewsItem) o;
		if (htmlLink != null ? !htmlLink.equals(that.htmlLink) : that.htmlLink != null) {
			return false;
		}
		if (iconLink != null ? !iconLink.equals(that.iconLink) : that.iconLink != null) {
			return false;
		}
		if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
			return false;
		}
		if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) {
			return false;
		}
		if (preview != null ? !preview.equals(that.preview) : that.preview != null) {
			return false;
		}
		if (side != null ? !side.equals(that.side) : that.side != null) {
			return false;
		}
		// Compared by value because it is a primitive; every other field uses null-safe equals.
		if (timestamp != that.timestamp) {
			return false;
		}
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}
		if (videoId != null ? !videoId.equals(that.videoId) : that.videoId != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (htmlLink != null ? htmlLink.hashCode() : 0);
		result = 31 * result + (iconLink != null ? iconLink.hashCode() : 0);
		result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
		result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
		result = 31 * result + (preview != null ? preview.hashCode() : 0);
		result = 31 * result + (side != null ? side.hashCode() : 0);
		// The cast keeps only the low 32 bits. Timestamps that differ only above bit 31 hash
		// alike, but equals still tells them apart.
		result = 31 * result + (int) timestamp;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Nested values are frozen only on the first successful transition reported by super.
			instruments.makeReadOnly();
			side.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Returns a fresh NewsItem that copyInto fills with the same field references.
	 */
	protected Object createCopy() {
		NewsItem newinstance = new NewsItem();
		copyInto(newinstance);
		return newinstance;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Prints each field in serialization order, followed by the base part.
		buf.append("NewsItemTO{");
		buf.append("htmlLink=").append(htmlLink);
		buf.append(", ").append("iconLink=").append(iconLink);
		buf.append(", ").append("instruments=").append(instruments);
		buf.append(", ").append("itemId=").append(itemId);
		buf.append(", ").append("preview=").append(preview);
		buf.append(", ").append("side=").append(side);
		buf.append(", ").append("timestamp=").append(timestamp);
		buf.append(", ").append("title=").append(title);
		buf.append(", ").append("videoId=").append(videoId);
		buf.append(", ").append(super.toString());
		buf.append("}");
		return buf.toString();
	}

}
