/*
 * Describes a time-and-sales aggregation query: which aggregation type, for which instrument,
 * between two timestamps. Setters check writability, and the type and instrument setters also
 * reject null. Fields travel in the order fromTimestamp, instrument, toTimestamp, type, with the
 * two timestamps present only from registry size 83. subtractFrom, addTo, equals, hashCode and
 * toString follow that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesAggregationRequest extends ChangeRequest implements Diffable {
	/**
	 * Shared template frozen in the static block; blank returns it and isDefault compares against
	 * it.
	 */
	public static final TimeAndSalesAggregationRequest DEFAULT = new TimeAndSalesAggregationRequest();

	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * Starts as PRICE with the default instrument and zero timestamps, which are the same values
	 * DEFAULT holds.
	 */
	private TimeAndSalesAggregationType type = TimeAndSalesAggregationType.PRICE;
	private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
	private long fromTimestamp;
	private long toTimestamp;

	@Override
	public boolean isDefault() {
		// Compares by value with DEFAULT, so a fresh request whose fields are untouched counts as
		// default even though it is a different object.
		return equals(DEFAULT);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	public void setType(TimeAndSalesAggregationType type) {
		ensureWritable();
		// The writable check runs before the null check, and both run before the field changes.
		checkNotNull(type);
		this.type = type;
	}

	public void setInstrument(Instrument2 instrument) {
		ensureWritable();
		checkNotNull(instrument);
		this.instrument = instrument;
	}

	public void setFromTimestamp(long fromTimestamp) {
		ensureWritable();
		this.fromTimestamp = fromTimestamp;
	}

	public void setToTimestamp(long toTimestamp) {
		ensureWritable();
		this.toTimestamp = toTimestamp;
	}

	protected void copyTo(TimeAndSalesAggregationRequest target) {
		// Uses the ChangeRequest copyTo for inherited state, then copies the type and instrument
		// references and the two timestamps.
		super.copyTo(target);
		target.type = type;
		target.instrument = instrument;
		target.fromTimestamp = fromTimestamp;
		target.toTimestamp = toTimestamp;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
		// The timestamps are interleaved with the objects rather than grouped. At registry size 82
		// the stream holds only instrument then type, and both timestamps stay 0.
		if (v >= 83) {
			fromTimestamp = in.readLong();
		}
		instrument = (Instrument2) in.readObject();
		if (v >= 83) {
			toTimestamp = in.readLong();
		}
		type = (TimeAndSalesAggregationType) in.readObject();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
		if (v >= 83) {
			out.writeLong(fromTimestamp);
		}
		out.writeObject(instrument);
		if (v >= 83) {
			out.writeLong(toTimestamp);
		}
		out.writeObject(type);
	}

	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		TimeAndSalesAggregationRequest s = (TimeAndSalesAggregationRequest) r;
		// Timestamps go through subtractLong and the object fields through diff, each paired with
		// the same field of r.
		fromTimestamp = TransferObjects.subtractLong(fromTimestamp, s.fromTimestamp);
		instrument = (Instrument2) TransferObjects.diff(instrument, s.instrument);
		toTimestamp = TransferObjects.subtractLong(toTimestamp, s.toTimestamp);
		type = (TimeAndSalesAggregationType) TransferObjects.diff(type, s.type);
	}

	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		TimeAndSalesAggregationRequest s = (TimeAndSalesAggregationRequest) r;
		fromTimestamp = TransferObjects.addLong(fromTimestamp, s.fromTimestamp);
		instrument = (Instrument2) TransferObjects.merge(instrument, s.instrument);
		toTimestamp = TransferObjects.addLong(toTimestamp, s.toTimestamp);
		type = (TimeAndSalesAggregationType) TransferObjects.merge(type, s.type);
	}

	@Override
	public boolean equals(Object out) {
		if (!super.equals(out)) {
			return false;
		}
		TimeAndSalesAggregationRequest in = (TimeAndSalesAggregationRequest) out;
		if (fromTimestamp != in.fromTimestamp) {
			return false;
		}
		{
			Instrument2 my = instrument;
			Instrument2 their = in.instrument;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		if (toTimestamp != in.toTimestamp) {
			return false;
		}
		{
			TimeAndSalesAggregationType my = type;
			TimeAndSalesAggregationType their = in.type;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Casting keeps the low 32 bits of each timestamp, so timestamps that differ only above
		// bit 31 add the same amount to the hash.
		result = 31 * result + (int) fromTimestamp;
		result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
		result = 31 * result + (int) toTimestamp;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		// Nested instrument and type are frozen only after super.makeReadOnly returned true for
		// this request.
		instrument.makeReadOnly();
		type.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		TimeAndSalesAggregationRequest copy = new TimeAndSalesAggregationRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("TimeAndSalesAggregationRequestTO");
		buf.append('{');
		buf.append("fromTimestamp=");
		buf.append(fromTimestamp);
		buf.append(", ");
		buf.append("instrument=");
		buf.append(instrument);
		buf.append(", ");
		buf.append("toTimestamp=");
		buf.append(toTimestamp);
		buf.append(", ");
		buf.append("type=");
		buf.append(type);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	public TimeAndSalesAggregationType getType() {
		return type;
	}

	public Instrument2 getInstrument() {
		return instrument;
	}

	public long getFromTimestamp() {
		return fromTimestamp;
	}

	public long getToTimestamp() {
		return toTimestamp;
	}
}
