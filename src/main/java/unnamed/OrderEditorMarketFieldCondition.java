/*
 * A single condition on a market field for one symbol, made of a direction of -1 or 1, the field,
 * the symbol and a long value. accept passes the object to ConditionVisitor.visit, which is how
 * callers branch on the condition type. Serialization checks the protocol version, lets the parent
 * run, then handles direction, marketField, symbol and value in that order. Diffing and merging
 * treat direction and value as numbers, marketField as a nested object, and symbol through
 * nullIfEqual and firstNonNull.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorMarketFieldCondition extends OrderEditorConditions
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final OrderEditorMarketFieldCondition INSTANCE = new OrderEditorMarketFieldCondition();

	static {
		// blank returns this frozen INSTANCE, which holds the defaults: direction 1, TRADE_PRICE,
		// an empty symbol and value 0.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private int direction;
	private MarketField marketField;
	private String symbol;
	private long value;

	{
		// ---- Initialize instance field defaults ----
		this.direction = 1;
		this.marketField = MarketField.TRADE_PRICE;
		// symbol starts non-null, in line with the checkNotNull call in setSymbol.
		this.symbol= "";
	}

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	public int getDirection() {
		return direction;
	}

	public MarketField getMarketField() {
		return marketField;
	}

	public String getSymbol() {
		return symbol;
	}

	public long getValue() {
		return value;
	}

	public void setDirection(int direction) {
		ensureWritable();
		// Only -1 and 1 pass isValidDirection, so setDirection(0) or setDirection(2) throws
		// IllegalArgumentException and leaves the field unchanged.
		if (!isValidDirection(direction)) {
			throw new IllegalArgumentException("Specify valid direction");
		}
		this.direction = direction;
	}

	public void setMarketField(MarketField marketField) {
		ensureWritable();
		checkNotNull(marketField);
		this.marketField = marketField;
	}

	public void setSymbol(String symbol) {
		ensureWritable();
		checkNotNull(symbol);
		this.symbol = symbol;
	}

	public void setValue(long value) {
		ensureWritable();
		this.value = value;
	}

	@Override
	public void accept(ConditionVisitor visitor) {
		// Double dispatch: the compiler picks the visit overload for this class at this call.
		visitor.visit(this);
	}

	public static boolean isValidDirection(int direction) {
		// Public and static, so a direction can be checked without an instance.
		return (direction == -1) || (direction == 1);
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Protocol versions below 86 are refused before the parent reads anything.
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
		// Field order must match writeTo: int direction, object marketField, string symbol, long
		// value. Values read here do not pass through the isValidDirection check in setDirection.
		this.direction = in.readInt();
		this.marketField = (MarketField) in.readObject();
		this.symbol = in.readString();
		this.value = in.readLong();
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
		out.writeString(this.symbol);
		out.writeLong(this.value);
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast requires dif to be this class, and addTo needs the same of inc.
		OrderEditorMarketFieldCondition difSimpleCondition = (OrderEditorMarketFieldCondition) dif;
		direction = TransferObjects.subtractInt(direction, difSimpleCondition.direction);
		marketField = (MarketField)
			TransferObjects.diff(marketField, difSimpleCondition.marketField);
		// symbol is not diffed as an object: nullIfEqual is used here and firstNonNull in addTo,
		// so the two methods must stay paired.
		symbol = (String)
			TransferObjects.nullIfEqual(symbol, difSimpleCondition.symbol);
		value = TransferObjects.subtractLong(value, difSimpleCondition.value);
	}

	protected void copyTo(OrderEditorMarketFieldCondition that) {
		// super.copyTo reaches OrderEditorConditions.copyTo, which copies base state through
		// copyBase.
		super.copyTo(that);
		OrderEditorMarketFieldCondition tThat = (OrderEditorMarketFieldCondition) that;
		// References are copied, so marketField is shared between the two objects.
		tThat.symbol = this.symbol;
		tThat.marketField = this.marketField;
		tThat.value = this.value;
		tThat.direction = this.direction;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		OrderEditorMarketFieldCondition incSimpleCondition = (OrderEditorMarketFieldCondition) inc;
		direction = TransferObjects.addInt(direction, incSimpleCondition.direction);
		marketField = (MarketField)
			TransferObjects.merge(marketField, incSimpleCondition.marketField);
		symbol = (String)
			TransferObjects.firstNonNull(symbol, incSimpleCondition.symbol);
		value = TransferObjects.addLong(value, incSimpleCondition.value);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderEditorMarketFieldCondition sO = (OrderEditorMarketFieldCondition) o;
		if (direction != sO.direction) {
			return false;
		}
		if (marketField != null ? !marketField.equals(sO.marketField) : sO.marketField != null) {
			return false;
		}
		if (symbol != null ? !symbol.equals(sO.symbol) : sO.symbol != null) {
			return false;
		}
		if (value != sO.value) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + direction;
		result = 31 * result + (marketField != null ? marketField.hashCode() : 0);
		result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
		// Only the low 32 bits of value count, so values that differ by a multiple of 2^32 add the
		// same amount.
		result = 31 * result + (int) (value);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		// Only marketField is frozen here, because symbol is a String and the other fields are
		// primitives.
		if (super.makeReadOnly()) {
			marketField.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		OrderEditorMarketFieldCondition result = new OrderEditorMarketFieldCondition();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "OrderEditorMarketFieldConditionTO{" +
			"direction=" + direction + ", " +
			"marketFieldEnum=" + marketField + ", " +
			"symbol=" + symbol + ", " +
			"value=" + value + ", " +
			super.toString() +
			'}';
	}
}
