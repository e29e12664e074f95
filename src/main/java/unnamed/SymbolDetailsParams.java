/*
 * Carries an id, an Instrument2, a ScaleEvent range, a CandleAggregation period and a list of
 * studies for symbol details. Setters call ensureWritable and checkNotNull before assigning, and
 * the shared read-only instance is the blank value. Serialization depends on the protocol version
 * given by the registry size: period and studies go on the wire only from later versions. Diffing,
 * equality and hashing cover all five fields.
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

public class SymbolDetailsParams extends DiffableObject implements Diffable {
	public DiffableObject blank() {
		return instance;
	}

	/**
	 * This is declared before instance because static fields initialize in textual order. The
	 * instance built two lines below therefore already sees a non-null default period; if this
	 * line moved below it, that instance's period would be null.
	 */
	private static final CandleAggregation defaultPeriod = CandleAggregation.DEFAULT;

	public static final SymbolDetailsParams instance = new SymbolDetailsParams();

	static {
		instance.makeReadOnly();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		ensureWritable();
		checkNotNull(id);
		this.id = id;
	}

	public Instrument2 getInstrument() {
		return instrument;
	}

	public void setInstrument(Instrument2 instrument) {
		ensureWritable();
		checkNotNull(instrument);
		this.instrument = instrument;
	}

	public void setRange(ScaleEvent range) {
		ensureWritable();
		checkNotNull(range);
		this.range = range;
	}

	public void setPeriod(CandleAggregation period) {
		ensureWritable();
		checkNotNull(period);
		this.period = period;
	}

	public void setStudies(ElementList studies) {
		ensureWritable();
		checkNotNull(studies);
		this.studies = studies;
	}

	/**
	 * Each object gets a new Instrument2, while range, studies and period start from shared
	 * constants.
	 */
	private Instrument2 instrument = new Instrument2();
	private ScaleEvent range = ScaleEvent.DEFAULT;
	private ElementList studies = ElementList.EMPTY_LIST;
	private CandleAggregation period = defaultPeriod;
	private String id = "";

	protected void copyTo(SymbolDetailsParams _tmp) {
		super.copyBase(_tmp);
		_tmp.instrument = instrument;
		_tmp.range = range;
		_tmp.studies = studies;
		_tmp.period = period;
		_tmp.id = id;
	}

	public void readFrom(DataReader _in) throws IOException {
		// Versions below 29 are refused; period is on the wire from 32 and studies from 33. A
		// version 32 stream is read as id, instrument, period, range, and studies keeps the value
		// it already had, EMPTY_LIST on a new object.
		int _version = _in.getRegistrySize();
		if (_version < 29)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		id = _in.readString();
		instrument = (Instrument2) _in.readObject();
		if (_version >= 32)
			period = (CandleAggregation) _in.readObject();
		range = (ScaleEvent) _in.readObject();
		if (_version >= 33)
			studies = (ElementList) _in.readObject();
	}

	public void writeTo(DataWriter _out) throws IOException {
		int _version = _out.getRegistrySize();
		if (_version < 29)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.writeTo(_out);
		_out.writeString(id);
		_out.writeObject(instrument);
		// These conditions must match readFrom exactly. For example, writing period at version 31
		// would make the reader take it as range.
		if (_version >= 32)
			_out.writeObject(period);
		_out.writeObject(range);
		if (_version >= 33)
			_out.writeObject(studies);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		SymbolDetailsParams _diff = (SymbolDetailsParams) _base;
		id = (String)TransferObjects.nullIfEqual(id, _diff.id);
		instrument = (Instrument2)TransferObjects.nullIfEqual(instrument, _diff.instrument);
		// All five fields are treated against the base, including the two that an older protocol
		// does not send.
		period = (CandleAggregation)TransferObjects.nullIfEqual(period, _diff.period);
		range = (ScaleEvent)TransferObjects.nullIfEqual(range, _diff.range);
		studies = (ElementList)TransferObjects.nullIfEqual(studies, _diff.studies);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		SymbolDetailsParams _base = (SymbolDetailsParams) _diff;
		id = (String)TransferObjects.firstNonNull(id, _base.id);
		instrument = (Instrument2)TransferObjects.firstNonNull(instrument, _base.instrument);
		period = (CandleAggregation)TransferObjects.firstNonNull(period, _base.period);
		range = (ScaleEvent)TransferObjects.firstNonNull(range, _base.range);
		studies = (ElementList)TransferObjects.firstNonNull(studies, _base.studies);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		SymbolDetailsParams that = (SymbolDetailsParams) _o;
		{
			String _a = this.id;
			String _b = that.id;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			Instrument2 _a = this.instrument;
			Instrument2 _b = that.instrument;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			CandleAggregation _a = this.period;
			CandleAggregation _b = that.period;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			ScaleEvent _a = this.range;
			ScaleEvent _b = that.range;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			ElementList _a = this.studies;
			ElementList _b = that.studies;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		_hash = 31 * _hash + (this.id != null ? this.id.hashCode() : 0);
		// The five fields are folded with factor 31 in the same order equals checks them, and each
		// null adds 0.
		_hash = 31 * _hash + (this.instrument != null ? this.instrument.hashCode() : 0);
		_hash = 31 * _hash + (this.period != null ? this.period.hashCode() : 0);
		_hash = 31 * _hash + (this.range != null ? this.range.hashCode() : 0);
		_hash = 31 * _hash + (this.studies != null ? this.studies.hashCode() : 0);
		return _hash;
	}

	/**
	 * After the base call returns true, only instrument and studies are frozen; range and period
	 * are left as they are.
	 */
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			instrument.makeReadOnly();
			studies.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		SymbolDetailsParams _copy = new SymbolDetailsParams();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "SymbolDetailsParamsTO{" +
			"id=" + id + ", " +
			"instrument=" + instrument + ", " +
			"period=" + period + ", " +
			"range=" + range + ", " +
			"studies=" + studies + ", " +
			super.toString() + "}";
	}

	public CandleAggregation getPeriod() {
		return period;
	}
}
