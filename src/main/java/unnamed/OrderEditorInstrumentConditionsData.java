/*
 * Holds the market data and condition lists for one instrument: a quote, its price increments, and
 * two lists of market field conditions, one of those available and one of those enabled. Every
 * field starts from a shared default or the empty list, and each setter replaces a whole
 * reference. readFrom and writeTo handle the fields in the order available, enabled,
 * priceIncrements, quote, which differs from the declaration order. subtractFrom and addTo apply
 * diff and merge field by field, and makeReadOnly freezes all four nested objects after the
 * parent.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorInstrumentConditionsData extends DiffableObject
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final OrderEditorInstrumentConditionsData INSTANCE = new OrderEditorInstrumentConditionsData();

	static {
		// The shared INSTANCE returned by blank is frozen once when the class loads, together with
		// its four nested objects.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private MarketQuote quote;
	private PriceIncrements priceIncrements;
	/**
	 * Both lists start as ElementList.EMPTY_LIST rather than null, so the getters and makeReadOnly
	 * have an object to work on before any setter or read.
	 */
	private ElementList enabledMarketFieldConditions;
	private ElementList availableMarketFieldConditions;

	{
		// ---- Initialize instance field defaults ----
		this.quote = MarketQuote.DEFAULT;
		// The initializer block runs before any constructor body, so every new instance, INSTANCE
		// included, starts with these defaults.
		this.priceIncrements = PriceIncrements.DEFAULT;
		this.enabledMarketFieldConditions = ElementList.EMPTY_LIST;
		this.availableMarketFieldConditions = ElementList.EMPTY_LIST;
	}

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	public ElementList getAvailableMarketFieldConditions() {
		// Returns the stored list itself, and copies made by copyTo share that same list object.
		return availableMarketFieldConditions;
	}

	public ElementList getEnabledMarketFieldConditions() {
		return enabledMarketFieldConditions;
	}

	public PriceIncrements getPriceIncrements() {
		return priceIncrements;
	}

	public MarketQuote getQuote() {
		return quote;
	}

	public void setPriceIncrements(PriceIncrements priceIncrements) {
		ensureWritable();
		// Accepts any reference. The value must not be null if makeReadOnly is called later,
		// because that method calls a method on each of the four fields.
		this.priceIncrements = priceIncrements;
	}

	public void setQuote(MarketQuote quote) {
		ensureWritable();
		this.quote = quote;
	}

	public void setAvailableMarketFieldConditions(ElementList availableMarketFieldConditions) {
		ensureWritable();
		this.availableMarketFieldConditions = availableMarketFieldConditions;
	}

	public void setEnabledMarketFieldConditions(ElementList enabledMarketFieldConditions) {
		ensureWritable();
		this.enabledMarketFieldConditions = enabledMarketFieldConditions;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Version 86 is the lowest this class reads or writes; an older stream fails with
		// InvalidObjectException before super.readFrom is called.
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
		// Read order is available, enabled, priceIncrements, quote, and writeTo must emit the same
		// order; a swap would put an object in the wrong field or fail the cast.
		this.availableMarketFieldConditions = (ElementList) in.readObject();
		this.enabledMarketFieldConditions = (ElementList) in.readObject();
		this.priceIncrements = (PriceIncrements) in.readObject();
		this.quote = (MarketQuote) in.readObject();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
		out.writeObject(this.availableMarketFieldConditions);
		out.writeObject(this.enabledMarketFieldConditions);
		out.writeObject(this.priceIncrements);
		out.writeObject(this.quote);
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast requires dif to be this class, and addTo needs the same of inc.
		OrderEditorInstrumentConditionsData difOrderEditorInstrumentConditionsData = (OrderEditorInstrumentConditionsData) dif;
		// Each object field is replaced by the result of TransferObjects.diff against the matching
		// field of dif; addTo mirrors this with merge.
		availableMarketFieldConditions = (ElementList)
			TransferObjects.diff(availableMarketFieldConditions, difOrderEditorInstrumentConditionsData.availableMarketFieldConditions);
		enabledMarketFieldConditions = (ElementList)
			TransferObjects.diff(enabledMarketFieldConditions, difOrderEditorInstrumentConditionsData.enabledMarketFieldConditions);
		priceIncrements = (PriceIncrements)
			TransferObjects.diff(priceIncrements, difOrderEditorInstrumentConditionsData.priceIncrements);
		quote = (MarketQuote)
			TransferObjects.diff(quote, difOrderEditorInstrumentConditionsData.quote);
	}

	protected void copyTo(OrderEditorInstrumentConditionsData that) {
		// Calls copyBase directly because the parent here is DiffableObject, not a class with its
		// own copyTo.
		super.copyBase(that);
		OrderEditorInstrumentConditionsData tThat = (OrderEditorInstrumentConditionsData) that;
		// Only references are copied, so the copy shares the quote, the increments and both lists
		// with this object.
		tThat.quote = this.quote;
		tThat.priceIncrements = this.priceIncrements;
		tThat.enabledMarketFieldConditions = this.enabledMarketFieldConditions;
		tThat.availableMarketFieldConditions = this.availableMarketFieldConditions;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		OrderEditorInstrumentConditionsData incOrderEditorInstrumentConditionsData = (OrderEditorInstrumentConditionsData) inc;
		availableMarketFieldConditions = (ElementList)
			TransferObjects.merge(availableMarketFieldConditions, incOrderEditorInstrumentConditionsData.availableMarketFieldConditions);
		enabledMarketFieldConditions = (ElementList)
			TransferObjects.merge(enabledMarketFieldConditions, incOrderEditorInstrumentConditionsData.enabledMarketFieldConditions);
		priceIncrements = (PriceIncrements)
			TransferObjects.merge(priceIncrements, incOrderEditorInstrumentConditionsData.priceIncrements);
		quote = (MarketQuote)
			TransferObjects.merge(quote, incOrderEditorInstrumentConditionsData.quote);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderEditorInstrumentConditionsData sO = (OrderEditorInstrumentConditionsData) o;
		// Each field is compared null-safely: two nulls match, and a null never matches a
		// non-null.
		if (availableMarketFieldConditions != null ? !availableMarketFieldConditions.equals(sO.availableMarketFieldConditions) : sO.availableMarketFieldConditions != null) {
			return false;
		}
		if (enabledMarketFieldConditions != null ? !enabledMarketFieldConditions.equals(sO.enabledMarketFieldConditions) : sO.enabledMarketFieldConditions != null) {
			return false;
		}
		if (priceIncrements != null ? !priceIncrements.equals(sO.priceIncrements) : sO.priceIncrements != null) {
			return false;
		}
		if (quote != null ? !quote.equals(sO.quote) : sO.quote != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Builds a 31-based hash over the same four fields that equals compares, so equal objects
		// give equal hashes.
		result = 31 * result + (availableMarketFieldConditions != null ? availableMarketFieldConditions.hashCode() : 0);
		result = 31 * result + (enabledMarketFieldConditions != null ? enabledMarketFieldConditions.hashCode() : 0);
		result = 31 * result + (priceIncrements != null ? priceIncrements.hashCode() : 0);
		result = 31 * result + (quote != null ? quote.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		// The four nested objects are frozen only when the parent call returns true.
		if (super.makeReadOnly()) {
			availableMarketFieldConditions.makeReadOnly();
			enabledMarketFieldConditions.makeReadOnly();
			priceIncrements.makeReadOnly();
			quote.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		// The new instance starts with the defaults, and copyTo then overwrites every field.
		OrderEditorInstrumentConditionsData result = new OrderEditorInstrumentConditionsData();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "OrderEditorInstrumentConditionsDataTO{" +
			"availableMarketFieldConditions=" + availableMarketFieldConditions + ", " +
			"enabledMarketFieldConditions=" + enabledMarketFieldConditions + ", " +
			"priceIncrements=" + priceIncrements + ", " +
			"quote=" + quote + ", " +
			super.toString() +
			'}';
	}
}
