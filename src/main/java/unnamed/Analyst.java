/*
 * Carries an analyst's integer id, name and photo URL as a diffable object. A shared read-only
 * instance is the blank value, and createCopy builds new objects through copyTo. readFrom and
 * writeTo move the three fields after the base data in one fixed order. subtractFrom and addTo
 * treat each field against a base with paired helpers, and they must visit the same fields as
 * equals and hashCode.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class Analyst extends DiffableObject implements Diffable {
	public DiffableObject blank() {
		return instance;
	}

	/**
	 * This object is made read-only in the static block right after construction, and blank()
	 * returns it, so it is shared as the blank template.
	 */
	public static final Analyst instance = new Analyst();

	static {
		instance.makeReadOnly();
	}

	private String name = "";
	private String photoUrl = "";
	private int id;

	protected void copyTo(Analyst _tmp) {
		super.copyBase(_tmp);
		_tmp.id = id;
		_tmp.name = name;
		_tmp.photoUrl = photoUrl;
	}

	public void readFrom(DataReader _in) throws IOException {
		// The registry size of the stream is treated as the protocol version. Below 92 the class
		// is refused before any field is read, and writeTo applies the same check.
		int _version = _in.getRegistrySize();
		if (_version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		// Field order here must match writeTo: id, name, then photoUrl.
		id = _in.readInt();
		name = _in.readString();
		photoUrl = _in.readString();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.writeTo(_out);
		_out.writeInt(id);
		_out.writeString(name);
		_out.writeString(photoUrl);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		Analyst _diff = (Analyst) _base;
		id = TransferObjects.subtractInt(id, _diff.id);
		name = (String)TransferObjects.nullIfEqual(name, _diff.name);
		photoUrl = (String)TransferObjects.nullIfEqual(photoUrl, _diff.photoUrl);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		Analyst _base = (Analyst) _diff;
		id = TransferObjects.addInt(id, _base.id);
		name = (String)TransferObjects.firstNonNull(name, _base.name);
		photoUrl = (String)TransferObjects.firstNonNull(photoUrl, _base.photoUrl);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		Analyst that = (Analyst) _o;
		if (id != that.id)
			return false;
		{
			String _a = this.name;
			String _b = that.name;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			String _a = this.photoUrl;
			String _b = that.photoUrl;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		// Fields are folded with factor 31 in the order equals compares them, and a null string
		// adds 0. For example, a base hash of 1 and an id of 2 give 31*1+2 = 33 before the strings
		// are folded in.
		_hash = 31 * _hash + id;
		_hash = 31 * _hash + (this.name != null ? this.name.hashCode() : 0);
		_hash = 31 * _hash + (this.photoUrl != null ? this.photoUrl.hashCode() : 0);
		return _hash;
	}

	protected Object createCopy() {
		Analyst _copy = new Analyst();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "AnalystTO{" +
			"id=" + id + ", " +
			"name=" + name + ", " +
			"photoUrl=" + photoUrl + ", " +
			super.toString() + "}";
	}
}
