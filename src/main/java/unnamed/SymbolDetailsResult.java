/*
 * Carries symbol details: an id, a Chart, a MarketQuote, a candle price kind, a CandleAggregation,
 * chart presentation parameters and a trading accounts count. The shared read-only instance is the
 * blank value, and copyTo passes every field reference to the fresh object made by createCopy.
 * Serialization writes the fields in alphabetical name order, omitting candlePrice before protocol
 * version 66 and presentationParams before 111. Diffing, equality and hashing cover all seven
 * fields, and makeReadOnly also freezes four of the referenced objects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SymbolDetailsResult extends DiffableObject implements Diffable {
	public DiffableObject blank() {
		return instance;
	}

	public static final SymbolDetailsResult instance = new SymbolDetailsResult();

	static {
		instance.makeReadOnly();
	}

	public String getId() {
		return id;
	}

	public Chart getChart() {
		return chart;
	}

	public MarketQuote getQuote() {
		return quote;
	}

	public CandleAggregation getAggregation() {
		return aggregation;
	}

	public CandlePriceEnum getCandlePrice() {
		return candlePrice;
	}

	public ChartPresentationParamsTO getPresentationParams() {
		return presentationParams;
	}

	/**
	 * Each object gets its own new Chart and MarketQuote. The other object fields start from
	 * shared constants, and tradingAccountsAmount starts at 0.
	 */
	private Chart chart = new Chart();
	private MarketQuote quote = new MarketQuote();
	private CandlePriceEnum candlePrice = CandlePriceEnum.LAST;
	private CandleAggregation aggregation = CandleAggregation.DEFAULT;
	private ChartPresentationParamsTO presentationParams = ChartPresentationParamsTO.DEFAULT;
	/**
	 * No getter or setter exposes this count; it changes only through readFrom, copyTo,
	 * subtractFrom and addTo.
	 */
	private int tradingAccountsAmount;
	private String id = "";

	protected void copyTo(SymbolDetailsResult _tmp) {
		super.copyBase(_tmp);
		_tmp.chart = chart;
		_tmp.quote = quote;
		_tmp.candlePrice = candlePrice;
		_tmp.aggregation = aggregation;
		_tmp.presentationParams = presentationParams;
		_tmp.tradingAccountsAmount = tradingAccountsAmount;
		_tmp.id = id;
	}

	public void readFrom(DataReader _in) throws IOException {
		// Versions below 29 are refused. A version 100 stream is read as aggregation, candlePrice,
		// chart, id, quote, tradingAccountsAmount. presentationParams is omitted because 100 is
		// below 111, so it keeps its current value, DEFAULT on a new object.
		int _version = _in.getRegistrySize();
		if (_version < 29)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		super.readFrom(_in);
		aggregation = (CandleAggregation) _in.readObject();
		if (_version >= 66)
			candlePrice = (CandlePriceEnum) _in.readObject();
		chart = (Chart) _in.readObject();
		id = _in.readString();
		if (_version >= 111)
			presentationParams = (ChartPresentationParamsTO) _in.readObject();
		quote = (MarketQuote) _in.readObject();
		tradingAccountsAmount = _in.readInt();
	}

	public void writeTo(DataWriter out) throws IOException {
		int _version = out.getRegistrySize();
		if (_version < 29)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _version);
		// Order and version checks must stay in step with readFrom, since each side consumes the
		// stream by position.
		super.writeTo(out);
		out.writeObject(aggregation);
		if (_version >= 66)
			out.writeObject(candlePrice);
		out.writeObject(chart);
		out.writeString(id);
		if (_version >= 111)
			out.writeObject(presentationParams);
		out.writeObject(quote);
		out.writeInt(tradingAccountsAmount);
	}

	protected void subtractFrom(DiffableObject _base) {
		super.subtractFrom(_base);
		SymbolDetailsResult _diff = (SymbolDetailsResult) _base;
		aggregation = (CandleAggregation)TransferObjects.nullIfEqual(aggregation, _diff.aggregation);
		candlePrice = (CandlePriceEnum)TransferObjects.nullIfEqual(candlePrice, _diff.candlePrice);
		chart = (Chart)TransferObjects.nullIfEqual(chart, _diff.chart);
		id = (String)TransferObjects.nullIfEqual(id, _diff.id);
		presentationParams = (ChartPresentationParamsTO)TransferObjects.nullIfEqual(presentationParams, _diff.presentationParams);
		quote = (MarketQuote)TransferObjects.nullIfEqual(quote, _diff.quote);
		// The int count goes through subtractInt here and through addInt in addTo, while every
		// object field uses the null-based helpers.
		tradingAccountsAmount = TransferObjects.subtractInt(tradingAccountsAmount, _diff.tradingAccountsAmount);
	}

	protected void addTo(DiffableObject _diff) {
		super.addTo(_diff);
		SymbolDetailsResult _base = (SymbolDetailsResult) _diff;
		aggregation = (CandleAggregation)TransferObjects.firstNonNull(aggregation, _base.aggregation);
		candlePrice = (CandlePriceEnum)TransferObjects.firstNonNull(candlePrice, _base.candlePrice);
		chart = (Chart)TransferObjects.firstNonNull(chart, _base.chart);
		id = (String)TransferObjects.firstNonNull(id, _base.id);
		presentationParams = (ChartPresentationParamsTO)TransferObjects.firstNonNull(presentationParams, _base.presentationParams);
		quote = (MarketQuote)TransferObjects.firstNonNull(quote, _base.quote);
		tradingAccountsAmount = TransferObjects.addInt(tradingAccountsAmount, _base.tradingAccountsAmount);
	}

	public boolean equals(Object _o) {
		if (! super.equals(_o))
			return false;
		// The cast runs only once super.equals has returned true. Each reference field then
		// matches only an equal value, or null against null.
		SymbolDetailsResult that = (SymbolDetailsResult) _o;
		{
			CandleAggregation _a = this.aggregation;
			CandleAggregation _b = that.aggregation;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			CandlePriceEnum _a = this.candlePrice;
			CandlePriceEnum _b = that.candlePrice;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			Chart _a = this.chart;
			Chart _b = that.chart;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			String _a = this.id;
			String _b = that.id;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			ChartPresentationParamsTO _a = this.presentationParams;
			ChartPresentationParamsTO _b = that.presentationParams;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		{
			MarketQuote _a = this.quote;
			MarketQuote _b = that.quote;
			if (_a != null ? ! _a.equals(_b) : _b != null)
				return false;
		}
		if (tradingAccountsAmount != that.tradingAccountsAmount)
			return false;
		return true;
	}

	public int hashCode() {
		int _hash = super.hashCode();
		_hash = 31 * _hash + (this.aggregation != null ? this.aggregation.hashCode() : 0);
		_hash = 31 * _hash + (this.candlePrice != null ? this.candlePrice.hashCode() : 0);
		_hash = 31 * _hash + (this.chart != null ? this.chart.hashCode() : 0);
		_hash = 31 * _hash + (this.id != null ? this.id.hashCode() : 0);
		_hash = 31 * _hash + (this.presentationParams != null ? this.presentationParams.hashCode() : 0);
		_hash = 31 * _hash + (this.quote != null ? this.quote.hashCode() : 0);
		// The seven fields are folded with factor 31 in equals order, and the count is added as
		// its raw int. For example, a prior hash of 10 and a count of 3 give 31*10+3 = 313.
		_hash = 31 * _hash + tradingAccountsAmount;
		return _hash;
	}

	/**
	 * After the base call returns true, candlePrice, chart, presentationParams and quote are
	 * frozen; aggregation, id and the count are not.
	 */
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			candlePrice.makeReadOnly();
			chart.makeReadOnly();
			presentationParams.makeReadOnly();
			quote.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		SymbolDetailsResult _copy = new SymbolDetailsResult();
		copyTo(_copy);
		return _copy;
	}

	public String toString() {
		return "SymbolDetailsResultTO{" +
			"aggregation=" + aggregation + ", " +
			"candlePrice=" + candlePrice + ", " +
			"chart=" + chart + ", " +
			"id=" + id + ", " +
			"presentationParams=" + presentationParams + ", " +
			"quote=" + quote + ", " +
			"tradingAccountsAmount=" + tradingAccountsAmount + ", " +
			super.toString() + "}";
	}

	/**
	 * These setters call ensureWritable but, unlike those of SymbolDetailsParams, not
	 * checkNotNull, so the value is stored as passed.
	 */
	public void setId(String id) {
		ensureWritable();
		this.id = id;
	}

	public void setChart(Chart chart) {
		ensureWritable();
		this.chart = chart;
	}

	public void setQuote(MarketQuote quote) {
		ensureWritable();
		this.quote = quote;
	}

	public void setAggregation(CandleAggregation aggregation) {
		ensureWritable();
		this.aggregation = aggregation;
	}
}
