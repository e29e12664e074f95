/*
 * Defines a change request whose only payload is one string field, dummy, carried on top of the
 * ChangeRequest base data. The shared read-only instance serves as the blank value, and isBlank
 * reports whether a request equals it. Serialization, diffing, equality and hashing each handle
 * dummy after the base class has done its part.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BroadcastsRequest extends ChangeRequest implements Diffable {
	public DiffableObject blank() {
		return instance;
	}

	/**
	 * The comparison goes through equals, so a separate object with the same base data and the
	 * same dummy also counts as blank.
	 */
	public boolean isBlank() {
		return equals(instance);
	}

	public static final BroadcastsRequest instance = new BroadcastsRequest();

	static {
		instance.makeReadOnly();
	}

	private String dummy = "";

	/**
	 * This calls super.copyTo rather than copyBase, so the ChangeRequest part is copied by its own
	 * logic before dummy.
	 */
	protected void copyTo(BroadcastsRequest _tmp) {
		super.copyTo(_tmp);
		_tmp.dummy = dummy;
	}

	public void readFrom(DataReader _in) throws IOException {
		int _version = _in.getRegistrySize();
		// The registry size is treated as the protocol version. Below 100 this class is refused
		// when reading and when writing.
		if (_version < 100)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		dummy = _in.readString();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 100)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.writeTo(_out);
		_out.writeString(dummy);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		BroadcastsRequest _diff = (BroadcastsRequest) _base;
		dummy = (String)TransferObjects.nullIfEqual(dummy, _diff.dummy);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		BroadcastsRequest _base = (BroadcastsRequest) _diff;
		dummy = (String)TransferObjects.firstNonNull(dummy, _base.dummy);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		BroadcastsRequest that = (BroadcastsRequest) _o;
		{
			String _a = this.dummy;
			String _b = that.dummy;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		_hash = 31 * _hash + (this.dummy != null ? this.dummy.hashCode() : 0);
		return _hash;
	}

	protected Object createCopy() {
		BroadcastsRequest _copy = new BroadcastsRequest();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "BroadcastsRequestTO{" +
			"dummy=" + dummy + ", " +
			super.toString() + "}";
	}
}
