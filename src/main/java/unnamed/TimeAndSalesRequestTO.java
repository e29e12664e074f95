/*
 * Extends a timestamped request with one Instrument2 reference. Streaming, diffing, copying,
 * equality, hashing and freezing each call the base class first and then handle the instrument.
 * The shared DEFAULT is frozen at class load and served by blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesRequestTO extends TimestampRequestTO implements Diffable {
	// Fields
	private  Instrument2 instrumentTO = Instrument2.DEFAULT_INSTANCE;

	public static final TimeAndSalesRequestTO DEFAULT = new TimeAndSalesRequestTO();

	static {
		// DEFAULT is frozen right after construction, so any setter call on the shared blank meets
		// ensureWritable's check.
		DEFAULT.makeReadOnly();
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	public Instrument2 getInstrumentTO() {
		return instrumentTO;
	}

	public void setInstrumentTO(Instrument2 instrumentTO) {
    // ensureWritable runs before checkNotNull, so the writability check comes first even for a
    // null argument. checkNotNull then rejects a null instrument.
    ensureWritable();
		checkNotNull(instrumentTO);
		this.instrumentTO = instrumentTO;
	}

	/**
	 * Copies the base fields through super.copyTo, then the instrument reference, which the copy
	 * shares rather than clones.
	 */
	protected void copyTo(TimeAndSalesRequestTO target) {
		super.copyTo(target);
		TimeAndSalesRequestTO copy = (TimeAndSalesRequestTO) target;
		copy.instrumentTO = this.instrumentTO;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Rejects versions below 77. The instrument follows the base-class fields and is the only
		// value this class adds to the stream, in the same position that writeTo uses.
		int version = reader.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.readFrom(reader);
    
		this.instrumentTO = (Instrument2) reader.readObject();
    
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.writeTo(writer);
    
		writer.writeObject(this.instrumentTO);
	}


	/**
	 * After the base fields have been diffed, the instrument is replaced by the result of
	 * nullIfEqual against other's instrument.
	 */
	@Override
	protected void subtractFrom(DiffableObject other) {
		super.subtractFrom(other);
		TimeAndSalesRequestTO that = (TimeAndSalesRequestTO) other;
		this.instrumentTO = (Instrument2) TransferObjects.nullIfEqual(this.instrumentTO, that.instrumentTO);
	}

	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		TimeAndSalesRequestTO that = (TimeAndSalesRequestTO) other;
		this.instrumentTO = (Instrument2) TransferObjects.firstNonNull(this.instrumentTO, that.instrumentTO);
	}

	/**
	 * Compares the instrument with a null-aware check once super.equals has accepted other. result
	 * starts true and flips only on a mismatch.
	 */
	@Override
	public boolean equals(Object other) {
		Instrument2 otherInstrument;
		boolean result = true;
		if (!super.equals(other)) {
			return false;
		}
		TimeAndSalesRequestTO that = (TimeAndSalesRequestTO) other;
    
		Instrument2 ownInstrument = this.instrumentTO;
    
		otherInstrument = that.instrumentTO;
		if (ownInstrument != null ? !ownInstrument.equals(otherInstrument) : null != otherInstrument) {
			result = false;
		}
    
		return result;
	}

	/**
	 * Computes super.hashCode() * 31 plus the instrument's hash, with 0 for a null instrument. For
	 * example, a base hash of 2 and an instrument hash of 5 give 67.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode() * 31;
    
		hash = hash + (this.instrumentTO == null ? 0 : this.instrumentTO.hashCode());
    
		return hash;
	}

	@Override
	public String toString() {
		return new StringBuffer(128).append("TimeAndSalesRequestTO").append('{').append("instrumentTO=").append(this.instrumentTO).append(", ").append(super.toString()).append('}').toString();
	}

  
	/**
	 * The instrument is frozen only when super.makeReadOnly() returns true.
	 */
	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			this.instrumentTO.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		TimeAndSalesRequestTO copy = new TimeAndSalesRequestTO();
		this.copyTo(copy);
		return copy;
	}
}
