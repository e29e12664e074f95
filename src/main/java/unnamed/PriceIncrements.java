/*
 * Holds a tiered price-increment table and answers which increment applies at a given price. The
 * LongList alternates increments and price bounds, as in [inc, bound, inc, bound, inc].
 * findIncrement walks the bounds and, at an exact bound, can pick the lower, the higher or the
 * smaller increment. As a DiffableObject it serializes only for protocol version 67 or later,
 * builds and applies field diffs, and freezes its list when made read-only.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class PriceIncrements extends DiffableObject implements Diffable {
    public static final PriceIncrements DEFAULT = new PriceIncrements();
    private LongList priceIncrements;

    public PriceIncrements() {
        this.priceIncrements = LongList.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public void setPriceIncrements(LongList priceIncrements) {
        ensureWritable();
        this.priceIncrements = priceIncrements;
    }

    public long getFirstValue() {
        return this.priceIncrements.size() == 0 ? 1L : this.priceIncrements.get(0);
    }

    public long getIncrementFor(double price) {
        return this.findIncrement(price, 0);
    }

    /**
     * A rounding below zero takes the increment under an exact bound, zero takes the smaller of
     * the two, and above zero takes the one over it. With the table [a, 10, b]: price 5 gives a;
     * price 10 gives a, min(a, b) or b for rounding -1, 0 or 1; price 12 runs i to 3, past the
     * end, and gives b.
     */
    public long findIncrement(double price, int rounding) {
        int i;
        if (this.priceIncrements.size() == 0) {
            return 1L;
        } else if (price < 0.0D) {
            // Mirrors a negative price and flips the rounding side, so -10 with rounding 1 is
            // answered as 10 with rounding -1.
            return this.findIncrement(-price, -rounding);
        } else if (Double.isNaN(price)) {
            return this.getFirstValue();
        } else {
            // Entries alternate increment and price bound; find the first bound not below the price
            for(i = 1; i < this.priceIncrements.size() && price > this.priceIncrements.getDouble(i) + Math.min(this.priceIncrements.getDouble(i - 1), this.priceIncrements.getDouble(i + 1)) * 1.0E-6D; i += 2) {
                ;
            }

            // A tolerance of one millionth of the smaller neighbouring increment counts prices
            // that close to a bound as equal to it.
            if (rounding >= 0 && i < this.priceIncrements.size() && !(price < this.priceIncrements.getDouble(i) - Math.min(this.priceIncrements.getDouble(i - 1), this.priceIncrements.getDouble(i + 1)) * 1.0E-6D)) {
                if (rounding > 0) {
                    return this.priceIncrements.get(i + 1);
                } else {
                    long l = this.priceIncrements.get(i - 1);
                    long r = this.priceIncrements.get(i + 1);
                    return DecimalValue.compare(l, r) > 0 ? r : l;
                }
            } else {
                return this.priceIncrements.get(i - 1);
            }
        }
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size serves as the protocol version; below 67 the object can be neither
        // read nor written, and the read order must match writeTo.
        int version = in.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.readFrom(in);
            this.priceIncrements = (LongList)in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            super.writeTo(out);
            out.writeObject(this.priceIncrements);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        PriceIncrements o = (PriceIncrements)q;
        // A field equal to the base becomes null to mark it unchanged; firstNonNull in addTo
        // restores it from the base.
        this.priceIncrements = (LongList) TransferObjects.nullIfEqual(this.priceIncrements, o.priceIncrements);
    }

    protected void copyTo(PriceIncrements result) {
        super.copyBase(result);
        // The copy shares the list reference instead of getting its own list.
        result.priceIncrements = this.priceIncrements;
    }

    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        PriceIncrements o = (PriceIncrements)q;
        this.priceIncrements = (LongList) TransferObjects.firstNonNull(this.priceIncrements, o.priceIncrements);
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        } else {
            PriceIncrements that = (PriceIncrements)other;
            return this.priceIncrements != null ? this.priceIncrements.equals(that.priceIncrements) : that.priceIncrements == null;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.priceIncrements != null ? this.priceIncrements.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the list only when super.makeReadOnly returns true.
        if (super.makeReadOnly()) {
            this.priceIncrements.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        PriceIncrements result = new PriceIncrements();
        this.copyTo(result);
        return result;
    }

    @Override
    public String toString() {
        return "PriceIncrementsTO{" + "priceIncrements=" + String.valueOf(this.priceIncrements) + ", " + super.toString() + "}";
    }

    static {
        // DEFAULT, which blank() returns, is frozen once at class load.
        DEFAULT.makeReadOnly();
    }
}
