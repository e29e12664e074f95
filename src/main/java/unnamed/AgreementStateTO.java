/*
 * Holds one agreement entry as a diffable transfer object: a key, title, url, integer type,
 * visible, checked, pending and rejected flags, and a list of value questions. Its wire format
 * grows with the stream version. Fields added at versions 101, 114, 123 and 124 are written and
 * read only when the version reaches them, and streams older than that leave those fields alone.
 * readFrom and writeTo walk the fields in one fixed order with matching gates, so a new field must
 * be added to both at the same position. subtractFrom builds a delta against a previous state and
 * addTo applies it.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AgreementStateTO extends DiffableObject implements Diffable {

	public static final AgreementStateTO DEFAULT = new AgreementStateTO();
	static {
		DEFAULT.makeReadOnly();
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	// Transfer Object support

	private String key = "";
	private String title = "";
	private boolean isVisible;
	private boolean isChecked;
	private boolean isPending;
	private boolean isRejected;
	private String url = "";
	private int type;
	/**
	 * Starts as the shared ElementList.EMPTY_LIST, so a fresh object has a non-null list for
	 * makeReadOnly to freeze.
	 */
	private ElementList valueQuestions = ElementList.EMPTY_LIST;

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		ensureWritable();
		checkNotNull(key);
		this.key = key;
	}

	public boolean isVisible() {
		return this.isVisible;
	}

	public void setVisible(boolean visible) {
		ensureWritable();
		this.isVisible = visible;
	}

	public boolean isChecked() {
		return this.isChecked;
	}

	public void setChecked(boolean checked) {
		ensureWritable();
		this.isChecked = checked;
	}

	public String getUrl() {
		return this.url;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 87)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.readFrom(in);
		isChecked = in.readBoolean();
		// At version 114 the stream carries isChecked, isPending, isRejected, isVisible, key, url
		// and valueQuestions. title (gated at 124) and type (gated at 123) are skipped and keep
		// their current values, which are "" and 0 on a fresh object.
		if (v >= 101) {
			isPending = in.readBoolean();
		}
		if (v >= 114) {
			isRejected = in.readBoolean();
		}
		isVisible = in.readBoolean();
		key = in.readString();
		// title's gate is 124, yet it comes before type, whose gate is 123. Stream position is
		// fixed by this order, not by gate value, so writeTo must mirror it exactly.
		if (v >= 124) {
			title = in.readString();
		}
		if (v >= 123) {
			type = in.readInt();
		}
		if (v >= 101) {
			url = in.readString();
		}
		if (v >= 114) {
			valueQuestions = (ElementList) in.readObject();
		}

	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 87)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.writeTo(out);
		// Must match readFrom field for field, because one field written out of step would shift
		// every field read after it.
		out.writeBoolean(isChecked);
		if (v >= 101) {
			out.writeBoolean(isPending);
		}
		if (v >= 114) {
			out.writeBoolean(isRejected);
		}
		out.writeBoolean(isVisible);
		out.writeString(key);
		if (v >= 124) {
			out.writeString(title);
		}
		if (v >= 123) {
			out.writeInt(type);
		}
		if (v >= 101) {
			out.writeString(url);
		}
		if (v >= 114) {
			out.writeObject(valueQuestions);
		}

	}

	@Override
	protected void subtractFrom(DiffableObject prev) {
		super.subtractFrom(prev);
		AgreementStateTO other = ((AgreementStateTO) prev);
		// Only key, title, type, url and valueQuestions take part in the delta. The four booleans
		// are left untouched, so a delta always carries this object's own flags.
		this.key = (String) TransferObjects.nullIfEqual(this.key, other.key);
		this.title = (String) TransferObjects.nullIfEqual(this.title, other.title);
		this.type = TransferObjects.subtractInt(this.type, other.type);
		this.url = (String) TransferObjects.nullIfEqual(this.url, other.url);
		this.valueQuestions = (ElementList) TransferObjects.nullIfEqual(this.valueQuestions, other.valueQuestions);
	}

	// used internally for cloning and object copying
	protected void copyTo(AgreementStateTO copyTarget) {
		super.copyBase(copyTarget);
		copyTarget.key = key;
		copyTarget.title = title;
		copyTarget.isVisible = isVisible;
		copyTarget.isChecked = isChecked;
		copyTarget.isPending = isPending;
		copyTarget.isRejected = isRejected;
		copyTarget.url = url;
		copyTarget.type = type;
		copyTarget.valueQuestions = valueQuestions;
	}

	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		AgreementStateTO otherObj = (AgreementStateTO) other;
		this.key = (String) TransferObjects.firstNonNull(this.key, otherObj.key);
		this.title = (String) TransferObjects.firstNonNull(this.title, otherObj.title);
		// type is combined with addInt, which pairs with the subtractInt used for it in
		// subtractFrom.
		this.type = TransferObjects.addInt(this.type, otherObj.type);
		this.url = (String) TransferObjects.firstNonNull(this.url, otherObj.url);
		this.valueQuestions = (ElementList) TransferObjects.firstNonNull(this.valueQuestions, otherObj.valueQuestions);
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		AgreementStateTO other = (AgreementStateTO) obj;
		if (isChecked != other.isChecked)
			return false;
		if (isPending != other.isPending)
			return false;
		if (isRejected != other.isRejected)
			return false;
		if (isVisible != other.isVisible)
			return false;
		// Null-safe comparisons cover the reference fields that a delta may have set to null.
		if ((key == null) ? other.key != null : !key.equals(other.key))
			return false;
		if ((title == null) ? other.title != null : !title.equals(other.title))
			return false;
		if (type != other.type)
			return false;
		if ((url == null) ? other.url != null : !url.equals(other.url))
			return false;
		if ((valueQuestions == null) ? other.valueQuestions != null : !valueQuestions.equals(other.valueQuestions))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int h = 0;
		h = h * 31 + super.hashCode();
		h = h * 31 + (isChecked ? 1 : 0);
		h = h * 31 + (isPending ? 1 : 0);
		h = h * 31 + (isRejected ? 1 : 0);
		h = h * 31 + (isVisible ? 1 : 0);
		h = h * 31 + (key != null ? key.hashCode() : 0);
		h = h * 31 + (title != null ? title.hashCode() : 0);
		h = h * 31 + type;
		h = h * 31 + (url != null ? url.hashCode() : 0);
		h = h * 31 + (valueQuestions != null ? valueQuestions.hashCode() : 0);
		return h;
	}

	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// The list is frozen only when super.makeReadOnly returns true, and valueQuestions
			// must be non-null at that point.
			valueQuestions.makeReadOnly();

			return true;
		} else {
			return false;
		}
	}

	@Override
	protected Object createCopy() {
		AgreementStateTO copy = new AgreementStateTO();
		copyTo(copy);
		return copy;
	}

	// to string

	@Override
	public String toString() {
		return new StringBuffer("AgreementStateTO{").append("isChecked=").append(isChecked).append(", ")
				.append("isPending=").append(isPending).append(", ").append("isRejected=").append(isRejected).append(", ")
				.append("isVisible=").append(isVisible).append(", ").append("key=").append(String.valueOf(key)).append(", ")
				.append("title=").append(String.valueOf(title)).append(", ").append("type=").append(type).append(", ")
				.append("url=").append(String.valueOf(url)).append(", ").append("valueQuestions=").append(String.valueOf(valueQuestions))
				.append(", ").append(super.toString()).append("}").toString();
	}

}
