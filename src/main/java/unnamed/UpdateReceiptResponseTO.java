/*
 * Response to a receipt update carrying an error record and the request it answers, with a frozen
 * DEFAULT whose error is ErrorDetails.DEFAULT. getFullUpdate swaps the stored request for a
 * writable version. Once the protocol version is 68 or more, readFrom and writeTo handle errorTO
 * and then request after the base class. subtractFrom and addTo apply diff and merge to both
 * nested objects.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateReceiptResponseTO extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

	public static final UpdateReceiptResponseTO DEFAULT = new UpdateReceiptResponseTO();
	public UpdateReceiptResponseTO() {
		super();
		errorTO = ErrorDetails.DEFAULT;
	}
	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * Starts as UpdateReceiptRequest.INSTANCE and has no setter, so it changes only through
	 * getFullUpdate, readFrom, copyTo, subtractFrom and addTo.
	 */
	private UpdateReceiptRequest request = UpdateReceiptRequest.INSTANCE;
	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
		return request;
	}
	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		// The read-only check on this response runs first, so the request is replaced only after
		// ensureWritable returns.
		ensureWritable();
		return request = (UpdateReceiptRequest) request.makeWritable();
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return DEFAULT;
	}
	
	private ErrorDetails errorTO;
	public ErrorDetails getErrorTO(){
		return errorTO;
	}

	protected void copyTo(UpdateReceiptResponseTO to) {
		super.copyTo(to);
		UpdateReceiptResponseTO dest = (UpdateReceiptResponseTO) to;
		// Both fields are shared by reference with the copy.
		dest.request = request;
		dest.errorTO = errorTO;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		// Versions below 68 are rejected before super.readFrom(in) reads anything, so no field is
		// half-read.
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readFrom(in);
		// The read order, errorTO then request, must stay matched to writeTo.
		errorTO = (ErrorDetails)in.readObject();
		request = (UpdateReceiptRequest)in.readObject();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeTo(out);
		out.writeObject(errorTO);
		out.writeObject(request);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject base) {
		super.subtractFrom(base);
		UpdateReceiptResponseTO baseObj = (UpdateReceiptResponseTO) base;
		// Each diff call is paired with a merge call on the same field in addTo.
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.diff(errorTO, baseObj.errorTO);
		request = (UpdateReceiptRequest) com.fenvetro.mobtr.api.TransferObjects.diff(request, baseObj.request);
	}
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject base) {
		super.addTo(base);
		UpdateReceiptResponseTO baseObj = (UpdateReceiptResponseTO) base;
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.merge(errorTO, baseObj.errorTO);
		request = (UpdateReceiptRequest) com.fenvetro.mobtr.api.TransferObjects.merge(request, baseObj.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// The cast relies on super.equals having already returned true for obj.
		UpdateReceiptResponseTO other = (UpdateReceiptResponseTO) obj;
		if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) {
			return false;
		}
		if (request != null ? !request.equals(other.request) : other.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		// Both nested objects must be non-null here; the constructor and the field initializer
		// assign them.
		errorTO.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		UpdateReceiptResponseTO copy = new UpdateReceiptResponseTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		return new StringBuffer()
			.append("GedikUpdateReceiptResponseTO")
			.append("{")
			.append("errorTO=").append(errorTO).append(", ")
			.append("request=").append(request).append(", ")
			.append(super.toString())
			.append("}").toString();
	}
}
