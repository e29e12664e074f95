/*
 * Describes a mini-chart query as a change request. It holds a subscription list, a candle
 * aggregation, an expected candle count and a price list. Setters call ensureWritable first, so a
 * frozen instance such as DEFAULT rejects changes, and the object setters reject null.
 * makeReadOnly also freezes both ElementLists once the base class agrees to freeze. The wire
 * format rejects versions below 10 and writes aggregation, expectedCandles, prices (from version
 * 76 only) and then subscription.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartRequestTO extends ChangeRequest implements Diffable {
    public static final MiniChartRequestTO DEFAULT = new MiniChartRequestTO();

    private int expectedCandles;
    /**
     * Both lists start as the shared EMPTY_LIST, and aggregation starts as
     * CandleAggregation.DEFAULT, so no field is null on a new instance.
     */
    private ElementList subscription = ElementList.EMPTY_LIST;
    private CandleAggregation aggregation = CandleAggregation.DEFAULT;
    private ElementList prices = ElementList.EMPTY_LIST;

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public boolean isDefault() {
        // Compares by value against DEFAULT, so any writable instance whose fields all match the
        // defaults also counts as default.
        return (equals((Object) DEFAULT));
    }

    @Override
    public DiffableObject blank() {
        return (MiniChartRequestTO) DEFAULT;
    }

    public ElementList getSubscription() {
        return subscription;
    }

    public CandleAggregation getAggregation() {
        return aggregation;
    }

    public ElementList getPrices() {
        return prices;
    }

    public void setSubscription(ElementList value) {
        ensureWritable();
        // Runs after the writability check, so a frozen instance fails on that check first even
        // when the value is null.
        checkNotNull(value);
        subscription = value;
    }

    public void setAggregation(CandleAggregation value) {
        ensureWritable();
        checkNotNull(value);
        aggregation = value;
    }

    /**
     * Unlike the object setters, this one has no value check; any int, including zero or a
     * negative one, is stored.
     */
    public void setExpectedCandles(int value) {
        ensureWritable();
        expectedCandles = value;
    }

    public void setPrices(ElementList value) {
        ensureWritable();
        checkNotNull(value);
        prices = value;
    }

    /**
     * Copies field references, so the copy shares the same lists and aggregation objects as the
     * source.
     */
    protected void copyTo(MiniChartRequestTO to) {
        super.copyTo(to);
        to.subscription = subscription;
        to.aggregation = aggregation;
        to.expectedCandles = expectedCandles;
        to.prices = prices;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        aggregation = (CandleAggregation) in.readObject();
        expectedCandles = in.readInt();
        // For versions 10 through 75, prices is not in the stream and keeps its current value,
        // which is EMPTY_LIST on a fresh instance.
        if (version >= 76) prices = (ElementList) in.readObject();
        subscription = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(aggregation);
        out.writeInt(expectedCandles);
        // Mirrors the gate in readFrom. Both sides must agree so that subscription is read from
        // the position it was written to.
        if (version >= 76) out.writeObject(prices);
        out.writeObject(subscription);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        MiniChartRequestTO a = (MiniChartRequestTO) _a;
        // Object fields use TransferObjects.diff and the int field uses subtractInt. addTo applies
        // merge and addInt to the same fields, in the same order.
        aggregation = (CandleAggregation) TransferObjects.diff(aggregation, a.aggregation);
        expectedCandles = TransferObjects.subtractInt(expectedCandles, a.expectedCandles);
        prices = (ElementList) TransferObjects.diff(prices, a.prices);
        subscription = (ElementList) TransferObjects.diff(subscription, a.subscription);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        MiniChartRequestTO a = (MiniChartRequestTO) _a;
        aggregation = (CandleAggregation) TransferObjects.merge(aggregation, a.aggregation);
        expectedCandles = TransferObjects.addInt(expectedCandles, a.expectedCandles);
        prices = (ElementList) TransferObjects.merge(prices, a.prices);
        subscription = (ElementList) TransferObjects.merge(subscription, a.subscription);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        MiniChartRequestTO miniChartRequestTO = (MiniChartRequestTO) o;

        // Each object field is compared with a null-safe check: equal when both are null,
        // otherwise by equals.
        if (aggregation != null ? !aggregation.equals(miniChartRequestTO.aggregation) : miniChartRequestTO.aggregation != null) { return false; }
        if (expectedCandles != miniChartRequestTO.expectedCandles) { return false; }
        if (prices != null ? !prices.equals(miniChartRequestTO.prices) : miniChartRequestTO.prices != null) { return false; }
        if (subscription != null ? !subscription.equals(miniChartRequestTO.subscription) : miniChartRequestTO.subscription != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        hash = 31 * hash + (aggregation != null ? aggregation.hashCode() : 0);
        hash = 31 * hash + expectedCandles;
        hash = 31 * hash + (prices != null ? prices.hashCode() : 0);
        hash = 31 * hash + (subscription != null ? subscription.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested lists are frozen only when the base call reports success. That call's boolean
        // result is passed back to the caller unchanged.
        if (super.makeReadOnly()) {
            prices.makeReadOnly();
            subscription.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        final MiniChartRequestTO copy = new MiniChartRequestTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MiniChartRequestTO{" +
            "aggregation=" + aggregation +
            ", " + "expectedCandles=" + expectedCandles +
            ", " + "prices=" + prices +
            ", " + "subscription=" + subscription +
            ", " + super.toString() +
        "}";
    }
}
