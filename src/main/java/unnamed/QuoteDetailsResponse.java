/*
 * Update response carrying the quote-details request it answers, a chart, a market quote, a candle
 * aggregation and a trading-account count. getUpdate and getFullUpdate expose the request to the
 * update handling, the latter only after making it writable. readFrom and writeTo move the fields
 * in one fixed order and add the count only for protocol version 16 or later. subtractFrom and
 * addTo build and apply diffs, and equals and hashCode handle the null fields that a diff leaves
 * behind.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;

public class QuoteDetailsResponse extends UpdateResponse
        implements Diffable {
    public static final QuoteDetailsResponse DEFAULT = new QuoteDetailsResponse();
    private QuoteDetailsRequest request;
    private Chart chart;
    private MarketQuote quote;
    private CandleAggregation aggregation;
    private int tradingAccountsAmount;

    public QuoteDetailsResponse() {
        // Starts as the shared, frozen QuoteDetailsRequest.DEFAULT, while chart and quote get
        // fresh instances for each response.
        this.request = QuoteDetailsRequest.DEFAULT;
        this.chart = new Chart();
        this.quote = new MarketQuote();
        this.aggregation = CandleAggregation.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        return this.request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        this.ensureWritable();
        // Replaces the stored request with the result of makeWritable and returns it, so callers
        // edit the request this response holds; ensureWritable runs first because this field is
        // reassigned.
        return this.request = (QuoteDetailsRequest)this.request.makeWritable();
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size acts as the protocol version.
        int version = in.getRegistrySize();
        super.readFrom(in);
        this.aggregation = (CandleAggregation)in.readObject();
        this.chart = (Chart)in.readObject();
        this.quote = (MarketQuote)in.readObject();
        this.request = (QuoteDetailsRequest)in.readObject();
        // Older versions carry no count, so tradingAccountsAmount keeps its current value, which
        // is 0 on a fresh object; writeTo skips it under the same test, so both sides stay
        // aligned.
        if (version >= 16) {
            this.tradingAccountsAmount = in.readInt();
        }

    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        super.writeTo(out);
        out.writeObject(this.aggregation);
        out.writeObject(this.chart);
        out.writeObject(this.quote);
        out.writeObject(this.request);
        if (version >= 16) {
            out.writeInt(this.tradingAccountsAmount);
        }

    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        QuoteDetailsResponse o = (QuoteDetailsResponse)q;
        // Object fields equal to the base turn null to mark them unchanged; addTo later takes the
        // first non-null value of each pair to rebuild them.
        this.aggregation = (CandleAggregation) TransferObjects.nullIfEqual(this.aggregation, o.aggregation);
        this.chart = (Chart) TransferObjects.nullIfEqual(this.chart, o.chart);
        this.quote = (MarketQuote) TransferObjects.nullIfEqual(this.quote, o.quote);
        this.request = (QuoteDetailsRequest) TransferObjects.nullIfEqual(this.request, o.request);
        // The count goes through subtractInt, which pairs with addInt in addTo.
        this.tradingAccountsAmount = TransferObjects.subtractInt(this.tradingAccountsAmount, o.tradingAccountsAmount);
    }

    protected void copyTo(QuoteDetailsResponse result) {
        // Shallow copy: the result shares every nested object with this response.
        super.copyTo(result);
        QuoteDetailsResponse tResult = (QuoteDetailsResponse)result;
        tResult.request = this.request;
        tResult.chart = this.chart;
        tResult.quote = this.quote;
        tResult.aggregation = this.aggregation;
        tResult.tradingAccountsAmount = this.tradingAccountsAmount;
    }

    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        QuoteDetailsResponse o = (QuoteDetailsResponse)q;
        this.aggregation = (CandleAggregation) TransferObjects.firstNonNull(this.aggregation, o.aggregation);
        this.chart = (Chart) TransferObjects.firstNonNull(this.chart, o.chart);
        this.quote = (MarketQuote) TransferObjects.firstNonNull(this.quote, o.quote);
        this.request = (QuoteDetailsRequest) TransferObjects.firstNonNull(this.request, o.request);
        this.tradingAccountsAmount = TransferObjects.addInt(this.tradingAccountsAmount, o.tradingAccountsAmount);
    }

    @Override
    public boolean equals(Object other) {
        // Each object field is compared with a null check, since diffs leave fields null; null
        // matches only null.
        if (!super.equals(other)) {
            return false;
        } else {
            QuoteDetailsResponse that = (QuoteDetailsResponse)other;
            if (this.aggregation != null) {
                if (!this.aggregation.equals(that.aggregation)) {
                    return false;
                }
            } else if (that.aggregation != null) {
                return false;
            }

            if (this.chart != null) {
                if (!this.chart.equals(that.chart)) {
                    return false;
                }
            } else if (that.chart != null) {
                return false;
            }

            if (this.quote != null) {
                if (!this.quote.equals(that.quote)) {
                    return false;
                }
            } else if (that.quote != null) {
                return false;
            }

            if (this.request != null) {
                if (!this.request.equals(that.request)) {
                    return false;
                }
            } else if (that.request != null) {
                return false;
            }

            return this.tradingAccountsAmount == that.tradingAccountsAmount;
        }
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the same five fields that equals compares, using the
        // 31 multiplier, so equal responses get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (this.aggregation != null ? this.aggregation.hashCode() : 0);
        result = 31 * result + (this.chart != null ? this.chart.hashCode() : 0);
        result = 31 * result + (this.quote != null ? this.quote.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        result = 31 * result + this.tradingAccountsAmount;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Chart, quote and request are frozen only when super.makeReadOnly returns true;
        // aggregation is left as it is.
        if (super.makeReadOnly()) {
            this.chart.makeReadOnly();
            this.quote.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // copyTo overwrites the fresh chart and quote made by this constructor.
        QuoteDetailsResponse result = new QuoteDetailsResponse();
        this.copyTo(result);
        return result;
    }

    @Override
    public String toString() {
        return "QuoteDetailsResponseTO{" +
                "aggregation=" + String.valueOf(this.aggregation) + ", " +
                "chart=" + String.valueOf(this.chart) + ", " +
                "quote=" + String.valueOf(this.quote) + ", " +
                "request=" + String.valueOf(this.request) + ", " +
                "tradingAccountsAmount=" + this.tradingAccountsAmount + ", " +
                super.toString() + "}";
    }

    static {
        // Freezes the DEFAULT that blank() returns, once at class load.
        DEFAULT.makeReadOnly();
    }
}
