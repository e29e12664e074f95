package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order creation or carrying out of validation response
 */
public class IssueOrderResponse extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k {
	/**
	 * Shared default instance; it is returned by a().
	 */
	public static final IssueOrderResponse INSTANCE = new IssueOrderResponse();
	static { INSTANCE.n(); };

	/**
	 * IssueOrderRequest
	 */
	@Override
	public com.fenvetro.mobtr.api.c b() { return request; }
	@Override
	public com.fenvetro.mobtr.api.c i_() {
		// R() runs first, then request is replaced with the result of s_() and that same object is
		// returned.
		R(); request = (IssueOrderRequest)request.s_(); return request;
	}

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
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		// Versions below 124 are rejected before anything is read from the stream.
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in);
		// Read order is error, request, validationDetails, which differs from the field
		// declaration order; it must match the write method.
		error = (ErrorDetails)in.e();
		request = (IssueOrderRequest)in.e();
		validationDetails = (OrderValidationDetails3)in.e();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out);
		// Write order error, request, validationDetails must match the read order above.
		out.a(error);
		out.a(request);
		out.a(validationDetails);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		// Fields are merged through ag.a in the same order used for serialization.
		error = (ErrorDetails)com.fenvetro.mobtr.api.ag.a(error, inst.error);
		request = (IssueOrderRequest)com.fenvetro.mobtr.api.ag.a(request, inst.request);
		validationDetails = (OrderValidationDetails3)com.fenvetro.mobtr.api.ag.a(validationDetails, inst.validationDetails);
	}

	protected void copyInto(IssueOrderResponse diffable) {
		super.a(diffable );

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		// References are shared with the copy, not duplicated.
		inst.request = request;
		inst.error = error;
		inst.validationDetails = validationDetails;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		IssueOrderResponse inst = (IssueOrderResponse)diffable;

		error = (ErrorDetails)com.fenvetro.mobtr.api.ag.b(error, inst.error);
		request = (IssueOrderRequest)com.fenvetro.mobtr.api.ag.b(request, inst.request);
		validationDetails = (OrderValidationDetails3)com.fenvetro.mobtr.api.ag.b(validationDetails, inst.validationDetails);
	}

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

	@Override
	public boolean n() { if (super.n()){
		error.n();
		request.n();
		validationDetails.n();

		return true;
	} else return false; }

	@Override
	protected Object o() {
		IssueOrderResponse copy = new IssueOrderResponse();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOIssueOrderResponseTO{" +
		"error" + "=" + error + ", "+
		"request" + "=" + request + ", "+
		"validationDetails" + "=" + validationDetails + ", "+
		super.toString()+"}"; }

}
