/*
 * Wraps a TimeAndSalesRequestTO in a timestamped response and exposes it as the ChangeRequest
 * returned by getUpdate and getFullUpdate. Streaming, diffing, copying, equality and freezing each
 * defer to the base class first and then handle the single request field. The shared DEFAULT holds
 * TimeAndSalesRequestTO.DEFAULT and is frozen at class load.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesResponseTO extends TimestampResponseTO implements Diffable {
	// Fields
	private TimeAndSalesRequestTO request = TimeAndSalesRequestTO.DEFAULT;

	public static final TimeAndSalesResponseTO DEFAULT = new TimeAndSalesResponseTO();

	static {
		DEFAULT.makeReadOnly();
	}

  /**
   * Returns the held request unchanged, skipping the writability handling that getFullUpdate
   * performs.
   */
  @Override
  public ChangeRequest getUpdate()
  {
    return request;
  }
  
  // Replaces the request with a mutable copy before handing it out
  @Override
  public ChangeRequest getFullUpdate() {
    // The response itself must be writable, because the request field is reassigned. Storing the
    // result means later calls to getUpdate and getFullUpdate return that same request object.
    ensureWritable();
    request = (TimeAndSalesRequestTO)request.makeWritable();
    return request;
  }

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	/**
	 * Copies only the reference, so the source and the copy point to the same request object.
	 */
	protected void copyTo(TimeAndSalesResponseTO target) {
		super.copyTo(target);
		TimeAndSalesResponseTO copy = (TimeAndSalesResponseTO) target;
		copy.request = this.request;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Rejects versions below 77, then reads the base fields followed by the request object.
		// writeTo applies the same floor and the same order.
		int version = reader.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.readFrom(reader);
    
		this.request = (TimeAndSalesRequestTO) reader.readObject();
    
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		if (version < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.writeTo(writer);
    
		writer.writeObject(this.request);
	}


	/**
	 * After the base diff, the request is replaced by the result of nullIfEqual against other's
	 * request.
	 */
	@Override
	protected void subtractFrom(DiffableObject other) {
		super.subtractFrom(other);
		TimeAndSalesResponseTO that = (TimeAndSalesResponseTO) other;
		this.request = (TimeAndSalesRequestTO) TransferObjects.nullIfEqual(this.request, that.request);
	}

	/**
	 * Recombines with firstNonNull, passing this object's request first.
	 */
	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		TimeAndSalesResponseTO that = (TimeAndSalesResponseTO) other;
		this.request = (TimeAndSalesRequestTO) TransferObjects.firstNonNull(this.request, that.request);
	}

	/**
	 * Compares the request with a null-aware check only after super.equals has accepted other.
	 */
	@Override
	public boolean equals(Object other) {
		TimeAndSalesRequestTO otherRequest;
		boolean result = true;
		if (!super.equals(other)) {
			return false;
		}
		TimeAndSalesResponseTO that = (TimeAndSalesResponseTO) other;
    
		TimeAndSalesRequestTO ownRequest = this.request;
    
		otherRequest = that.request;
		if (ownRequest != null ? !ownRequest.equals(otherRequest) : null != otherRequest) {
			result = false;
		}
    
		return result;
	}

	/**
	 * Computes super.hashCode() * 31 plus the request's hash, adding 0 for a null request. For
	 * example, a base hash of 3 and a request hash of 10 give 103.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode() * 31;
    
		hash = hash + (this.request == null ? 0 : this.request.hashCode());
    
		return hash;
	}

	@Override
	public String toString() {
		return new StringBuffer(128).append("TimeAndSalesResponseTO").append('{').append("request=").append(this.request).append(", ").append(super.toString()).append('}').toString();
	}

  
	/**
	 * The held request is frozen only when super.makeReadOnly() returns true.
	 */
	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			this.request.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		TimeAndSalesResponseTO copy = new TimeAndSalesResponseTO();
		this.copyTo(copy);
		return copy;
	}

	/**
	 * Guarded by ensureWritable. Unlike getFullUpdate, it stores the given object as is, without
	 * making it writable.
	 */
	public void setRequest(TimeAndSalesRequestTO request) {
		ensureWritable();
		this.request = request;
	}
}
