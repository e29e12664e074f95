package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for products, keyed by a single identifier string.
 */
public class ProductsRequestTO extends com.fenvetro.mobtr.api.c implements com.fenvetro.mobtr.api.k {

	public static final ProductsRequestTO DEFAULT = new ProductsRequestTO();
	public ProductsRequestTO() {
		super();
		// An empty identifier makes a new request equal DEFAULT, so b() reports true until
		// setIdentifier changes it.
		this.identifier = "";
	}
	static {
		DEFAULT.n();
	}

	public boolean b() {
		// True when every field, including the identifier, equals the default.
		return this.equals(DEFAULT);
	}

	public com.fenvetro.mobtr.api.q a() {
		return DEFAULT;
	}

	private String identifier;
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifierParam) {
		// R() runs before the new value is stored, so any check it makes happens before this
		// object changes.
		R();
		// The value goes through d() before it is assigned.
		d(identifierParam);
		this.identifier = identifierParam;
	}

	protected void copyTo(ProductsRequestTO to) {
		super.a(to);
		ProductsRequestTO dest = (ProductsRequestTO) to;
		dest.identifier = identifier;
	}

	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int protocolVersion = in.g();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(in);
		identifier = in.a();
	}

	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int protocolVersion = out.a();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(out);
		out.a(identifier);
	}

	protected void a(com.fenvetro.mobtr.api.q base) {
		super.a(base);
		ProductsRequestTO baseObj = (ProductsRequestTO) base;
		identifier = (String) com.fenvetro.mobtr.api.ag.a(identifier, baseObj.identifier);
	}
	protected void b(com.fenvetro.mobtr.api.q base) {
		super.b(base);
		ProductsRequestTO baseObj = (ProductsRequestTO) base;
		identifier = (String) com.fenvetro.mobtr.api.ag.b(identifier, baseObj.identifier);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		ProductsRequestTO other = (ProductsRequestTO) obj;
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

	protected Object o() {
		ProductsRequestTO copy = new ProductsRequestTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		// Prints only the type name, with no identifier or superclass fields, unlike the other
		// types here.
		return "GedikProductsRequestTO";
	}
}
