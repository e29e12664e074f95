package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
Request to cancel an IPO order.
*/
public class IpoCancelOrderRequestTo extends ChangeRequest  implements Diffable {
	/**
	Default instance with all default property values
	*/
	public static final IpoCancelOrderRequestTo INSTANCE = new IpoCancelOrderRequestTo();
	static {
		// Freezes the shared default cancel request; isDefault compares against it.
		INSTANCE.makeReadOnly();
	}

	/**
    Determines whether this object equals the default instance.
    @return <code>true</code> if this object equals the default instance.
     */
    @Override
    public boolean isDefault() {
        // True only when both orderId and symbol match the default instance.
        return equals(INSTANCE);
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
	 * Both fields default to the empty string, so an unset request is still non-null on the wire.
	 */
	private String orderId = "";

	private String symbol = "";

	/**
	Sets orderId of this property to specified value.
	@param orderId new value
	*/
	public void setOrderId(String orderId) {
		// Mutation is refused once the object is frozen, and the value is validated before it is
		// stored.
		ensureWritable();		checkNotNull(orderId);
		this.orderId = orderId;
	}

	/**
	Sets symbol of this property to specified value.
	@param symbol new value
	*/
	public void setSymbol(String symbol) {
		ensureWritable();		checkNotNull(symbol);
		this.symbol = symbol;
	}

				/**
				Reads data for this object
				@param dr data reader
				@throws IOException if an IO error occurs
				*/
				@Override
				public void readFrom(DataReader dr) throws IOException {
					int protocolVersion = dr.getRegistrySize();
					// Protocol versions below 124 cannot carry this request; both directions
					// throw.
					if (protocolVersion < 124)
						throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

					// orderId is read before symbol, matching the write order in writeTo.
					super.readFrom(dr);				orderId = dr.readString();
				symbol = dr.readString();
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

	super.writeTo(dw);		dw.writeString(orderId);
	dw.writeString(symbol);
}



		/**
		Subtracts properties of specified <code>diffable</code> object from corresponding
		properties of this object. This operation essentially computes diff between them.
		@param diffable object to subtract
		*/
		@Override
		protected void subtractFrom(DiffableObject diffable) {
			super.subtractFrom(diffable);

		IpoCancelOrderRequestTo o = (IpoCancelOrderRequestTo)diffable;
		// Each string becomes null when it equals the base, so the diff only carries changed
		// fields.
		orderId = (String)TransferObjects.nullIfEqual(orderId, o.orderId);
		symbol = (String)TransferObjects.nullIfEqual(symbol, o.symbol);
	}

	protected void copyTo(IpoCancelOrderRequestTo copy) {
		super.copyTo(copy);
		IpoCancelOrderRequestTo o = (IpoCancelOrderRequestTo)copy;
		o.symbol = symbol;
		o.orderId = orderId;
	}

	/**
	Computes sum of this object properties with corresponding properties of
	specified <code>diffable</code> object. The result sum value stays in this object.
	@param diffable object to add
	*/
	@Override
	protected void addTo(DiffableObject diffable) {
		super.addTo(diffable);
		IpoCancelOrderRequestTo o = (IpoCancelOrderRequestTo)diffable;
		// A null diff value takes the base value, restoring what subtractFrom removed.
		orderId = (String)TransferObjects.firstNonNull(orderId, o.orderId);
		symbol = (String)TransferObjects.firstNonNull(symbol, o.symbol);
	}


	/**
	Determines whether this and the given object has equal properties.
	@param object object to compare
	@return <code>true</code> if the given object has equal property values.
	*/
	@Override
	public boolean equals(Object object) {
		if (!super.equals(object)) return false;
		IpoCancelOrderRequestTo that = (IpoCancelOrderRequestTo)object;
			if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;;
if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;;
		return true;
	}

	/**
	Returns the hash code of this object.
	@return the hash code of this object.
	*/
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// The hash combines orderId then symbol in the same order that equals compares them.
		result = result * 31 + (orderId != null ? orderId.hashCode() : 0);result = result * 31 + (symbol != null ? symbol.hashCode() : 0);
		return result;
	}

	@Override
	protected Object createCopy() {
		IpoCancelOrderRequestTo out = new IpoCancelOrderRequestTo();
		copyTo(out);
		return out;
	}

		/**
		Returns the string representation of this object.
		@return the string representation of this object.
		*/
		@Override
		public String toString() {
		return "IPOCancelOrderRequestTO{" +	"orderId=" + orderId + ", " +
	"symbol=" + symbol + ", " +
	super.toString() +
		"}";
	}


}
