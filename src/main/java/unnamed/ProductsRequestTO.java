/*
 * Change request holding one string identifier, with a frozen DEFAULT instance whose identifier is
 * the empty string. The setter refuses changes on a read-only instance and rejects null.
 * Serialization, copying and the diff pair handle the single field after the base class.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProductsRequestTO extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {

	public static final ProductsRequestTO DEFAULT = new ProductsRequestTO();
	public ProductsRequestTO() {
		super();
		this.identifier = "";
	}
	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * True when this request equals DEFAULT, meaning both the base class state and the empty
	 * identifier match.
	 */
	public boolean isDefault() {
		return this.equals(DEFAULT);
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return DEFAULT;
	}

	private String identifier;
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifierParam) {
		// The read-only check runs first, so a frozen instance fails even when given a valid
		// argument.
		ensureWritable();
		checkNotNull(identifierParam);
		this.identifier = identifierParam;
	}

	protected void copyTo(ProductsRequestTO to) {
		super.copyTo(to);
		ProductsRequestTO dest = (ProductsRequestTO) to;
		dest.identifier = identifier;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readFrom(in);
		// Read last, after the base class data, matching the position writeTo uses.
		identifier = in.readString();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeTo(out);
		out.writeString(identifier);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject base) {
		super.subtractFrom(base);
		ProductsRequestTO baseObj = (ProductsRequestTO) base;
		// nullIfEqual here is paired with firstNonNull in addTo.
		identifier = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(identifier, baseObj.identifier);
	}
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject base) {
		super.addTo(base);
		ProductsRequestTO baseObj = (ProductsRequestTO) base;
		identifier = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(identifier, baseObj.identifier);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		ProductsRequestTO other = (ProductsRequestTO) obj;
		// Compares by value with String.equals and treats two null identifiers as equal.
		if (identifier != null ? !identifier.equals(other.identifier) : other.identifier != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
		return result;
	}

	protected Object createCopy() {
		ProductsRequestTO copy = new ProductsRequestTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		// Returns a fixed label that includes neither the identifier nor the base state.
		return "GedikProductsRequestTO";
	}
}
