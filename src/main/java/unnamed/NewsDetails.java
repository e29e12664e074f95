/*
 * Carries one news item with its content text and an ErrorDetails value as a diffable transfer
 * object. subtractFrom turns it into a delta by nulling each field equal to the origin's. addTo
 * rebuilds the full value by filling null fields from the origin, and createCopy gives a shallow
 * copy. readFrom and writeTo must keep the same field order after the base fields: content, then
 * error, then item. makeReadOnly freezes the object and its nested values, and DEFAULT is the
 * frozen blank baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsDetails extends DiffableObject implements Diffable {

	/**
	 * Frozen at class load, so ensureWritable refuses any setter call on it. blank() hands it out
	 * as the diff baseline.
	 */
	public static final NewsDetails DEFAULT = new NewsDetails();
	static {
		DEFAULT.makeReadOnly();
	}

	private NewsItem item = NewsItem.DEFAULT;
	private String content = "";
	private ErrorDetails error = ErrorDetails.DEFAULT;


	// Accessor methods

	public DiffableObject blank() {
		return DEFAULT;
	}

	public String getContent() {
		return content;
	}

	public NewsItem getItem() {
		return item;
	}

	public void setItem(NewsItem item) {
		ensureWritable();
		this.item = item;
	}

	public void setContent(String content) {
		ensureWritable();
		this.content = content;
	}

	// Serialization/Deserialization
	public void readFrom(DataReader input) throws IOException {
		// The reader's registry size serves as the protocol version. Below 77 the call throws
		// before any field is read.
		int version = input.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		content = input.readString();
		error = (ErrorDetails) input.readObject();
		item = (NewsItem) input.readObject();
	}

	public void writeTo(DataWriter output) throws IOException {
		int version = output.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeString(content);
		output.writeObject(error);
		output.writeObject(item);
	}

	// Compute methods
	protected void subtractFrom(DiffableObject origin) {
		super.subtractFrom(origin);
		NewsDetails that = (NewsDetails) origin;
		// After this, null means unchanged. Content "a" against an origin's "a" becomes null,
		// while "b" stays "b".
		content = (String) TransferObjects.nullIfEqual(this.content, that.content);
		error = (ErrorDetails) TransferObjects.nullIfEqual(this.error, that.error);
		item = (NewsItem) TransferObjects.nullIfEqual(this.item, that.item);
	}

	/**
	 * Shallow: the item and error references are shared with the copy, not cloned.
	 */
	protected void copyInto(NewsDetails that) {
		super.copyBase(that);
		that.item = this.item;
		that.content = this.content;
		that.error = this.error;
	}

	protected void addTo(DiffableObject origin) {
		super.addTo(origin);
		NewsDetails that = (NewsDetails) origin;
		// Reverses subtractFrom: a null content takes the origin's value, and a non-null one is
		// kept.
		content = (String) TransferObjects.firstNonNull(this.content, that.content);
		error = (ErrorDetails) TransferObjects.firstNonNull(this.error, that.error);
		item = (NewsItem) TransferObjects.firstNonNull(this.item, that.item);
	}

	// equals, hashCode, toString & makeReadOnly methods
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		NewsDetails that = (NewsDetails) o;
		if (content != null ? !content.equals(that.content) : that.content != null) {
			return false;
		}
		if (error != null ? !error.equals(that.error) : that.error != null) {
			return false;
		}
		if (item != null ? !item.equals(that.item) : that.item != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (item != null ? item.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Nested objects are frozen only when super reports that this call made the object
			// read-only.
			error.makeReadOnly();
			item.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		NewsDetails newinstance = new NewsDetails();
		copyInto(newinstance);
		return newinstance;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("NewsDetailsTO{");
		buf.append("content=").append(content);
		buf.append(", ").append("errorTO=").append(error);
		buf.append(", ").append("itemTO=").append(item);
		buf.append(", ").append(super.toString());
		buf.append("}");
		return buf.toString();
	}

}
