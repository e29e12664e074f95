/*
 * Holds timestamp, sequence, bid, ask, price, size, side, identifier and two Counterparty
 * references as a diffable transfer object. readFrom and writeTo move the fields in a fixed order
 * that depends on the protocol version reported by the reader or writer. subtractFrom turns an
 * instance into a field-by-field delta against another, and addTo combines it with another using
 * the matching add helpers. createCopy goes through copyTo, makeReadOnly extends to both
 * counterparties, and every setter calls ensureWritable before assigning.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSaleTO extends DiffableObject implements Diffable {
	// Fields
	private long timestamp;
	private long sequence;
	private long bid;
	private long ask;
	private long price;
	private long size;
	/**
	 * side starts at 0 and both counterparties start at Counterparty.DEFAULT, so a freshly built
	 * instance, DEFAULT included, holds non-null buyer and seller references.
	 */
	private int side = 0;
	private Counterparty buyer = Counterparty.DEFAULT;
	private Counterparty seller = Counterparty.DEFAULT;

	/**
	 * Shared instance returned by blank(), built from the field initialisers above.
	 */
	public static final TimeAndSaleTO DEFAULT = new TimeAndSaleTO();

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public long getSequence() {
		return this.sequence;
	}

	public long getBid() {
		return this.bid;
	}

	public long getAsk() {
		return this.ask;
	}

	public long getPrice() {
		return this.price;
	}

	public long getSize() {
		return this.size;
	}

	public Counterparty getBuyer() {
		return this.buyer;
	}

	public Counterparty getSeller() {
		return this.seller;
	}

	public int getSide() {
		return this.side;
	}
	
	public long getIdentifier() {
		return this.identifier;
	}


  /**
   * Handled like every other field in copy, diff, equality and hashing, but it only crosses the
   * stream for protocol version 83 and above.
   */
  private long identifier;

	/**
	 * Copies the base state through copyBase and then every field. The buyer and seller references
	 * are assigned rather than cloned, so the source and the copy share the same Counterparty
	 * objects.
	 */
	protected void copyTo(TimeAndSaleTO target) {
		super.copyBase(target);
		TimeAndSaleTO copy = (TimeAndSaleTO) target;
		copy.identifier = this.identifier;
		copy.timestamp = this.timestamp;
		copy.sequence = this.sequence;
		copy.bid = this.bid;
		copy.ask = this.ask;
		copy.price = this.price;
		copy.size = this.size;
		copy.side = this.side;
		copy.buyer = this.buyer;
		copy.seller = this.seller;
	}

	// Field order and version checks must mirror writeTo
	@Override
	public void readFrom(DataReader reader) throws IOException {
		// The reader's registry size serves as the protocol version. Anything under 77 is rejected
		// before any field of this object is read.
		int version = reader.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		// Base-class fields come first on the stream. This class's fields then follow in
		// alphabetical order, with the optional ones placed at their alphabetical position.
		super.readFrom(reader);
    
		this.ask = reader.readLong();
		this.bid = reader.readLong();
		this.buyer = ((Counterparty) reader.readObject());
    
		// Only streams from version 83 onward carry identifier. For older versions the field keeps
		// the value it held before the call, which is 0 on a new instance. For example, version 80
		// reads ask, bid, buyer, price, seller, side, size, timestamp.
		if (version >= 83) {
			this.identifier = reader.readLong();
		}
    
		this.price = reader.readLong();
		this.seller = ((Counterparty) reader.readObject());
    
		// sequence is present only from version 103. A version 90 stream therefore carries
		// identifier but has nothing between seller and side.
		if (version >= 103) {
			this.sequence = reader.readLong();
		}
    
		this.side = reader.readInt();
		this.size = reader.readLong();
		this.timestamp = reader.readLong();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		// Uses the same version floor as readFrom, so no object is written at a version at which
		// it could not be read back.
		int version = writer.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.writeTo(writer);
    
		writer.writeLong(this.ask);
		writer.writeLong(this.bid);
		writer.writeObject(this.buyer);
    
		// The optional writes use exactly the thresholds in readFrom, 83 and 103. Changing one
		// side alone would shift every later field on the stream.
		if (version >= 83) {
			writer.writeLong(this.identifier);
		}
    
		writer.writeLong(this.price);
		writer.writeObject(this.seller);
    
		if (version >= 103) {
			writer.writeLong(this.sequence);
		}
    
		writer.writeInt(this.side);
		writer.writeLong(this.size);
		writer.writeLong(this.timestamp);
	}


	/**
	 * Turns this instance into a delta against other. Numeric fields go through subtractLong or
	 * subtractInt, and the counterparties go through nullIfEqual. identifier and sequence are
	 * included whatever the protocol version. other must be a TimeAndSaleTO, or the cast throws
	 * ClassCastException.
	 */
	@Override
	protected void subtractFrom(DiffableObject other) {
		super.subtractFrom(other);
		TimeAndSaleTO that = (TimeAndSaleTO) other;
		this.ask = TransferObjects.subtractLong(this.ask, that.ask);
		this.bid = TransferObjects.subtractLong(this.bid, that.bid);
		this.buyer = (Counterparty) TransferObjects.nullIfEqual(this.buyer, that.buyer);
		this.identifier = TransferObjects.subtractLong(this.identifier, that.identifier);
		this.price = TransferObjects.subtractLong(this.price, that.price);
		this.seller = (Counterparty) TransferObjects.nullIfEqual(this.seller, that.seller);
		this.sequence = TransferObjects.subtractLong(this.sequence, that.sequence);
		this.side = TransferObjects.subtractInt(this.side, that.side);
		this.size = TransferObjects.subtractLong(this.size, that.size);
		this.timestamp = TransferObjects.subtractLong(this.timestamp, that.timestamp);
	}

	/**
	 * Counterpart of subtractFrom over the same fields. Numbers are combined with addLong or
	 * addInt, and each counterparty is picked by firstNonNull with this object's value passed
	 * first.
	 */
	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		TimeAndSaleTO that = (TimeAndSaleTO) other;
		this.ask = TransferObjects.addLong(this.ask, that.ask);
		this.bid = TransferObjects.addLong(this.bid, that.bid);
		this.buyer = (Counterparty) TransferObjects.firstNonNull(this.buyer, that.buyer);
		this.identifier = TransferObjects.addLong(this.identifier, that.identifier);
		this.price = TransferObjects.addLong(this.price, that.price);
		this.seller = (Counterparty) TransferObjects.firstNonNull(this.seller, that.seller);
		this.sequence = TransferObjects.addLong(this.sequence, that.sequence);
		this.side = TransferObjects.addInt(this.side, that.side);
		this.size = TransferObjects.addLong(this.size, that.size);
		this.timestamp = TransferObjects.addLong(this.timestamp, that.timestamp);
	}

	/**
	 * other is cast only after super.equals has passed. Fields are then compared in stream order,
	 * with null-aware checks for buyer and seller. result never changes, so reaching the end means
	 * every field matched.
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (!super.equals(other)) {
			return false;
		}
		TimeAndSaleTO that = (TimeAndSaleTO) other;
    
		if (this.ask != that.ask) {
			return false;
		}
    
		if (this.bid != that.bid) {
			return false;
		}
    
		if (this.buyer != null ? !this.buyer.equals(that.buyer) : that.buyer != null) {
			return false;
		}
    
		if (this.identifier != that.identifier) {
			return false;
		}
    
		if (this.price != that.price) {
			return false;
		}
    
		if (this.seller != null ? !this.seller.equals(that.seller) : that.seller != null) {
			return false;
		}
    
		if (this.sequence != that.sequence) {
			return false;
		}
    
		if (this.side != that.side) {
			return false;
		}
    
		if (this.size != that.size) {
			return false;
		}
    
		if (this.timestamp != that.timestamp) {
			return false;
		}
    
		return result;
	}

	/**
	 * Each long is narrowed with an int cast, which keeps only its low 32 bits. A price of
	 * 4294967296 (2^32) therefore contributes 0, the same as a price of 0. Equal objects still
	 * hash alike, because equals compares the full values.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode() * 31 + ((int) this.ask);
		hash = hash * 31 + ((int) this.bid);
    
		hash = hash * 31 + (this.buyer == null ? 0 : this.buyer.hashCode());
		hash = hash * 31 + ((int) this.identifier);
		hash = hash * 31 + ((int) this.price);
    
		hash = hash * 31 + (this.seller == null ? 0 : this.seller.hashCode());
		hash = hash * 31 + ((int) this.sequence);
		hash = hash * 31 + this.side;
		hash = hash * 31 + ((int) this.size);
		hash = hash * 31 + ((int) this.timestamp);
    
		return hash;
	}

	@Override
	public String toString() {
		return new StringBuffer(128).append("TimeAndSaleTO").append('{').append("ask=").append(this.ask).append(", ").append("bid=").append(this.bid).append(", ").append("buyer=").append(this.buyer).append(", ").append("identifier=").append(this.identifier).append(", ").append("price=").append(this.price).append(", ").append("seller=").append(this.seller).append(", ").append("sequence=").append(this.sequence).append(", ").append("side=").append(this.side).append(", ").append("size=").append(this.size).append(", ").append("timestamp=").append(this.timestamp).append(", ").append(super.toString()).append('}').toString();
	}

  
	/**
	 * The freeze extends to buyer and seller only when super.makeReadOnly() returns true.
	 */
	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			this.buyer.makeReadOnly();
			this.seller.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Fills a fresh instance through copyTo, so the primitives are duplicated while the
	 * Counterparty references are shared.
	 */
	@Override
	protected Object createCopy() {
		TimeAndSaleTO copy = new TimeAndSaleTO();
		this.copyTo(copy);
		return copy;
	}

	public void setTimestamp(long timestamp) {
		// ensureWritable is called before the assignment here and in every setter below, so the
		// writability check always comes first.
		ensureWritable();
		this.timestamp = timestamp;
	}

	public void setSequence(long sequence) {
		ensureWritable();
		this.sequence = sequence;
	}

	public void setBid(long bid) {
		ensureWritable();
		this.bid = bid;
	}

	public void setAsk(long ask) {
		ensureWritable();
		this.ask = ask;
	}

	public void setPrice(long price) {
		ensureWritable();
		this.price = price;
	}

	public void setSize(long size) {
		ensureWritable();
		this.size = size;
	}

	public void setSide(int side) {
		ensureWritable();
		this.side = side;
	}

	/**
	 * Stores the argument as given. equals, hashCode and toString all handle a null buyer.
	 */
	public void setBuyer(Counterparty buyer) {
		ensureWritable();
		this.buyer = buyer;
	}

	public void setSeller(Counterparty seller) {
		ensureWritable();
		this.seller = seller;
	}
}
