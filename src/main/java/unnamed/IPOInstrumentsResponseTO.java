/*
 * Answers an IPO instruments request with a list of instruments and carries back the request it
 * answers. getUpdate hands out the stored request as it is, while getFullUpdate first swaps it for
 * a writable copy that the caller can edit. Serialization writes the instruments before the
 * request, after the UpdateResponse base data. Diff and merge treat both fields alike through
 * TransferObjects helpers, and makeReadOnly freezes both nested objects.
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

public class IPOInstrumentsResponseTO extends UpdateResponse implements Diffable {
	public final static IPOInstrumentsResponseTO INSTANCE = new IPOInstrumentsResponseTO();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * Returns the shared read-only IPOInstrumentsRequestTO.INSTANCE when no other request has been
	 * set.
	 */
	public ChangeRequest getUpdate() {
		return request;
	}

	public ChangeRequest getFullUpdate() {
		// The response itself must be writable first; the returned request then replaces the
		// stored one, so later edits through it become part of this response. The cast assumes
		// makeWritable returns an IPOInstrumentsRequestTO.
		ensureWritable();
		return request = (IPOInstrumentsRequestTO)request.makeWritable();
	}

	public DiffableObject blank() {
		return INSTANCE;
	}
	/**
	 * Starts as the shared blank request, so getUpdate has a value to return before anything has
	 * been read.
	 */
	private IPOInstrumentsRequestTO request = IPOInstrumentsRequestTO.INSTANCE;
	private ElementList instruments = ElementList.EMPTY_LIST;

	public ElementList getInstruments() {
		return instruments;
	}


	public void readFrom(DataReader _in) throws IOException {
		int _version = _in.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
			super.readFrom(_in);
		// Instruments come before request here and in writeTo, and both sides must keep that
		// order.
		instruments = (ElementList)_in.readObject();
		request = (IPOInstrumentsRequestTO)_in.readObject();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_out);

		_out.writeObject(instruments);
		_out.writeObject(request);
	}

	protected void subtractFrom(DiffableObject _obj) {
		super.subtractFrom(_obj);
		IPOInstrumentsResponseTO _subObj = (IPOInstrumentsResponseTO)_obj;
		instruments = (ElementList)TransferObjects.nullIfEqual(instruments,_subObj.instruments);
		request = (IPOInstrumentsRequestTO)TransferObjects.nullIfEqual(request,_subObj.request);
	}

	protected void copyTo(IPOInstrumentsResponseTO _copy) {
		super.copyTo(_copy);
		_copy.instruments = instruments;
		// The copy shares both fields with this object by reference.
		_copy.request = request;
	}

	protected void addTo(DiffableObject _obj) {
		super.addTo(_obj);
		IPOInstrumentsResponseTO _addObj = (IPOInstrumentsResponseTO)_obj;
		instruments = (ElementList)TransferObjects.firstNonNull(instruments,_addObj.instruments);
		request = (IPOInstrumentsRequestTO)TransferObjects.firstNonNull(request,_addObj.request);
	}
	
	public boolean equals(Object _obj) {
		if (!super.equals(_obj))return false;
		IPOInstrumentsResponseTO _that = (IPOInstrumentsResponseTO)_obj;
		if ( !( (instruments==null) ? (_that.instruments==null) : instruments.equals(_that.instruments) ) ) return false;
		if ( !( (request==null) ? (_that.request==null) : request.equals(_that.request) ) ) return false;
		return true;
	}

	
	public int hashCode() {
		int _result = 0;
		_result = super.hashCode();
		_result = 31*_result + ( (instruments != null) ? instruments.hashCode() : 0 );
		_result = 31*_result + ( (request != null) ? request.hashCode() : 0 );
		return _result;
	}

	public boolean makeReadOnly() {
		// Runs only when the base freeze reports true; both nested objects are then frozen too.
		if (super.makeReadOnly()) {			instruments.makeReadOnly();
			request.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		IPOInstrumentsResponseTO _copy = new IPOInstrumentsResponseTO();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("IPOInstrumentsResponseTO").append("{");
		_buf.append("instruments=").append(instruments).append(", ");
		_buf.append("request=").append(request).append(", ");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}

}
