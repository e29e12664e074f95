package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
Response to an IPO order cancel request.
*/
public class IpoCancelOrderResponseTo extends UpdateResponse  implements Diffable {
	/**
	Default instance with all default property values
	*/
	public static final IpoCancelOrderResponseTo INSTANCE = new IpoCancelOrderResponseTo();
	static {
		// Freezes the shared default response and, through makeReadOnly, its default error and
		// request.
		INSTANCE.makeReadOnly();
	}

	private IpoCancelOrderRequestTo request = IpoCancelOrderRequestTo.INSTANCE;

	/**
	 * Starts as the shared default error rather than null, so makeReadOnly can call through it
	 * safely.
	 */
	private ErrorDetails error = ErrorDetails.DEFAULT;

	/**
	Returns base request to which this response corresponds to.
	@return base request to which this response corresponds to.
	*/
	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	/**
	Replaces the request of this response with its copy and returns that copy.
	@return full update object.
	*/
	@Override
	public ChangeRequest getFullUpdate() {
		// The stored request is swapped for a copy, so later edits affect only this response's own
		// request. The response must still be mutable.
		ensureWritable();
		return request = (IpoCancelOrderRequestTo)request.makeWritable();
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
	Returns error details
	@return error details
	*/
	public ErrorDetails getError() {
		return error;
	}

				/**
				Reads data for this object
				@param dr data reader
				@throws IOException if an IO error occurs
				*/
				@Override
				public void readFrom(DataReader dr) throws IOException {
					int protocolVersion = dr.getRegistrySize();
					// Versions below 124 throw InvalidObjectException on read and write alike.
					if (protocolVersion < 124)
						throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

					// error is read before request, which must match the order used in writeTo.
					super.readFrom(dr);				error = (ErrorDetails)dr.readObject();
				request = (IpoCancelOrderRequestTo)dr.readObject();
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

		IpoCancelOrderResponseTo o = (IpoCancelOrderResponseTo)diffable;
		// Fields equal to the base become null, meaning unchanged in the diff.
		error = (ErrorDetails)TransferObjects.nullIfEqual(error, o.error);
		request = (IpoCancelOrderRequestTo)TransferObjects.nullIfEqual(request, o.request);
	}

	protected void copyTo(IpoCancelOrderResponseTo copy) {
		super.copyTo(copy);
		IpoCancelOrderResponseTo o = (IpoCancelOrderResponseTo)copy;
		o.error = error;
		o.request = request;
	}

	/**
	Computes sum of this object properties with corresponding properties of
	specified <code>diffable</code> object. The result sum value stays in this object.
	@param diffable object to add
	*/
	@Override
	protected void addTo(DiffableObject diffable) {
		super.addTo(diffable);
		IpoCancelOrderResponseTo o = (IpoCancelOrderResponseTo)diffable;
		// Null diff fields take the base values, so addTo after subtractFrom rebuilds the full
		// object.
		error = (ErrorDetails)TransferObjects.firstNonNull(error, o.error);
		request = (IpoCancelOrderRequestTo)TransferObjects.firstNonNull(request, o.request);
	}


	/**
	Determines whether this and the given object has equal properties.
	@param object object to compare
	@return <code>true</code> if the given object has equal property values.
	*/
	@Override
	public boolean equals(Object object) {
		if (!super.equals(object)) return false;
		IpoCancelOrderResponseTo that = (IpoCancelOrderResponseTo)object;
			if (error != null ? !error.equals(that.error) : that.error != null) return false;;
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
		result = result * 31 + (error != null ? error.hashCode() : 0);result = result * 31 + (request != null ? request.hashCode() : 0);
		return result;
	}

	/**
    Calls makeReadOnly() on this object and, if it took effect, on its aggregate properties.
    @return whether the call took effect on this object.
    */
    @Override
    public boolean makeReadOnly() {
        // Nested objects are finished only on the first effective call. A null left by
        // subtractFrom would throw here.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
			request.makeReadOnly();
			return true;
        }
        return false;
    }


	@Override
	protected Object createCopy() {
		IpoCancelOrderResponseTo out = new IpoCancelOrderResponseTo();
		copyTo(out);
		return out;
	}

		/**
		Returns the string representation of this object.
		@return the string representation of this object.
		*/
		@Override
		public String toString() {
		return "IPOCancelOrderResponseTO{" +	"error=" + error + ", " +
	"request=" + request + ", " +
	super.toString() +
		"}";
	}


}
