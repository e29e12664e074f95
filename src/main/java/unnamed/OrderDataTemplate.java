/*
 * Holds a size and a price as two long values, with a frozen INSTANCE as the default. Reading and
 * writing check the protocol version, and on the stream price comes before size on both sides.
 * Delta work is plain arithmetic through subtractLong and addLong. createCopy copies both numbers
 * into a new instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order data template
 */
public class OrderDataTemplate extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {
	public static final OrderDataTemplate INSTANCE = new OrderDataTemplate();
	static { INSTANCE.makeReadOnly(); };

	/**
	 * Size
	 */
	private long size;

	/**
	 * Price
	 */
	private long price;

	public OrderDataTemplate() {
	}

	@Override
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	/**
	 * Primitives need no null check, so the setter calls only ensureWritable.
	 */
	public void setSize(long value) {
		ensureWritable();
		size = value;
	}

	public void setPrice(long value) {
		ensureWritable();
		price = value;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in );
		// Price is read before size, matching writeTo; swapping the order on one side alone would
		// exchange the two values.
		price = in.readLong();
		size = in.readLong();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out );
		out.writeLong(price);
		out.writeLong(size);
	}

	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		// Both fields are reduced with subtractLong against the other object, and addTo restores
		// them with addLong in the same order.
		price = com.fenvetro.mobtr.api.TransferObjects.subtractLong(price, inst.price);
		size = com.fenvetro.mobtr.api.TransferObjects.subtractLong(size, inst.size);
	}

	/**
	 * Starts from the base class's copyBase rather than a copyInto chain, then sets both longs.
	 */
	protected void copyInto(OrderDataTemplate diffable) {
		super.copyBase(diffable );

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		inst.size = size;
		inst.price = price;
	}

	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		price = com.fenvetro.mobtr.api.TransferObjects.addLong(price, inst.price);
		size = com.fenvetro.mobtr.api.TransferObjects.addLong(size, inst.size);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
	((OrderDataTemplate)o).price == price &&
	((OrderDataTemplate)o).size == size ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		// The (int) cast keeps only the low 32 bits, so a price of 5,000,000,000 contributes
		// 705,032,704. Equal objects still hash alike because equals compares the full longs.
		result = 31*result + (int)price;
		result = 31*result + (int)size;
		return result;
	}

	@Override
	protected Object createCopy() {
		OrderDataTemplate copy = new OrderDataTemplate();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOOrderDataTemplateTO{" +
		"price" + "=" + price + ", "+
		"size" + "=" + size + ", "+
		super.toString()+"}"; }

}
