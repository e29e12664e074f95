/*
 * Holds a validation result over AbstractOrderEditorResponse: an account list, a market quote, a
 * lot size, and the OrderValidationRequest that getUpdate returns as its ChangeRequest. On the
 * stream, accounts and lotSize are gated on the protocol version, while quote and request are
 * always present. readFrom consumes the fields in exactly the writeTo order. lotSize is diffed
 * with subtractLong and addLong, and the object fields with nullIfEqual and firstNonNull.
 * makeReadOnly cascades into the three object fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

public class OrderValidationResponse extends AbstractOrderEditorResponse implements Diffable {
	/**
	 * Private here, unlike in the request classes. Outside code reaches it only through blank.
	 */
	private static final OrderValidationResponse DEFAULT_INSTANCE = new OrderValidationResponse();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	private ElementList accounts = ElementList.EMPTY_LIST;
	private MarketQuote quote = MarketQuote.DEFAULT;
	/**
	 * Starts as the shared read-only request default. getFullUpdate swaps in the result of
	 * makeWritable before returning it.
	 */
	private OrderValidationRequest request = OrderValidationRequest.DEFAULT_INSTANCE;
	private long lotSize = 0;

	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	// replaces the request with a mutable copy before handing it out
	@Override
	public ChangeRequest getFullUpdate() {
		// ensureWritable runs before the field is reassigned. The returned reference is the one
		// now held in request, so edits made by the caller are seen by this response.
		ensureWritable();
		request = (OrderValidationRequest) request.makeWritable();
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
		// Example on a fresh instance: at version 12 accounts is read but lotSize is not and stays
		// 0. quote and request follow at any version.
		if (version >= 11) {
			accounts = (ElementList) reader.readObject();
		}
		if (version >= 15) {
			lotSize = reader.readLong();
		}
		quote = (MarketQuote) reader.readObject();
		request = (OrderValidationRequest) reader.readObject();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		super.writeTo(writer);
		if (version >= 11) {
			writer.writeObject(accounts);
		}
		if (version >= 15) {
			writer.writeLong(lotSize);
		}
		writer.writeObject(quote);
		writer.writeObject(request);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrderValidationResponse base = (OrderValidationResponse) b;
		accounts = (ElementList) TransferObjects.nullIfEqual(accounts, base.accounts);
		// lotSize is a primitive and cannot be null, so it goes through subtractLong here and
		// addLong in addTo instead of the null-based helpers.
		lotSize = TransferObjects.subtractLong(lotSize, base.lotSize);
		quote = (MarketQuote) TransferObjects.nullIfEqual(quote, base.quote);
		request = (OrderValidationRequest) TransferObjects.nullIfEqual(request, base.request);
	}

	protected void copyTo(OrderValidationResponse copy) {
		super.copyTo(copy);
		OrderValidationResponse to = (OrderValidationResponse) copy;
		to.accounts = accounts;
		to.quote = quote;
		to.request = request;
		to.lotSize = lotSize;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrderValidationResponse base = (OrderValidationResponse) b;
		accounts = (ElementList) TransferObjects.firstNonNull(accounts, base.accounts);
		lotSize = TransferObjects.addLong(lotSize, base.lotSize);
		quote = (MarketQuote) TransferObjects.firstNonNull(quote, base.quote);
		request = (OrderValidationRequest) TransferObjects.firstNonNull(request, base.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrderValidationResponse that = (OrderValidationResponse) o;
		if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
			return false;
		if (lotSize != that.lotSize)
			return false;
		if (quote != null ? !quote.equals(that.quote) : that.quote != null)
			return false;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		// The cast keeps only the low 32 bits of lotSize. For example, 4294967297 (2^32+1) hashes
		// like 1, while equals still compares the full long.
		result = 31 * result + (int)lotSize;
		result = 31 * result + (quote != null ? quote.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// Each field is dereferenced directly, so accounts, quote and request must all be non-null
		// when freezing.
		accounts.makeReadOnly();
		quote.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		OrderValidationResponse copy = new OrderValidationResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrderValidationResponseTO{" +
			"accounts=" + accounts + ", " +
			"lotSize=" + lotSize + ", " +
			"quote=" + quote + ", " +
			"request=" + request + ", " +
			super.toString() +
			"}";
	}

}
