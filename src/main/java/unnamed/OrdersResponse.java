/*
 * A final response type that carries account and order lists, an error text plus ErrorDetails, a
 * submission code, and the OrderRequest returned by getUpdate. After the superclass state it
 * streams accounts (version 9 on), error, errorTO (version 61 on), orders, request and
 * submissionCode, and readFrom reads in that same order. Every field goes through the
 * nullIfEqual/firstNonNull diff and through copyTo, equals and hashCode. getFullUpdate hands out a
 * writable request. makeReadOnly freezes the nested objects only after the superclass call returns
 * true.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;

public final class OrdersResponse extends UpdateResponse implements Diffable {
	public static final OrdersResponse DEFAULT_INSTANCE = new OrdersResponse();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	/**
	 * Begins as OrderRequest's frozen default. getFullUpdate replaces it with the result of
	 * makeWritable before exposing it.
	 */
	private OrderRequest request = OrderRequest.DEFAULT_INSTANCE;
	private ElementList accounts = ElementList.EMPTY_LIST;
	private ElementList orders = ElementList.EMPTY_LIST;
	/**
	 * Both strings start empty rather than null. equals and hashCode still handle null for them
	 * and for every object field.
	 */
	private String error = "";
	private ErrorDetails errorTO = ErrorDetails.DEFAULT;
	private String submissionCode = "";

	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	// replaces the request with a mutable copy before handing it out
	@Override
	public ChangeRequest getFullUpdate() {
		// Follows the same steps as OrderValidationResponse: make this response writable, swap in
		// a writable request, then return the stored reference.
		ensureWritable();
		request = (OrderRequest) request.makeWritable();
		return request;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		int version = reader.getRegistrySize();
		super.readFrom(reader);
		// Example: at version 30 accounts is read, but errorTO is skipped and keeps
		// ErrorDetails.DEFAULT. Below 9 both are skipped. error, orders, request and
		// submissionCode are read at any version.
		if (version >= 9) {
			accounts = (ElementList) reader.readObject();
		}
		// Read unconditionally between the two gated objects, so the position of error on the
		// stream depends on whether accounts came first.
		error = reader.readString();
		if (version >= 61) {
			errorTO = (ErrorDetails) reader.readObject();
		}
		orders = (ElementList) reader.readObject();
		request = (OrderRequest) reader.readObject();
		submissionCode = reader.readString();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		// Must match readFrom field for field and gate for gate. Any mismatch shifts every value
		// after it.
		int version = writer.getRegistrySize();
		super.writeTo(writer);
		if (version >= 9) {
			writer.writeObject(accounts);
		}
		writer.writeString(error);
		if (version >= 61) {
			writer.writeObject(errorTO);
		}
		writer.writeObject(orders);
		writer.writeObject(request);
		writer.writeString(submissionCode);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrdersResponse base = (OrdersResponse) b;
		accounts = (ElementList) TransferObjects.nullIfEqual(accounts, base.accounts);
		error = (String) TransferObjects.nullIfEqual(error, base.error);
		errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, base.errorTO);
		orders = (ElementList) TransferObjects.nullIfEqual(orders, base.orders);
		request = (OrderRequest) TransferObjects.nullIfEqual(request, base.request);
		submissionCode = (String) TransferObjects.nullIfEqual(submissionCode, base.submissionCode);
	}

	protected void copyTo(OrdersResponse copy) {
		super.copyTo(copy);
		OrdersResponse to = (OrdersResponse) copy;
		to.request = request;
		to.accounts = accounts;
		to.orders = orders;
		to.error = error;
		to.errorTO = errorTO;
		to.submissionCode = submissionCode;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrdersResponse base = (OrdersResponse) b;
		accounts = (ElementList) TransferObjects.firstNonNull(accounts, base.accounts);
		error = (String) TransferObjects.firstNonNull(error, base.error);
		errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, base.errorTO);
		orders = (ElementList) TransferObjects.firstNonNull(orders, base.orders);
		request = (OrderRequest) TransferObjects.firstNonNull(request, base.request);
		submissionCode = (String) TransferObjects.firstNonNull(submissionCode, base.submissionCode);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrdersResponse that = (OrdersResponse) o;
		if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
			return false;
		if (error != null ? !error.equals(that.error) : that.error != null)
			return false;
		if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null)
			return false;
		if (orders != null ? !orders.equals(that.orders) : that.orders != null)
			return false;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		if (submissionCode != null ? !submissionCode.equals(that.submissionCode) : that.submissionCode != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (orders != null ? orders.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + (submissionCode != null ? submissionCode.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		accounts.makeReadOnly();
		// errorTO and the other object fields are called without null checks, so all must be
		// non-null when the response is frozen.
		errorTO.makeReadOnly();
		orders.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		OrdersResponse copy = new OrdersResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrdersResponseTO{" +
			"accounts=" + accounts + ", " +
			"error=" + error + ", " +
			"errorTO=" + errorTO + ", " +
			"orders=" + orders + ", " +
			"request=" + request + ", " +
			"submissionCode=" + submissionCode + ", " +
			super.toString() +
			"}";
	}
}
