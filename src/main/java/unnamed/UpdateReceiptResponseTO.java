package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to an UpdateReceiptRequest, carrying that request and an error; only protocol version
 * 68 or later can read or write it.
 */
public class UpdateReceiptResponseTO extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k {

	public static final UpdateReceiptResponseTO DEFAULT = new UpdateReceiptResponseTO();
	public UpdateReceiptResponseTO() {
		super();
		// Error defaults to ErrorDetails.DEFAULT rather than null, so n() can call errorTO.n()
		// without a null check.
		errorTO = ErrorDetails.DEFAULT;
	}
	static {
		// Runs n() on the shared DEFAULT once its fields are set up; every method below treats
		// DEFAULT as the base value.
		DEFAULT.n();
	}

	private UpdateReceiptRequest request = UpdateReceiptRequest.INSTANCE;
	public com.fenvetro.mobtr.api.c b() {
		return request;
	}
	public com.fenvetro.mobtr.api.c i_() {
		// R() runs before the request is replaced, so any check it makes happens before this
		// object changes.
		R();
		return request = (UpdateReceiptRequest) request.s_();
	}

	public com.fenvetro.mobtr.api.q a() {
		return DEFAULT;
	}
	
	private ErrorDetails errorTO;
	public ErrorDetails getErrorTO(){
		return errorTO;
	}

	protected void copyTo(UpdateReceiptResponseTO to) {
		super.a(to);
		UpdateReceiptResponseTO dest = (UpdateReceiptResponseTO) to;
		dest.request = request;
		dest.errorTO = errorTO;
	}

	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		// Versions below 68 are rejected before super.a(in) reads anything, so no field is
		// half-read.
		int protocolVersion = in.g();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(in);
		// Read order must match the write order below: error first, then request.
		errorTO = (ErrorDetails)in.e();
		request = (UpdateReceiptRequest)in.e();
	}

	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int protocolVersion = out.a();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(out);
		out.a(errorTO);
		out.a(request);
	}

	protected void a(com.fenvetro.mobtr.api.q base) {
		super.a(base);
		UpdateReceiptResponseTO baseObj = (UpdateReceiptResponseTO) base;
		// Each field is combined with the base's field through ag.a; b() below does the same
		// through ag.b, and both must cover the same fields.
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.ag.a(errorTO, baseObj.errorTO);
		request = (UpdateReceiptRequest) com.fenvetro.mobtr.api.ag.a(request, baseObj.request);
	}
	protected void b(com.fenvetro.mobtr.api.q base) {
		super.b(base);
		UpdateReceiptResponseTO baseObj = (UpdateReceiptResponseTO) base;
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.ag.b(errorTO, baseObj.errorTO);
		request = (UpdateReceiptRequest) com.fenvetro.mobtr.api.ag.b(request, baseObj.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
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

	public boolean n() {
		if (!super.n()) {
			return false;
		}
		// errorTO and request are expected to be non-null here; a stream that leaves either null
		// makes this throw.
		errorTO.n();
		request.n();
		return true;
	}

	protected Object o() {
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
