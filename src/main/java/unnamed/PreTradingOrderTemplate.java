package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Pre-trading order template
 */
public class PreTradingOrderTemplate extends OrderTemplate2 implements com.fenvetro.mobtr.api.k {
	/**
	 * Shared default instance; it is returned by a().
	 */
	public static final PreTradingOrderTemplate INSTANCE = new PreTradingOrderTemplate();
	static { INSTANCE.n(); };

	/**
	 * Instrument symbol to trade
	 */
	private String symbol = "";

	public PreTradingOrderTemplate() {
	}

	@Override
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	public void setSymbol(String value) {
		// R() and d(value) run before the assignment.
		R(); d(value);
		symbol = value;
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		// The base part of the template is read first, then symbol.
		super.a(in);
		symbol = in.a();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out);
		// symbol is written after the base part, matching the read order above.
		out.a(symbol);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		symbol = (String)com.fenvetro.mobtr.api.ag.a(symbol, inst.symbol);
	}

	protected void copyInto(PreTradingOrderTemplate diffable) {
		// Base template state is copied through OrderTemplate2.copyInto before the symbol.
		super.copyInto(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		inst.symbol = symbol;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		symbol = (String)com.fenvetro.mobtr.api.ag.b(symbol, inst.symbol);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(symbol != null ? symbol.equals(((PreTradingOrderTemplate)o).symbol) : ((PreTradingOrderTemplate)o).symbol == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (symbol != null ? symbol.hashCode() : 0);
		return result;
	}

	@Override
	protected Object o() {
		PreTradingOrderTemplate copy = new PreTradingOrderTemplate();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOPreTradingOrderTemplateTO{" +
		"symbol" + "=" + symbol + ", "+
		super.toString()+"}"; }

}
