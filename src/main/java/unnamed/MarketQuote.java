/*
 * Holds one quote snapshot for an instrument: bid, ask and last prices with their volumes and
 * timestamps, daily and 52-week ranges, limit and settlement prices, turnover, VWAP, price
 * directions and a greeks object. Setters call ensureWritable, so the shared DEFAULT and any
 * instance frozen by makeReadOnly reject changes. makeReadOnly also freezes the nested instrument
 * and greeks. subtractFrom turns a quote into field-by-field values against a base quote, and
 * addTo rebuilds it from such a base. readFrom and writeTo stream the fields in one fixed order,
 * roughly alphabetical by name. Fields added later are gated on the registry size, so both sides
 * must agree on that number.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;

public class MarketQuote extends DiffableObject implements Diffable {

    //-- Data --//
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
    /**
     * bid, ask, last, dailyHigh and dailyLow are ints; toString prints the first three through
     * DecimalUtil.format.
     */
    private int bid;
    private int ask;
    private int last;
    /**
     * The volumes are longs, printed raw by toString.
     */
    private long bidVolume;
    private long askVolume;
    private long lastVolume;
    private int percentChange;
    /**
     * Set through setPrecision and streamed only from version 30 on; subtractFrom, addTo, equals
     * and hashCode do not use it.
     */
    private int precision;
    private long bidTimestamp;
    private long askTimestamp;
    private long lastTimestamp;
    private int dailyHigh;
    private int dailyLow;
    private long dayVolume;
    private long dayTurnover;
    /**
     * Long prices printed through DecimalValue.format by toString, unlike the int prices above.
     */
    private long highLimitPrice;
    private long lowLimitPrice;
    private long settlementPrice;

    /**
     * Defaults to the shared GreeksTO.INSTANCE, so equals, hashCode and makeReadOnly can call it
     * without a null check until a delta clears it.
     */
    private GreeksTO greeks = GreeksTO.INSTANCE;

    /**
     * The 52-week prices and vwap are streamed only from version 86 on.
     */
    private long high52WeekPrice;
    private long low52WeekPrice;
    private long vwap;

    /**
     * Never null on a fresh instance, because the field starts at Instrument2.DEFAULT_INSTANCE and
     * setInstrument checks its argument.
     */
    public Instrument2 getInstrument() { return this.instrument; }

    public void setInstrument(Instrument2 instrument) {
        ensureWritable();
        // equals and hashCode call instrument directly, so a null must be rejected here before the
        // assignment.
        checkNotNull(instrument);
        this.instrument = instrument;
    }

    /**
     * Last-price setter; getNetChange reads the result and returns 0 while last is 0.
     */
    public void setLast(int last) {
        ensureWritable();
        this.last = last;
    }

    public void setBid(int bid) {
        ensureWritable();
        this.bid = bid;
    }

    public void setAsk(int ask) {
        ensureWritable();
        this.ask = ask;
    }

    public void setPrecision(int precision) {
        ensureWritable();
        this.precision = precision;
    }

    public int getBid() { return this.bid; }
    public int getAsk() { return this.ask; }
    public int getLast() { return this.last; }
    /** Last minus the instrument's previous close; N/A (zero) when either is N/A. */
    public long getNetChange() {
        int close = instrument.getClosePrice();
        // The zero test runs first, so no subtraction happens when either price is 0. Otherwise
        // both are converted to double, subtracted, and converted back to a long decimal value.
        return last == 0 || close == 0 ? 0 : DecimalValue.fromDouble(DecimalValue.toDouble(last) - DecimalValue.toDouble(close));
    }

    public int getPercentChange() { return this.percentChange; }
    public int getPrecision() { return this.precision; }
    public int getDailyHigh() { return this.dailyHigh; }
    public int getDailyLow() { return this.dailyLow; }

    // two bits per direction: bid in bits 4-5, ask in bits 2-3, last in bits 0-1
    private int directions = 0;

    /**
     * Shift binds tighter than &, so this is (directions >> 4) & 0x3. Example: directions 38
     * (binary 100110) gives bid 2, ask 1 and last 2.
     */
    public int getBidDirection() { return directions >> 4 & 0x3; }
    public int getAskDirection() { return directions >> 2 & 0x3; }
    public int getLastDirection() { return directions & 0x3; }


    public long getLastTimestamp() { return this.lastTimestamp; }


    public long getDayVolume() { return this.dayVolume; }
    public long getDayTurnover() { return this.dayTurnover; }


    public long getHighLimitPrice() { return this.highLimitPrice; }
    public long getLowLimitPrice() { return this.lowLimitPrice; }
    public long getSettlementPrice() { return this.settlementPrice; }


    public long getBidTimestamp() { return this.bidTimestamp; }

    /**
     * Can return null after subtractFrom replaces the field with a nullIfEqual result.
     */
    public GreeksTO getGreeks() {
        return greeks;
    }

    public long getHigh52WeekPrice() {
        return this.high52WeekPrice;
    }

    public long getLow52WeekPrice() {
        return this.low52WeekPrice;
    }

    public long getVwap() {
        return vwap;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        // Each field is set to a value computed against the same field of base. Object fields go
        // through nullIfEqual, numbers through subtractInt or subtractLong. addTo must visit the
        // same fields with the matching helpers.
        MarketQuote b = (MarketQuote) base;
        // instrument and greeks may become null here, so equals, hashCode and makeReadOnly should
        // not run on the result before addTo restores them.
        instrument = (Instrument2) TransferObjects.nullIfEqual(instrument, b.instrument);
        bid = TransferObjects.subtractInt(bid, b.bid);
        ask = TransferObjects.subtractInt(ask, b.ask);
        last = TransferObjects.subtractInt(last, b.last);
        bidVolume = TransferObjects.subtractLong(bidVolume, b.bidVolume);
        askVolume = TransferObjects.subtractLong(askVolume, b.askVolume);
        lastVolume = TransferObjects.subtractLong(lastVolume, b.lastVolume);
        dailyHigh = TransferObjects.subtractInt(dailyHigh, b.dailyHigh);
        dailyLow = TransferObjects.subtractInt(dailyLow, b.dailyLow);
        directions = TransferObjects.subtractInt(directions, b.directions);
        lastTimestamp = TransferObjects.subtractLong(lastTimestamp, b.lastTimestamp);
        dayVolume = TransferObjects.subtractLong(dayVolume, b.dayVolume);
        dayTurnover = TransferObjects.subtractLong(dayTurnover, b.dayTurnover);
        lowLimitPrice = TransferObjects.subtractLong(lowLimitPrice, b.lowLimitPrice);
        highLimitPrice = TransferObjects.subtractLong(highLimitPrice, b.highLimitPrice);
        settlementPrice = TransferObjects.subtractLong(settlementPrice, b.settlementPrice);
        bidTimestamp = TransferObjects.subtractLong(bidTimestamp, b.bidTimestamp);
        askTimestamp = TransferObjects.subtractLong(askTimestamp, b.askTimestamp);
        greeks = (GreeksTO) TransferObjects.nullIfEqual(greeks, b.greeks);
        high52WeekPrice = TransferObjects.subtractLong(high52WeekPrice, b.high52WeekPrice);
        low52WeekPrice = TransferObjects.subtractLong(low52WeekPrice, b.low52WeekPrice);
        vwap = TransferObjects.subtractLong(vwap, b.vwap);
    }

    @Override
    protected void addTo(DiffableObject base) {
        // The inverse of subtractFrom: object fields take firstNonNull of this and base, numbers
        // go through addInt or addLong. Every field handled in subtractFrom needs a counterpart
        // here.
        MarketQuote b = (MarketQuote) base;
        instrument = (Instrument2) TransferObjects.firstNonNull(instrument, b.instrument);
        bid = TransferObjects.addInt(bid, b.bid);
        ask = TransferObjects.addInt(ask, b.ask);
        last = TransferObjects.addInt(last, b.last);
        bidVolume = TransferObjects.addLong(bidVolume, b.bidVolume);
        askVolume = TransferObjects.addLong(askVolume, b.askVolume);
        lastVolume = TransferObjects.addLong(lastVolume, b.lastVolume);
        dailyHigh = TransferObjects.addInt(dailyHigh, b.dailyHigh);
        dailyLow = TransferObjects.addInt(dailyLow, b.dailyLow);
        directions = TransferObjects.addInt(directions, b.directions);
        lastTimestamp = TransferObjects.addLong(lastTimestamp, b.lastTimestamp);
        dayVolume = TransferObjects.addLong(dayVolume, b.dayVolume);
        dayTurnover = TransferObjects.addLong(dayTurnover, b.dayTurnover);
        lowLimitPrice = TransferObjects.addLong(lowLimitPrice, b.lowLimitPrice);
        highLimitPrice = TransferObjects.addLong(highLimitPrice, b.highLimitPrice);
        settlementPrice = TransferObjects.addLong(settlementPrice, b.settlementPrice);
        bidTimestamp = TransferObjects.addLong(bidTimestamp, b.bidTimestamp);
        askTimestamp = TransferObjects.addLong(askTimestamp, b.askTimestamp);
        greeks = (GreeksTO) TransferObjects.firstNonNull(greeks, b.greeks);
        high52WeekPrice = TransferObjects.addLong(high52WeekPrice, b.high52WeekPrice);
        low52WeekPrice = TransferObjects.addLong(low52WeekPrice, b.low52WeekPrice);
        vwap = TransferObjects.addLong(vwap, b.vwap);
    }

    @Override
    public boolean equals(Object o) {
        // A reference check first, then an exact class check, so subclasses never equal a
        // MarketQuote.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final MarketQuote that = (MarketQuote) o;
        if (ask != that.ask)
            return false;
        if (askVolume != that.askVolume)
            return false;
        if (bid != that.bid)
            return false;
        if (bidVolume != that.bidVolume)
            return false;
        if (dailyHigh != that.dailyHigh)
            return false;
        if (dailyLow != that.dailyLow)
            return false;
        if (directions != that.directions)
            return false;
        if (last != that.last)
            return false;
        if (lastTimestamp != that.lastTimestamp)
            return false;
        if (lastVolume != that.lastVolume)
            return false;
        if (percentChange != that.percentChange)
            return false;
        // instrument and greeks are compared through their own equals, so neither may be null on
        // this side.
        if (!instrument.equals(that.instrument))
            return false;
        if (dayVolume != that.dayVolume)
            return false;
        if (dayTurnover != that.dayTurnover)
            return false;
        if (lowLimitPrice != that.lowLimitPrice)
            return false;
        if (highLimitPrice != that.highLimitPrice)
            return false;
        if (settlementPrice != that.settlementPrice)
            return false;
        if (bidTimestamp != that.bidTimestamp)
            return false;
        if (askTimestamp != that.askTimestamp)
            return false;
        if (!greeks.equals(that.greeks))
            return false;
        if (high52WeekPrice != that.high52WeekPrice)
            return false;
        if (low52WeekPrice != that.low52WeekPrice)
            return false;
        if (vwap != that.vwap)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Starts from the instrument hash, then mixes each field with the 31 multiplier. Long
        // fields are folded to an int as (int)(x ^ (x >>> 32)); for example 1L << 32 folds to 1.
        result = instrument.hashCode();
        result = 31 * result + bid;
        result = 31 * result + ask;
        result = 31 * result + last;
        result = 31 * result + directions;
        result = 31 * result + (int) (bidVolume ^ (bidVolume >>> 32));
        result = 31 * result + (int) (askVolume ^ (askVolume >>> 32));
        result = 31 * result + (int) (lastVolume ^ (lastVolume >>> 32));
        result = 31 * result + percentChange;
        result = 31 * result + (int) (lastTimestamp ^ (lastTimestamp >>> 32));
        result = 31 * result + dailyHigh;
        result = 31 * result + dailyLow;
        result = 31 * result + (int) (dayVolume ^ (dayVolume >>> 32));
        result = 31 * result + (int) (dayTurnover ^ (dayTurnover >>> 32));
        result = 31 * result + (int) (lowLimitPrice ^ (lowLimitPrice >>> 32));
        result = 31 * result + (int) (highLimitPrice ^ (highLimitPrice >>> 32));
        result = 31 * result + (int) (settlementPrice ^ (settlementPrice >>> 32));
        result = 31 * result + (int) (bidTimestamp ^ (bidTimestamp >>> 32));
        result = 31 * result + (int) (askTimestamp ^ (askTimestamp >>> 32));
        result = 31 * result + greeks.hashCode();
        result = 31 * result + (int) (high52WeekPrice ^ (high52WeekPrice >>> 32));
        result = 31 * result + (int) (low52WeekPrice ^ (low52WeekPrice >>> 32));
        result = 31 * result + (int) (vwap ^ (vwap >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Starts with the instrument's own text and ends with a newline. Int prices use
        // DecimalUtil.format, long prices DecimalValue.format, and counts and timestamps are
        // printed raw.
        StringBuffer sb = new StringBuffer();
        sb.append(instrument).append('{');
        sb.append("bid=").append(DecimalUtil.format(bid));
        sb.append(", bidVolume=").append(bidVolume);
        sb.append(", ask=").append(DecimalUtil.format(ask));
        sb.append(", askVolume=").append(askVolume);
        sb.append(", last=").append(DecimalUtil.format(last));
        sb.append(", lastVolume=").append(lastVolume);
        sb.append(", directions=").append(directions);
        sb.append(", dailyHigh=").append(dailyHigh);
        sb.append(", dailyLow=").append(dailyLow);
        sb.append(", percentChange=").append(percentChange);
        sb.append(", lastTimestamp=").append(lastTimestamp);
        sb.append(", dayVolume=").append(dayVolume);
        sb.append(", dayTurnover=").append(dayTurnover);
        sb.append(", lowLimitPrice=").append(DecimalValue.format(lowLimitPrice));
        sb.append(", highLimitPrice=").append(DecimalValue.format(highLimitPrice));
        sb.append(", settlementPrice=").append(DecimalValue.format(settlementPrice));
        sb.append(", bidTimestamp=").append(bidTimestamp);
        sb.append(", askTimestamp=").append(askTimestamp);
        sb.append(", high52WeekPrice=").append(DecimalValue.format(high52WeekPrice));
        sb.append(", low52WeekPrice=").append(DecimalValue.format(low52WeekPrice));
        sb.append(", vwap=").append(DecimalValue.format(vwap));
        sb.append(", greeks=").append(greeks);
        sb.append('}').append('\n');
        return sb.toString();
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size works as the protocol version. Every gate here must equal the gate on
        // the same field in writeTo, or later fields are read from the wrong bytes.
        int v = in.getRegistrySize();
        // Base fields come first, matching writeTo.
        super.readFrom(in);
        ask = in.readInt();
        // Example at version 66: both timestamps, dayTurnover, greeks, the 52-week prices and vwap
        // are skipped, while dayVolume, the limit prices, settlementPrice and precision are read.
        if (v >= 67) {
            askTimestamp = in.readLong();
        }
        askVolume = in.readLong();
        bid = in.readInt();
        if (v >= 67) {
            bidTimestamp = in.readLong();
        }
        bidVolume = in.readLong();
        dailyHigh = in.readInt();
        dailyLow = in.readInt();
        if (v >= 71) {
            dayTurnover = in.readLong();
        }
        if (v >= 66) {
            dayVolume = in.readLong();
        }
        directions = in.readInt();
        if (v >= 74) {
            // Below version 74 greeks is not read and keeps its current value.
            greeks = (GreeksTO) in.readObject();
        }
        if (v >= 86) {
            high52WeekPrice = in.readLong();
        }
        if (v >= 66) {
            highLimitPrice = in.readLong();
        }
        // instrument is read for every version; when it comes back null, equals and hashCode fail
        // on it.
        instrument = (Instrument2) in.readObject();
        last = in.readInt();
        lastTimestamp = in.readLong();
        lastVolume = in.readLong();
        if (v >= 86) {
            low52WeekPrice = in.readLong();
        }
        if (v >= 66) {
            lowLimitPrice = in.readLong();
        }
        // Older streams leave precision at its previous value, 0 on a new instance.
        if (v >= 30) {
            precision = in.readInt();
        }
        percentChange = in.readInt();
        if (v >= 66) {
            settlementPrice = in.readLong();
        }
        if (v >= 86) {
            vwap = in.readLong();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Writes the same sequence and the same version gates as readFrom; a field added to one
        // must be added to the other at the same position.
        int v = out.getRegistrySize();
        super.writeTo(out);
        out.writeInt(ask);
        if (v >= 67) {
            out.writeLong(askTimestamp);
        }
        out.writeLong(askVolume);
        out.writeInt(bid);
        if (v >= 67) {
            out.writeLong(bidTimestamp);
        }
        out.writeLong(bidVolume);
        out.writeInt(dailyHigh);
        out.writeInt(dailyLow);
        if (v >= 71) {
            out.writeLong(dayTurnover);
        }
        if (v >= 66) {
            out.writeLong(dayVolume);
        }
        out.writeInt(directions);
        if (v >= 74) {
            out.writeObject(greeks);
        }
        if (v >= 86) {
            out.writeLong(high52WeekPrice);
        }
        if (v >= 66) {
            out.writeLong(highLimitPrice);
        }
        // The instrument goes out through writeObject as a nested object, not as raw numbers.
        out.writeObject(instrument);
        out.writeInt(last);
        out.writeLong(lastTimestamp);
        out.writeLong(lastVolume);
        if (v >= 86) {
            out.writeLong(low52WeekPrice);
        }
        if (v >= 66) {
            out.writeLong(lowLimitPrice);
        }
        if (v >= 30) {
            out.writeInt(precision);
        }
        out.writeInt(percentChange);
        if (v >= 66) {
            out.writeLong(settlementPrice);
        }
        if (v >= 86) {
            out.writeLong(vwap);
        }

    }


    /**
     * Shared blank returned by blank(); frozen in the static block that follows.
     */
    public static final MarketQuote DEFAULT = new MarketQuote();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Fields are assigned one by one, so instrument and greeks are shared with dst rather than
     * cloned. A field missing here is silently left at its default in createCopy's result.
     */
    protected void copyInto(MarketQuote dst) {
        // Copy Base Properties
        super.copyBase(dst);

        // Copy this class properties
        final MarketQuote obj = (MarketQuote) dst;

        obj.instrument = this.instrument;
        obj.bid = this.bid;
        obj.ask = this.ask;
        obj.last = this.last;
        obj.directions = this.directions;
        obj.bidVolume = this.bidVolume;
        obj.askVolume= this.askVolume;
        obj.lastVolume= this.lastVolume;
        obj.percentChange = this.percentChange;
        obj.precision = this.precision;
        obj.bidTimestamp = this.bidTimestamp;
        obj.askTimestamp = this.askTimestamp;
        obj.lastTimestamp = this.lastTimestamp;
        obj.dailyHigh = this.dailyHigh;
        obj.dailyLow = this.dailyLow;
        obj.dayVolume = this.dayVolume;
        obj.dayTurnover = this.dayTurnover;
        obj.highLimitPrice = this.highLimitPrice;
        obj.lowLimitPrice = this.lowLimitPrice;
        obj.settlementPrice = this.settlementPrice;
        obj.high52WeekPrice = this.high52WeekPrice;
        obj.low52WeekPrice = this.low52WeekPrice;
        obj.vwap = this.vwap;
        obj.greeks = this.greeks;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested objects are frozen only when super.makeReadOnly returns true, and this method
        // passes that result back unchanged.
        if (super.makeReadOnly()) {
            // Freezing greeks and instrument as well stops a read-only quote from being changed
            // through its getters.
            greeks.makeReadOnly();
            instrument.makeReadOnly();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected Object createCopy() {
        // Builds a writable instance and copies every field into it through copyInto.
        MarketQuote dst = new MarketQuote();
        copyInto(dst);
        return dst;
    }

    /**
     * The volume, timestamp, range and price setters below all call ensureWritable before
     * assigning, like the price setters above.
     */
    public void setBidVolume(long bidVolume) {
        ensureWritable();
        this.bidVolume = bidVolume;
    }

    public void setAskVolume(long askVolume) {
        ensureWritable();
        this.askVolume = askVolume;
    }

    public void setLastVolume(long lastVolume) {
        ensureWritable();
        this.lastVolume = lastVolume;
    }

    /**
     * percentChange is compared by equals and hashCode but is not handled by subtractFrom or
     * addTo.
     */
    public void setPercentChange(int percentChange) {
        ensureWritable();
        this.percentChange = percentChange;
    }

    public void setLastTimestamp(long lastTimestamp) {
        ensureWritable();
        this.lastTimestamp = lastTimestamp;
    }

    public void setDailyHigh(int dailyHigh) {
        ensureWritable();
        this.dailyHigh = dailyHigh;
    }

    public void setDailyLow(int dailyLow) {
        ensureWritable();
        this.dailyLow = dailyLow;
    }

    public void setDayVolume(long dayVolume) {
        ensureWritable();
        this.dayVolume = dayVolume;
    }

    public void setDayTurnover(long dayTurnover) {
        ensureWritable();
        this.dayTurnover = dayTurnover;
    }

    public void setHigh52WeekPrice(long high52WeekPrice) {
        ensureWritable();
        this.high52WeekPrice = high52WeekPrice;
    }

    public void setLow52WeekPrice(long low52WeekPrice) {
        ensureWritable();
        this.low52WeekPrice = low52WeekPrice;
    }

    /**
     * vwap reaches the wire only from version 86 on, so a value set here is dropped when writing
     * to an older peer.
     */
    public void setVwap(long vwap) {
        ensureWritable();
        this.vwap = vwap;
    }

    public void setHighLimitPrice(long highLimitPrice) {
        ensureWritable();
        this.highLimitPrice = highLimitPrice;
    }

    public void setLowLimitPrice(long lowLimitPrice) {
        ensureWritable();
        this.lowLimitPrice = lowLimitPrice;
    }
}
