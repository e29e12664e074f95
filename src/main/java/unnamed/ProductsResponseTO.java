package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response holding a product list, an error and the request that produced it.
 */
public class ProductsResponseTO extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k {

	public static final ProductsResponseTO DEFAULT = new ProductsResponseTO();
	public ProductsResponseTO() {
		super();
		request = ProductsRequestTO.DEFAULT;
		// Products start as u.a and the error as ErrorDetails.DEFAULT; n() below calls n() on all
		// three fields without null checks.
		products = com.fenvetro.mobtr.api.u.a;
		errorTO = ErrorDetails.DEFAULT;
	}
	static {
		DEFAULT.n();
	}

	public com.fenvetro.mobtr.api.q a() {
		return DEFAULT;
	}


	/**
	 * This initializer runs before the constructor body, which then sets the same value again.
	 */
	private ProductsRequestTO request = ProductsRequestTO.DEFAULT;
	public com.fenvetro.mobtr.api.c b() {
		return request;
	}
	public com.fenvetro.mobtr.api.c i_() {
		R();
		return request = (ProductsRequestTO) request.s_();
	}

	private com.fenvetro.mobtr.api.u products;
	public void accept(ResponseVisitor handler) {
		// Only an error equal to ErrorDetails.DEFAULT counts as "no error"; any other value, even
		// an empty one, goes to visitError and the products are not passed on.
		if(ErrorDetails.DEFAULT.equals(errorTO)){
			handler.visitProducts(this.products);
		}else{
			handler.visitError(errorTO);
		}
	}

	private ErrorDetails errorTO;

	protected void copyTo(ProductsResponseTO to) {
		super.a(to);
		ProductsResponseTO dest = (ProductsResponseTO) to;
		dest.request = request;
		dest.products = products;
		dest.errorTO = errorTO;
	}

	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int protocolVersion = in.g();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(in);
		// Read order error, products, request must match the writer below.
		errorTO = (ErrorDetails)in.e();
		products = (com.fenvetro.mobtr.api.u) in.e();
		request = (ProductsRequestTO)in.e();
	}

	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int protocolVersion = out.a();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.a(out);
		out.a(errorTO);
		out.a(products);
		out.a(request);
	}

	protected void a(com.fenvetro.mobtr.api.q base) {
		super.a(base);
		ProductsResponseTO baseObj = (ProductsResponseTO) base;
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.ag.a(errorTO, baseObj.errorTO);
		products = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(products, baseObj.products);
		request = (ProductsRequestTO) com.fenvetro.mobtr.api.ag.a(request, baseObj.request);
	}
	protected void b(com.fenvetro.mobtr.api.q base) {
		super.b(base);
		ProductsResponseTO baseObj = (ProductsResponseTO) base;
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.ag.b(errorTO, baseObj.errorTO);
		products = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(products, baseObj.products);
		request = (ProductsRequestTO) com.fenvetro.mobtr.api.ag.b(request, baseObj.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		ProductsResponseTO other = (ProductsResponseTO) obj;
		if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) {
			return false;
		}
		if (products != null ? !products.equals(other.products) : other.products != null) {
			return false;
		}
		if (request != null ? !request.equals(other.request) : other.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (products != null ? products.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	public boolean n() {
		if (!super.n()) {
			return false;
		}
		errorTO.n();
		products.n();
		request.n();
		return true;
	}

	protected Object o() {
		ProductsResponseTO copy = new ProductsResponseTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		return new StringBuffer()
			.append("GedikProductsResponseTO")
			.append("{")
			.append("errorTO=").append(errorTO).append(", ")
			.append("products=").append(products).append(", ")
			.append("request=").append(request).append(", ")
			.append(super.toString())
			.append("}").toString();
	}
}
