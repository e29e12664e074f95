/*
 * Holds one position's figures as a diffable transfer object: prices, size, profit and loss,
 * costs, limits, order levels and flags. A frozen DEFAULT serves as its blank baseline. Each
 * setter calls ensureWritable first, so an instance frozen by makeReadOnly rejects changes.
 * makeReadOnly also freezes the four nested objects. readFrom and writeTo walk the fields in one
 * fixed order and skip each field whose gate is above the stream's registry size, so the two
 * methods must change together. Several getters derive open cost and P&L percentages from price,
 * size, fpl and the instrument's multiplier through DecimalValue's double conversion.
 */
package unnamed;

import java.io.IOException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

public class PositionInfo extends DiffableObject implements Diffable {
    /**
     * Built with the constructor's values: zeros, an empty symbol, and the shared empty list,
     * default instrument and empty level objects. It is frozen below, and blank returns it.
     */
    public static final PositionInfo DEFAULT = new PositionInfo();

    static {
        // Through the makeReadOnly override, this also freezes the shared nested defaults the
        // constructor assigned, provided super.makeReadOnly reports true.
        DEFAULT.makeReadOnly();
    }

    /**
     * Fields are declared in the same order as the stream layout in readFrom and writeTo.
     */
    private int status;
    private ElementList currency;
    private boolean closed;
    private long amount;
    private String symbol;
    private long limit;
    private long currentPrice;
    private long fpl;
    private boolean hedged;
    /**
     * Holds the instrument: getInstrument and setInstrument expose it, and
     * getPercentageProfitLossDerivatives reads its multiplier.
     */
    private Instrument2 side;
    private long commission;
    private long realizedPnl;
    /**
     * The open price that getAverageCost returns and that getCost multiplies by size.
     */
    private long price;
    private long collateral;
    private long size;
    private OrderTO askLevels;
    private OrderTO bidLevels;
    private long minLoss;
    private long maxLoss;
    private long openPnl;
    private long tax;

    /**
     * Reference fields get non-null shared defaults because makeReadOnly dereferences currency,
     * side, askLevels and bidLevels. Primitive fields stay at zero or false.
     */
    public PositionInfo() {
        symbol = "";
        currency = ElementList.EMPTY_LIST;
        side = Instrument2.DEFAULT_INSTANCE;
        askLevels = OrderTO.EMPTY;
        bidLevels = OrderTO.EMPTY;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public String getSymbol() {
        return symbol;
    }

    public Instrument2 getInstrument() {
        return side;
    }

    public long getSize() {
        return size;
    }

    public long getPrice() {
        return price;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    @Override
    public String toString() {
        // Each number is formatted by DecimalValue.format, and fields other than the instrument,
        // price, size, currentPrice and fpl are left out.
        return new StringBuffer()
                .append(this.side)
                .append("{")
                .append("price=").append(DecimalValue.format(this.price))
                .append(",size=").append(DecimalValue.format(this.size))
                .append(",currentPrice=").append(DecimalValue.format(this.currentPrice))
                .append("fpl=").append(DecimalValue.format(this.fpl))
                .append("}")
                .toString();
    }

    public long getFpl() {
        return fpl;
    }

    public void setSymbol(String symbol) {
        // Writability is checked before the null test, so on a frozen instance the setter fails
        // even when given a valid argument.
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    public void setInstrument(Instrument2 side) {
        ensureWritable();
        // checkNotNull keeps side non-null here, and both makeReadOnly and
        // getPercentageProfitLossDerivatives dereference it.
        checkNotNull(side);
        this.side = side;
    }

    public void setSize(long size) {
        ensureWritable();
        this.size = size;
    }

    public void setPrice(long price) {
        ensureWritable();
        this.price = price;
    }

    public void setCurrentPrice(long currentPrice) {
        ensureWritable();
        this.currentPrice = currentPrice;
    }

    public void setFpl(long fpl) {
        ensureWritable();
        this.fpl = fpl;
    }

    public int getStatus() {
        return status;
    }

    public long getAmount() {
        return amount;
    }

    public OrderTO getBidLevels() {
        return bidLevels;
    }

    public OrderTO getAskLevels() {
        return askLevels;
    }

    public long getCollateral() {
        return collateral;
    }

    public long getRealizedPnl() {
        return realizedPnl;
    }

    public long getOpenPnl() {
        return openPnl;
    }

    /** The position's open price, averaged over its fills. */
    public long getAverageCost() {
        // Returns price, the same field getPrice reads.
        return price;
    }

    public long getProfitLoss() {
        // Returns fpl, as getFpl does.
        return fpl;
    }

    /** Open cost, average price x size; not on the wire. */
    public long getCost() {
        return DecimalValue.fromDouble(DecimalValue.toDouble(price) * DecimalValue.toDouble(size));
    }

    /** Floating P&L as a percent of the open cost; zero while there is no cost. */
    public long getProfitLossPercent() {
        // The absolute value keeps the percent's sign equal to fpl's even for a negative size:
        // price 2.5, size -4 and fpl 1.5 give cost 10 and 15 percent. The zero test avoids
        // dividing by zero when price or size is zero.
        double cost = Math.abs(DecimalValue.toDouble(getCost()));
        return cost == 0 ? 0 : DecimalValue.fromDouble(DecimalValue.toDouble(fpl) * 100 / cost);
    }

    /**
     * Alias that returns the same figure as getProfitLossPercent.
     */
    public long getPercentageProfitLoss() {
        return getProfitLossPercent();
    }

    /**
     * As getPercentageProfitLoss, but the open cost counts each contract at the instrument's
     * multiplier (1 when unset), as for futures and options.
     */
    public long getPercentageProfitLossDerivatives() {
        // With the same position and a multiplier of 100, the cost becomes 1000, so an fpl of 1.5
        // gives 0.15 percent instead of 15.
        double multiplier = DecimalValue.toDouble(LongFallback.orElse(side.getMultiplier(), DecimalValue.fromDouble(1.0)));
        double cost = Math.abs(DecimalValue.toDouble(getCost()) * multiplier);
        return cost == 0 ? 0 : DecimalValue.fromDouble(DecimalValue.toDouble(fpl) * 100 / cost);
    }

    /** Current value, current price x size; ExtendedPositionTO carries it from the server. */
    public long getCurrentCost() {
        // Same double arithmetic as getCost but using currentPrice; for example, current price 3
        // and size 4 give 12.
        return DecimalValue.fromDouble(DecimalValue.toDouble(currentPrice) * DecimalValue.toDouble(size));
    }

    /** P&L already settled on the position. */
    public long getSettlementProfitLoss() {
        return realizedPnl;
    }

    /** The position's own code; the instrument it holds is kept apart, in side. */
    public String getPositionCode() {
        // Returns the same field as getSymbol.
        return symbol;
    }

    protected void copyTo(PositionInfo aClone) {
        // Calls copyBase on the superclass rather than copyTo. Nested references are shared with
        // the clone, not copied.
        super.copyBase(aClone);
        PositionInfo _clone = aClone;
        _clone.status = this.status;
        _clone.symbol = this.symbol;
        _clone.side = this.side;
        _clone.size = this.size;
        _clone.price = this.price;
        _clone.currentPrice = this.currentPrice;
        _clone.fpl = this.fpl;
        _clone.realizedPnl = this.realizedPnl;
        _clone.openPnl = this.openPnl;
        _clone.commission = this.commission;
        _clone.closed = this.closed;
        _clone.hedged = this.hedged;
        _clone.amount = this.amount;
        _clone.limit = this.limit;
        _clone.collateral = this.collateral;
        _clone.maxLoss = this.maxLoss;
        _clone.minLoss = this.minLoss;
        _clone.tax = this.tax;
        _clone.currency = this.currency;
        _clone.bidLevels = this.bidLevels;
        _clone.askLevels = this.askLevels;
    }

    // Fields present in the stream depend on the protocol version.
    @Override
    public void readFrom(DataReader aIn) throws IOException {
        // The registry size acts as the protocol version and selects which optional fields are
        // present in the stream.
        int version = aIn.getRegistrySize();
        super.readFrom(aIn);
        status = aIn.readInt();
        // Each gate must equal the one at the same point in writeTo, or every later field is
        // shifted. At version 50, for example, currency, amount, commission and both level objects
        // are read. closed, limit, hedged, realizedPnl, collateral, minLoss, maxLoss, openPnl and
        // tax are absent and keep whatever values they already had.
        if (version >= 38) {
            this.currency = (ElementList) aIn.readObject();
        }

        if (version >= 62) {
            this.closed = aIn.readBoolean();
        }

        if (version >= 28) {
            this.amount = aIn.readLong();
        }

        // status, symbol, currentPrice, fpl, side, price and size have no gate and are read at
        // every version.
        this.symbol = aIn.readString();
        if (version >= 66) {
            this.limit = aIn.readLong();
        }

        this.currentPrice = aIn.readLong();
        this.fpl = aIn.readLong();
        if (version >= 66) {
            this.hedged = aIn.readBoolean();
        }

        // The cast requires the stream's next object to be an Instrument2.
        this.side = (Instrument2) aIn.readObject();
        if (version >= 7) {
            this.commission = aIn.readLong();
        }

        if (version >= 101) {
            this.realizedPnl = aIn.readLong();
        }

        this.price = aIn.readLong();
        if (version >= 66) {
            this.collateral = aIn.readLong();
        }

        this.size = aIn.readLong();
        if (version >= 35) {
            // askLevels is read before bidLevels, both from version 35, and writeTo uses the same
            // order.
            this.askLevels = (OrderTO) aIn.readObject();
        }

        if (version >= 35) {
            this.bidLevels = (OrderTO) aIn.readObject();
        }

        if (version >= 71) {
            this.minLoss = aIn.readLong();
        }

        if (version >= 71) {
            this.maxLoss = aIn.readLong();
        }

        if (version >= 102) {
            this.openPnl = aIn.readLong();
        }

        if (version >= 66) {
            this.tax = aIn.readLong();
        }

    }

    @Override
    public void writeTo(DataWriter aOut) throws IOException {
        // Gates and order mirror readFrom. Fields whose gate is above the version are not sent, so
        // a reader at the same version leaves them untouched.
        int version = aOut.getRegistrySize();
        super.writeTo(aOut);
        aOut.writeInt(this.status);
        if (version >= 38) {
            aOut.writeObject(this.currency);
        }

        if (version >= 62) {
            aOut.writeBoolean(this.closed);
        }

        if (version >= 28) {
            aOut.writeLong(this.amount);
        }

        aOut.writeString(this.symbol);
        if (version >= 66) {
            aOut.writeLong(this.limit);
        }

        aOut.writeLong(this.currentPrice);
        aOut.writeLong(this.fpl);
        if (version >= 66) {
            aOut.writeBoolean(this.hedged);
        }

        aOut.writeObject(this.side);
        if (version >= 7) {
            aOut.writeLong(this.commission);
        }

        if (version >= 101) {
            aOut.writeLong(this.realizedPnl);
        }

        aOut.writeLong(this.price);
        if (version >= 66) {
            aOut.writeLong(this.collateral);
        }

        aOut.writeLong(this.size);
        if (version >= 35) {
            aOut.writeObject(this.askLevels);
        }

        if (version >= 35) {
            aOut.writeObject(this.bidLevels);
        }

        if (version >= 71) {
            aOut.writeLong(this.minLoss);
        }

        if (version >= 71) {
            aOut.writeLong(this.maxLoss);
        }

        if (version >= 102) {
            aOut.writeLong(this.openPnl);
        }

        if (version >= 66) {
            aOut.writeLong(this.tax);
        }

    }

    @Override
    protected void subtractFrom(DiffableObject toSubtract) {
        // Each field is paired with the helper addTo uses for it: subtractInt or subtractLong with
        // addInt or addLong, and nullIfEqual with firstNonNull. A change to one method needs the
        // matching change in the other. closed and hedged are changed by neither method.
        super.subtractFrom(toSubtract);
        PositionInfo toSubtractObj = (PositionInfo) toSubtract;
        this.status = TransferObjects.subtractInt(this.status, toSubtractObj.status);
        this.currency = (ElementList) TransferObjects.nullIfEqual(this.currency, toSubtractObj.currency);
        this.amount = TransferObjects.subtractLong(this.amount, toSubtractObj.amount);
        this.symbol = (String) TransferObjects.nullIfEqual(this.symbol, toSubtractObj.symbol);
        this.limit = TransferObjects.subtractLong(this.limit, toSubtractObj.limit);
        this.currentPrice = TransferObjects.subtractLong(this.currentPrice, toSubtractObj.currentPrice);
        this.fpl = TransferObjects.subtractLong(this.fpl, toSubtractObj.fpl);
        this.side = (Instrument2) TransferObjects.nullIfEqual(this.side, toSubtractObj.side);
        this.commission = TransferObjects.subtractLong(this.commission, toSubtractObj.commission);
        this.realizedPnl = TransferObjects.subtractLong(this.realizedPnl, toSubtractObj.realizedPnl);
        this.price = TransferObjects.subtractLong(this.price, toSubtractObj.price);
        this.collateral = TransferObjects.subtractLong(this.collateral, toSubtractObj.collateral);
        this.size = TransferObjects.subtractLong(this.size, toSubtractObj.size);
        this.askLevels = (OrderTO) TransferObjects.nullIfEqual(this.askLevels, toSubtractObj.askLevels);
        this.bidLevels = (OrderTO) TransferObjects.nullIfEqual(this.bidLevels, toSubtractObj.bidLevels);
        this.minLoss = TransferObjects.subtractLong(this.minLoss, toSubtractObj.minLoss);
        this.maxLoss = TransferObjects.subtractLong(this.maxLoss, toSubtractObj.maxLoss);
        this.openPnl = TransferObjects.subtractLong(this.openPnl, toSubtractObj.openPnl);
        this.tax = TransferObjects.subtractLong(this.tax, toSubtractObj.tax);
    }

    @Override
    protected void addTo(DiffableObject toSubtract) {
        super.addTo(toSubtract);
        PositionInfo toSubtractObj = (PositionInfo) toSubtract;
        this.status = TransferObjects.addInt(this.status, toSubtractObj.status);
        this.currency = (ElementList) TransferObjects.firstNonNull(this.currency, toSubtractObj.currency);
        this.amount = TransferObjects.addLong(this.amount, toSubtractObj.amount);
        this.symbol = (String) TransferObjects.firstNonNull(this.symbol, toSubtractObj.symbol);
        this.limit = TransferObjects.addLong(this.limit, toSubtractObj.limit);
        this.currentPrice = TransferObjects.addLong(this.currentPrice, toSubtractObj.currentPrice);
        this.fpl = TransferObjects.addLong(this.fpl, toSubtractObj.fpl);
        this.side = (Instrument2) TransferObjects.firstNonNull(this.side, toSubtractObj.side);
        this.commission = TransferObjects.addLong(this.commission, toSubtractObj.commission);
        this.realizedPnl = TransferObjects.addLong(this.realizedPnl, toSubtractObj.realizedPnl);
        this.price = TransferObjects.addLong(this.price, toSubtractObj.price);
        this.collateral = TransferObjects.addLong(this.collateral, toSubtractObj.collateral);
        this.size = TransferObjects.addLong(this.size, toSubtractObj.size);
        this.askLevels = (OrderTO) TransferObjects.firstNonNull(this.askLevels, toSubtractObj.askLevels);
        this.bidLevels = (OrderTO) TransferObjects.firstNonNull(this.bidLevels, toSubtractObj.bidLevels);
        this.minLoss = TransferObjects.addLong(this.minLoss, toSubtractObj.minLoss);
        this.maxLoss = TransferObjects.addLong(this.maxLoss, toSubtractObj.maxLoss);
        this.openPnl = TransferObjects.addLong(this.openPnl, toSubtractObj.openPnl);
        this.tax = TransferObjects.addLong(this.tax, toSubtractObj.tax);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!super.equals(otherObj)) {
            return false;
        } else {
            // The cast relies on super.equals having accepted otherObj. Every field is compared,
            // closed and hedged included, and the reference fields are compared null-safely.
            PositionInfo other = (PositionInfo) otherObj;
            if (this.status != other.status) {
                return false;
            } else {
                if (this.currency != null ? !this.currency.equals(other.currency) : other.currency != null) {
                    return false;
                }

                if (this.closed != other.closed) {
                    return false;
                }

                if (this.amount != other.amount) {
                    return false;
                }

                if (this.symbol != null ? !this.symbol.equals(other.symbol) : other.symbol != null) {
                    return false;
                }

                if (this.limit != other.limit) {
                    return false;
                }

                if (this.currentPrice != other.currentPrice) {
                    return false;
                }

                if (this.fpl != other.fpl) {
                    return false;
                }

                if (this.hedged != other.hedged) {
                    return false;
                }

                if (this.side != null ? !this.side.equals(other.side) : other.side != null) {
                    return false;
                }

                if (this.commission != other.commission) {
                    return false;
                }

                if (this.realizedPnl != other.realizedPnl) {
                    return false;
                }

                if (this.price != other.price) {
                    return false;
                }

                if (this.collateral != other.collateral) {
                    return false;
                }

                if (this.size != other.size) {
                    return false;
                }

                if (this.askLevels != null ? !this.askLevels.equals(other.askLevels) : other.askLevels != null) {
                    return false;
                }

                if (this.bidLevels != null ? !this.bidLevels.equals(other.bidLevels) : other.bidLevels != null) {
                    return false;
                }

                if (this.minLoss != other.minLoss) {
                    return false;
                }

                if (this.maxLoss != other.maxLoss) {
                    return false;
                }

                if (this.openPnl != other.openPnl) {
                    return false;
                }

                if (this.tax != other.tax) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds in the same fields that equals compares. Each long is cast to int, so only its low
        // 32 bits count: an amount of 4294967301 adds 5.
        int result = super.hashCode();
        result = 31 * result + this.status;
        result = 31 * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = 31 * result + (this.closed ? 1 : 0);
        result = 31 * result + (int) this.amount;
        result = 31 * result + (this.symbol != null ? this.symbol.hashCode() : 0);
        result = 31 * result + (int) this.limit;
        result = 31 * result + (int) this.currentPrice;
        result = 31 * result + (int) this.fpl;
        result = 31 * result + (this.hedged ? 1 : 0);
        result = 31 * result + (this.side != null ? this.side.hashCode() : 0);
        result = 31 * result + (int) this.commission;
        result = 31 * result + (int) this.realizedPnl;
        result = 31 * result + (int) this.price;
        result = 31 * result + (int) this.collateral;
        result = 31 * result + (int) this.size;
        result = 31 * result + (this.askLevels != null ? this.askLevels.hashCode() : 0);
        result = 31 * result + (this.bidLevels != null ? this.bidLevels.hashCode() : 0);
        result = 31 * result + (int) this.minLoss;
        result = 31 * result + (int) this.maxLoss;
        result = 31 * result + (int) this.openPnl;
        result = 31 * result + (int) this.tax;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when super.makeReadOnly returns true, and all four must
        // be non-null at that point.
        if (super.makeReadOnly()) {
            this.currency.makeReadOnly();
            this.side.makeReadOnly();
            this.askLevels.makeReadOnly();
            this.bidLevels.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // A fresh instance gets its constructor defaults, and copyTo then overwrites every field
        // it assigns.
        PositionInfo aClone = new PositionInfo();
        this.copyTo(aClone);
        return aClone;
    }

}
