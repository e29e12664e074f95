/*
 * Response transfer object holding one nested OrderIssueRequestTO beside the
 * AbstractOrderEditorResponse fields, with the same diff, copy, equality and read-only handling as
 * the request. getUpdate exposes the request as it is, while getFullUpdate first makes it writable
 * so the caller can change it in place.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

/**
 * Response to an order issue request; carries the request it answers on top of the inherited
 * preferences and error fields.
 */
public class OrderIssueResponseTO extends AbstractOrderEditorResponse implements Diffable {
	private static final OrderIssueResponseTO DEFAULT_INSTANCE = new OrderIssueResponseTO();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	/**
	 * Starts as the request's read-only default, so it must go through getFullUpdate or setRequest
	 * before it can be changed.
	 */
	private OrderIssueRequestTO request = OrderIssueRequestTO.DEFAULT_INSTANCE;

	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// The result of makeWritable is stored back, so later getUpdate calls return that same
		// writable request.
		request = (OrderIssueRequestTO) request.makeWritable();
		return request;
	}

	public void setRequest(OrderIssueRequestTO request) {
		ensureWritable();
		checkNotNull(request);
		this.request = request;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		super.readFrom(reader);
		request = (OrderIssueRequestTO) reader.readObject();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		super.writeTo(writer);
		writer.writeObject(request);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrderIssueResponseTO base = (OrderIssueResponseTO) b;
		request = (OrderIssueRequestTO) TransferObjects.nullIfEqual(request, base.request);
	}

	protected void copyTo(OrderIssueResponseTO copy) {
		super.copyTo(copy);
		// The copy refers to the same request object as this response.
		copy.request = request;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrderIssueResponseTO base = (OrderIssueResponseTO) b;
		request = (OrderIssueRequestTO) TransferObjects.firstNonNull(request, base.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrderIssueResponseTO that = (OrderIssueResponseTO) o;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// Freezing the response also freezes its nested request.
		request.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		OrderIssueResponseTO copy = new OrderIssueResponseTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrderIssueResponseTO{" +
			"request=" + request + ", " +
			super.toString() +
			"}";
	}
}
