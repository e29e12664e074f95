/*
 * Product record carrying an identifier, a status and an expiry value. It has no setters, so its
 * fields change only through deserialization, copying and the diff operations. readFrom and
 * writeTo handle the fields in the same order after the base class's data. subtractFrom reduces
 * each field against a base object and addTo rebuilds it from one. DEFAULT is the frozen blank
 * instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ProductTO extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {

	/**
	 * Built before the static block below freezes it; blank() hands out this single shared
	 * instance, so callers cannot treat it as their own writable object.
	 */
	public static final ProductTO DEFAULT = new ProductTO();
	public ProductTO() {
		super();
		productIdentifier = "";
		status = ProductStatusEnum.UNAVAILABLE;
	}
	static {
		DEFAULT.makeReadOnly();
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return DEFAULT;
	}

	/**
	 * Stays 0 unless readFrom, copyTo, subtractFrom or addTo assigns it.
	 */
	private long expireAt;

	private String productIdentifier;
	public String getProductIdentifier(){
		return productIdentifier;
	}
	
	private ProductStatusEnum status;
	public ProductStatusEnum getStatus(){
		return status;
	}
	
	public long getExpireAt(){
		return expireAt;
	}

	protected void copyTo(ProductTO to) {
		// Fields are assigned by reference, so the copy shares the same String and status objects.
		super.copyBase(to);
		ProductTO dest = (ProductTO) to;
		dest.productIdentifier = productIdentifier;
		dest.status = status;
		dest.expireAt = expireAt;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readFrom(in);
		// The field order expireAt, productIdentifier, status must match writeTo; reading in
		// another order would pair the stored values with the wrong fields.
		expireAt = in.readLong();
		productIdentifier = in.readString();
		status = (ProductStatusEnum)in.readObject();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeTo(out);
		out.writeLong(expireAt);
		out.writeString(productIdentifier);
		out.writeObject(status);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject base) {
		super.subtractFrom(base);
		ProductTO baseObj = (ProductTO) base;
		// Each helper here is paired with its counterpart in addTo: subtractLong with addLong, and
		// nullIfEqual with firstNonNull. Changing one side requires changing the other.
		expireAt = com.fenvetro.mobtr.api.TransferObjects.subtractLong(expireAt, baseObj.expireAt);
		productIdentifier = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(productIdentifier, baseObj.productIdentifier);
		status = (ProductStatusEnum) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(status, baseObj.status);
	}
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject base) {
		super.addTo(base);
		ProductTO baseObj = (ProductTO) base;
		expireAt = com.fenvetro.mobtr.api.TransferObjects.addLong(expireAt, baseObj.expireAt);
		productIdentifier = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(productIdentifier, baseObj.productIdentifier);
		status = (ProductStatusEnum) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(status, baseObj.status);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// The cast relies on super.equals having already returned true for obj.
		ProductTO other = (ProductTO) obj;
		if (expireAt != other.expireAt) {
			return false;
		}
		if (productIdentifier != null ? !productIdentifier.equals(other.productIdentifier) : other.productIdentifier != null) {
			return false;
		}
		if (status != null ? !status.equals(other.status) : other.status != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// The cast keeps only the low 32 bits of expireAt, so values that differ only in the high
		// bits hash alike but still compare unequal in equals.
		result = 31 * result + (int) expireAt;
		result = 31 * result + (productIdentifier != null ? productIdentifier.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		// Freezes the status as well; the two other fields need no freezing because one is a
		// primitive and the other an immutable String.
		status.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		ProductTO copy = new ProductTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		return new StringBuffer()
			.append("GedikProductTO")
			.append("{")
			.append("expireAt=").append(expireAt).append(", ")
			.append("productIdentifier=").append(productIdentifier).append(", ")
			.append("status=").append(status).append(", ")
			.append(super.toString())
			.append("}").toString();
	}
}
