package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Common order template for single or multiple orders
 */
public abstract class OrderTemplate2 extends com.fenvetro.mobtr.api.q implements com.fenvetro.mobtr.api.k {

	public OrderTemplate2() {
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		// The shared version check for all templates; subclasses repeat it and then call this
		// method.
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in );
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out );
	}

	protected void copyInto(OrderTemplate2 diffable) {
		super.c(diffable );
	}

	@Override
	protected Object o() {
		// Returns null because the class is abstract; concrete templates override this to produce
		// their copies.
		return null;
	}

	@Override
	public String toString() { return "IPOOrderTemplateTO{" +
		super.toString()+"}"; }

}
