/*
 * Carries the outcome of an order request: the request itself, error details and validation
 * details. A frozen INSTANCE serves as the shared default that blank returns. getUpdate hands out
 * the held request unchanged, while getFullUpdate first swaps it for a writable form.
 * Serialization requires protocol version 124 or higher and moves error, request and
 * validationDetails in one fixed order on both sides. Delta arithmetic uses diff and merge for all
 * three nested objects.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order creation or carrying out of validation response
 */
public class IssueOrderResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
	public static final IssueOrderResponse INSTANCE = new IssueOrderResponse();
	static { INSTANCE.makeReadOnly(); };

	/**
	 * IssueOrderRequest
	 */
	@Override
	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() { return request; }
	/**
	 * ensureWritable runs on this response before request is replaced by the result of
	 * makeWritable, so the caller gets the held request in writable form. The cast expects
	 * makeWritable to return an IssueOrderRequest.
	 */
	@Override
	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		ensureWritable(); request = (IssueOrderRequest)request.makeWritable(); return request;
	}

	/**
	 * Starts as the shared IssueOrderRequest.INSTANCE and is returned by getUpdate as is.
	 */
	private IssueOrderRequest request = IssueOrderRequest.INSTANCE;

	/**
	 * Error details.
	 */
	private ErrorDetails error = ErrorDetails.DEFAULT;
	public ErrorDetails getError() { return error; }

	/**
	 * Validation details
	 */
	private OrderValidationDetails3 validationDetails = OrderValidationDetails3.DEFAULT;
	public OrderValidationDetails3 getValidationDetails() { return validationDetails; }

	public IssueOrderResponse() {
	}

	@Override
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		// After the base fields, reads error, request and validationDetails in the order writeTo
		// writes them.
		super.readFrom(in);
		error = (ErrorDetails)in.readObject();
		request = (IssueOrderRequest)in.readObject();
		validationDetails = (OrderValidationDetails3)in.readObject();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(error);
		out.writeObject(request);
		out.writeObject(validationDetails);
	}

	/**
	 * Every field here is a nested transfer object, so all three go through diff, unlike the enum
	 * field in IssueOrderRequest.
	 */
	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		error = (ErrorDetails)com.fenvetro.mobtr.api.TransferObjects.diff(error, inst.error);
		request = (IssueOrderRequest)com.fenvetro.mobtr.api.TransferObjects.diff(request, inst.request);
		validationDetails = (OrderValidationDetails3)com.fenvetro.mobtr.api.TransferObjects.diff(validationDetails, inst.validationDetails);
	}

	/**
	 * Shares the three references with the target instead of duplicating them.
	 */
	protected void copyTo(IssueOrderResponse diffable) {
		super.copyTo(diffable );

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		inst.request = request;
		inst.error = error;
		inst.validationDetails = validationDetails;
	}

	/**
	 * Counterpart of subtractFrom, using merge for each of the three fields.
	 */
	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		error = (ErrorDetails)com.fenvetro.mobtr.api.TransferObjects.merge(error, inst.error);
		request = (IssueOrderRequest)com.fenvetro.mobtr.api.TransferObjects.merge(request, inst.request);
		validationDetails = (OrderValidationDetails3)com.fenvetro.mobtr.api.TransferObjects.merge(validationDetails, inst.validationDetails);
	}

	/**
	 * Casts happen only after super.equals(o) is true, and a null field matches only null.
	 */
	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(error != null ? error.equals(((IssueOrderResponse)o).error) : ((IssueOrderResponse)o).error == null) &&
		(request != null ? request.equals(((IssueOrderResponse)o).request) : ((IssueOrderResponse)o).request == null) &&
		(validationDetails != null ? validationDetails.equals(((IssueOrderResponse)o).validationDetails) : ((IssueOrderResponse)o).validationDetails == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (error != null ? error.hashCode() : 0);
		result = 31*result + (request != null ? request.hashCode() : 0);
		result = 31*result + (validationDetails != null ? validationDetails.hashCode() : 0);
		return result;
	}

	/**
	 * Freezes error, request and validationDetails only when the base call returns true. The
	 * default request is IssueOrderRequest.INSTANCE, which that class's static block already
	 * froze.
	 */
	@Override
	public boolean makeReadOnly() { if (super.makeReadOnly()){
		error.makeReadOnly();
		request.makeReadOnly();
		validationDetails.makeReadOnly();

		return true;
	} else return false; }

	@Override
	protected Object createCopy() {
		IssueOrderResponse copy = new IssueOrderResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOIssueOrderResponseTO{" +
		"error" + "=" + error + ", "+
		"request" + "=" + request + ", "+
		"validationDetails" + "=" + validationDetails + ", "+
		super.toString()+"}"; }

}
