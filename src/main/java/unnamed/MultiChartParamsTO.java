/*
 * Bundles two strings, identifier and token, with a list of chart identifiers and a candle period
 * for streaming and diffing. Versions below 101 are refused. The candle period travels only from
 * version 119 on, placed right after the superclass part, followed by the list and then the two
 * strings in a fixed order. Every field is an object, so subtractFrom and addTo use only
 * nullIfEqual and firstNonNull. The list defaults to the shared ElementList.EMPTY_LIST until
 * readFrom or copyTo replaces it.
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

public class MultiChartParamsTO extends DiffableObject implements Diffable {
    public static final MultiChartParamsTO INSTANCE = new MultiChartParamsTO();

    static {
        INSTANCE.makeReadOnly();
    }
    private String identifier = "";
    private String token = "";
    private ElementList chartIdentifiers = ElementList.EMPTY_LIST;
    /**
     * A newly built object read from a stream below version 119 keeps this default, since nothing
     * is read for it there.
     */
    private CandleAggregation candlePeriod = CandleAggregation.DEFAULT;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // the candle period is only transferred from protocol version 119 on
        if (protocolVersion >= 119) {
            // Version 118 streams hold the list, identifier and token after the superclass part;
            // version 119 streams add the candle period in front of them.
            candlePeriod = (CandleAggregation) reader.readObject();
        }
        chartIdentifiers = (ElementList) reader.readObject();
        // identifier is read before token to match writeTo; swapping either side alone would put
        // each string into the other field.
        identifier = reader.readString();
        token = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        // This gate must match the one in readFrom so that both sides agree on whether the candle
        // period is present.
        if (protocolVersion >= 119) {
            writer.writeObject(candlePeriod);
        }
        writer.writeObject(chartIdentifiers);
        writer.writeString(identifier);
        writer.writeString(token);
    }

    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        MultiChartParamsTO prevMultiChartParamsTO = (MultiChartParamsTO) prev;
        // Each field is handed to nullIfEqual together with the previous object's field; addTo
        // goes over the same four fields with firstNonNull, so a new field needs an entry in both.
        candlePeriod = (CandleAggregation) TransferObjects.nullIfEqual(candlePeriod, prevMultiChartParamsTO.candlePeriod);
        chartIdentifiers = (ElementList) TransferObjects.nullIfEqual(chartIdentifiers, prevMultiChartParamsTO.chartIdentifiers);
        identifier = (String) TransferObjects.nullIfEqual(identifier, prevMultiChartParamsTO.identifier);
        token = (String) TransferObjects.nullIfEqual(token, prevMultiChartParamsTO.token);
    }

    protected void copyTo(MultiChartParamsTO dest) {
        super.copyBase(dest);
        dest.identifier = this.identifier;
        dest.token = this.token;
        // The list and candle period are shared by reference with the copy, not duplicated.
        dest.chartIdentifiers = this.chartIdentifiers;
        dest.candlePeriod = this.candlePeriod;
    }

    @Override
    protected void addTo(DiffableObject prev) {
        super.addTo(prev);
        MultiChartParamsTO prevMultiChartParamsTO = (MultiChartParamsTO) prev;
        candlePeriod = (CandleAggregation) TransferObjects.firstNonNull(candlePeriod, prevMultiChartParamsTO.candlePeriod);
        chartIdentifiers = (ElementList) TransferObjects.firstNonNull(chartIdentifiers, prevMultiChartParamsTO.chartIdentifiers);
        identifier = (String) TransferObjects.firstNonNull(identifier, prevMultiChartParamsTO.identifier);
        token = (String) TransferObjects.firstNonNull(token, prevMultiChartParamsTO.token);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        MultiChartParamsTO that = (MultiChartParamsTO) o;

        // The same four fields as in hashCode are compared, so equal objects get equal hashes; a
        // null field matches only null.
        if (candlePeriod != null ? !candlePeriod.equals(that.candlePeriod) : that.candlePeriod != null) return false;
        if (chartIdentifiers != null ? !chartIdentifiers.equals(that.chartIdentifiers) : that.chartIdentifiers != null)
            return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
        if (token != null ? !token.equals(that.token) : that.token != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the four fields in the order candle period, list, identifier, token, each null
        // counting as 0; changing that order changes every hash value.
        result = 31 * result + (candlePeriod != null ? candlePeriod.hashCode() : 0);
        result = 31 * result + (chartIdentifiers != null ? chartIdentifiers.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // freezes the nested list along with this object
        if (super.makeReadOnly()) {
            // The superclass result is returned as is, and the nested freeze happens only when
            // that result is true.
            chartIdentifiers.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        MultiChartParamsTO c = new MultiChartParamsTO();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MultiChartParamsTO{");
        sb.append("candlePeriod=").append(candlePeriod).append(", ");
        sb.append("chartIdentifiers=").append(chartIdentifiers).append(", ");
        sb.append("identifier=").append(identifier).append(", ");
        sb.append("token=").append(token).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
