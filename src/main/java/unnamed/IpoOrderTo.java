package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
TO representing user IPO order
*/
public class IpoOrderTo extends DiffableObject  implements Diffable {
	/** 
	Default instance with all default property values
	*/
	public static final IpoOrderTo INSTANCE = new IpoOrderTo();
	static {
		// Freezes the shared default so later setters through ensureWritable cannot alter it, and
		// finishes reconstruction of its nested default instrument, bid type and payment type.
		INSTANCE.makeReadOnly();
	}

	/** 
	Returns default instance of this class
	@return default instance of this class 
	*/
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Fields start at shared default instances rather than null, so makeReadOnly can call
	 * through them without null checks.
	 */
	private IPOInstrumentDataTO instrument = IPOInstrumentDataTO.INSTANCE;

	private long size;

	private long price;

	private IPOBidTypeEnum bidType = IPOBidTypeEnum.UNDEFINED;

	private PaymentType paymentType = PaymentType.UNDEFINED;

	private String orderId = "";

	private long createdTime;

	/** 
	Returns ipo Instrument
	@return ipo Instrument.
	*/
	public IPOInstrumentDataTO getInstrument() {
		return instrument;
	}

	/** 
	Returns order size
	@return order size.
	*/
	public long getSize() {
		return size;
	}

	/** 
	Returns order price
	@return order price.
	*/
	public long getPrice() {
		return price;
	}

	/** 
	Returns Id of order
	@return id of order.
	*/
	public String getOrderId() {
		return orderId;
	}

	/** 
	Returns payment type
	@return payment type
	*/
	public PaymentType getPaymentType() {
		return paymentType;
	}

	/** 
	Returns creation time of order
	@return creation time of order.
	*/
	public long getCreatedTime() {
		return createdTime;
	}

				/**
				Reads data for this object
				@param dr data reader
				@throws IOException if an IO error occurs
				*/
				@Override
				public void readFrom(DataReader dr) throws IOException {
					// Versions below 124 are rejected on both read and write, so an older peer
					// gets an InvalidObjectException instead of a misread stream.
					int protocolVersion = dr.getRegistrySize();
					if (protocolVersion < 124)
						throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	
					// Fields are read in alphabetical order after the base fields. This order must
					// match writeTo exactly, since the stream carries no field names.
					super.readFrom(dr);				bidType = (IPOBidTypeEnum)dr.readObject();
				createdTime = dr.readLong();
				instrument = (IPOInstrumentDataTO)dr.readObject();
				orderId = dr.readString();
				paymentType = (PaymentType)dr.readObject();
				price = dr.readLong();
				size = dr.readLong();
			}
		
/**
Writes data for this object
@param dw data writer
@throws IOException if an IO error occurs
*/
@Override
public void writeTo(DataWriter dw) throws IOException { 
	int protocolVersion = dw.getRegistrySize();
	if (protocolVersion < 124)
		throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

	// Write order must mirror readFrom: base fields first, then bidType, createdTime, instrument,
	// orderId, paymentType, price, size.
	super.writeTo(dw);		dw.writeObject(bidType);
	dw.writeLong(createdTime);
	dw.writeObject(instrument);
	dw.writeString(orderId);
	dw.writeObject(paymentType);
	dw.writeLong(price);
	dw.writeLong(size);
}

	

		/**
		Subtracts properties of specified <code>diffable</code> object from corresponding 
		properties of this object. This operation essentially computes diff between them.
		@param diffable object to subtract
		*/
		@Override
		protected void subtractFrom(DiffableObject diffable) {
			// Turns this object into a diff against the given one. Reference fields that are equal
			// become null, meaning unchanged. Long fields go through subtractLong, so addTo with
			// the same base restores them.
			super.subtractFrom(diffable);
		
		IpoOrderTo o = (IpoOrderTo)diffable;
		bidType = (IPOBidTypeEnum)TransferObjects.nullIfEqual(bidType, o.bidType);
		createdTime = TransferObjects.subtractLong(createdTime, o.createdTime);
		instrument = (IPOInstrumentDataTO)TransferObjects.nullIfEqual(instrument, o.instrument);
		orderId = (String)TransferObjects.nullIfEqual(orderId, o.orderId);
		paymentType = (PaymentType)TransferObjects.nullIfEqual(paymentType, o.paymentType);
		price = TransferObjects.subtractLong(price, o.price);
		size = TransferObjects.subtractLong(size, o.size);
	}

	/**
	 * Copies field references without cloning them, so the copy shares the instrument and enum
	 * objects with this one.
	 */
	protected void copyTo(IpoOrderTo copy) {
		super.copyBase(copy);
		IpoOrderTo o = (IpoOrderTo)copy;
		o.instrument = instrument;
		o.size = size;
		o.price = price;
		o.bidType = bidType;
		o.paymentType = paymentType;
		o.orderId = orderId;
		o.createdTime = createdTime;
	}

	/** 
	Computes sum of this object properties with corresponding properties of 
	specified <code>diffable</code> object. The result sum value stays in this object. 
	@param diffable object to add
	*/
	@Override
	protected void addTo(DiffableObject diffable) {
		// Reverses subtractFrom. A null reference field takes the base value, and long fields are
		// added back. For example, a price diff of 5 on a base of 100 gives 105.
		super.addTo(diffable);
		IpoOrderTo o = (IpoOrderTo)diffable;
		bidType = (IPOBidTypeEnum)TransferObjects.firstNonNull(bidType, o.bidType);
		createdTime = TransferObjects.addLong(createdTime, o.createdTime);
		instrument = (IPOInstrumentDataTO)TransferObjects.firstNonNull(instrument, o.instrument);
		orderId = (String)TransferObjects.firstNonNull(orderId, o.orderId);
		paymentType = (PaymentType)TransferObjects.firstNonNull(paymentType, o.paymentType);
		price = TransferObjects.addLong(price, o.price);
		size = TransferObjects.addLong(size, o.size);
	}


	/** 
	Determines whether this and the given object has equal properties.
	@param object object to compare
	@return <code>true</code> if the given object has equal property values.
	*/
	@Override
	public boolean equals(Object object) {
		// The cast assumes super.equals has already rejected objects of another class.
		if (!super.equals(object)) return false;
		IpoOrderTo that = (IpoOrderTo)object;
			if (bidType != null ? !bidType.equals(that.bidType) : that.bidType != null) return false;;
if (createdTime != that.createdTime) return false;if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;;
if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;;
if (paymentType != null ? !paymentType.equals(that.paymentType) : that.paymentType != null) return false;;
if (price != that.price) return false;if (size != that.size) return false;
		return true;
	}

	/** 
	Returns the hash code of this object.
	@return the hash code of this object.
	*/
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each long is cast to int, which keeps only the low 32 bits. Values that differ only in
		// their high bits therefore hash alike, while equals still tells them apart.
		result = result * 31 + (bidType != null ? bidType.hashCode() : 0);result = result * 31 + (int)createdTime;result = result * 31 + (instrument != null ? instrument.hashCode() : 0);result = result * 31 + (orderId != null ? orderId.hashCode() : 0);result = result * 31 + (paymentType != null ? paymentType.hashCode() : 0);result = result * 31 + (int)price;result = result * 31 + (int)size;
		return result;
	}

	/**
    Calls makeReadOnly() on this object and, if it took effect, on its aggregate properties.
    @return whether the call took effect on this object.
    */
    @Override
    public boolean makeReadOnly() {
        // Nested objects are finished only on the first effective call, so repeated calls do no
        // extra work. A field left null by subtractFrom would throw here.
        if (super.makeReadOnly()) {
            bidType.makeReadOnly();
			instrument.makeReadOnly();
			paymentType.makeReadOnly();
			return true;
        }
        return false;
    }

	@Override
	protected Object createCopy() {
		IpoOrderTo out = new IpoOrderTo();
		copyTo(out);
		return out;
	}

		/** 
		Returns the string representation of this object.
		@return the string representation of this object.
		*/	
		@Override
		public String toString() {
		return "IPOOrderTO{" +	"bidType=" + bidType + ", " +
	"createdTime=" + createdTime + ", " +
	"instrument=" + instrument + ", " +
	"orderId=" + orderId + ", " +
	"paymentType=" + paymentType + ", " +
	"price=" + price + ", " +
	"size=" + size + ", " +
	super.toString() +
		"}";
	}


}
