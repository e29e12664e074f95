/*
 * Extends TimeAndSalesAggregation with a list of items, buy and sell size totals, and a delayed
 * flag. Serialization is gated by protocol version: 77 is the minimum, and the delayed flag is
 * present in the stream only from 95 on. subtractFrom and addTo run after the parent's version.
 * They handle the list through diff and merge, and the two totals through the long helpers. The
 * shared INSTANCE is frozen when the class loads and is returned by blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ElementList;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesPriceAggregation extends TimeAndSalesAggregation implements Diffable {

    public static final TimeAndSalesPriceAggregation INSTANCE = new TimeAndSalesPriceAggregation();

    /**
     * Starts as the shared empty list, so makeReadOnly can call it without a null check.
     */
    private ElementList items = ElementList.EMPTY_LIST;

    public TimeAndSalesPriceAggregation() {}

    @Override
    public void accept(TimeAndSalesAggregationVisitor visitor) {
        visitor.visit(this);
    }

    public ElementList getItems() {
        return items;
    }

    public long getTotalBuySize() {
        return totalBuySize;
    }

    public long getTotalSellSize() {
        return totalSellSize;
    }

    public boolean isDelayed() {
        return delayed;
    }

    /**
     * These fields are declared after the getters that use them. Their place in the source does
     * not affect the stream, whose order readFrom and writeTo fix themselves.
     */
    private long totalBuySize;
    private long totalSellSize;
    private boolean delayed;

    protected void copyTo(TimeAndSalesPriceAggregation to) {
        // Shallow copy: items is shared by reference with the copy, while the totals and the flag
        // are copied by value.
        super.copyTo(to);
        to.items = items;
        to.totalBuySize = totalBuySize;
        to.totalSellSize = totalSellSize;
        to.delayed = delayed;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        if (v >= 77) {
            super.readFrom(in);
            // At versions 77 to 94, delayed is neither read nor written, so the reader keeps its
            // current value, which is false on a fresh object. From 95 on, it comes right after
            // the parent's data and before the list.
            if (v >= 95) {
                delayed = in.readBoolean();
            }
            items = (ElementList) in.readObject();
            totalBuySize = in.readLong();
            totalSellSize = in.readLong();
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
            if (v >= 95) {
                out.writeBoolean(delayed);
            }
            // Same order as readFrom: the optional flag, the list, the buy total, then the sell
            // total.
            out.writeObject(items);
            out.writeLong(totalBuySize);
            out.writeLong(totalSellSize);
        } else {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version "
                    + v);
        }
    }

    /**
     * The totals become plain differences from base; the items list is diffed through TransferObjects.
     */
    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        TimeAndSalesPriceAggregation to = (TimeAndSalesPriceAggregation) base;
        items = (ElementList) TransferObjects.diff(items, to.items);
        totalBuySize = TransferObjects.subtractLong(totalBuySize, to.totalBuySize);
        totalSellSize = TransferObjects.subtractLong(totalSellSize, to.totalSellSize);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        TimeAndSalesPriceAggregation to = (TimeAndSalesPriceAggregation) base;
        items = (ElementList) TransferObjects.merge(items, to.items);
        totalBuySize = TransferObjects.addLong(totalBuySize, to.totalBuySize);
        totalSellSize = TransferObjects.addLong(totalSellSize, to.totalSellSize);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        TimeAndSalesPriceAggregation that = (TimeAndSalesPriceAggregation) o;
        // delayed, items and both totals all take part in equality; items is compared null-safely.
        if (delayed != that.delayed)
            return false;
        if (items != null ? !items.equals(that.items): that.items != null)
            return false;
        if (totalBuySize != that.totalBuySize)
            return false;
        if (totalSellSize != that.totalSellSize)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (delayed ? 1 : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        // Only the low 32 bits of each total enter the hash, so totals that are equal modulo 2^32
        // give the same term.
        result = 31 * result + (int) totalBuySize;
        result = 31 * result + (int) totalSellSize;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes the item list only after the parent call reports true.
        if (super.makeReadOnly()) {
            items.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        TimeAndSalesPriceAggregation copy = new TimeAndSalesPriceAggregation();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "TimeAndSalesPriceAggregationTO{" +
            "delayed=" + delayed +
            ", " + "items=" + items +
            ", " + "totalBuySize=" + totalBuySize +
            ", " + "totalSellSize=" + totalSellSize +
            ", " + super.toString() +
            '}';
    }

    // the shared blank instance is frozen once created
    static {
        // Must stay below the INSTANCE field, whose initializer has to run first.
        INSTANCE.makeReadOnly();
    }

    public void setItems(ElementList items) {
        ensureWritable();
        this.items = items;
    }

    public void setTotalBuySize(long totalBuySize) {
        ensureWritable();
        this.totalBuySize = totalBuySize;
    }

    public void setTotalSellSize(long totalSellSize) {
        ensureWritable();
        this.totalSellSize = totalSellSize;
    }
}
