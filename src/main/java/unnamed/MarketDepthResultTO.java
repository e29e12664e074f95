/*
 * Groups one market depth result: an id string, a MarketQuote, bid and ask ElementLists,
 * MarketDepthMetrics for each side, and an ErrorDetails. The read-only DEFAULT is what blank()
 * returns. On the wire, fields go in alphabetical order, and some are present only from a given
 * protocol value: metrics from 104, errorTO from 72. The floor for the whole class is 51. readFrom
 * and writeTo must keep the same order and thresholds. subtractFrom and addTo walk the same seven
 * fields in that same order.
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

public class MarketDepthResultTO extends DiffableObject implements Diffable {
    /**
     * Frozen by the static block below once it has been built with the field defaults.
     */
    public static final MarketDepthResultTO DEFAULT = new MarketDepthResultTO();
    private String resultId = "";
    /**
     * Every reference field starts at a shared constant rather than null, so a new instance can be
     * written without any setter being called.
     */
    private MarketQuote quote = MarketQuote.DEFAULT;
    private ElementList bidSide = ElementList.EMPTY_LIST;
    private MarketDepthMetrics bidMetrics = MarketDepthMetrics.INSTANCE;
    private ElementList askSide = ElementList.EMPTY_LIST;
    private MarketDepthMetrics askMetrics = MarketDepthMetrics.INSTANCE;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public String getResultId() {
        return resultId;
    }

    public ElementList getBidSide() {
        return bidSide;
    }

    public ElementList getAskSide() {
        return askSide;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }


    public MarketDepthMetrics getBidMetrics() {
        return bidMetrics;
    }

    public MarketDepthMetrics getAskMetrics() {
        return askMetrics;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        // Both directions read the protocol number from getRegistrySize and reject anything below
        // 51 before touching the base fields.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(in);
        // Fields skipped at older protocols keep their current values. For example, at protocol 80
        // the stream holds askSide, bidSide, errorTO, resultId and quote. A fresh instance then
        // keeps MarketDepthMetrics.INSTANCE for both metrics fields.
        if (protocolVersion >= 104) askMetrics = (MarketDepthMetrics) in.readObject();
        askSide = (ElementList) in.readObject();
        if (protocolVersion >= 104) bidMetrics = (MarketDepthMetrics) in.readObject();
        bidSide = (ElementList) in.readObject();
        // Below 72, errorTO stays at ErrorDetails.DEFAULT on a fresh instance. For example, at
        // protocol 60 only askSide, bidSide, resultId and quote are read.
        if (protocolVersion >= 72) errorTO = (ErrorDetails) in.readObject();
        // resultId goes through readString, not readObject. writeTo must use writeString at the
        // same position.
        resultId = in.readString();
        quote = (MarketQuote) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        // The writer's conditions have to mirror readFrom one for one, or the reader consumes a
        // field from the wrong slot.
        if (protocolVersion >= 104) out.writeObject(askMetrics);
        out.writeObject(askSide);
        if (protocolVersion >= 104) out.writeObject(bidMetrics);
        out.writeObject(bidSide);
        if (protocolVersion >= 72) out.writeObject(errorTO);
        out.writeString(resultId);
        out.writeObject(quote);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        MarketDepthResultTO b = (MarketDepthResultTO) o;
        // Object and String fields alike go through nullIfEqual against the other instance's
        // value. addTo undoes this field by field with firstNonNull.
        askMetrics = (MarketDepthMetrics) TransferObjects.nullIfEqual(askMetrics, b.askMetrics);
        askSide = (ElementList) TransferObjects.nullIfEqual(askSide, b.askSide);
        bidMetrics = (MarketDepthMetrics) TransferObjects.nullIfEqual(bidMetrics, b.bidMetrics);
        bidSide = (ElementList) TransferObjects.nullIfEqual(bidSide, b.bidSide);
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, b.errorTO);
        resultId = (String) TransferObjects.nullIfEqual(resultId, b.resultId);
        quote = (MarketQuote) TransferObjects.nullIfEqual(quote, b.quote);
    }

    protected void copyTo(MarketDepthResultTO copy) {
        // copyBase is the base-class helper used here, and the assignments below share every
        // nested object with the copy.
        super.copyBase(copy);
        copy.resultId = resultId;
        copy.quote = quote;
        copy.bidSide = bidSide;
        copy.bidMetrics = bidMetrics;
        copy.askSide = askSide;
        copy.askMetrics = askMetrics;
        copy.errorTO = errorTO;
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        MarketDepthResultTO b = (MarketDepthResultTO) o;
        askMetrics = (MarketDepthMetrics) TransferObjects.firstNonNull(askMetrics, b.askMetrics);
        askSide = (ElementList) TransferObjects.firstNonNull(askSide, b.askSide);
        bidMetrics = (MarketDepthMetrics) TransferObjects.firstNonNull(bidMetrics, b.bidMetrics);
        bidSide = (ElementList) TransferObjects.firstNonNull(bidSide, b.bidSide);
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, b.errorTO);
        resultId = (String) TransferObjects.firstNonNull(resultId, b.resultId);
        quote = (MarketQuote) TransferObjects.firstNonNull(quote, b.quote);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        // The cast assumes super.equals has already returned false for other classes. Each field
        // then gets a null-tolerant equals check.
        MarketDepthResultTO that = (MarketDepthResultTO) o;

        if (askMetrics != null ? !askMetrics.equals(that.askMetrics) : that.askMetrics != null)
            return false;
        if (askSide != null ? !askSide.equals(that.askSide) : that.askSide != null)
            return false;
        if (bidMetrics != null ? !bidMetrics.equals(that.bidMetrics) : that.bidMetrics != null)
            return false;
        if (bidSide != null ? !bidSide.equals(that.bidSide) : that.bidSide != null)
            return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null)
            return false;
        if (resultId != null ? !resultId.equals(that.resultId) : that.resultId != null)
            return false;
        if (quote != null ? !quote.equals(that.quote) : that.quote != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, combined with the usual multiply-by-31 scheme. A
        // null field contributes 0.
        int result = super.hashCode();
        result = 31 * result + (askMetrics != null ? askMetrics.hashCode() : 0);
        result = 31 * result + (askSide != null ? askSide.hashCode() : 0);
        result = 31 * result + (bidMetrics != null ? bidMetrics.hashCode() : 0);
        result = 31 * result + (bidSide != null ? bidSide.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (resultId != null ? resultId.hashCode() : 0);
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // resultId is left out because it is a String, which is already immutable. All other
        // fields are nested objects frozen here, and they would throw NullPointerException if a
        // setter had stored null.
        askMetrics.makeReadOnly();
        askSide.makeReadOnly();
        bidMetrics.makeReadOnly();
        bidSide.makeReadOnly();
        errorTO.makeReadOnly();
        quote.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        MarketDepthResultTO copy = new MarketDepthResultTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        // Lists the fields in wire order, with resultId printed under the label id.
        return "MarketDepthResultTO{" + "askMetrics=" + askMetrics + ", " + "askSide=" + askSide + ", " + "bidMetrics=" + bidMetrics + ", " + "bidSide=" + bidSide + ", " + "errorTO=" + errorTO + ", " + "id=" + resultId + ", " + "quote=" + quote + ", " + super.toString() + "}";
    }

    public void setResultId(String resultId) {
        // Each setter calls ensureWritable before assigning, the same guard used by the other
        // transfer objects here.
        ensureWritable();
        this.resultId = resultId;
    }

    public void setQuote(MarketQuote quote) {
        ensureWritable();
        this.quote = quote;
    }

    public void setBidSide(ElementList bidSide) {
        ensureWritable();
        this.bidSide = bidSide;
    }

    public void setBidMetrics(MarketDepthMetrics bidMetrics) {
        ensureWritable();
        this.bidMetrics = bidMetrics;
    }

    public void setAskSide(ElementList askSide) {
        ensureWritable();
        this.askSide = askSide;
    }

    public void setAskMetrics(MarketDepthMetrics askMetrics) {
        ensureWritable();
        this.askMetrics = askMetrics;
    }
}
