/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The market data subscriptions: quote details with their chart, market depth, time and
 * sales, the price and counterparty aggregations and the fundamentals, answered from
 * MarketDataState (the instruments' trade tapes and books) and the seed's balance sheets. Prices go out as the protocol packs decimals: ints as
 * DecimalUtil, longs as DecimalValue.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

import unnamed.CandleAggregation;
import unnamed.Chart;
import unnamed.Counterparty;
import unnamed.CurrencyTo;
import unnamed.FundamentalsDataParams;
import unnamed.FundamentalsDataRequest;
import unnamed.FundamentalsDataResponse;
import unnamed.FundamentalsDataResult;
import unnamed.HashBucketMap;
import unnamed.Instrument2;
import unnamed.InstrumentData;
import unnamed.InstrumentDataValue;
import unnamed.InstrumentPropertyEnum;
import unnamed.MarketDepthMetrics;
import unnamed.MarketDepthParams;
import unnamed.MarketDepthRequest;
import unnamed.MarketDepthResponseTO;
import unnamed.MarketDepthResultTO;
import unnamed.MarketDepthSideDataTO;
import unnamed.MarketQuote;
import unnamed.MultiQuoteDetailsRequest;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.SymbolDetailsParams;
import unnamed.SymbolDetailsResult;
import unnamed.TimeAndSaleTO;
import unnamed.TimeAndSalesAggregationRequest;
import unnamed.TimeAndSalesAggregationResponse;
import unnamed.TimeAndSalesAggregationType;
import unnamed.TimeAndSalesCounterpartyAggregation;
import unnamed.TimeAndSalesCounterpartyItem;
import unnamed.TimeAndSalesPriceAggregation;
import unnamed.TimeAndSalesPriceItem;
import unnamed.TimeAndSalesPriceLine;
import unnamed.TimeAndSalesRequestTO;
import unnamed.TimeAndSalesResponseTO;

public class MarketDataRequests {

    private static final Map<ServerState, MarketDataState> MARKETS = new WeakHashMap<>();
    private static final int CANDLES = 200, TRADES = 100;
    /** The index that betas are measured against, and the rate that gives values in dollars. */
    private static final String INDEX = "XU100", DOLLAR = "USDTRY";
    /** Seed "fundamentals.<symbol>=<stock capital>,<total equity>,<net income>,<free float %>", TRY. */
    private static final Map<String, double[]> BALANCE_SHEETS = balanceSheets();

    private final MarketDataState market;
    private final ServerState state;

    public MarketDataRequests(ServerState state) {
        this.state = state;
        synchronized (MARKETS) {
            market = MARKETS.computeIfAbsent(state, MarketDataState::new);
        }
    }

    /** The subscriptions answered here. */
    public static boolean serves(Object request) {
        return request instanceof MultiQuoteDetailsRequest || request instanceof MarketDepthRequest
                || request instanceof TimeAndSalesRequestTO || request instanceof TimeAndSalesAggregationRequest
                || request instanceof FundamentalsDataRequest;
    }

    public UpdateResponse record(ChangeRequest request) {
        if (request instanceof MultiQuoteDetailsRequest)
            return quoteDetails((MultiQuoteDetailsRequest) request);
        if (request instanceof MarketDepthRequest)
            return depth((MarketDepthRequest) request);
        if (request instanceof TimeAndSalesRequestTO)
            return timeAndSales((TimeAndSalesRequestTO) request);
        if (request instanceof FundamentalsDataRequest)
            return fundamentals((FundamentalsDataRequest) request);
        return aggregation((TimeAndSalesAggregationRequest) request);
    }

    private static int packed(long hundredths) {
        return DecimalUtil.encode(hundredths / 100.0);
    }

    private static long packedLong(double value) {
        return DecimalValue.fromDouble(value);
    }

    /** An instrument trades unless the seed makes it an index (type INDEX): an index is quoted, not traded. */
    Instrument2 instrument(String symbol) {
        Instrument2 instrument = new Instrument2();
        instrument.setSymbol(symbol);
        instrument.setTradable(!"INDEX".equals(state.type(symbol)));
        return instrument;
    }

    /** The quote from the tape and the book: last trade, best bid and ask, the last session's range and volume. */
    public MarketQuote quote(String symbol) {
        MarketQuote quote = new MarketQuote();
        quote.setPrecision(2);
        List<MarketDataState.Trade> session = market.lastSession(symbol);
        if (session.isEmpty()) {
            quote.setInstrument(instrument(symbol));
            return quote;
        }
        MarketDataState.Trade last = session.get(session.size() - 1);
        long previous = market.previousClose(symbol);
        Instrument2 instrument = instrument(symbol);
        instrument.setOpenPrice(packed(session.get(0).price));
        instrument.setClosePrice(packed(previous));
        quote.setInstrument(instrument);
        // the session's price limits: ten percent either side of the previous close
        quote.setHighLimitPrice(packedLong(Math.round(previous * 1.1) / 100.0));
        quote.setLowLimitPrice(packedLong(Math.round(previous * 0.9) / 100.0));
        long high = last.price, low = last.price, volume = 0, turnover = 0;
        for (MarketDataState.Trade t : session) {
            high = Math.max(high, t.price);
            low = Math.min(low, t.price);
            volume += t.size;
            turnover += t.size * t.price;
        }
        long year52High = last.price, year52Low = last.price;
        for (MarketDataState.Trade t : market.tape(symbol)) {
            year52High = Math.max(year52High, t.price);
            year52Low = Math.min(year52Low, t.price);
        }
        MarketDataState.Level bid = market.book(symbol, true).get(0);
        MarketDataState.Level ask = market.book(symbol, false).get(0);
        quote.setLast(packed(last.price));
        quote.setLastVolume(last.size);
        quote.setLastTimestamp(last.time);
        quote.setBid(packed(bid.price));
        quote.setBidVolume(bid.size);
        quote.setAsk(packed(ask.price));
        quote.setAskVolume(ask.size);
        quote.setPercentChange(DecimalUtil.encode(Math.round((last.price - previous) * 10000.0 / previous) / 100.0));
        quote.setDailyHigh(packed(high));
        quote.setDailyLow(packed(low));
        quote.setDayVolume(volume);
        quote.setDayTurnover(packedLong(turnover / 100.0));
        quote.setVwap(packedLong(Math.round((double) turnover / volume) / 100.0));
        quote.setHigh52WeekPrice(packedLong(year52High / 100.0));
        quote.setLow52WeekPrice(packedLong(year52Low / 100.0));
        return quote;
    }

    /** Each screen's params get its instrument's quote and its candles for the period asked. */
    private MultiQuoteDetailsResponse quoteDetails(MultiQuoteDetailsRequest request) {
        ElementList results = new ElementList();
        for (int i = 0; i < request.getDetailsRequest().size(); i++) {
            SymbolDetailsParams params = (SymbolDetailsParams) request.getDetailsRequest().get(i);
            String symbol = params.getInstrument().getSymbol();
            if (market.price(symbol) == null)
                continue;
            CandleAggregation period = params.getPeriod() != null ? params.getPeriod() : CandleAggregation.DEFAULT;
            SymbolDetailsResult result = new SymbolDetailsResult();
            result.setId(params.getId());
            result.setQuote(quote(symbol));
            result.setAggregation(period);
            result.setChart(chart(symbol, period));
            results.add(result);
        }
        MultiQuoteDetailsResponse response = new MultiQuoteDetailsResponse();
        response.setRequest(request);
        response.setQuoteDetails(results);
        return response;
    }

    Chart chart(String symbol, CandleAggregation period) {
        IntList time = new IntList(), open = new IntList(), high = new IntList(), low = new IntList(),
                close = new IntList(), volume = new IntList();
        for (long[] c : market.candles(symbol, period.getDuration(), CANDLES)) {
            time.add((int) c[0]);
            open.add(packed(c[1]));
            high.add(packed(c[2]));
            low.add(packed(c[3]));
            close.add(packed(c[4]));
            volume.add(DecimalUtil.encode(c[5])); // decimal-packed, as the chart reads every column
        }
        Chart chart = new Chart();
        chart.setInstrument(instrument(symbol));
        chart.setTimestamp(time);
        chart.setOpen(open);
        chart.setHigh(high);
        chart.setLow(low);
        chart.setClose(close);
        chart.setVolume(volume);
        return chart;
    }

    private MarketDepthResponseTO depth(MarketDepthRequest request) {
        ElementList results = new ElementList();
        ElementList parameters = request.getParameters() != null ? request.getParameters() : new ElementList();
        for (int i = 0; i < parameters.size(); i++) {
            MarketDepthParams params = (MarketDepthParams) parameters.get(i);
            String symbol = params.getInstrument().getSymbol();
            if (market.price(symbol) == null)
                continue;
            MarketDepthResultTO result = new MarketDepthResultTO();
            result.setResultId(params.getId());
            result.setQuote(quote(symbol));
            List<MarketDataState.Level> bids = market.book(symbol, true), asks = market.book(symbol, false);
            result.setBidSide(side(bids));
            result.setBidMetrics(metrics(bids));
            result.setAskSide(side(asks));
            result.setAskMetrics(metrics(asks));
            results.add(result);
        }
        MarketDepthResponseTO response = new MarketDepthResponseTO();
        response.setRequest(request);
        response.setResult(results);
        return response;
    }

    /** The levels best first, each with the running total and its average price. */
    private static ElementList side(List<MarketDataState.Level> levels) {
        ElementList side = new ElementList();
        long total = 0, value = 0;
        for (MarketDataState.Level level : levels) {
            total += level.size;
            value += level.size * level.price;
            MarketDepthSideDataTO data = new MarketDepthSideDataTO();
            data.setPrice(packedLong(level.price / 100.0));
            data.setSize(level.size);
            data.setOrderCount(level.orders);
            data.setTotalSize(total);
            data.setAveragePrice(packedLong(Math.round((double) value / total) / 100.0));
            side.add(data);
        }
        return side;
    }

    private static MarketDepthMetrics metrics(List<MarketDataState.Level> levels) {
        long total = 0, value = 0;
        for (MarketDataState.Level level : levels) {
            total += level.size;
            value += level.size * level.price;
        }
        MarketDepthMetrics metrics = new MarketDepthMetrics();
        metrics.setTotalSize(total);
        metrics.setWeightedPrice(total == 0 ? 0 : packedLong(Math.round((double) value / total) / 100.0));
        return metrics;
    }

    /** The trades after the client's last timestamp, newest first; a first request gets the latest TRADES of them. */
    private TimeAndSalesResponseTO timeAndSales(TimeAndSalesRequestTO request) {
        String symbol = request.getInstrumentTO().getSymbol();
        List<MarketDataState.Trade> trades = market.trades(symbol, request.getTimestamp() + 1, 0);
        ElementList events = new ElementList();
        for (int i = trades.size() - 1; i >= Math.max(0, trades.size() - TRADES); i--) {
            MarketDataState.Trade t = trades.get(i);
            TimeAndSaleTO event = new TimeAndSaleTO();
            event.setTimestamp(t.time);
            event.setSequence(t.sequence);
            event.setPrice(packedLong(t.price / 100.0));
            event.setSize(t.size);
            event.setSide(t.side);
            event.setBuyer(counterparty(t.buyer));
            event.setSeller(counterparty(t.seller));
            MoneyRequests.set(event, "identifier", t.sequence); // the trade's key (protocol 83 on); the class has no setter
            events.add(event);
        }
        TimeAndSalesResponseTO response = new TimeAndSalesResponseTO();
        response.setRequest(request);
        response.setEvents(events);
        response.setSnapshot(request.getTimestamp() == 0);
        response.setToken(request.getToken());
        response.setLastTimestamp(trades.isEmpty() ? request.getTimestamp() : trades.get(trades.size() - 1).time);
        return response;
    }

    private static Counterparty counterparty(String name) {
        Counterparty counterparty = new Counterparty();
        counterparty.setName(name);
        return counterparty;
    }

    private TimeAndSalesAggregationResponse aggregation(TimeAndSalesAggregationRequest request) {
        String symbol = request.getInstrument().getSymbol();
        List<MarketDataState.Trade> trades = market.trades(symbol, request.getFromTimestamp(), request.getToTimestamp());
        TimeAndSalesAggregationResponse response = new TimeAndSalesAggregationResponse();
        response.setRequest(request);
        List<MarketDataState.Trade> tape = market.tape(symbol);
        response.setMinStartTimestamp(tape.isEmpty() ? 0 : tape.get(0).time);
        response.setAggregation(TimeAndSalesAggregationType.PRICE.equals(request.getType())
                ? byPrice(trades) : byCounterparty(trades, request.getType()));
        return response;
    }

    /** Buy and sell volume at each traded price, highest price first; percents of all volume. */
    static TimeAndSalesPriceAggregation byPrice(List<MarketDataState.Trade> trades) {
        Map<Long, long[]> byPrice = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        long buys = 0, sells = 0;
        for (MarketDataState.Trade t : trades) {
            long[] sizes = byPrice.computeIfAbsent(t.price, p -> new long[2]);
            sizes[t.side == 1 ? 0 : 1] += t.size;
            if (t.side == 1)
                buys += t.size;
            else
                sells += t.size;
        }
        ElementList lines = new ElementList();
        for (Map.Entry<Long, long[]> e : byPrice.entrySet()) {
            TimeAndSalesPriceLine line = new TimeAndSalesPriceLine();
            line.setPrice(packedLong(e.getKey() / 100.0));
            line.setBuyItem(priceItem(e.getValue()[0], buys + sells));
            line.setSellItem(priceItem(e.getValue()[1], buys + sells));
            lines.add(line);
        }
        TimeAndSalesPriceAggregation aggregation = new TimeAndSalesPriceAggregation();
        aggregation.setItems(lines);
        aggregation.setTotalBuySize(buys);
        aggregation.setTotalSellSize(sells);
        return aggregation;
    }

    private static TimeAndSalesPriceItem priceItem(long size, long total) {
        TimeAndSalesPriceItem item = new TimeAndSalesPriceItem();
        item.setSize(size);
        item.setPercentFromTotal(packedLong(total == 0 ? 0 : size * 100.0 / total));
        return item;
    }

    /**
     * Per broker: lots and value bought and sold. Net buyers / sellers are the brokers whose net is
     * on that side (ranked by the net), total buyers / sellers rank by the side's gross, total by
     * both sides; type 1 marks a buyer, 2 a seller.
     */
    static TimeAndSalesCounterpartyAggregation byCounterparty(List<MarketDataState.Trade> trades, TimeAndSalesAggregationType type) {
        Map<String, long[]> brokers = new LinkedHashMap<>(); // {bought, boughtValue, sold, soldValue}
        for (MarketDataState.Trade t : trades) {
            long[] b = brokers.computeIfAbsent(t.buyer, k -> new long[4]);
            b[0] += t.size;
            b[1] += t.size * t.price;
            long[] s = brokers.computeIfAbsent(t.seller, k -> new long[4]);
            s[2] += t.size;
            s[3] += t.size * t.price;
        }
        boolean net = TimeAndSalesAggregationType.COUNTERPARTY_NET_BUYERS.equals(type)
                || TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS.equals(type);
        boolean sellers = TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS.equals(type)
                || TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_SELLERS.equals(type);
        boolean total = TimeAndSalesAggregationType.COUNTERPARTY_TOTAL.equals(type);
        List<Object[]> rows = new ArrayList<>(); // {name, size, value, type}
        long sizes = 0, values = 0;
        for (Map.Entry<String, long[]> e : brokers.entrySet()) {
            long[] b = e.getValue();
            long size = total ? b[0] + b[2] : net ? (sellers ? b[2] - b[0] : b[0] - b[2]) : sellers ? b[2] : b[0];
            long value = total ? b[1] + b[3] : net ? (sellers ? b[3] - b[1] : b[1] - b[3]) : sellers ? b[3] : b[1];
            if (size <= 0)
                continue;
            rows.add(new Object[]{e.getKey(), size, value, sellers || (total && b[2] > b[0]) ? 2 : 1});
            sizes += size;
            values += value;
        }
        rows.sort(Comparator.comparingLong((Object[] r) -> (Long) r[1]).reversed());
        ElementList items = new ElementList();
        for (Object[] r : rows) {
            long size = (Long) r[1], value = (Long) r[2];
            TimeAndSalesCounterpartyItem item = new TimeAndSalesCounterpartyItem();
            item.setCounterparty(counterparty((String) r[0]));
            item.setSize(size);
            item.setVolume(DecimalValue.fromDoubleWithPrecision(value / 100.0, 2, 2)); // one scale: the app ranks the packed values
            item.setPrice(packedLong(Math.round((double) value / size) / 100.0));
            item.setPercentFromTotal(packedLong((double) size / sizes)); // shares of the whole, as the app reads them
            item.setPercentFromTotalVolume(packedLong((double) value / values));
            item.setType((Integer) r[3]);
            items.add(item);
        }
        TimeAndSalesCounterpartyAggregation aggregation = new TimeAndSalesCounterpartyAggregation();
        aggregation.setBrokers(items);
        return aggregation;
    }

    private static Map<String, double[]> balanceSheets() {
        Properties seed = new Properties();
        try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
            seed.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, double[]> sheets = new LinkedHashMap<>();
        for (String key : seed.stringPropertyNames())
            if (key.startsWith("fundamentals."))
                sheets.put(key.substring("fundamentals.".length()),
                        java.util.Arrays.stream(seed.getProperty(key).split(",")).mapToDouble(Double::parseDouble).toArray());
        return sheets;
    }

    /** Each screen's params get its instrument's figures; an instrument without a balance sheet gets none. */
    private FundamentalsDataResponse fundamentals(FundamentalsDataRequest request) {
        ElementList results = new ElementList();
        for (int i = 0; i < request.getParameters().size(); i++) {
            FundamentalsDataParams params = (FundamentalsDataParams) request.getParameters().get(i);
            FundamentalsDataResult result = new FundamentalsDataResult();
            result.setId(params.getId());
            result.setData(instrumentData(params.getInstrument().getSymbol()));
            results.add(result);
        }
        FundamentalsDataResponse response = new FundamentalsDataResponse();
        response.setRequest(request);
        response.setResult(results);
        return response;
    }

    /**
     * The balance sheet at the last price: market value (in TRY and, at the dollar rate, USD),
     * market to book, P/E, the distance from the tape's low and high, beta and mean absolute
     * deviation of the daily returns against the index, and the weight among the listed companies.
     */
    private InstrumentData instrumentData(String symbol) {
        InstrumentData data = new InstrumentData();
        double[] sheet = BALANCE_SHEETS.get(symbol);
        Double price = market.price(symbol);
        if (sheet == null || price == null)
            return data;
        CurrencyTo lira = currency("TRY", "%priceValue% TL"), dollar = currency("USD", "$%priceValue%");
        data.setCurrencies(new ElementList(java.util.Arrays.asList(lira, dollar)));
        double value = sheet[0] * price;
        HashBucketMap values = new HashBucketMap();
        ElementList marketValue = values(value, 0);
        Double rate = market.price(DOLLAR);
        if (rate != null)
            marketValue.add(value(value / rate, 1));
        values.put(InstrumentPropertyEnum.MARKET_VALUE, marketValue);
        values.put(InstrumentPropertyEnum.STOCK_CAPITAL, values(sheet[0], 0));
        values.put(InstrumentPropertyEnum.TOTAL_EQUITY, values(sheet[1], 0));
        values.put(InstrumentPropertyEnum.NET_INCOME, values(sheet[2], 0));
        values.put(InstrumentPropertyEnum.FREE_FLOAT, values(sheet[3], -1));
        values.put(InstrumentPropertyEnum.MARKET_VALUE_DIVIDED_BY_BOOK_VALUE, values(value / sheet[1], -1));
        values.put(InstrumentPropertyEnum.PE_RATIO, values(value / sheet[2], -1));
        long low = Long.MAX_VALUE, high = 0;
        for (MarketDataState.Trade t : market.tape(symbol)) {
            low = Math.min(low, t.price);
            high = Math.max(high, t.price);
        }
        values.put(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MINIMUM, values((price * 100 - low) * 100 / low, -1));
        values.put(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MAXIMUM, values((price * 100 - high) * 100 / high, -1));
        double[] returns = dailyReturns(symbol), index = dailyReturns(INDEX);
        int n = Math.min(returns.length, index.length);
        double mean = 0, indexMean = 0;
        for (int i = 0; i < n; i++) {
            mean += returns[returns.length - n + i] / n;
            indexMean += index[index.length - n + i] / n;
        }
        double covariance = 0, variance = 0, deviation = 0;
        for (int i = 0; i < n; i++) {
            double r = returns[returns.length - n + i] - mean, m = index[index.length - n + i] - indexMean;
            covariance += r * m;
            variance += m * m;
            deviation += Math.abs(r) / n;
        }
        values.put(InstrumentPropertyEnum.BETA, values(variance == 0 ? 0 : covariance / variance, -1));
        values.put(InstrumentPropertyEnum.ABSOLUTE_DEVIATION, values(deviation * 100, -1));
        double all = 0;
        for (Map.Entry<String, double[]> e : BALANCE_SHEETS.entrySet())
            if (market.price(e.getKey()) != null)
                all += e.getValue()[0] * market.price(e.getKey());
        values.put(InstrumentPropertyEnum.WEIGHT, values(value * 100 / all, -1));
        data.setData(values);
        return data;
    }

    /** The day-to-day changes of the daily closes, oldest first. */
    private double[] dailyReturns(String symbol) {
        List<long[]> days = market.candles(symbol, (int) (MarketDataState.DAY / 1000), CANDLES);
        double[] returns = new double[Math.max(0, days.size() - 1)];
        for (int i = 1; i < days.size(); i++)
            returns[i - 1] = (double) days.get(i)[4] / days.get(i - 1)[4] - 1;
        return returns;
    }

    private static CurrencyTo currency(String code, String pattern) {
        CurrencyTo currency = new CurrencyTo();
        currency.setCurrencyCode(code);
        currency.setCurrencyFormatPattern(pattern);
        return currency;
    }

    /** A value rounded to hundredths, in the currency at that index of the data's currencies (-1: none). */
    private static InstrumentDataValue value(double amount, int currency) {
        InstrumentDataValue value = new InstrumentDataValue();
        value.setValue(packedLong(Math.round(amount * 100) / 100.0));
        value.setCurrencyToken(currency);
        return value;
    }

    private static ElementList values(double amount, int currency) {
        ElementList list = new ElementList();
        list.add(value(amount, currency));
        return list;
    }
}
