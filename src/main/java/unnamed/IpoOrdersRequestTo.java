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
Request for IPO orders
*/
public class IpoOrdersRequestTo extends ChangeRequest  implements Diffable {
	/** 
	Default instance with all default property values
	*/
	public static final IpoOrdersRequestTo INSTANCE = new IpoOrdersRequestTo();
	static {
		// Freezes the shared default so it can be compared against in isDefault and returned from
		// blank without being modified.
		INSTANCE.makeReadOnly();
	}

	/**
    Determines whether this object equals the default instance.
    @return <code>true</code> if this object equals the default instance.
     */
    @Override
    public boolean isDefault() {
        // A request counts as default when every property, including dummy, equals the shared
        // instance.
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

	private String dummy = "";

	/** 
	Sets dummy of this property to specified value.
	@param dummy new value
	*/
	public void setDummy(String dummy) {
		// Rejects changes to a frozen instance before validating and storing the new value.
		ensureWritable();		checkNotNull(dummy);
		this.dummy = dummy;
	}

				/**
				Reads data for this object
				@param dr data reader
				@throws IOException if an IO error occurs
				*/
				@Override
				public void readFrom(DataReader dr) throws IOException {
					int protocolVersion = dr.getRegistrySize();
					// Requests on protocol versions below 124 fail both ways with
					// InvalidObjectException.
					if (protocolVersion < 124)
						throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
	
					// The base fields come first, then dummy. writeTo must keep the same order.
					super.readFrom(dr);				dummy = dr.readString();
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

	super.writeTo(dw);		dw.writeString(dummy);
}

	

		/**
		Subtracts properties of specified <code>diffable</code> object from corresponding 
		properties of this object. This operation essentially computes diff between them.
		@param diffable object to subtract
		*/
		@Override
		protected void subtractFrom(DiffableObject diffable) {
			super.subtractFrom(diffable);
		
		IpoOrdersRequestTo o = (IpoOrdersRequestTo)diffable;
		// Becomes null when unchanged from the base, marking the field as absent in the diff.
		dummy = (String)TransferObjects.nullIfEqual(dummy, o.dummy);
	}

	protected void copyTo(IpoOrdersRequestTo copy) {
		// The base copy runs first, then dummy is shared by reference.
		super.copyTo(copy);
		IpoOrdersRequestTo o = (IpoOrdersRequestTo)copy;
		o.dummy = dummy;
	}

	/** 
	Computes sum of this object properties with corresponding properties of 
	specified <code>diffable</code> object. The result sum value stays in this object. 
	@param diffable object to add
	*/
	@Override
	protected void addTo(DiffableObject diffable) {
		super.addTo(diffable);
		IpoOrdersRequestTo o = (IpoOrdersRequestTo)diffable;
		// Keeps this value unless it is null, in which case it takes the base value, undoing
		// subtractFrom.
		dummy = (String)TransferObjects.firstNonNull(dummy, o.dummy);
	}


	/** 
	Determines whether this and the given object has equal properties.
	@param object object to compare
	@return <code>true</code> if the given object has equal property values.
	*/
	@Override
	public boolean equals(Object object) {
		if (!super.equals(object)) return false;
		IpoOrdersRequestTo that = (IpoOrdersRequestTo)object;
			if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) return false;;
		return true;
	}

	/** 
	Returns the hash code of this object.
	@return the hash code of this object.
	*/
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
		return result;
	}

	@Override
	protected Object createCopy() {
		IpoOrdersRequestTo out = new IpoOrdersRequestTo();
		copyTo(out);
		return out;
	}

		/** 
		Returns the string representation of this object.
		@return the string representation of this object.
		*/	
		@Override
		public String toString() {
		return "IPOOrdersRequestTO{" +	"dummy=" + dummy + ", " +
	super.toString() +
		"}";
	}


}
