/*
 * Holds a document's title and URL as a diffable object with a shared read-only blank instance.
 * The two strings travel after the base data in the order title, url. subtractFrom, addTo, equals,
 * hashCode and copyTo all walk the same pair, so a new field has to be added to each of them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class Document extends DiffableObject implements Diffable {
	public DiffableObject blank() {
		return instance;
	}

	public static final Document instance = new Document();

	static {
		instance.makeReadOnly();
	}

	/**
	 * Both strings start empty rather than null, so a fresh Document is written and compared with
	 * non-null values.
	 */
	private String title = "";
	private String url = "";

	protected void copyTo(Document _tmp) {
		super.copyBase(_tmp);
		_tmp.title = title;
		_tmp.url = url;
	}

	public void readFrom(DataReader _in) throws IOException {
		// Protocol versions below 92, taken from the registry size, are refused here and in
		// writeTo before any field is touched.
		int _version = _in.getRegistrySize();
		if (_version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		title = _in.readString();
		url = _in.readString();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.writeTo(_out);
		_out.writeString(title);
		_out.writeString(url);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		Document _diff = (Document) _base;
		title = (String)TransferObjects.nullIfEqual(title, _diff.title);
		url = (String)TransferObjects.nullIfEqual(url, _diff.url);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		Document _base = (Document) _diff;
		title = (String)TransferObjects.firstNonNull(title, _base.title);
		url = (String)TransferObjects.firstNonNull(url, _base.url);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		// The cast is reached only after super.equals has returned true. The strings are then
		// compared, with null matching only null.
		Document that = (Document) _o;
		{
			String _a = this.title;
			String _b = that.title;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			String _a = this.url;
			String _b = that.url;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		_hash = 31 * _hash + (this.title != null ? this.title.hashCode() : 0);
		_hash = 31 * _hash + (this.url != null ? this.url.hashCode() : 0);
		return _hash;
	}

	protected Object createCopy() {
		Document _copy = new Document();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "DocumentTO{" +
			"title=" + title + ", " +
			"url=" + url + ", " +
			super.toString() + "}";
	}
}
