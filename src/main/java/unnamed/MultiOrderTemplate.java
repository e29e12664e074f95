package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Multi-order template
 */
public class MultiOrderTemplate extends OrderTemplate2 implements com.fenvetro.mobtr.api.k {
	public static final MultiOrderTemplate INSTANCE = new MultiOrderTemplate();
	static { INSTANCE.n(); };

	/**
	 * Templates for different instruments.
	 */
	private com.fenvetro.mobtr.api.u orderTemplates = com.fenvetro.mobtr.api.u.a;

	/**
	 * Default instrument symbol.
	 */
	private String defaultSymbol = "";

	public MultiOrderTemplate() {
	}

	@Override
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	public void setOrderTemplates(com.fenvetro.mobtr.api.u value) {
		// Both setters run R() then d(value) before assigning.
		R(); d(value);
		orderTemplates = value;
	}

	public void setDefaultSymbol(String value) {
		R(); d(value);
		defaultSymbol = value;
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in);
		// defaultSymbol is present on the wire only from version 125; with version 124 it keeps
		// its default "".
		if (version >= 125) {
			defaultSymbol = in.a();
		}
		// orderTemplates is always read after the optional symbol, so it is located correctly in
		// both stream layouts.
		orderTemplates = (com.fenvetro.mobtr.api.u)in.e();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out);
		// defaultSymbol is written only for version 125 and above, mirroring the read side so both
		// ends stay aligned.
		if (version >= 125) {
			out.a(defaultSymbol);
		}
		out.a(orderTemplates);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		defaultSymbol = (String)com.fenvetro.mobtr.api.ag.a(defaultSymbol, inst.defaultSymbol);
		orderTemplates = (com.fenvetro.mobtr.api.u)com.fenvetro.mobtr.api.ag.a(orderTemplates, inst.orderTemplates);
	}

	protected void copyInto(MultiOrderTemplate diffable) {
		// This calls OrderTemplate2.copyInto so that base state is copied before the two fields.
		super.copyInto(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		inst.orderTemplates = orderTemplates;
		inst.defaultSymbol = defaultSymbol;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		defaultSymbol = (String)com.fenvetro.mobtr.api.ag.b(defaultSymbol, inst.defaultSymbol);
		orderTemplates = (com.fenvetro.mobtr.api.u)com.fenvetro.mobtr.api.ag.b(orderTemplates, inst.orderTemplates);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(defaultSymbol != null ? defaultSymbol.equals(((MultiOrderTemplate)o).defaultSymbol) : ((MultiOrderTemplate)o).defaultSymbol == null) &&
		(orderTemplates != null ? orderTemplates.equals(((MultiOrderTemplate)o).orderTemplates) : ((MultiOrderTemplate)o).orderTemplates == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (defaultSymbol != null ? defaultSymbol.hashCode() : 0);
		result = 31*result + (orderTemplates != null ? orderTemplates.hashCode() : 0);
		return result;
	}

	@Override
	public boolean n() { if (super.n()){
		orderTemplates.n();

		return true;
	} else return false; }

	@Override
	protected Object o() {
		MultiOrderTemplate copy = new MultiOrderTemplate();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOMultiOrderTemplateTO{" +
		"defaultSymbol" + "=" + defaultSymbol + ", "+
		"orderTemplates" + "=" + orderTemplates + ", "+
		super.toString()+"}"; }

}
