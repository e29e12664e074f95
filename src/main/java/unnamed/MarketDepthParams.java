/*
 * Transfer object holding an id string, an Instrument2 and an int type, with a read-only INSTANCE
 * as the blank baseline. The wire format depends on protocol version: nothing is readable below
 * 51, and type is only present from 90 on. subtractFrom reduces each field against a base and
 * addTo rebuilds it with the matching helper. makeReadOnly freezes the instrument together with
 * its owner.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketDepthParams extends DiffableObject implements Diffable {

	public static final MarketDepthParams INSTANCE = new MarketDepthParams();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * A new object starts at an empty id, Instrument2.DEFAULT_INSTANCE and type 1, the same values
	 * INSTANCE holds.
	 */
	private String id = "";
	private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
	private int type = 1;

	public MarketDepthParams() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		ensureWritable();
		checkNotNull(id);
		this.id = id;
	}

	public void setInstrument(Instrument2 instrument) {
		ensureWritable();
		checkNotNull(instrument);
		this.instrument = instrument;
	}

	public DiffableObject blank() {
		return INSTANCE;
	}

	public void setType(int type) {
		ensureWritable();
		this.type = type;
	}

	public void readFrom(DataReader dataReader) throws IOException {
		int protocolVersion = dataReader.getRegistrySize();
		// Below version 51 the class cannot be read at all.
		if (protocolVersion < 51)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.readFrom(dataReader);
		id = dataReader.readString();
		instrument = (Instrument2)dataReader.readObject();
		// Streams at versions 51 to 89 carry no type, so type keeps its current value, 1 on a
		// fresh object. For example, at version 60 only id and instrument are read.
		if (protocolVersion >= 90)
			type = dataReader.readInt();
	}

	public void writeTo(DataWriter dataWriter) throws IOException {
		int protocolVersion = dataWriter.getRegistrySize();
		if (protocolVersion < 51)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.writeTo(dataWriter);
		dataWriter.writeString(id);
		dataWriter.writeObject(instrument);
		// This gate must match the one in readFrom. Otherwise a reader at the same version would
		// consume the wrong bytes.
		if (protocolVersion >= 90)
			dataWriter.writeInt(type);
	}

	protected void subtractFrom(DiffableObject _d) {
		super.subtractFrom(_d);
		MarketDepthParams base = (MarketDepthParams)_d;
		// id goes through nullIfEqual, instrument through diff, and type through subtractInt.
		// addTo undoes these with firstNonNull, merge and addInt in the same order.
		id = (String)TransferObjects.nullIfEqual(id, base.id);
		instrument = (Instrument2)TransferObjects.diff(instrument, base.instrument);
		type = TransferObjects.subtractInt(type, base.type);
	}

	protected void copyTo(MarketDepthParams target) {
		// copyBase copies the superclass state, and then the three fields are copied. The
		// instrument is shared by reference rather than cloned.
		super.copyBase(target);
		target.id = id;
		target.instrument = instrument;
		target.type = type;
	}

	protected void addTo(DiffableObject _d) {
		super.addTo(_d);
		MarketDepthParams base = (MarketDepthParams)_d;
		id = (String)TransferObjects.firstNonNull(id, base.id);
		instrument = (Instrument2)TransferObjects.merge(instrument, base.instrument);
		type = TransferObjects.addInt(type, base.type);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		MarketDepthParams other = (MarketDepthParams)o;
		// The comparison is null-safe, so two null ids count as equal.
		if (id != null ? !id.equals(other.id) : other.id != null)
			return false;
		if (instrument != null ? !instrument.equals(other.instrument) : other.instrument != null)
			return false;
		return type == other.type;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
		// type is added as is, so params that differ only in type still hash differently.
		result = 31 * result + type;
		return result;
	}

	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// This runs only when super.makeReadOnly returns true. The instrument is then frozen as
		// well, so it is locked together with its owner.
		instrument.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		MarketDepthParams result = new MarketDepthParams();
		copyTo(result);
		return result;
	}

	public String toString() {
		return (new StringBuffer()).append("MarketDepthParamsTO{").append("id=").append(id).append(", ").append("instrument=").append(instrument).append(", ").append("type=").append(type).append(", ").append(super.toString()).append("}").toString();
	}

	public Instrument2 getInstrument() {
		return instrument;
	}
}
