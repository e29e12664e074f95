/*
 * Holds the answer to an AggregatePositionsRequest: account and position element lists, an
 * ErrorDetails and the request itself, which getUpdate and getFullUpdate expose to the base
 * response type. After the base state the fields go on the wire as accounts, error, positions,
 * request, with error present only from protocol version 106, and readFrom must read them in
 * exactly that order. Diffing passes each field as a whole object through nullIfEqual in
 * subtractFrom and firstNonNull in addTo. The constructor fills every field with a shared default,
 * and makeReadOnly calls into all four without a null check, so they must stay non-null.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AggregatePositionsResponse extends UpdateResponse implements Diffable {
	// ===== Blank instance of this class
	public static final AggregatePositionsResponse DEFAULT = new AggregatePositionsResponse();
	static {
		DEFAULT.makeReadOnly();
	}

	private ElementList accounts;
	private ElementList positions;
	private ErrorDetails error;
	private AggregatePositionsRequest request;

	public DiffableObject blank() { return DEFAULT; }

	public String toString() {
		return "GedikAggregatePositionsResponseTO{" +
			"accounts=" + accounts+ ", " + 
			"error=" + error+ ", " + 
			"positions=" + positions+ ", " + 
			"request=" + request+ ", " + 
			super.toString() + "}";
	}

	// ===== Copying
	protected void copyTo(AggregatePositionsResponse bean) {
		super.copyTo(bean);
		// Assigns references only, so the copy shares the same list, error and request objects as
		// the source.
		bean.accounts = accounts;
		bean.positions = positions;
		bean.error = error;
		bean.request = request;
	}

	// ===== Serialization / Deserialization
	public void readFrom(DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.readFrom(in);
		accounts = (ElementList)in.readObject();
		// Below version 106 no error is read, so it keeps its prior value, ErrorDetails.DEFAULT on
		// a new instance.
		if (protocolVersion >= 106)
			error = (ErrorDetails)in.readObject();
		positions = (ElementList)in.readObject();
		request = (AggregatePositionsRequest)in.readObject();
	}

	public void writeTo(DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.writeTo(out);
		out.writeObject(accounts);
		if (protocolVersion >= 106)
			out.writeObject(error);
		out.writeObject(positions);
		out.writeObject(request);
	}

	// ===== Diff Support
	protected void subtractFrom(DiffableObject oldObject) {
		super.subtractFrom(oldObject);
		AggregatePositionsResponse oldBean = (AggregatePositionsResponse)oldObject;
		// Each field goes through nullIfEqual as a whole object, never element by element within
		// the lists; addTo must handle the same four fields.
		accounts = (ElementList)TransferObjects.nullIfEqual(accounts, oldBean.accounts);
		error = (ErrorDetails)TransferObjects.nullIfEqual(error, oldBean.error);
		positions = (ElementList)TransferObjects.nullIfEqual(positions, oldBean.positions);
		request = (AggregatePositionsRequest)TransferObjects.nullIfEqual(request, oldBean.request);
	}

	protected void addTo(DiffableObject diffObject) {
		super.addTo(diffObject);
		AggregatePositionsResponse diffBean = (AggregatePositionsResponse)diffObject;
		accounts = (ElementList)TransferObjects.firstNonNull(accounts, diffBean.accounts);
		error = (ErrorDetails)TransferObjects.firstNonNull(error, diffBean.error);
		positions = (ElementList)TransferObjects.firstNonNull(positions, diffBean.positions);
		request = (AggregatePositionsRequest)TransferObjects.firstNonNull(request, diffBean.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AggregatePositionsResponse other = (AggregatePositionsResponse)o;
		if (accounts != null ? !accounts.equals(other.accounts) : other.accounts != null) return false;
		if (error != null ? !error.equals(other.error) : other.error != null) return false;
		if (positions != null ? !positions.equals(other.positions) : other.positions != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (accounts == null ? 0 : accounts.hashCode());
		h = h * 31 + (error == null ? 0 : error.hashCode());
		h = h * 31 + (positions == null ? 0 : positions.hashCode());
		h = h * 31 + (request == null ? 0 : request.hashCode());
		return h;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Runs only when the base reports the switch to read-only; each field's makeReadOnly
			// is then called directly, so a null field here would throw a NullPointerException.
			accounts.makeReadOnly();
			error.makeReadOnly();
			positions.makeReadOnly();
			request.makeReadOnly();
			return true;
		} else
			return false;
	}

	public AggregatePositionsResponse() {
		// DEFAULT itself holds these shared defaults; setters replace them but reject null, and no
		// setter exists for error.
		request = AggregatePositionsRequest.DEFAULT;
		error = ErrorDetails.DEFAULT;
		accounts = ElementList.EMPTY_LIST;
		positions = ElementList.EMPTY_LIST;
	}

	public ElementList getAccounts() {
				// Returns the stored list itself, not a copy.
				return accounts;
	}

	public ElementList getPositions() {
				return positions;
	}

	public void setAccounts(ElementList accounts) {
		ensureWritable();
		checkNotNull(accounts);
		this.accounts = accounts;
	}

	public void setPositions(ElementList positions) {
		ensureWritable();
		checkNotNull(positions);
		this.positions = positions;
	}

	public void setRequest(AggregatePositionsRequest request) {
		ensureWritable();
		checkNotNull(request);
		this.request = request;
	}

	public ChangeRequest getUpdate() { return request; }
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// Requires this response to be writable, then stores whatever makeWritable returns in
		// place of the request, so edits made through the returned object land in the request this
		// response holds.
		return request = (AggregatePositionsRequest)request.makeWritable();
	}
	protected Object createCopy() {
		AggregatePositionsResponse copy = new AggregatePositionsResponse();
		copyTo(copy);
		return copy;
	}

}
