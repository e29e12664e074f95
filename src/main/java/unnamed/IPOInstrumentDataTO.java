/*
 * Carries one IPO offering's instrument, two element lists and a deadline in a transfer object
 * that can be serialized, diffed against another instance, merged back and frozen. Reference
 * fields start from shared default objects rather than null. subtractFrom and addTo combine them
 * through TransferObjects helpers, while the deadline goes through the long helpers. makeReadOnly
 * extends the freeze to the three nested objects. readFrom and writeTo share one alphabetical
 * field order after the base-class data, and serialization is refused below protocol version 124.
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

public class IPOInstrumentDataTO extends DiffableObject implements Diffable {
	public final static IPOInstrumentDataTO INSTANCE = new IPOInstrumentDataTO();
	static {
		INSTANCE.makeReadOnly();
	}

	public DiffableObject blank() {
		return INSTANCE;
	}
	/**
	 * Reference fields start from shared constants instead of null; readFrom and the merge methods
	 * replace these references rather than changing the objects behind them.
	 */
	private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
	private ElementList agreements = ElementList.EMPTY_LIST;
	private ElementList mediasList = ElementList.EMPTY_LIST;
	/**
	 * A raw long; this class applies no time unit or zone to it.
	 */
	private long deadlineTimestamp;

	public Instrument2 getInstrument() {
		return instrument;
	}

	public ElementList getAgreements() {
		return agreements;
	}

	public ElementList getMediasList() {
		return mediasList;
	}

	public long getDeadlineTimestamp() {
		return deadlineTimestamp;
	}


	public void readFrom(DataReader _in) throws IOException {
		int _version = _in.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
			super.readFrom(_in);
		// Order must match writeTo exactly: agreements, deadline, instrument, mediasList. Each
		// cast throws ClassCastException if the stream holds another type at that position.
		agreements = (ElementList)_in.readObject();
		deadlineTimestamp = _in.readLong();
		instrument = (Instrument2)_in.readObject();
		mediasList = (ElementList)_in.readObject();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 124) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+_version);
		super.writeTo(_out);

		_out.writeObject(agreements);
		_out.writeLong(deadlineTimestamp);
		_out.writeObject(instrument);
		_out.writeObject(mediasList);
	}

	protected void subtractFrom(DiffableObject _obj) {
		super.subtractFrom(_obj);
		IPOInstrumentDataTO _subObj = (IPOInstrumentDataTO)_obj;
		// Reference fields go through nullIfEqual and the deadline through subtractLong; addTo
		// pairs these with firstNonNull and addLong on the same fields.
		agreements = (ElementList)TransferObjects.nullIfEqual(agreements,_subObj.agreements);
		deadlineTimestamp = TransferObjects.subtractLong(deadlineTimestamp,_subObj.deadlineTimestamp);
		instrument = (Instrument2)TransferObjects.nullIfEqual(instrument,_subObj.instrument);
		mediasList = (ElementList)TransferObjects.nullIfEqual(mediasList,_subObj.mediasList);
	}

	/**
	 * Copies references, not contents, so the copy shares its lists and instrument with this
	 * object.
	 */
	protected void copyTo(IPOInstrumentDataTO _copy) {
		super.copyBase(_copy);
		_copy.agreements = agreements;
		_copy.deadlineTimestamp = deadlineTimestamp;
		_copy.instrument = instrument;
		_copy.mediasList = mediasList;
	}

	protected void addTo(DiffableObject _obj) {
		super.addTo(_obj);
		IPOInstrumentDataTO _addObj = (IPOInstrumentDataTO)_obj;
		agreements = (ElementList)TransferObjects.firstNonNull(agreements,_addObj.agreements);
		deadlineTimestamp = TransferObjects.addLong(deadlineTimestamp,_addObj.deadlineTimestamp);
		instrument = (Instrument2)TransferObjects.firstNonNull(instrument,_addObj.instrument);
		mediasList = (ElementList)TransferObjects.firstNonNull(mediasList,_addObj.mediasList);
	}
	
	public boolean equals(Object _obj) {
		if (!super.equals(_obj))return false;
		IPOInstrumentDataTO _that = (IPOInstrumentDataTO)_obj;
		// Each reference field counts as equal when both sides are null, or when equals on this
		// side returns true.
		if ( !( (agreements==null) ? (_that.agreements==null) : agreements.equals(_that.agreements) ) ) return false;
		if ( !( deadlineTimestamp == (_that.deadlineTimestamp) ) ) return false;
		if ( !( (instrument==null) ? (_that.instrument==null) : instrument.equals(_that.instrument) ) ) return false;
		if ( !( (mediasList==null) ? (_that.mediasList==null) : mediasList.equals(_that.mediasList) ) ) return false;
		return true;
	}

	
	public int hashCode() {
		int _result = 0;
		_result = super.hashCode();
		_result = 31*_result + ( (agreements != null) ? agreements.hashCode() : 0 );
		// Only the low 32 bits of the deadline enter the hash.
		_result = 31*_result + (int) deadlineTimestamp;
		_result = 31*_result + ( (instrument != null) ? instrument.hashCode() : 0 );
		_result = 31*_result + ( (mediasList != null) ? mediasList.hashCode() : 0 );
		return _result;
	}

	public boolean makeReadOnly() {
		// Nested objects are frozen only when super.makeReadOnly returns true; otherwise they are
		// left alone and false is passed on.
		if (super.makeReadOnly()) {			agreements.makeReadOnly();
			instrument.makeReadOnly();
			mediasList.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		// The new object holds the default field values until copyTo overwrites them.
		IPOInstrumentDataTO _copy = new IPOInstrumentDataTO();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		StringBuffer _buf = new StringBuffer();
		_buf.append("IPOInstrumentDataTO").append("{");
		_buf.append("agreements=").append(agreements).append(", ");
		_buf.append("deadlineTimestamp=").append(deadlineTimestamp).append(", ");
		_buf.append("instrument=").append(instrument).append(", ");
		_buf.append("mediasList=").append(mediasList).append(", ");
		_buf.append(super.toString());
		_buf.append("}");
		return _buf.toString();
	}

}
