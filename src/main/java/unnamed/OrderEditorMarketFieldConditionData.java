/*
 * Describes a market field condition that an order editor can offer: the market field, a
 * ParameterRuleTO for the value, and a direction. Only direction has a setter; marketField and
 * valueRule start from shared defaults and otherwise change through readFrom, addTo or
 * subtractFrom. Serialization requires protocol version 86 or above, defers to the parent, then
 * handles direction, marketField and valueRule in that order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorMarketFieldConditionData extends DiffableObject
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final OrderEditorMarketFieldConditionData INSTANCE = new OrderEditorMarketFieldConditionData();

	static {
		// The frozen INSTANCE returned by blank also freezes its marketField and valueRule.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private MarketField marketField;
	private ParameterRuleTO valueRule;
	/**
	 * Not set in the initializer, so it starts at 0. setDirection accepts any int and has no -1 or
	 * 1 check like the one in OrderEditorMarketFieldCondition.
	 */
	private int direction;

	{
		// ---- Initialize instance field defaults ----
		this.marketField = MarketField.TRADE_PRICE;
		// Both object fields start non-null, and they must stay non-null because makeReadOnly
		// calls a method on each.
		this.valueRule = ParameterRuleTO.DEFAULT;
	}

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	public MarketField getMarketField() {
		return marketField;
	}

	public ParameterRuleTO getValueRule() {
		// Returns the stored rule object, which copies made by copyTo share.
		return valueRule;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		ensureWritable();
		this.direction = direction;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
		// The read order of direction, marketField and valueRule must match writeTo; reordering
		// either side misreads every later field.
		this.direction = in.readInt();
		this.marketField = (MarketField) in.readObject();
		this.valueRule = (ParameterRuleTO) in.readObject();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
		out.writeInt(this.direction);
		out.writeObject(this.marketField);
		out.writeObject(this.valueRule);
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast requires dif to be this class. direction goes through subtractInt, while the
		// two objects go through diff.
		OrderEditorMarketFieldConditionData difOrderEditorMarketFieldConditionData = (OrderEditorMarketFieldConditionData) dif;
		direction = TransferObjects.subtractInt(direction, difOrderEditorMarketFieldConditionData.direction);
		marketField = (MarketField)
			TransferObjects.diff(marketField, difOrderEditorMarketFieldConditionData.marketField);
		valueRule = (ParameterRuleTO)
			TransferObjects.diff(valueRule, difOrderEditorMarketFieldConditionData.valueRule);
	}

	protected void copyTo(OrderEditorMarketFieldConditionData that) {
		// copyBase is called directly because DiffableObject is the parent, and the fields that
		// follow are copied by reference.
		super.copyBase(that);
		OrderEditorMarketFieldConditionData tThat = (OrderEditorMarketFieldConditionData) that;
		tThat.marketField = this.marketField;
		tThat.valueRule = this.valueRule;
		tThat.direction = this.direction;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		OrderEditorMarketFieldConditionData incOrderEditorMarketFieldConditionData = (OrderEditorMarketFieldConditionData) inc;
		// Mirrors subtractFrom by using addInt for direction and merge for the object fields.
		direction = TransferObjects.addInt(direction, incOrderEditorMarketFieldConditionData.direction);
		marketField = (MarketField)
			TransferObjects.merge(marketField, incOrderEditorMarketFieldConditionData.marketField);
		valueRule = (ParameterRuleTO)
			TransferObjects.merge(valueRule, incOrderEditorMarketFieldConditionData.valueRule);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderEditorMarketFieldConditionData sO = (OrderEditorMarketFieldConditionData) o;
		if (direction != sO.direction) {
			return false;
		}
		if (marketField != null ? !marketField.equals(sO.marketField) : sO.marketField != null) {
			return false;
		}
		if (valueRule != null ? !valueRule.equals(sO.valueRule) : sO.valueRule != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (int) direction;
		result = 31 * result + (marketField != null ? marketField.hashCode() : 0);
		result = 31 * result + (valueRule != null ? valueRule.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		// Nested objects are frozen only when the parent call returns true.
		if (super.makeReadOnly()) {
			marketField.makeReadOnly();
			valueRule.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		// The new instance starts with the defaults and then takes every field from this one.
		OrderEditorMarketFieldConditionData result = new OrderEditorMarketFieldConditionData();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "OrderEditorMarketFieldConditionDataTO{" +
			"direction=" + direction + ", " +
			"marketFieldEnum=" + marketField + ", " +
			"valueRule=" + valueRule + ", " +
			super.toString() +
			'}';
	}
}
