/*
 * Abstract base for order templates that adds no fields of its own: it checks the protocol version
 * before handing reading and writing to the base class, and provides copyInto as the start of the
 * subclasses' copy chain.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Common order template for single or multiple orders
 */
public abstract class OrderTemplate2 extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {

	public OrderTemplate2() {
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in );
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out );
	}

	/**
	 * Subclass copyInto methods call this first, so base state is copied through copyBase before
	 * their own fields.
	 */
	protected void copyInto(OrderTemplate2 diffable) {
		super.copyBase(diffable );
	}

	/**
	 * Returns null here; MultiOrderTemplate and PreTradingOrderTemplate override this to build and
	 * fill their own instances.
	 */
	@Override
	protected Object createCopy() {
		return null;
	}

	@Override
	public String toString() { return "IPOOrderTemplateTO{" +
		super.toString()+"}"; }

}
