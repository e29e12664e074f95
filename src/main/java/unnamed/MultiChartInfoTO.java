/*
 * Groups several charts under one title and a candle period for streaming and diffing. Protocol
 * versions below 101 are refused. From 119 on, the candle period is written and read right after
 * the superclass part; before that it is left out of the stream, and both sides skip it by the
 * same test. The chart list then follows as a whole object, and the title string comes last. Diff,
 * copy, equality and hash code treat all three fields as whole objects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiChartInfoTO extends DiffableObject implements Diffable {

    public static final MultiChartInfoTO INSTANCE = new MultiChartInfoTO();

    static {
        INSTANCE.makeReadOnly();
    }
    private String localizedTitle = "";
    private ElementList charts = ElementList.EMPTY_LIST;
    /**
     * A newly built object read from a stream below version 119 keeps this default, since readFrom
     * reads nothing for it there; a reused object keeps whatever value it held before.
     */
    private CandleAggregation candlePeriod = CandleAggregation.DEFAULT;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 101)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(reader);
        // the candle period is only transferred from protocol version 119 on
        if (protocolVersion >= 119) {
            // For version 118 the stream after the superclass part is charts then title; for 119
            // it is candle period, charts, title.
            candlePeriod = (CandleAggregation) reader.readObject();
        }
        charts = (ElementList) reader.readObject();
        localizedTitle = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        // Same test as in readFrom; if the two differed, every later field would be shifted on the
        // reader's side.
        if (protocolVersion >= 119) {
            writer.writeObject(candlePeriod);
        }
        writer.writeObject(charts);
        writer.writeString(localizedTitle);
    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        MultiChartInfoTO prevMultiChartInfoTO = (MultiChartInfoTO) prev;
        // All three fields are objects, so each goes through nullIfEqual here and through
        // firstNonNull in addTo, with no numeric helper involved.
        candlePeriod = (CandleAggregation) TransferObjects.nullIfEqual(candlePeriod, prevMultiChartInfoTO.candlePeriod);
        charts = (ElementList) TransferObjects.nullIfEqual(charts, prevMultiChartInfoTO.charts);
        localizedTitle = (String) TransferObjects.nullIfEqual(localizedTitle, prevMultiChartInfoTO.localizedTitle);
    }

    protected void copyTo(MultiChartInfoTO dest) {
        super.copyBase(dest);
        dest.localizedTitle = this.localizedTitle;
        // The list and candle period references are copied as they are, so the copy shares those
        // objects with the source.
        dest.charts = this.charts;
        dest.candlePeriod = this.candlePeriod;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        MultiChartInfoTO prevMultiChartInfoTO = (MultiChartInfoTO) prev;
        candlePeriod = (CandleAggregation) TransferObjects.firstNonNull(candlePeriod, prevMultiChartInfoTO.candlePeriod);
        charts = (ElementList) TransferObjects.firstNonNull(charts, prevMultiChartInfoTO.charts);
        localizedTitle = (String) TransferObjects.firstNonNull(localizedTitle, prevMultiChartInfoTO.localizedTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        MultiChartInfoTO that = (MultiChartInfoTO) o;

        // Compares the same three fields that hashCode mixes in, so equal objects get equal
        // hashes; a null field equals only a null field.
        if (candlePeriod != null ? !candlePeriod.equals(that.candlePeriod) : that.candlePeriod != null) return false;
        if (charts != null ? !charts.equals(that.charts) : that.charts != null) return false;
        if (localizedTitle != null ? !localizedTitle.equals(that.localizedTitle) : that.localizedTitle != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (candlePeriod != null ? candlePeriod.hashCode() : 0);
        result = 31 * result + (charts != null ? charts.hashCode() : 0);
        result = 31 * result + (localizedTitle != null ? localizedTitle.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // freezes the nested list along with this object
        if (super.makeReadOnly()) {
            // Only the list is frozen here; the title and candle period get no makeReadOnly call.
            charts.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        MultiChartInfoTO c = new MultiChartInfoTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MultiChartInfoTO{");
        sb.append("candlePeriod=").append(candlePeriod).append(", ");
        sb.append("charts=").append(charts).append(", ");
        sb.append("localizedTitle=").append(localizedTitle).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
