package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.DiffUtils;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.RequestBase;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Mini-chart subscription request: aggregation, expected candle count, price kinds and subscribed
 * items; prices go on the wire only from version 76.
 */
public class MiniChartRequestTO extends RequestBase implements Diffable {
    public static final MiniChartRequestTO DEFAULT = new MiniChartRequestTO();

    private int expectedCandles;
    private ElementList subscription = ElementList.EMPTY_LIST;
    private CandleAggregation aggregation = CandleAggregation.DEFAULT_AGGREGATION;
    private ElementList prices = ElementList.EMPTY_LIST;

    static {
        DEFAULT.validate();
    }

    @Override
    public boolean isDefault() {
        // True only when every field matches the shared DEFAULT, including the empty lists and the
        // default aggregation.
        return (equals((Object) DEFAULT));
    }

    @Override
    public DiffableObject blank() {
        return (MiniChartRequestTO) DEFAULT;
    }

    public void setSubscription(ElementList value) {
        // Setters fail on read-only instances, and object setters reject null, because equals,
        // validate and the diff code call into these fields.
        checkNotReadOnly();
        checkNotNull(value);
        subscription = value;
    }

    public void setAggregation(CandleAggregation value) {
        checkNotReadOnly();
        checkNotNull(value);
        aggregation = value;
    }

    /**
     * No range check is made, so negative or zero counts are accepted as given.
     */
    public void setExpectedCandles(int value) {
        checkNotReadOnly();
        expectedCandles = value;
    }

    public void setPrices(ElementList value) {
        checkNotReadOnly();
        checkNotNull(value);
        prices = value;
    }

    protected void copyInto(MiniChartRequestTO to) {
        super.copyTo(to);
        to.subscription = subscription;
        to.aggregation = aggregation;
        to.expectedCandles = expectedCandles;
        to.prices = prices;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getVersion();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        aggregation = (CandleAggregation) in.readObject();
        expectedCandles = in.readInt();
        // Streams before version 76 carry no prices, so the list keeps its prior value, EMPTY_LIST
        // on a new instance.
        if (version >= 76) prices = (ElementList) in.readObject();
        subscription = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getVersion();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(aggregation);
        out.writeInt(expectedCandles);
        // Same version test as readFrom, so both sides agree on whether prices is in the stream.
        if (version >= 76) out.writeObject(prices);
        out.writeObject(subscription);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        MiniChartRequestTO a = (MiniChartRequestTO) _a;
        // Diffs follow the wire order: aggregation, count, prices, subscription.
        aggregation = (CandleAggregation) DiffUtils.subtract(aggregation, a.aggregation);
        expectedCandles = DiffUtils.subtractInt(expectedCandles, a.expectedCandles);
        prices = (ElementList) DiffUtils.subtract(prices, a.prices);
        subscription = (ElementList) DiffUtils.subtract(subscription, a.subscription);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        MiniChartRequestTO a = (MiniChartRequestTO) _a;
        aggregation = (CandleAggregation) DiffUtils.add(aggregation, a.aggregation);
        expectedCandles = DiffUtils.addInt(expectedCandles, a.expectedCandles);
        prices = (ElementList) DiffUtils.add(prices, a.prices);
        subscription = (ElementList) DiffUtils.add(subscription, a.subscription);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        MiniChartRequestTO miniChartRequestTO = (MiniChartRequestTO) o;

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
    public boolean validate() {
        // aggregation is not validated here, unlike the two lists.
        if (super.validate()) {
            prices.validate();
            subscription.validate();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        final MiniChartRequestTO copy = new MiniChartRequestTO();
        copyInto(copy);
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
