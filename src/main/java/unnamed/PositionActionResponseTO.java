/*
 * Wraps the outcome of a position action: an error text, a structured error object and the request
 * it answers. getFullUpdate and getUpdate expose that request to the parent's update handling, and
 * the private read-only INSTANCE is the template returned by blank(). Serialization writes the
 * error, then errorTO from protocol version 61 onward, then the request, and readFrom reads in
 * that same order.
 */
package unnamed;

public class PositionActionResponseTO extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
	private static final PositionActionResponseTO INSTANCE = new PositionActionResponseTO();

	/**
	 * Starts out pointing at the shared read-only request template; getFullUpdate replaces it with
	 * whatever makeWritable returns before callers edit it.
	 */
	private PositionActionRequestTO request = PositionActionRequestTO.INSTANCE;
	private String error = "";
	private ErrorDetails errorTO = ErrorDetails.DEFAULT;

	public PositionActionResponseTO() {
	}

	static {
		INSTANCE.makeReadOnly();
	}

	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		// The response itself is checked for writability first, since the next step reassigns its
		// request field.
		ensureWritable();
		return request = (PositionActionRequestTO)request.makeWritable();
	}

	/**
	 * Returns the current request unchanged, which may still be the shared read-only template if
	 * getFullUpdate was never called.
	 */
	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
		return request;
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	protected void copyTo(PositionActionResponseTO target) {
		super.copyTo(target);
		target.request = request;
		target.error = error;
		target.errorTO = errorTO;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		int version = input.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		error = input.readString();
		// At a version below 61 the stream has no errorTO, so a freshly built response keeps
		// ErrorDetails.DEFAULT.
		if (version >= 61) {
		errorTO = (ErrorDetails)input.readObject();
		}
		request = (PositionActionRequestTO)input.readObject();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeString(error);
		if (version >= 61) {
		output.writeObject(errorTO);
		}
		output.writeObject(request);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject baseO) {
		super.subtractFrom(baseO);
		PositionActionResponseTO base = (PositionActionResponseTO)baseO;
		// Fields are handled in wire order. The error goes through nullIfEqual, while errorTO and
		// request are diffed as nested objects; addTo pairs them back with firstNonNull and merge.
		error = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(error, base.error);
		errorTO = (ErrorDetails)com.fenvetro.mobtr.api.TransferObjects.diff(errorTO, base.errorTO);
		request = (PositionActionRequestTO)com.fenvetro.mobtr.api.TransferObjects.diff(request, base.request);
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject targetO) {
		super.addTo(targetO);
		PositionActionResponseTO target = (PositionActionResponseTO)targetO;
		error = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(error, target.error);
		errorTO = (ErrorDetails)com.fenvetro.mobtr.api.TransferObjects.merge(errorTO, target.errorTO);
		request = (PositionActionRequestTO)com.fenvetro.mobtr.api.TransferObjects.merge(request, target.request);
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
	 * Freezing extends to errorTO and request only after the parent agrees; a false from the
	 * parent is returned without touching them.
	 */
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) return false;
		errorTO.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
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
