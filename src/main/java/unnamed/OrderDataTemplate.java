package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order data template
 */
public class OrderDataTemplate extends com.fenvetro.mobtr.api.q implements com.fenvetro.mobtr.api.k {
	public static final OrderDataTemplate INSTANCE = new OrderDataTemplate();
	static { INSTANCE.n(); };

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
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	public void setSize(long value) {
		// There is no d(value) call because primitive longs cannot be null.
		R();
		size = value;
	}

	public void setPrice(long value) {
		R();
		price = value;
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in );
		// Price is read before size, the reverse of the declaration order; the write order below
		// must match.
		price = in.c();
		size = in.c();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out );
		// Write order price, then size, matching the read order.
		out.a(price);
		out.a(size);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		price = com.fenvetro.mobtr.api.ag.a(price, inst.price);
		size = com.fenvetro.mobtr.api.ag.a(size, inst.size);
	}

	protected void copyInto(OrderDataTemplate diffable) {
		// c() copies superclass state, as in the other direct subclasses of q.
		super.c(diffable );

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		inst.size = size;
		inst.price = price;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		OrderDataTemplate inst = (OrderDataTemplate)diffable;

		price = com.fenvetro.mobtr.api.ag.b(price, inst.price);
		size = com.fenvetro.mobtr.api.ag.b(size, inst.size);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
	((OrderDataTemplate)o).price == price &&
	((OrderDataTemplate)o).size == size ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		// Each long is cast to int, which keeps only the low 32 bits: for example 2^32 + 5
		// contributes 5.
		result = 31*result + (int)price;
		result = 31*result + (int)size;
		return result;
	}

	@Override
	protected Object o() {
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
