package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
Response to an IPO orders request.
*/
public class IpoOrdersResponseTo extends UpdateResponse  implements Diffable {
	/** 
	Default instance with all default property values
	*/
	public static final IpoOrdersResponseTo INSTANCE = new IpoOrdersResponseTo();
	static {
		// Freezes the shared default response together with its default request, list and error.
		INSTANCE.makeReadOnly();
	}

	/**
	 * Starts at the frozen default request, so getFullUpdate copies it before anything can change
	 * it.
	 */
	private IpoOrdersRequestTo request = IpoOrdersRequestTo.INSTANCE;

	private ElementList orders = ElementList.EMPTY_LIST;

	private ErrorDetails error = ErrorDetails.DEFAULT;

	/** 
	Returns base request to which this response corresponds to.
	@return base request to which this response corresponds to.
	*/
	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	public ElementList getOrders() {
		return orders;
	}

	/** 
	Replaces the request of this response with its copy and returns that copy.
	@return full update object.
	*/
	@Override
	public ChangeRequest getFullUpdate() {
		// Replaces the request with a private copy so the caller can edit it without touching a
		// shared or frozen instance. This is only allowed while the response is mutable.
		ensureWritable();
		return request = (IpoOrdersRequestTo)request.makeWritable();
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
				Reads data for this object
				@param dr data reader
				@throws IOException if an IO error occurs
				*/
				@Override
				public void readFrom(DataReader dr) throws IOException {
					int protocolVersion = dr.getRegistrySize();
					// Protocol versions below 124 are refused in both directions.
					if (protocolVersion < 124)
						throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	
					// Fields are read as error, orders, request after the base fields. writeTo
					// must emit them in exactly this order.
					super.readFrom(dr);				error = (ErrorDetails)dr.readObject();
				orders = (ElementList)dr.readObject();
				request = (IpoOrdersRequestTo)dr.readObject();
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

	super.writeTo(dw);		dw.writeObject(error);
	dw.writeObject(orders);
	dw.writeObject(request);
}

	

		/**
		Subtracts properties of specified <code>diffable</code> object from corresponding 
		properties of this object. This operation essentially computes diff between them.
		@param diffable object to subtract
		*/
		@Override
		protected void subtractFrom(DiffableObject diffable) {
			super.subtractFrom(diffable);
		
		IpoOrdersResponseTo o = (IpoOrdersResponseTo)diffable;
		error = (ErrorDetails)TransferObjects.nullIfEqual(error, o.error);
		// The whole order list is compared as one value. Any change to any order resends the full
		// list rather than a per-element diff.
		orders = (ElementList)TransferObjects.nullIfEqual(orders, o.orders);
		request = (IpoOrdersRequestTo)TransferObjects.nullIfEqual(request, o.request);
	}

	protected void copyTo(IpoOrdersResponseTo copy) {
		// Copies references only, so the copy shares the orders list and error object.
		super.copyTo(copy);
		IpoOrdersResponseTo o = (IpoOrdersResponseTo)copy;
		o.request = request;
		o.orders = orders;
		o.error = error;
	}

	/** 
	Computes sum of this object properties with corresponding properties of 
	specified <code>diffable</code> object. The result sum value stays in this object. 
	@param diffable object to add
	*/
	@Override
	protected void addTo(DiffableObject diffable) {
		super.addTo(diffable);
		IpoOrdersResponseTo o = (IpoOrdersResponseTo)diffable;
		error = (ErrorDetails)TransferObjects.firstNonNull(error, o.error);
		// A null diff field falls back to the base value, reversing subtractFrom.
		orders = (ElementList)TransferObjects.firstNonNull(orders, o.orders);
		request = (IpoOrdersRequestTo)TransferObjects.firstNonNull(request, o.request);
	}


	/** 
	Determines whether this and the given object has equal properties.
	@param object object to compare
	@return <code>true</code> if the given object has equal property values.
	*/
	@Override
	public boolean equals(Object object) {
		if (!super.equals(object)) return false;
		IpoOrdersResponseTo that = (IpoOrdersResponseTo)object;
			if (error != null ? !error.equals(that.error) : that.error != null) return false;;
if (orders != null ? !orders.equals(that.orders) : that.orders != null) return false;;
if (request != null ? !request.equals(that.request) : that.request != null) return false;;
		return true;
	}

	/** 
	Returns the hash code of this object.
	@return the hash code of this object.
	*/
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (error != null ? error.hashCode() : 0);result = result * 31 + (orders != null ? orders.hashCode() : 0);result = result * 31 + (request != null ? request.hashCode() : 0);
		return result;
	}

	/**
    Calls makeReadOnly() on this object and, if it took effect, on its aggregate properties.
    @return whether the call took effect on this object.
    */
    @Override
    public boolean makeReadOnly() {
        // The nested error, orders and request are finished only when this object's own call took
        // effect.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
			orders.makeReadOnly();
			request.makeReadOnly();
			return true;
        }
        return false;
    }


	@Override
	protected Object createCopy() {
		IpoOrdersResponseTo out = new IpoOrdersResponseTo();
		copyTo(out);
		return out;
	}

		/** 
		Returns the string representation of this object.
		@return the string representation of this object.
		*/	
		@Override
		public String toString() {
		return "IPOOrdersResponseTO{" +	"error=" + error + ", " +
	"orders=" + orders + ", " +
	"request=" + request + ", " +
	super.toString() +
		"}";
	}


}
