/*
 * Defines three product status constants on top of BaseEnum, each registered at class load in a
 * name table and in an ordinal-indexed vector. valueOf maps an ordinal back to the shared
 * constant. readFrom and writeTo defer to BaseEnum once the protocol check passes.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ProductStatusEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Leaves name and ordinal to the BaseEnum defaults; createCopy calls it and then fills the new
	 * instance through copyTo.
	 */
	public ProductStatusEnum() {
	}


	private static final Hashtable byName = new Hashtable();
	/**
	 * The index in this vector equals the ordinal, because the static blocks add the constants in
	 * ordinal order 0, 1, 2.
	 */
	private static final Vector values = new Vector();
	// static definitions
	
	public static final ProductStatusEnum UNAVAILABLE = new ProductStatusEnum("UNAVAILABLE", 0);
	static {
		byName.put("UNAVAILABLE", UNAVAILABLE);
		values.addElement(UNAVAILABLE);
	}
	
	public static final ProductStatusEnum AVAILABLE = new ProductStatusEnum("AVAILABLE", 1);
	static {
		byName.put("AVAILABLE", AVAILABLE);
		values.addElement(AVAILABLE);
	}
	
	public static final ProductStatusEnum PURCHASED = new ProductStatusEnum("PURCHASED", 2);
	static {
		byName.put("PURCHASED", PURCHASED);
		values.addElement(PURCHASED);
	}
	
	
	private ProductStatusEnum(String name, int ordinal) {
		super(name, ordinal);
	}
	
	public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
		// For example, valueOf(2) returns PURCHASED. An ordinal outside 0..2 makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException.
		ProductStatusEnum value = (ProductStatusEnum) values.elementAt(ordinal);
		if (value == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return value;
	}

	protected void copyTo(ProductStatusEnum to) {
		super.copyInto(to);
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		// The value from getRegistrySize serves as the protocol version; below 68 this type can be
		// neither read nor written.
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readFrom(in);
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 68) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeTo(out);
	}

	protected Object createCopy() {
		ProductStatusEnum copy = new ProductStatusEnum();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		return new StringBuffer()
			.append("GedikProductStatusEnum")
			.append("{")
			.append(super.toString())
			.append("}").toString();
	}
}
