package unnamed;

public class PositionActionResponseTO extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k {
	/**
	 * Private default instance, returned by a() and run through n() when the class is loaded.
	 */
	private static final PositionActionResponseTO INSTANCE = new PositionActionResponseTO();

	private PositionActionRequestTO request = PositionActionRequestTO.INSTANCE;
	private String error = "";
	private ErrorDetails errorTO = ErrorDetails.DEFAULT;

	public PositionActionResponseTO() {
	}

	static {
		INSTANCE.n();
	}

	/**
	 * Calls R() first, then replaces request with the result of s_() and returns that new value.
	 */
	public com.fenvetro.mobtr.api.c i_() {
		R();
		return request = (PositionActionRequestTO)request.s_();
	}

	public com.fenvetro.mobtr.api.c b() {
		return request;
	}

	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	protected void copyTo(PositionActionResponseTO target) {
		super.a(target);
		target.request = request;
		target.error = error;
		target.errorTO = errorTO;
	}

	public void a(com.fenvetro.mobtr.api.i input) throws java.io.IOException {
		int version = input.g();
		// Versions below 7 cannot carry this response.
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(input);
		error = input.a();
		// errorTO exists on the wire only from version 61; with older peers it keeps
		// ErrorDetails.DEFAULT or its current value.
		if (version >= 61) {
		errorTO = (ErrorDetails)input.e();
		}
		// request is read last, after error and errorTO; the writer uses the same order.
		request = (PositionActionRequestTO)input.e();
	}

	public void a(com.fenvetro.mobtr.api.j output) throws java.io.IOException {
		int version = output.a();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(output);
		output.a(error);
		// Omitted for peers below 61 so the stream keeps their layout; request still comes after
		// it.
		if (version >= 61) {
		output.a(errorTO);
		}
		output.a(request);
	}

	protected void a(com.fenvetro.mobtr.api.q baseO) {
		super.a(baseO);
		PositionActionResponseTO base = (PositionActionResponseTO)baseO;
		error = (String)com.fenvetro.mobtr.api.ag.a(error, base.error);
		errorTO = (ErrorDetails)com.fenvetro.mobtr.api.ag.a(errorTO, base.errorTO);
		request = (PositionActionRequestTO)com.fenvetro.mobtr.api.ag.a(request, base.request);
	}

	protected void b(com.fenvetro.mobtr.api.q targetO) {
		super.b(targetO);
		PositionActionResponseTO target = (PositionActionResponseTO)targetO;
		error = (String)com.fenvetro.mobtr.api.ag.b(error, target.error);
		errorTO = (ErrorDetails)com.fenvetro.mobtr.api.ag.b(errorTO, target.errorTO);
		request = (PositionActionRequestTO)com.fenvetro.mobtr.api.ag.b(request, target.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		PositionActionResponseTO other = (PositionActionResponseTO)o;
		if (error != null ? !error.equals(other.error) : other.error != null) return false;
		if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	/**
	 * Runs n() on the nested errorTO and request only after the superclass call returns true.
	 */
	public boolean n() {
		if (!super.n()) return false;
		errorTO.n();
		request.n();
		return true;
	}

	protected Object o() {
		PositionActionResponseTO copy = new PositionActionResponseTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PositionActionResponseTO{");
		sb.append("error=").append(error);
		sb.append(", ").append("errorTO=").append(errorTO);
		sb.append(", ").append("request=").append(request);
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

}
