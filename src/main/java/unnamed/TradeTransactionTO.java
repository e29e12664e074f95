/*
 * Holds amount, commission, price, size, a date string and an Instrument2 reference as a diffable
 * transfer object. It has no setters, so its fields change only through readFrom, subtractFrom,
 * addTo and copyTo. readFrom and writeTo move the fields in alphabetical order and refuse protocol
 * versions below 116. Numbers are diffed and recombined with the TransferObjects long helpers,
 * while the date and instrument use nullIfEqual and firstNonNull. DEFAULT is frozen at class load
 * and returned by blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TradeTransactionTO extends DiffableObject implements Diffable {
	// Fields
	private long price;
	private long size;
	private long amount;
	private long commission;
	/**
	 * date starts as an empty string and instrument as Instrument2.DEFAULT_INSTANCE, so a new
	 * instance begins with non-null references.
	 */
	private String date = "";
	private  Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

	public static final TradeTransactionTO DEFAULT = new TradeTransactionTO();

	static {
		DEFAULT.makeReadOnly();
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	public String getDate() {
		return this.date;
	}

	public  Instrument2 getInstrument() {
		return this.instrument;
	}

	public long getPrice() {
		return this.price;
	}

	public long getSize() {
		return this.size;
	}

	public long getAmount() {
		return this.amount;
	}

	public long getCommission() {
		return this.commission;
	}
	
	/**
	 * Copies the base state through copyBase, then all six fields. The date and instrument
	 * references are shared with the copy.
	 */
	protected void copyTo(TradeTransactionTO target) {
		super.copyBase(target);
		TradeTransactionTO copy = (TradeTransactionTO) target;
		copy.date = this.date;
		copy.instrument = this.instrument;
		copy.price = this.price;
		copy.size = this.size;
		copy.amount = this.amount;
		copy.commission = this.commission;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// The version floor here is 116, higher than the 77 used by the time-and-sales classes, so
		// this type is neither read nor written at older versions.
		int version = reader.getRegistrySize();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.readFrom(reader);
    
		// Reads amount, commission, date, instrument, price, size in that order. writeTo must emit
		// the same sequence, or every following value is misread.
		this.amount = reader.readLong();
		this.commission = reader.readLong();
		this.date = reader.readString();
		this.instrument = (Instrument2) reader.readObject();
		this.price = reader.readLong();
		this.size = reader.readLong();
    
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.writeTo(writer);
    
		writer.writeLong(this.amount);
		writer.writeLong(this.commission);
		writer.writeString(this.date);
		writer.writeObject(this.instrument);
		writer.writeLong(this.price);
		writer.writeLong(this.size);
	}


	/**
	 * Numeric fields become differences through subtractLong. The date and instrument go through
	 * nullIfEqual against other's values.
	 */
	@Override
	protected void subtractFrom(DiffableObject other) {
		super.subtractFrom(other);
		TradeTransactionTO that = (TradeTransactionTO) other;
		this.amount = TransferObjects.subtractLong(this.amount, that.amount);
		this.commission = TransferObjects.subtractLong(this.commission, that.commission);
		this.date = (String) TransferObjects.nullIfEqual(this.date, that.date);
		this.instrument =  (Instrument2) TransferObjects.nullIfEqual(this.instrument, that.instrument);
		this.price = TransferObjects.subtractLong(this.price, that.price);
		this.size = TransferObjects.subtractLong(this.size, that.size);
	}

	/**
	 * Counterpart of subtractFrom. It uses addLong for the numbers and firstNonNull with this
	 * object's date and instrument passed first.
	 */
	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		TradeTransactionTO that = (TradeTransactionTO) other;
		this.amount = TransferObjects.addLong(this.amount, that.amount);
		this.commission = TransferObjects.addLong(this.commission, that.commission);
		this.date = (String) TransferObjects.firstNonNull(this.date, that.date);
		this.instrument = (Instrument2) TransferObjects.firstNonNull(this.instrument, that.instrument);
		this.price = TransferObjects.addLong(this.price, that.price);
		this.size = TransferObjects.addLong(this.size, that.size);
	}

	/**
	 * Compares fields in stream order after super.equals accepts other. The date and instrument
	 * use null-aware checks.
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (!super.equals(other)) {
			return false;
		}
		TradeTransactionTO that = (TradeTransactionTO) other;
    
		if (this.amount != that.amount) {
			return false;
		}
    
		if (this.commission != that.commission) {
			return false;
		}
    
		if (this.date != null ? !this.date.equals(that.date) : that.date != null) {
			return false;
		}
    
		if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) {
			return false;
		}
    
		if (this.price != that.price) {
			return false;
		}
    
		if (this.size != that.size) {
			return false;
		}
   
		return result;
	}

	/**
	 * Long fields are narrowed to int before mixing. For example, an amount of 4294967297 (2^32 +
	 * 1) contributes 1. The date and instrument add 0 when null.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode() * 31 + ((int) this.amount);
		hash = hash * 31 + ((int) this.commission);
    
		hash = hash * 31 + (this.date == null ? 0 : this.date.hashCode());
    
		hash = hash * 31 + (this.instrument == null ? 0 : this.instrument.hashCode());
		hash = hash * 31 + ((int) this.price);
		hash = hash * 31 + ((int) this.size);
    
		return hash;
	}

	@Override
	public String toString() {
		return new StringBuffer(128).append("TradeTransactionTO").append('{').append("amount=").append(this.amount).append(", ").append("commission=").append(this.commission).append(", ").append("date=").append(this.date).append(", ").append("instrument=").append(this.instrument).append(", ").append("price=").append(this.price).append(", ").append("size=").append(this.size).append(", ").append(super.toString()).append('}').toString();
	}

  
	/**
	 * The freeze extends only to the instrument. The date is a String, which is immutable and
	 * needs no freezing.
	 */
	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			this.instrument.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Fills a fresh instance through copyTo.
	 */
	@Override
	protected Object createCopy() {
		TradeTransactionTO copy = new TradeTransactionTO();
		this.copyTo(copy);
		return copy;
	}
}
