/*
 * Pairs a price with a buy item and a sell item, both of type TimeAndSalesPriceItem, and derives
 * buy and sell ratios from their sizes. The two items start as the shared
 * TimeAndSalesPriceItem.INSTANCE, and the setters pass any new item through checkNotNull first, so
 * a fresh line has non-null items for the ratio code and makeReadOnly. Serialization, diff and
 * merge treat the items as nested objects, with the price placed between them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesPriceLine extends DiffableObject implements Diffable {

    public static final TimeAndSalesPriceLine INSTANCE = new TimeAndSalesPriceLine();

    private long price;
    /**
     * Both defaults point at the same shared instance, which is frozen by its own class. Replace
     * them through the setters rather than changing them in place.
     */
    private TimeAndSalesPriceItem buyItem = TimeAndSalesPriceItem.INSTANCE;
    private TimeAndSalesPriceItem sellItem = TimeAndSalesPriceItem.INSTANCE;

    public TimeAndSalesPriceLine() {}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public double getBuyRatio() {
        return computeRatio(true);
    }

    public double getSellRatio() {
        return computeRatio(false);
    }

    private double computeRatio(boolean isBuy) {
        // Each ratio is that side's share of the combined buy plus sell size. For buy 30 and sell
        // 10, full is 40, so getBuyRatio gives 0.75 and getSellRatio gives 0.25. When both sizes
        // are 0, the early return gives 0 for each instead of dividing 0.0 by 0.0, which would
        // give NaN.
        long full = buyItem.getSize() + sellItem.getSize();
        if (full == 0L) {
            return 0D;
        }
        TimeAndSalesPriceItem item = isBuy ? buyItem : sellItem;
        return ((double) item.getSize()) / ((double) full);
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        ensureWritable();
        this.price = price;
    }

    public TimeAndSalesPriceItem getBuyItem() {
        return buyItem;
    }

    /**
     * A null item is refused; setting is refused once the line is frozen.
     */
    public void setBuyItem(TimeAndSalesPriceItem buyItem) {
        ensureWritable();
        checkNotNull(buyItem);
        this.buyItem = buyItem;
    }

    public TimeAndSalesPriceItem getSellItem() {
        return sellItem;
    }

    public void setSellItem(TimeAndSalesPriceItem sellItem) {
        ensureWritable();
        checkNotNull(sellItem);
        this.sellItem = sellItem;
    }

    protected void copyTo(TimeAndSalesPriceLine to) {
        // The items are copied by reference, so the copy shares the same buy and sell item objects
        // with the source.
        super.copyBase(to);
        to.price = price;
        to.buyItem = buyItem;
        to.sellItem = sellItem;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The stream holds buyItem, price and sellItem in that order, and writeTo must match it. A
        // version below 77 throws before anything is read.
        int v = in.getRegistrySize();
        if (v >= 77) {
            super.readFrom(in);
            buyItem = (TimeAndSalesPriceItem) in.readObject();
            price = in.readLong();
            sellItem = (TimeAndSalesPriceItem) in.readObject();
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
            out.writeObject(buyItem);
            out.writeLong(price);
            out.writeObject(sellItem);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                + v);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // Diffs each item as a nested object and the price as a long, in the same order as the
        // stream.
        TimeAndSalesPriceLine to = (TimeAndSalesPriceLine) base;
        buyItem = (TimeAndSalesPriceItem) TransferObjects.diff(buyItem, to.buyItem);
        price = TransferObjects.subtractLong(price, to.price);
        sellItem = (TimeAndSalesPriceItem) TransferObjects.diff(sellItem, to.sellItem);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        TimeAndSalesPriceLine to = (TimeAndSalesPriceLine) base;
        buyItem = (TimeAndSalesPriceItem) TransferObjects.merge(buyItem, to.buyItem);
        price = TransferObjects.addLong(price, to.price);
        sellItem = (TimeAndSalesPriceItem) TransferObjects.merge(sellItem, to.sellItem);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        TimeAndSalesPriceLine that = (TimeAndSalesPriceLine) o;
        if (buyItem != null ? !buyItem.equals(that.buyItem): that.buyItem != null)
            return false;
        if (price != that.price)
            return false;
        if (sellItem != null ? !sellItem.equals(that.sellItem): that.sellItem != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each item contributes its own hashCode, so the line's hash follows changes in either
        // item's fields.
        result = 31 * result + (buyItem != null ? buyItem.hashCode() : 0);
        result = 31 * result + (int) price;
        result = 31 * result + (sellItem != null ? sellItem.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes both items only when the parent call returns true, so a line frozen through this
        // call also carries frozen items.
        if (super.makeReadOnly()) {
            buyItem.makeReadOnly();
            sellItem.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        TimeAndSalesPriceLine copy = new TimeAndSalesPriceLine();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "TimeAndSalesPriceLineTO{" +
            "buyItem=" + buyItem +
            ", " + "price=" + price +
            ", " + "sellItem=" + sellItem +
            ", " + super.toString() +
            '}';
    }

    // the shared blank instance is frozen once created
    static {
        // Freezing the line also calls makeReadOnly on its two default items, which are both the
        // shared TimeAndSalesPriceItem.INSTANCE.
        INSTANCE.makeReadOnly();
    }
}
