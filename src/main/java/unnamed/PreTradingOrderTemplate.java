/*
 * Extends the common order template with one instrument symbol. After the protocol-version check,
 * the symbol follows the base fields on the stream in both directions. subtractFrom reduces it
 * through nullIfEqual and addTo restores it through firstNonNull. createCopy builds a new instance
 * and fills it through the copyInto chain.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Pre-trading order template
 */
public class PreTradingOrderTemplate extends OrderTemplate2 implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Shared default instance; it is returned by blank().
	 */
	public static final PreTradingOrderTemplate INSTANCE = new PreTradingOrderTemplate();
	static { INSTANCE.makeReadOnly(); };

	/**
	 * Instrument symbol to trade
	 */
	private String symbol = "";

	public PreTradingOrderTemplate() {
	}

	@Override
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	/**
	 * If ensureWritable or checkNotNull throws, the assignment is skipped and the symbol keeps its
	 * old value.
	 */
	public void setSymbol(String value) {
		ensureWritable(); checkNotNull(value);
		symbol = value;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		// Base fields first, then the symbol as a string, matching the order in writeTo.
		super.readFrom(in);
		symbol = in.readString();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeString(symbol);
	}

	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		// The matching step in addTo is firstNonNull, so keep the two helpers in step when
		// changing either one.
		symbol = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(symbol, inst.symbol);
	}

	/**
	 * super.copyInto reaches copyBase through OrderTemplate2 before the symbol is copied.
	 */
	protected void copyInto(PreTradingOrderTemplate diffable) {
		super.copyInto(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		inst.symbol = symbol;
	}

	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		PreTradingOrderTemplate inst = (PreTradingOrderTemplate)diffable;

		symbol = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(symbol, inst.symbol);
	}

	/**
	 * Casts only after super.equals(o) succeeds; a null symbol matches only null.
	 */
	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(symbol != null ? symbol.equals(((PreTradingOrderTemplate)o).symbol) : ((PreTradingOrderTemplate)o).symbol == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (symbol != null ? symbol.hashCode() : 0);
		return result;
	}

	@Override
	protected Object createCopy() {
		PreTradingOrderTemplate copy = new PreTradingOrderTemplate();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOPreTradingOrderTemplateTO{" +
		"symbol" + "=" + symbol + ", "+
		super.toString()+"}"; }

}
