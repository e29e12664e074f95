/*
 * Carries a list of broadcasts together with a BroadcastsRequest. getUpdate hands back the stored
 * request as it is. getFullUpdate first calls ensureWritable on this response and then swaps in
 * the writable form of the request. Both fields are serialized, diffed, compared and hashed in the
 * order broadcasts then request, and makeReadOnly extends to them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BroadcastsResponse extends UpdateResponse implements Diffable {
	public ChangeRequest getUpdate() {
		return request;
	}

	public ChangeRequest getFullUpdate() {
		// ensureWritable runs before the field is reassigned. The cast that follows assumes
		// makeWritable yields a BroadcastsRequest.
		ensureWritable();
		// the stored request is replaced by its full form
		request = (BroadcastsRequest) request.makeWritable();

		return request;
	}

	public DiffableObject blank() {
		return instance;
	}

	public static final BroadcastsResponse instance = new BroadcastsResponse();

	static {
		instance.makeReadOnly();
	}

	/**
	 * Both fields start from shared defaults, BroadcastsRequest.instance and EMPTY_LIST, so a
	 * fresh response allocates no request or list of its own.
	 */
	private BroadcastsRequest request = BroadcastsRequest.instance;
	private ElementList broadcasts = ElementList.EMPTY_LIST;

	protected void copyTo(BroadcastsResponse _tmp) {
		super.copyTo(_tmp);
		_tmp.request = request;
		_tmp.broadcasts = broadcasts;
	}

	public void readFrom(DataReader _in) throws IOException {
		int _version = _in.getRegistrySize();
		if (_version < 100)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		// Read order must mirror writeTo: the list first, then the request. Swapping either side
		// misaligns the stream.
		broadcasts = (ElementList) _in.readObject();
		request = (BroadcastsRequest) _in.readObject();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 100)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.writeTo(_out);
		_out.writeObject(broadcasts);
		_out.writeObject(request);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		BroadcastsResponse _diff = (BroadcastsResponse) _base;
		broadcasts = (ElementList)TransferObjects.nullIfEqual(broadcasts, _diff.broadcasts);
		request = (BroadcastsRequest)TransferObjects.nullIfEqual(request, _diff.request);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		BroadcastsResponse _base = (BroadcastsResponse) _diff;
		broadcasts = (ElementList)TransferObjects.firstNonNull(broadcasts, _base.broadcasts);
		request = (BroadcastsRequest)TransferObjects.firstNonNull(request, _base.request);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		BroadcastsResponse that = (BroadcastsResponse) _o;
		{
			ElementList _a = this.broadcasts;
			ElementList _b = that.broadcasts;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			BroadcastsRequest _a = this.request;
			BroadcastsRequest _b = that.request;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		_hash = 31 * _hash + (this.broadcasts != null ? this.broadcasts.hashCode() : 0);
		_hash = 31 * _hash + (this.request != null ? this.request.hashCode() : 0);
		return _hash;
	}

	/**
	 * Only when the base call returns true are the list and the request frozen too; a false return
	 * skips them.
	 */
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			broadcasts.makeReadOnly();
			request.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		BroadcastsResponse _copy = new BroadcastsResponse();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "BroadcastsResponseTO{" +
			"broadcasts=" + broadcasts + ", " +
			"request=" + request + ", " +
			super.toString() + "}";
	}
}
