/*
 * Pairs a MarketQuote with a Chart as one diffable mini-chart entry. A frozen DEFAULT acts as the
 * blank baseline. diff and merge, equality, hashing and freezing all go through the two fields.
 * The wire format rejects versions below 10 and writes chart before quote.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartTO extends DiffableObject implements Diffable {
    public static final MiniChartTO DEFAULT = new MiniChartTO();

    /**
     * Both fields start at their types' DEFAULT values, so a fresh entry never holds null.
     */
    private MarketQuote quote = MarketQuote.DEFAULT;
    private Chart chart = Chart.DEFAULT;

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return (MiniChartTO) DEFAULT;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    public Chart getChart() {
        return chart;
    }

    public void setQuote(MarketQuote quote) {
        ensureWritable();
        // Stores the value without a null check. makeReadOnly calls methods on both fields, so a
        // null here must be replaced before freezing.
        this.quote = quote;
    }

    public void setChart(Chart chart) {
        ensureWritable();
        this.chart = chart;
    }

    protected void copyTo(MiniChartTO to) {
        // Uses copyBase for the parent's state, then copies the two references, so the copy shares
        // the same quote and chart objects.
        super.copyBase(to);
        to.quote = quote;
        to.chart = chart;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // Reads chart before quote to match writeTo. Swapping either side alone would cast the
        // wrong object.
        chart = (Chart) in.readObject();
        quote = (MarketQuote) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(chart);
        out.writeObject(quote);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        MiniChartTO a = (MiniChartTO) _a;
        // The chart and quote fields are each replaced by their TransferObjects diff against the
        // other entry. addTo merges them back in the same order.
        chart = (Chart) TransferObjects.diff(chart, a.chart);
        quote = (MarketQuote) TransferObjects.diff(quote, a.quote);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        MiniChartTO a = (MiniChartTO) _a;
        chart = (Chart) TransferObjects.merge(chart, a.chart);
        quote = (MarketQuote) TransferObjects.merge(quote, a.quote);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        MiniChartTO miniChartTO = (MiniChartTO) o;

        if (chart != null ? !chart.equals(miniChartTO.chart) : miniChartTO.chart != null) { return false; }
        if (quote != null ? !quote.equals(miniChartTO.quote) : miniChartTO.quote != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        // The hash starts from the parent's value. Each field then adds 31 times the running total
        // plus its own hash, or 0 for null, matching the fields equals compares.
        hash = 31 * hash + (chart != null ? chart.hashCode() : 0);
        hash = 31 * hash + (quote != null ? quote.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Runs only when the base freeze returns true, so both nested objects are frozen
            // together with this entry.
            chart.makeReadOnly();
            quote.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        final MiniChartTO copy = new MiniChartTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MiniChartTO{" +
            "chart=" + chart +
            ", " + "quote=" + quote +
            ", " + super.toString() +
        "}";
    }
}
