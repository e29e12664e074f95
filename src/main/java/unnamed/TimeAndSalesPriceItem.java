/*
 * Holds one size and its percentFromTotal, with copy, stream, diff and merge support. There is no
 * version gate above 77: the two longs are always written and read in the order percentFromTotal,
 * then size. The static INSTANCE is frozen and returned by blank(). It is also the default buy and
 * sell item in TimeAndSalesPriceLine.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesPriceItem extends DiffableObject implements Diffable {

    public static final TimeAndSalesPriceItem INSTANCE = new TimeAndSalesPriceItem();

    private long size;
    private long percentFromTotal;

    public TimeAndSalesPriceItem() {}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        ensureWritable();
        this.size = size;
    }

    public long getPercentFromTotal() {
        return percentFromTotal;
    }

    protected void copyTo(TimeAndSalesPriceItem to) {
        // Both fields here are primitives, so apart from what copyBase handles, the copy holds its
        // own values.
        super.copyBase(to);
        to.size = size;
        to.percentFromTotal = percentFromTotal;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Below 77 this throws InvalidObjectException without reading anything; the read order
        // must match writeTo.
        int v = in.getRegistrySize();
        if (v >= 77) {
            super.readFrom(in);
            percentFromTotal = in.readLong();
            size = in.readLong();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                + v);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        if (v >= 77) {
            super.writeTo(out);
            out.writeLong(percentFromTotal);
            out.writeLong(size);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                + v);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // Each field becomes subtractLong of this value and the base's; a base that is not a
        // TimeAndSalesPriceItem fails this cast.
        TimeAndSalesPriceItem to = (TimeAndSalesPriceItem) base;
        percentFromTotal = TransferObjects.subtractLong(percentFromTotal, to.percentFromTotal);
        size = TransferObjects.subtractLong(size, to.size);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        TimeAndSalesPriceItem to = (TimeAndSalesPriceItem) base;
        percentFromTotal = TransferObjects.addLong(percentFromTotal, to.percentFromTotal);
        size = TransferObjects.addLong(size, to.size);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        TimeAndSalesPriceItem that = (TimeAndSalesPriceItem) o;
        if (percentFromTotal != that.percentFromTotal)
            return false;
        if (size != that.size)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast drops the high 32 bits of each long, so sizes of 5 and 5 + 2^32, for
        // example, add the same term.
        result = 31 * result + (int) percentFromTotal;
        result = 31 * result + (int) size;
        return result;
    }

    @Override
    protected Object createCopy() {
        // Builds a new object and fills it through copyTo; no makeReadOnly is called on it here.
        TimeAndSalesPriceItem copy = new TimeAndSalesPriceItem();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "TimeAndSalesPriceItemTO{" +
            "percentFromTotal=" + percentFromTotal +
            ", " + "size=" + size +
            ", " + super.toString() +
            '}';
    }

    // the shared blank instance is frozen once created
    static {
        // This class has no makeReadOnly override, since it holds no nested objects to freeze. The
        // block runs after INSTANCE is assigned above.
        INSTANCE.makeReadOnly();
    }

    public void setPercentFromTotal(long percentFromTotal) {
        ensureWritable();
        this.percentFromTotal = percentFromTotal;
    }
}
