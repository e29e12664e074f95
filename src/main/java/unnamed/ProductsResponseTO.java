/*
 * Response carrying a product list, an error record and the request that produced it; callers
 * consume it through accept with a ResponseVisitor. accept reports the products only while errorTO
 * still equals ErrorDetails.DEFAULT, and reports the error otherwise. Serialization writes and
 * reads errorTO, products and request in that order after the base class. The diff operations
 * apply diff and merge to each nested object.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProductsResponseTO extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {

	public static final ProductsResponseTO DEFAULT = new ProductsResponseTO();
	public ProductsResponseTO() {
		super();
		request = ProductsRequestTO.DEFAULT;
		products = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
		errorTO = ErrorDetails.DEFAULT;
	}
	static {
		// Freezing DEFAULT also freezes its three nested objects through the makeReadOnly override
		// below.
		DEFAULT.makeReadOnly();
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return DEFAULT;
	}


	/**
	 * This initializer runs before the constructor body, which assigns the same DEFAULT request
	 * again.
	 */
	private ProductsRequestTO request = ProductsRequestTO.DEFAULT;
	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
		return request;
	}
	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		// The read-only check on this response comes first. The stored request is then replaced by
		// the writable version that makeWritable returns, so later edits go to the object kept in
		// this field.
		ensureWritable();
		return request = (ProductsRequestTO) request.makeWritable();
	}

	private com.fenvetro.mobtr.api.ElementList products;
	public void accept(ResponseVisitor handler) {
		// Any errorTO that differs from ErrorDetails.DEFAULT counts as an error. Each accept call
		// therefore invokes exactly one of the two visitor methods.
		if(ErrorDetails.DEFAULT.equals(errorTO)){
			handler.visitProducts(this.products);
		}else{
			handler.visitError(errorTO);
		}
	}

	/**
	 * No setter exists, so this changes only through readFrom, copyTo, subtractFrom and addTo.
	 */
	private ErrorDetails errorTO;

	public void setRequest(ProductsRequestTO requestParam) {
		ensureWritable();
		request = requestParam;
	}

	public void setProducts(com.fenvetro.mobtr.api.ElementList productsParam) {
		ensureWritable();
		products = productsParam;
	}

	protected void copyTo(ProductsResponseTO to) {
		super.copyTo(to);
		ProductsResponseTO dest = (ProductsResponseTO) to;
		dest.request = request;
		dest.products = products;
		dest.errorTO = errorTO;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readFrom(in);
		errorTO = (ErrorDetails)in.readObject();
		// The read order errorTO, products, request mirrors writeTo and must stay in step with it.
		products = (com.fenvetro.mobtr.api.ElementList) in.readObject();
		request = (ProductsRequestTO)in.readObject();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeTo(out);
		out.writeObject(errorTO);
		out.writeObject(products);
		out.writeObject(request);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject base) {
		super.subtractFrom(base);
		ProductsResponseTO baseObj = (ProductsResponseTO) base;
		// Nested objects go through diff rather than nullIfEqual; each call is paired with merge
		// on the same field in addTo.
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.diff(errorTO, baseObj.errorTO);
		products = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(products, baseObj.products);
		request = (ProductsRequestTO) com.fenvetro.mobtr.api.TransferObjects.diff(request, baseObj.request);
	}
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject base) {
		super.addTo(base);
		ProductsResponseTO baseObj = (ProductsResponseTO) base;
		errorTO = (ErrorDetails) com.fenvetro.mobtr.api.TransferObjects.merge(errorTO, baseObj.errorTO);
		products = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(products, baseObj.products);
		request = (ProductsRequestTO) com.fenvetro.mobtr.api.TransferObjects.merge(request, baseObj.request);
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

	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		// All three nested objects must be non-null at this point; the constructor assigns each of
		// them.
		errorTO.makeReadOnly();
		products.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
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
