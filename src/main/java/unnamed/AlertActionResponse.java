/*
 * Pairs an alert change request with its error details as the reply to that change, both held as
 * replaceable nested objects. getUpdate exposes the request as it is, while getFullUpdate first
 * swaps in a writable version of it. The remaining methods serialize, diff, merge, compare, hash
 * and freeze the error and the request in the same pattern, with a read-only INSTANCE as the
 * blank.
 */
package unnamed;

import java.io.IOException;

public class AlertActionResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable  {

	public static final AlertActionResponse INSTANCE = new AlertActionResponse();
	static {
		INSTANCE.makeReadOnly();
	}

	//blank instance
	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Starts as the shared read-only request INSTANCE, so it must be replaced through
	 * getFullUpdate or setRequest before anything is edited on it.
	 */
	private AlertActionRequest request = AlertActionRequest.INSTANCE;
	private ErrorDetails error = ErrorDetails.DEFAULT;
	
	public ErrorDetails getError() {
		return error;
	}

	public void setError(ErrorDetails error) {
		ensureWritable();
		checkNotNull(error);
		this.error = error;
	}

	public void setRequest(AlertActionRequest request) {
		ensureWritable();
		checkNotNull(request);
		this.request = request;
	}

	/**
	 * Returns the field itself, which may still be the shared read-only request.
	 */
	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
		return request;
	}

	@Override
	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		// Stores what makeWritable returns back in the field, so the response and the caller hold
		// the same writable request afterwards; the response itself must be writable for this to
		// work.
		ensureWritable();
		return request = (AlertActionRequest) request.makeWritable();
	}
	
		
	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		int protocolVersion = input.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readFrom(input);		
		// The stream holds error first and request second; writeTo must use the same order.
		error = (ErrorDetails) input.readObject();
		request = (AlertActionRequest) input.readObject();
	}	
	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws IOException {
		int protocolVersion = output.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.writeTo(output);
		output.writeObject(error);
		output.writeObject(request);
	}	
	
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.subtractFrom(referer);
		AlertActionResponse ref = (AlertActionResponse) referer;
		// Both nested objects are diffed against the referer's, and addTo undoes this with merge.
		error = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.diff(error, ref.error);
		request = (AlertActionRequest) com.fenvetro.mobtr.api.TransferObjects.diff(request, ref.request);
	}

	//copying
	protected void copyTo(AlertActionResponse copy) {
		super.copyTo(copy);
		copy.request = request;
		copy.error = error;
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.addTo(referer);
		AlertActionResponse ref = (AlertActionResponse) referer;
		error = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.merge(error, ref.error);
		request = (AlertActionRequest) com.fenvetro.mobtr.api.TransferObjects.merge(request, ref.request);
	}

	//equality
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AlertActionResponse obj = (AlertActionResponse) o;
		if (error != null ? !error.equals(obj.error) : obj.error != null) return false;
		if (request != null ? !request.equals(obj.request) : obj.request != null) return false;
		return true;	
	}
	
	public int hashCode() {
		int hash;
		hash = super.hashCode();
		hash = 31 * hash + (error != null ? error.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		return hash;
	}	
	
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) return false;
		// Error and request are frozen only when the parent call returned true.
		this.error.makeReadOnly();
		this.request.makeReadOnly();
		return true;			
	}

	//return a copy of this object
	protected Object createCopy() {
		AlertActionResponse copy = new AlertActionResponse();
		copyTo(copy);
		return copy;
	}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertActionResponseTO{");
		buf.append("error=").append(error).append(", ");
		buf.append("request=").append(request).append(", ");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
