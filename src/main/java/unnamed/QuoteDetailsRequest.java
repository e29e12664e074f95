/*
 * Change request naming an instrument and a chart range for quote details. DEFAULT is frozen at
 * class load and serves both as blank() and as the reference value for isDefault. subtractFrom and
 * addTo turn a full request into a diff and back. readFrom and writeTo move both fields after the
 * superclass state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

public class QuoteDetailsRequest extends ChangeRequest
        implements Diffable {
    public static final QuoteDetailsRequest DEFAULT = new QuoteDetailsRequest();
    /**
     * Each new request gets its own Instrument2, while range starts as the shared
     * ScaleEvent.DEFAULT_RANGE.
     */
    private Instrument2 instrument = new Instrument2();
    private ScaleEvent range = ScaleEvent.DEFAULT_RANGE;

    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        QuoteDetailsRequest o = (QuoteDetailsRequest) q;
        // After subtraction unchanged fields are null; equals on that diff would throw on a null
        // instrument, while hashCode counts it as 0.
        this.instrument = (Instrument2) TransferObjects.nullIfEqual(this.instrument, o.instrument);
        this.range = (ScaleEvent) TransferObjects.nullIfEqual(this.range, o.range);
    }

    @Override
    protected void addTo(DiffableObject q) {
        QuoteDetailsRequest o = (QuoteDetailsRequest) q;
        this.instrument = (Instrument2) TransferObjects.firstNonNull(this.instrument, o.instrument);
        this.range = (ScaleEvent) TransferObjects.firstNonNull(this.range, o.range);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QuoteDetailsRequest that = (QuoteDetailsRequest) o;
            // Calls equals on instrument and range directly, so both must be non-null on this
            // object.
            if (!this.instrument.equals(that.instrument)) {
                return false;
            } else {
                return this.range.equals(that.range);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the instrument only; leaving range out still keeps equal requests on equal
        // hashes.
        return this.instrument != null ? this.instrument.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "QuoteDetailsRequest{instrument=" + String.valueOf(this.instrument) + ", range=" + String.valueOf(this.range) + "}";
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the instrument before the base state; range is not frozen here.
        this.instrument.makeReadOnly();
        return super.makeReadOnly();
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
        // Must read in the order writeTo writes: superclass state, then instrument, then range.
        this.instrument = (Instrument2) in.readObject();
        this.range = (ScaleEvent) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(this.instrument);
        out.writeObject(this.range);
    }

    protected void copyTo(QuoteDetailsRequest result) {
        super.copyTo(result);
        QuoteDetailsRequest tResult = (QuoteDetailsRequest) result;
        // Shallow: the copy shares the instrument and range references, replacing the fresh
        // Instrument2 that createCopy's constructor made.
        tResult.instrument = this.instrument;
        tResult.range = this.range;
    }

    @Override
    protected Object createCopy() {
        QuoteDetailsRequest result = new QuoteDetailsRequest();
        this.copyTo(result);
        return result;
    }

    static {
        DEFAULT.makeReadOnly();
    }
}
