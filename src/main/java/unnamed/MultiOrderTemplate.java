/*
 * Extends the common order template with a list of per-instrument templates and a default symbol.
 * The symbol is part of the stream only from protocol version 125 on, while the list is always
 * sent; versions below 124 are rejected. subtractFrom and addTo pair nullIfEqual with firstNonNull
 * for the symbol, and diff with merge for the list. createCopy fills a new instance through the
 * copyInto chain.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Multi-order template
 */
public class MultiOrderTemplate extends OrderTemplate2 implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Frozen right after construction; blank returns it as the default.
	 */
	public static final MultiOrderTemplate INSTANCE = new MultiOrderTemplate();
	static { INSTANCE.makeReadOnly(); };

	/**
	 * Templates for different instruments.
	 */
	private com.fenvetro.mobtr.api.ElementList orderTemplates = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;

	/**
	 * Default instrument symbol.
	 */
	private String defaultSymbol = "";

	public MultiOrderTemplate() {
	}

	@Override
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	public void setOrderTemplates(com.fenvetro.mobtr.api.ElementList value) {
		// Both setters run ensureWritable() then checkNotNull(value) before assigning.
		ensureWritable(); checkNotNull(value);
		orderTemplates = value;
	}

	public void setDefaultSymbol(String value) {
		ensureWritable(); checkNotNull(value);
		defaultSymbol = value;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
		// At version 124 no symbol is on the stream, so defaultSymbol keeps the value it already
		// held, and the next value read is the list.
		if (version >= 125) {
			defaultSymbol = in.readString();
		}
		orderTemplates = (com.fenvetro.mobtr.api.ElementList)in.readObject();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		// Must mirror readFrom: the symbol is written only for version 125 or later, and always
		// before the list.
		if (version >= 125) {
			out.writeString(defaultSymbol);
		}
		out.writeObject(orderTemplates);
	}

	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		// The String symbol goes through nullIfEqual and the ElementList through diff; addTo uses
		// the matching firstNonNull and merge.
		defaultSymbol = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(defaultSymbol, inst.defaultSymbol);
		orderTemplates = (com.fenvetro.mobtr.api.ElementList)com.fenvetro.mobtr.api.TransferObjects.diff(orderTemplates, inst.orderTemplates);
	}

	/**
	 * Copies references, so the copy and this object share one ElementList.
	 */
	protected void copyInto(MultiOrderTemplate diffable) {
		super.copyInto(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		inst.orderTemplates = orderTemplates;
		inst.defaultSymbol = defaultSymbol;
	}

	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		MultiOrderTemplate inst = (MultiOrderTemplate)diffable;

		defaultSymbol = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(defaultSymbol, inst.defaultSymbol);
		orderTemplates = (com.fenvetro.mobtr.api.ElementList)com.fenvetro.mobtr.api.TransferObjects.merge(orderTemplates, inst.orderTemplates);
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

	/**
	 * Only the list is frozen here; the symbol is an immutable String.
	 */
	@Override
	public boolean makeReadOnly() { if (super.makeReadOnly()){
		orderTemplates.makeReadOnly();

		return true;
	} else return false; }

	@Override
	protected Object createCopy() {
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
