/*
 * Defines the change request that asks for IPO instruments. Its only own field is a string, which
 * is serialized, diffed, merged and compared after the ChangeRequest base data. The frozen
 * INSTANCE acts as the blank request, and isBlank tests equality with it.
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

public class IPOInstrumentsRequestTO extends ChangeRequest implements Diffable {
	public final static IPOInstrumentsRequestTO INSTANCE = new IPOInstrumentsRequestTO();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * True when this request equals the shared INSTANCE, for example a fresh request whose dummy
	 * still holds its initial value and whose base data matches.
	 */
	public boolean isBlank() {
		return equals(INSTANCE);
	}

	public DiffableObject blank() {
		return INSTANCE;
	}
	private String dummy = "";

	public void setDummy(String newDummy) {
		// Both guards run before the assignment, so if either throws, dummy keeps its previous
		// value.
		ensureWritable();
		checkNotNull(newDummy);
		dummy = newDummy;
	}



	public void readFrom(DataReader _in) throws IOException {
		int _version = _in.getRegistrySize();
		// A registry size below 124 rejects the request before any base data is read.
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
			super.readFrom(_in);
		dummy = _in.readString();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_out);

		_out.writeString(dummy);
	}

	protected void subtractFrom(DiffableObject _obj) {
		super.subtractFrom(_obj);
		IPOInstrumentsRequestTO _subObj = (IPOInstrumentsRequestTO)_obj;
		dummy = (String)TransferObjects.nullIfEqual(dummy,_subObj.dummy);
	}

	protected void copyTo(IPOInstrumentsRequestTO _copy) {
		// Unlike the data objects in this package, the base part is copied with super.copyTo, not
		// copyBase.
		super.copyTo(_copy);
		_copy.dummy = dummy;
	}

	protected void addTo(DiffableObject _obj) {
		super.addTo(_obj);
		IPOInstrumentsRequestTO _addObj = (IPOInstrumentsRequestTO)_obj;
		dummy = (String)TransferObjects.firstNonNull(dummy,_addObj.dummy);
	}
	
	public boolean equals(Object _obj) {
		if (!super.equals(_obj))return false;
		IPOInstrumentsRequestTO _that = (IPOInstrumentsRequestTO)_obj;
		if ( !( (dummy==null) ? (_that.dummy==null) : dummy.equals(_that.dummy) ) ) return false;
		return true;
	}

	
	public int hashCode() {
		int _result = 0;
		_result = super.hashCode();
		_result = 31*_result + ( (dummy != null) ? dummy.hashCode() : 0 );
		return _result;
	}

	protected Object createCopy() {
		IPOInstrumentsRequestTO _copy = new IPOInstrumentsRequestTO();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("IPOInstrumentsRequestTO").append("{");
		_buf.append("dummy=").append(dummy).append(", ");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}

}
