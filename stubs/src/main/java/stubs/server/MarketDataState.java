/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The market behind the instruments' prices: each instrument's trade tape (a past of
 * trades that ends at the instrument's last price, made once from the symbol) and its order book
 * around that price. Quotes, candles, depth, time and sales and the aggregations are computed
 * from these.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MarketDataState {

    /** One trade; prices in hundredths, side 1 buyer-initiated, 2 seller-initiated. */
    public static class Trade {
        final long sequence;
        final long time; // ms
        final long price;
        final long size;
        final int side;
        final String buyer;
        final String seller;

        Trade(long sequence, long time, long price, long size, int side, String buyer, String seller) {
            this.sequence = sequence;
            this.time = time;
            this.price = price;
            this.size = size;
            this.side = side;
            this.buyer = buyer;
            this.seller = seller;
        }
    }

    /** One price level of the book; size in lots. */
    public static class Level {
        final long price;
        final long size;
        final int orders;

        Level(long price, long size, int orders) {
            this.price = price;
            this.size = size;
            this.orders = orders;
        }
    }

    static final String[] BROKERS = {"Broker A", "Broker B", "Broker C", "Broker D", "Broker E", "Broker F"};
    static final long DAY = 86_400_000L;
    private static final int DAYS = 120;
    /** A session runs 07:00-15:00 UTC with a trade every minute, so that a candle of a few minutes has a range. */
    private static final long OPEN = 7 * 3_600_000L, STEP = 60_000L, TRADES_A_DAY = 480;

    private final ServerState state;
    private final Map<String, List<Trade>> tapes = new HashMap<>();

    public MarketDataState(ServerState state) {
        this.state = state;
    }

    public Double price(String symbol) {
        return state.price(symbol);
    }

    /** The instrument's trades, oldest first; the newest is at its last price. Empty for an unknown symbol. */
    public List<Trade> tape(String symbol) {
        synchronized (state) { // the state's lock first, as the sessions take it: no lock-order inversion
            return tapeOf(symbol);
        }
    }

    private List<Trade> tapeOf(String symbol) {
        List<Trade> tape = tapes.get(symbol);
        if (tape == null) {
            Double last = state.price(symbol);
            tape = last == null ? Collections.<Trade>emptyList() : walk(symbol, Math.round(last * 100), System.currentTimeMillis());
            tapes.put(symbol, tape);
        } else if (!tape.isEmpty() && Math.round(state.price(symbol) * 100) != tape.get(tape.size() - 1).price) {
            // the price moved (ServerState.setPrice): the move is a trade at the new price
            Trade last = tape.get(tape.size() - 1);
            long price = Math.round(state.price(symbol) * 100);
            List<Trade> moved = new ArrayList<>(tape);
            moved.add(new Trade(last.sequence + 1, Math.max(System.currentTimeMillis(), last.time + 1), price, 100,
                    price > last.price ? 1 : 2, last.buyer, last.seller));
            tape = Collections.unmodifiableList(moved);
            tapes.put(symbol, tape);
        }
        return tape;
    }

    /** A random walk back from the last price over the sessions of the past DAYS days, the same for a symbol each run. */
    private static List<Trade> walk(String symbol, long last, long now) {
        Random random = new Random(symbol.hashCode());
        List<Trade> trades = new ArrayList<>();
        double price = last;
        long today = now - now % DAY;
        for (long day = today; day > today - DAYS * DAY; day -= DAY) {
            for (long i = TRADES_A_DAY - 1; i >= 0; i--) {
                long time = day + OPEN + i * STEP;
                if (time > now)
                    continue;
                long size = 100 + random.nextInt(40) * 25;
                int side = 1 + random.nextInt(2);
                trades.add(new Trade(0, time, Math.max(1, Math.round(price)), size, side,
                        BROKERS[random.nextInt(BROKERS.length)], BROKERS[random.nextInt(BROKERS.length)]));
                price = price / (1 + random.nextGaussian() * 0.0011); // about 0.6 % a half hour
            }
        }
        Collections.reverse(trades);
        List<Trade> numbered = new ArrayList<>();
        for (Trade t : trades)
            numbered.add(new Trade(numbered.size() + 1, t.time, t.price, t.size, t.side, t.buyer, t.seller));
        return Collections.unmodifiableList(numbered);
    }

    /** The price step of the book at this price (hundredths), rising with the price. */
    static long tick(long price) {
        return price < 2000 ? 1 : price < 5000 ? 2 : price < 10000 ? 5 : price < 25000 ? 10 : 25;
    }

    /** The trades of the last session (the day of the newest trade). */
    public List<Trade> lastSession(String symbol) {
        List<Trade> tape = tape(symbol);
        List<Trade> session = new ArrayList<>();
        if (tape.isEmpty())
            return session;
        long day = tape.get(tape.size() - 1).time / DAY;
        for (Trade t : tape)
            if (t.time / DAY == day)
                session.add(t);
        return session;
    }

    /** The close of the session before the last one; the first trade's price if there is none. */
    public long previousClose(String symbol) {
        List<Trade> tape = tape(symbol);
        long day = tape.get(tape.size() - 1).time / DAY;
        long close = tape.get(0).price;
        for (Trade t : tape)
            if (t.time / DAY < day)
                close = t.price;
        return close;
    }

    /**
     * Ten levels a side, one tick apart from the last price out; a level holds the last session's
     * average trade size times a factor that grows away from the price.
     */
    public List<Level> book(String symbol, boolean bids) {
        List<Trade> session = lastSession(symbol);
        List<Level> levels = new ArrayList<>();
        if (session.isEmpty())
            return levels;
        long volume = 0;
        for (Trade t : session)
            volume += t.size;
        long average = volume / session.size();
        long last = session.get(session.size() - 1).price;
        long tick = tick(last);
        for (int i = 1; i <= 10 && (!bids || last - i * tick > 0); i++) {
            long size = average * (i + 1) / 2 + (bids ? 0 : average / 4);
            levels.add(new Level(bids ? last - i * tick : last + i * tick, size, (int) (1 + size / Math.max(1, average))));
        }
        return levels;
    }

    /**
     * Candles of the given length (seconds) from the tape, oldest first, at most max of them; a
     * length of one second or less gives one candle per trade.
     */
    public List<long[]> candles(String symbol, int seconds, int max) {
        List<long[]> candles = new ArrayList<>(); // {start (s), open, high, low, close, volume}
        for (Trade t : tape(symbol)) {
            long start = seconds <= 1 ? t.time / 1000 : t.time / 1000 / seconds * seconds;
            long[] c = candles.isEmpty() ? null : candles.get(candles.size() - 1);
            if (c == null || c[0] != start || seconds <= 1)
                candles.add(new long[]{start, t.price, t.price, t.price, t.price, t.size});
            else {
                c[2] = Math.max(c[2], t.price);
                c[3] = Math.min(c[3], t.price);
                c[4] = t.price;
                c[5] += t.size;
            }
        }
        return candles.subList(Math.max(0, candles.size() - max), candles.size());
    }

    /** The trades between from and to (ms; to 0: up to now), oldest first. */
    public List<Trade> trades(String symbol, long from, long to) {
        List<Trade> found = new ArrayList<>();
        for (Trade t : tape(symbol))
            if (t.time >= from && (to == 0 || t.time <= to))
                found.add(t);
        return found;
    }
}
