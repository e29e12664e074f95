/*
 * Holds one chart's candle series as parallel integer lists (timestamp, open, high, low, close and
 * volume), along with study plot values, the instrument, the candle price side, error details and
 * presentation params. Charts move as diffs. subtractFrom turns a full chart into a delta against
 * a base chart, and addTo merges a delta with a base. readFrom and writeTo stream the fields in
 * one fixed order, with some fields gated by the registry size. makeReadOnly freezes the chart and
 * its parts, and the read-only DEFAULT is what blank returns. Callers should confirm isConsistent,
 * which getPointCount enforces, before indexing the lists together.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;

public class Chart extends DiffableObject implements Diffable {
    /**
     * Assigned and frozen in the static block at the end of the class. blank() hands it out as the
     * blank instance for this type.
     */
    public static Chart DEFAULT;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

    /**
     * Has no setter here. It changes only through readFrom, addTo, subtractFrom or copyFieldsTo.
     */
    private ElementList studies = ElementList.EMPTY_LIST;

    // These lists must be of the same length in a valid Chart, see isConsistent() function.
    private IntList timestamp = IntList.EMPTY;
    private IntList open = IntList.EMPTY;
    private IntList high = IntList.EMPTY;
    private IntList low = IntList.EMPTY;
    private IntList close = IntList.EMPTY;
    private IntList volume = IntList.EMPTY;

    /**
     * Holds one element per plot. Each element is an ElementList of IntList series, and
     * isConsistent requires every series to have as many points as open.
     */
    private ElementList multiStudyValues = ElementList.EMPTY_LIST;

    /**
     * Defaults to BID. Unlike the other fields, it is diffed with nullIfEqual and merged with
     * firstNonNull rather than with diff and merge.
     */
    private CandlePriceEnum candlePrice = CandlePriceEnum.BID;

    private ErrorDetails error = ErrorDetails.DEFAULT;

    /**
     * Is on the stream only when the registry size is at least 79. Otherwise it keeps its current
     * value when read.
     */
    private ChartPresentationParamsTO params = ChartPresentationParamsTO.DEFAULT;

    public Instrument2 getInstrument() { return instrument; }

    /** The update stamp, which moves on with each applied update. */
    public int getVersion() {
        return getStamp();
    }

    /**
     * Throws IllegalStateException when the lists disagree, so no count is returned for mismatched
     * data. For example, 120 entries in each of the six lists and in every plot series gives 120.
     */
    public int getPointCount() {
        if (!isConsistent())
            throw new IllegalStateException("Validation failed: lengths of data lists are not equal, or plots count inconsistent");
        return open.getSize();
    }

    public IntList getOpen() {
        return open;
    }

    public IntList getHigh() {
        return high;
    }

    public IntList getLow() {
        return low;
    }

    public IntList getClose() {
        return close;
    }

    public IntList getVolume() {
        return volume;
    }

    public IntList getTimestamp() {
        return timestamp;
    }

    public ElementList getStudies() { return studies; }

    /**
     * plotIndex selects one plot from multiStudyValues. The cast throws ClassCastException if that
     * element is not an ElementList.
     */
    public ElementList getMultiStudyValue(int plotIndex) {
        return (ElementList)multiStudyValues.get(plotIndex);
    }

    public CandlePriceEnum getCandlePrice() {
        return candlePrice;
    }

    public ErrorDetails getError() {
        return error;
    }

    /**
     * Uses open's size as the reference length. If all six lists have 50 entries and one plot
     * holds series of 50 and 49, the result is false. With no plots, only the six price lists are
     * compared.
     */
    public boolean isConsistent() {
        int size = open.getSize();
        boolean cons = size == high.getSize() && size == low.getSize() && size == close.getSize() && size == volume.getSize() &&
                    size == timestamp.getSize();
        for (int i = 0; i < multiStudyValues.size(); i++) {
            ElementList plotVals = getMultiStudyValue(i);
            for (int j = 0; j < plotVals.size(); j++) {
                // &= keeps cons false once any series differs, and the loop still visits every
                // series. Each plot entry is cast to IntList here.
                cons &= size == ((IntList) plotVals.get(j)).getSize();
            }
        }
        return cons;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Chart)) return false;
        Chart q = (Chart) o;
        // Compares all twelve fields with equals. Nothing from the DiffableObject base takes part.
        // Each field is dereferenced, so none may be null when this runs.
        return instrument.equals(q.instrument) &&
               studies          .equals(q.studies)      &&
               multiStudyValues.equals(q.multiStudyValues) &&
               open             .equals(q.open)     &&
               high             .equals(q.high)     &&
               low              .equals(q.low)      &&
               close            .equals(q.close)    &&
               volume           .equals(q.volume)   &&
               timestamp        .equals(q.timestamp)&&
               candlePrice      .equals(q.candlePrice)  &&
               error            .equals(q.error) &&
               params           .equals(q.params);
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields as equals, in reverse order, with multiplier 29, so equal
        // charts hash alike. For example, if params hashes to 2 and error to 3, result is 2*29+3 =
        // 61 before candlePrice is added. Overflow wraps around silently.
        int result = params.hashCode();
        result = result * 29 + error.hashCode();
        result = result * 29 + candlePrice.hashCode();
        result = result * 29 + timestamp.hashCode();
        result = result * 29 + multiStudyValues.hashCode();
        result = result * 29 + studies.hashCode();
        result = result * 29 + volume.hashCode();
        result = result * 29 + close.hashCode();
        result = result * 29 + low.hashCode();
        result = result * 29 + high.hashCode();
        result = result * 29 + open.hashCode();
        result = result * 29 + instrument.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String studiesString = ":{";
        if (multiStudyValues != null) {
            for (int i = 0; i < multiStudyValues.size(); i++) {
                ElementList plotVals = (ElementList)multiStudyValues.get(i);
                for (int j = 0; j < plotVals.size(); j++) {
                    IntList plotVal = (IntList)plotVals.get(j);
                    if (i > 0)
                        studiesString += ", ";
                    studiesString += (plotVal != null ? "" + plotVal.getSize() : "null");
                }
            }
        }
        // Reports list sizes rather than their contents, so a chart with 300 candles prints
        // open=300. The instrument, studies, error and params use their own toString.
        return "Chart {" +
            "instrument=" + instrument +
            ", candlePrice=" + candlePrice +
            ", studies=" + studies +
            ", open=" + (open != null ? "" + open.getSize() : "null") +
            ", high=" + (high != null ? "" + high.getSize() : "null") +
            ", low=" + (low != null ? "" + low.getSize() : "null") +
            ", close=" + (close != null ? "" + close.getSize() : "null") +
            ", volume=" + (volume != null ? "" + volume.getSize() : "null") +
            ", timestamp=" + (timestamp != null ? "" + timestamp.getSize() : "null") +
            ", error=" + error +
            ", multiStudyValues=" + (multiStudyValues != null ? "" + multiStudyValues.size() : "null") +
            "" + "params=" + params + "" +
            "}";
    }

    @Override
    protected void subtractFrom(DiffableObject q1) {
        Chart q = (Chart) q1;
        // Each field becomes its difference from the same field of q, the base chart. The
        // assignments are independent, so their order does not matter.
        instrument       = (Instrument2) TransferObjects.diff(instrument, q.instrument);
        studies          = (ElementList) TransferObjects.diff(studies, q.studies);
        open             = (IntList) TransferObjects.diff(open, q.open);
        high             = (IntList) TransferObjects.diff(high, q.high);
        low              = (IntList) TransferObjects.diff(low, q.low);
        close            = (IntList) TransferObjects.diff(close, q.close);
        volume           = (IntList) TransferObjects.diff(volume, q.volume);
        timestamp        = (IntList) TransferObjects.diff(timestamp, q.timestamp);
        multiStudyValues = (ElementList) TransferObjects.diff(multiStudyValues, q.multiStudyValues);
        // candlePrice is compared whole with nullIfEqual instead of being diffed.
        candlePrice      = (CandlePriceEnum) TransferObjects.nullIfEqual(candlePrice, q.candlePrice);
        error            = (ErrorDetails) TransferObjects.diff(error, q.error);
        params           = (ChartPresentationParamsTO) TransferObjects.diff(params, q.params);
    }

    @Override
    protected void addTo(DiffableObject q1) {
        Chart q = (Chart) q1;
        // Mirrors subtractFrom field by field, merging this chart's value with q's.
        instrument         = (Instrument2) TransferObjects.merge(instrument, q.instrument);
        studies            = (ElementList) TransferObjects.merge(studies, q.studies);
        open               = (IntList) TransferObjects.merge(open, q.open);
        high               = (IntList) TransferObjects.merge(high, q.high);
        low                = (IntList) TransferObjects.merge(low, q.low);
        close              = (IntList) TransferObjects.merge(close, q.close);
        volume             = (IntList) TransferObjects.merge(volume, q.volume);
        timestamp          = (IntList) TransferObjects.merge(timestamp, q.timestamp);
        multiStudyValues   = (ElementList) TransferObjects.merge(multiStudyValues, q.multiStudyValues);
        // firstNonNull keeps this chart's candlePrice when it is set and otherwise takes q's.
        candlePrice        = (CandlePriceEnum) TransferObjects.firstNonNull(candlePrice, q.candlePrice);
        error              = (ErrorDetails) TransferObjects.merge(error, q.error);
        params             = (ChartPresentationParamsTO) TransferObjects.merge(params, q.params);
    }

    @Override
    public boolean makeReadOnly() {
        // The parts are frozen only when super.makeReadOnly returns true. Otherwise the method
        // returns false without touching the fields.
        if (super.makeReadOnly()) {
            instrument.makeReadOnly();
            studies.makeReadOnly();
            open.makeReadOnly();
            high.makeReadOnly();
            low.makeReadOnly();
            close.makeReadOnly();
            volume.makeReadOnly();
            timestamp.makeReadOnly();
            multiStudyValues.setElementClass(ElementList.class);
            candlePrice.makeReadOnly();
            error.makeReadOnly();
            params.makeReadOnly();
            return true;
        }
        return false;

    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Reads the registry size first so that gated fields can be skipped for lower values.
        // Skipped fields keep whatever value they held.
        int v = in.getRegistrySize();
        super.readFrom(in);
        // Fields come in alphabetical order of their names, and writeTo repeats that order
        // exactly. Changing the order on one side alone misaligns every later read.
        if (v >= 76) candlePrice = (CandlePriceEnum) in.readObject();
        close = (IntList) in.readObject();
        if (v >= 76) error = (ErrorDetails) in.readObject();
        high = (IntList) in.readObject();
        instrument = (Instrument2) in.readObject();
        low = (IntList) in.readObject();
        // Below 33, neither multiStudyValues nor studies is on the stream.
        if (v >= 33)
            multiStudyValues = (ElementList) in.readObject();
        open = (IntList) in.readObject();
        if (v >= 79) params = (ChartPresentationParamsTO) in.readObject();
        if (v >= 33) studies = (ElementList)in.readObject();
        // For registry sizes from -27 up to 32, one extra object sits at this spot. It is read and
        // dropped so the following fields stay aligned, and writeTo puts a null there.
        if (v < 33 && v >= -27) in.readObject();
        timestamp = (IntList) in.readObject();
        volume = (IntList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Must mirror readFrom exactly, with the same registry-size checks and the same field
        // order.
        int v = out.getRegistrySize();
        super.writeTo(out);
        if (v >= 76) out.writeObject(candlePrice);
        out.writeObject(close);
        if (v >= 76) out.writeObject(error);
        out.writeObject(high);
        out.writeObject(instrument);
        out.writeObject(low);
        if (v >= 33)
            out.writeObject(multiStudyValues);
        out.writeObject(open);
        if (v >= 79) out.writeObject(params);
        if (v >= 33) out.writeObject(studies);
        // Writes the null placeholder that readFrom reads and discards.
        if (v < 33 && v >= -27) out.writeObject((Diffable)null);
        out.writeObject(timestamp);
        out.writeObject(volume);
    }

    static {
        // Built here rather than at the declaration. makeReadOnly then freezes it and its parts.
        DEFAULT = new Chart();
        DEFAULT.makeReadOnly();
    }

    /**
     * Copies base state via copyBase, then every field by reference. The copy shares the same
     * lists and objects with this chart, and nothing below the top level is duplicated.
     */
    protected void copyFieldsTo(Chart t) {
        super.copyBase(t);
        Chart q = (Chart)t;
        q.instrument = instrument;
        q.studies = studies;
        q.timestamp = timestamp;
        q.open = open;
        q.high = high;
        q.low = low;
        q.close = close;
        q.volume = volume;
        q.multiStudyValues = multiStudyValues;
        q.candlePrice = candlePrice;
        q.error = error;
        q.params = params;
    }

    @Override
    protected Object createCopy() {
        // The fresh instance is filled through copyFieldsTo, which lists every field to copy.
        Chart t = new Chart();
        copyFieldsTo(t);
        return t;
    }

    public void setInstrument(Instrument2 instrument) {
        // ensureWritable runs before the assignment, so its check happens before any change. The
        // value is stored as given.
        ensureWritable();
        this.instrument = instrument;
    }

    public void setCandlePrice(CandlePriceEnum candlePrice) {
        ensureWritable();
        this.candlePrice = candlePrice;
    }

    /**
     * Setting one series alone can make isConsistent false until the others match its length. Set
     * all of them before calling getPointCount.
     */
    public void setTimestamp(IntList timestamp) {
        ensureWritable();
        this.timestamp = timestamp;
    }

    public void setOpen(IntList open) {
        ensureWritable();
        this.open = open;
    }

    public void setHigh(IntList high) {
        ensureWritable();
        this.high = high;
    }

    public void setLow(IntList low) {
        ensureWritable();
        this.low = low;
    }

    public void setClose(IntList close) {
        ensureWritable();
        this.close = close;
    }

    public void setVolume(IntList volume) {
        ensureWritable();
        this.volume = volume;
    }
}
