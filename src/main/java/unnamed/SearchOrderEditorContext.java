package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Input data for search order editor
 */
public class SearchOrderEditorContext extends SearchContext implements Diffable {
	/**
	 * The shared blank instance is what blank() returns and what diffs are taken against, so its
	 * field values are the defaults a changeset leaves out.
	 */
	private static final SearchOrderEditorContext INSTANCE = new SearchOrderEditorContext();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		// Freezing here keeps the shared blank from being changed through a setter, since every
		// setter calls ensureWritable first.
		INSTANCE.makeReadOnly();
	}

	private OrderEntryTypeDetails orderEntryType;
	public OrderEntryTypeDetails getOrderEntryType() {
		return orderEntryType;
	}

	public void setOrderEntryType(OrderEntryTypeDetails orderEntryType) {
		ensureWritable();
		checkNotNull(orderEntryType);
		this.orderEntryType = orderEntryType;
	}

	/**
	 * Security symbol to look up.
	 */
	private String symbol;
	public void setSymbol(String symbol) {
		ensureWritable();
		checkNotNull(symbol);
		this.symbol = symbol;
	}

	/**
	 * Empty SearchOrderEditorContext value constructor
	 */
	public SearchOrderEditorContext() {
		// Fields start non-null, matching the setters that reject null; only subtractFrom leaves a
		// field null, to mean unchanged.
		symbol = "";
		orderEntryType = OrderEntryTypeDetails.DEFAULT;
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(SearchOrderEditorContext copy) {
		super.copyTo(copy);
		copy.symbol = symbol;
		copy.orderEntryType = orderEntryType;
	}

	/**
	 * Base read method, needed for populating class's field  by reading it from input stream
	 */
	public void readFrom(DataReader in) throws IOException {
		// Versions below 74 are rejected on both read and write, so the class never crosses an
		// older protocol.
		int version = in.getRegistrySize();
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
		// Read order must match writeTo: superclass fields, then orderEntryType, then symbol.
		orderEntryType = (OrderEntryTypeDetails) in.readObject();
		symbol = in.readString();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 74)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(orderEntryType);
		out.writeString(symbol);
	}

	/**
	 * Base subtractFrom method, needed for removing fields that are equal to specified class from current object fields.
	 * This is done when transferring class objects by differences changeset.
	 *
	 * @param o An object of the same transfer object class against which should be done
	 *         subtraction of fields to create a difference object.
	 * @see com.fenvetro.mobtr.api.TransferObjects
	 */
	protected void subtractFrom(DiffableObject o) {
		super.subtractFrom(o);
		SearchOrderEditorContext other = (SearchOrderEditorContext) o;
		// A field equal to the other object's becomes null, so a changeset carries only the fields
		// that differ.
		orderEntryType = (OrderEntryTypeDetails) TransferObjects.nullIfEqual(orderEntryType, other.orderEntryType);
		symbol = (String) TransferObjects.nullIfEqual(symbol, other.symbol);
	}

	/**
	 * Base addTo method, needed for returning back changesets fields from a specified class object to the current object.
	 * This is done when merging received in class objects by differences changeset.
	 *
	 * @param o A changeset object of the same transfer object class that should be added to the current object.
	 * @see com.fenvetro.mobtr.api.TransferObjects
	 */
	protected void addTo(DiffableObject o) {
		super.addTo(o);
		SearchOrderEditorContext other = (SearchOrderEditorContext) o;
		// A null field, meaning unchanged in the changeset, takes the other object's value.
		orderEntryType = (OrderEntryTypeDetails) TransferObjects.firstNonNull(orderEntryType, other.orderEntryType);
		symbol = (String) TransferObjects.firstNonNull(symbol, other.symbol);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		SearchOrderEditorContext other = (SearchOrderEditorContext) o;
		// Null checks are kept because a diff object may hold null fields.
		if (orderEntryType != null ? !orderEntryType.equals(other.orderEntryType) : other.orderEntryType != null) return false;
		if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null) return false;
		return true;
	}

	/**
	 * Default hashCode method, needed for comparing class objects
	 * by its fields hashCode values.
	 *
	 * @see #equals
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (orderEntryType != null ? orderEntryType.hashCode() : 0);
		result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
		return result;
	}

	/**
	 * Freezes current object as well as all its transitive read-write fields.
	 * After freeze is done current object cannot be mutated. Freeze is needed to be done
	 * after object manual creation, parsing or modification by hand. This allows creating immutable
	 * objects that can be safe for using in multithreaded multitasked environment.
	 */
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) return false;
		// Only orderEntryType is frozen here; symbol is a String and needs no freezing.
		orderEntryType.makeReadOnly();
		return true;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		SearchOrderEditorContext res = new SearchOrderEditorContext();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "SearchOrderEditorContextTO{" +
			"orderEntryTypeTO=" + orderEntryType +
			", symbol=" + symbol +
			", " + super.toString() +
			"}";
	}


}
