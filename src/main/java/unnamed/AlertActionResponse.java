package unnamed;

import java.io.IOException;

/**
 * Response to an alert action, carrying error details and the request it answers.
 */
public class AlertActionResponse extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k  {

	public static final AlertActionResponse INSTANCE = new AlertActionResponse();
	static {
		INSTANCE.n();
	}

	//blank instance
	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	/**
	 * Defaults to the shared blank request, so a fresh response always has a non-null request.
	 */
	private AlertActionRequest request = AlertActionRequest.INSTANCE;
	private ErrorDetails error = ErrorDetails.DEFAULT;
	
	public ErrorDetails getError() {
		return error;
	}

	public com.fenvetro.mobtr.api.c b() {
		return request;
	}

	@Override
	public com.fenvetro.mobtr.api.c i_() {
		// The new request object from s_() replaces the held one, and b() returns it afterwards.
		return request = (AlertActionRequest) request.s_();
	}
	
		
	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		int protocolVersion = input.g();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
		// Error is read before request, matching the writer below.
		error = (ErrorDetails) input.e();
		request = (AlertActionRequest) input.e();
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
		// Error first, then request; keep in step with the reader.
		output.a(error);
		output.a(request);
	}	
	
	protected void a(com.fenvetro.mobtr.api.q referer) {
		super.a(referer);
		AlertActionResponse ref = (AlertActionResponse) referer;
		error = (ErrorDetails) com.fenvetro.mobtr.api.ag.a(error, ref.error);
		request = (AlertActionRequest) com.fenvetro.mobtr.api.ag.a(request, ref.request);
	}

	//copying
	protected void copyTo(AlertActionResponse copy) {
		super.a(copy);
		// Shallow copy: request and error objects are shared with the copy.
		copy.request = request;
		copy.error = error;
	}

	protected void b(com.fenvetro.mobtr.api.q referer) {
		super.b(referer);
		AlertActionResponse ref = (AlertActionResponse) referer;
		error = (ErrorDetails) com.fenvetro.mobtr.api.ag.b(error, ref.error);
		request = (AlertActionRequest) com.fenvetro.mobtr.api.ag.b(request, ref.request);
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
	
	public boolean n() {
		if (!super.n()) return false;
		// n() is called on both fields, so neither may be null.
		this.error.n();
		this.request.n();
		return true;			
	}

	//return a copy of this object
	protected Object o() {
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
