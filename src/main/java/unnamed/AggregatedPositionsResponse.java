/*
 * Answers an AggregatedPositions request with three element lists, accounts, positions and map,
 * plus the request itself, which getUpdate exposes. After the base state the fields go on the wire
 * as accounts, positions, request, map, with no gate beyond the minimum version 66. Each field is
 * diffed as a whole object through nullIfEqual and firstNonNull. There are no setters, so fields
 * change only through readFrom, addTo, copyTo and getFullUpdate.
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

public class AggregatedPositionsResponse extends UpdateResponse implements Diffable {
	// ===== Blank instance of this class
	public static final AggregatedPositionsResponse DEFAULT = new AggregatedPositionsResponse();
	static {
		DEFAULT.makeReadOnly();
	}

	private AggregatedPositions request;
	private ElementList accounts;
	private ElementList positions;
	private ElementList map;

	public DiffableObject blank() { return DEFAULT; }

	public String toString() {
		// Only request and map are printed; accounts, positions and base state are left out.
		return "AggregatedPositionsResponse{" + "request=" + request + "," + "map=" + map + "}";
	}

	// ===== Copying
	protected void copyTo(AggregatedPositionsResponse bean) {
		super.copyTo(bean);
		// Copies references only; both objects then share the same lists and request.
		bean.request = request;
		bean.accounts = accounts;
		bean.positions = positions;
		bean.map = map;
	}

	// ===== Serialization / Deserialization
	public void readFrom(DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.readFrom(in);
		// Reads must follow writeTo exactly; the request sits between positions and map here,
		// unlike AggregatePositionsResponse where it comes last.
		accounts = (ElementList)in.readObject();
		positions = (ElementList)in.readObject();
		request = (AggregatedPositions)in.readObject();
		map = (ElementList)in.readObject();
	}

	public void writeTo(DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.writeTo(out);
		out.writeObject(accounts);
		out.writeObject(positions);
		out.writeObject(request);
		out.writeObject(map);
	}

	// ===== Diff Support
	protected void subtractFrom(DiffableObject oldObject) {
		super.subtractFrom(oldObject);
		AggregatedPositionsResponse oldBean = (AggregatedPositionsResponse)oldObject;
		// Each field goes through nullIfEqual as a whole object; addTo must handle the same four
		// fields.
		accounts = (ElementList)TransferObjects.nullIfEqual(accounts, oldBean.accounts);
		positions = (ElementList)TransferObjects.nullIfEqual(positions, oldBean.positions);
		request = (AggregatedPositions)TransferObjects.nullIfEqual(request, oldBean.request);
		map = (ElementList)TransferObjects.nullIfEqual(map, oldBean.map);
	}

	protected void addTo(DiffableObject diffObject) {
		super.addTo(diffObject);
		AggregatedPositionsResponse diffBean = (AggregatedPositionsResponse)diffObject;
		accounts = (ElementList)TransferObjects.firstNonNull(accounts, diffBean.accounts);
		positions = (ElementList)TransferObjects.firstNonNull(positions, diffBean.positions);
		request = (AggregatedPositions)TransferObjects.firstNonNull(request, diffBean.request);
		map = (ElementList)TransferObjects.firstNonNull(map, diffBean.map);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AggregatedPositionsResponse other = (AggregatedPositionsResponse)o;
		if (accounts != null ? !accounts.equals(other.accounts) : other.accounts != null) return false;
		if (positions != null ? !positions.equals(other.positions) : other.positions != null) return false;
		if (request != null ? !request.equals(other.request) : other.request != null) return false;
		if (map != null ? !map.equals(other.map) : other.map != null) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (accounts == null ? 0 : accounts.hashCode());
		h = h * 31 + (positions == null ? 0 : positions.hashCode());
		h = h * 31 + (request == null ? 0 : request.hashCode());
		h = h * 31 + (map == null ? 0 : map.hashCode());
		return h;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Runs only when the base switches to read-only; all four fields are called directly,
			// so none may be null.
			accounts.makeReadOnly();
			positions.makeReadOnly();
			request.makeReadOnly();
			map.makeReadOnly();
			return true;
		} else
			return false;
	}

	public AggregatedPositionsResponse() {
		// Shared defaults keep every field non-null from construction, which makeReadOnly relies
		// on.
		request = AggregatedPositions.DEFAULT;
		accounts = ElementList.EMPTY_LIST;
		positions = ElementList.EMPTY_LIST;
		map = ElementList.EMPTY_LIST;
	}

	public ChangeRequest getUpdate() { return request; }
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// Needs a writable response; the result of makeWritable replaces the stored request and is
		// returned, so callers edit the request this response holds.
		return request = (AggregatedPositions)request.makeWritable();
	}
	protected Object createCopy() {
		AggregatedPositionsResponse copy = new AggregatedPositionsResponse();
		copyTo(copy);
		return copy;
	}

}
