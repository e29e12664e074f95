/*
 * Describes one price level of a depth side: price, size, histogram, totalSize, averagePrice,
 * orderCount, a changed flag, and two name strings. The read-only DEFAULT is what blank() returns.
 * Wire order is alphabetical by field name. The class needs protocol 51 or higher; changed is
 * present from 74 and orderCount from 66. subtractFrom and addTo pair numeric fields with the
 * subtract and add helpers, and pair strings with nullIfEqual and firstNonNull. changed is handled
 * by neither.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketDepthSideDataTO extends DiffableObject implements Diffable {
    public static final MarketDepthSideDataTO DEFAULT = new MarketDepthSideDataTO();
    static {DEFAULT.makeReadOnly();}
    
    /**
     * Numeric fields default to 0 and the strings to empty, which gives DEFAULT its values.
     */
    private long price = 0;
    private long size = 0;
    private long histogram = 0;
    private long totalSize = 0;
    private long averagePrice = 0;
    private int orderCount = 0;
    /**
     * Left at Java's default false. It is only set by readFrom at protocol 74 or higher, or by
     * copyTo.
     */
    private boolean changed;
    private String marketMaker = "";
    private String exchangeName = "";

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public long getPrice() {
        return price;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public boolean getChanged() {
        return changed;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // getRegistrySize supplies the protocol number. Anything below 51 is refused before the
        // base fields are read.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(in);
        averagePrice = in.readLong();
        // Skipped fields keep their present values. At protocol 70, orderCount is read but changed
        // is not. At 60 both are skipped, so a fresh instance keeps false and 0.
        if (protocolVersion >= 74) changed = in.readBoolean();
        exchangeName = in.readString();
        histogram = in.readLong();
        marketMaker = in.readString();
        // orderCount is the only int on the wire, read with readInt. writeTo must use writeInt at
        // the same position.
        if (protocolVersion >= 66) orderCount = in.readInt();
        price = in.readLong();
        size = in.readLong();
        totalSize = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 51)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        out.writeLong(averagePrice);
        // Conditions and order must match readFrom exactly, or every later field is read from the
        // wrong position.
        if (protocolVersion >= 74) out.writeBoolean(changed);
        out.writeString(exchangeName);
        out.writeLong(histogram);
        out.writeString(marketMaker);
        if (protocolVersion >= 66) out.writeInt(orderCount);
        out.writeLong(price);
        out.writeLong(size);
        out.writeLong(totalSize);
    }

    @Override
    protected void subtractFrom(DiffableObject o) {
        super.subtractFrom(o);
        MarketDepthSideDataTO b = (MarketDepthSideDataTO) o;
        // Numeric fields use subtractLong or subtractInt against the other instance, and strings
        // use nullIfEqual. changed is not passed through either helper.
        averagePrice = TransferObjects.subtractLong(averagePrice, b.averagePrice);
        exchangeName = (String) TransferObjects.nullIfEqual(exchangeName, b.exchangeName);
        histogram = TransferObjects.subtractLong(histogram, b.histogram);
        marketMaker = (String) TransferObjects.nullIfEqual(marketMaker, b.marketMaker);
        orderCount = TransferObjects.subtractInt(orderCount, b.orderCount);
        price = TransferObjects.subtractLong(price, b.price);
        size = TransferObjects.subtractLong(size, b.size);
        totalSize = TransferObjects.subtractLong(totalSize, b.totalSize);
    }

    protected void copyTo(MarketDepthSideDataTO copy) {
        // Copies every field, changed included, by plain assignment.
        super.copyBase(copy);
        copy.price = price;
        copy.size = size;
        copy.histogram = histogram;
        copy.totalSize = totalSize;
        copy.averagePrice = averagePrice;
        copy.orderCount = orderCount;
        copy.changed = changed;
        copy.marketMaker = marketMaker;
        copy.exchangeName = exchangeName;
    }

    @Override
    protected void addTo(DiffableObject o) {
        super.addTo(o);
        MarketDepthSideDataTO b = (MarketDepthSideDataTO) o;
        // This mirrors subtractFrom field for field, with addLong, addInt and firstNonNull in the
        // same alphabetical order.
        averagePrice = TransferObjects.addLong(averagePrice, b.averagePrice);
        exchangeName = (String) TransferObjects.firstNonNull(exchangeName, b.exchangeName);
        histogram = TransferObjects.addLong(histogram, b.histogram);
        marketMaker = (String) TransferObjects.firstNonNull(marketMaker, b.marketMaker);
        orderCount = TransferObjects.addInt(orderCount, b.orderCount);
        price = TransferObjects.addLong(price, b.price);
        size = TransferObjects.addLong(size, b.size);
        totalSize = TransferObjects.addLong(totalSize, b.totalSize);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        MarketDepthSideDataTO that = (MarketDepthSideDataTO) o;

        // Every field takes part, including changed. As a result, two levels that differ only in
        // the flag are not equal.
        if (averagePrice != that.averagePrice)
            return false;
        if (changed != that.changed)
            return false;
        if (exchangeName != null ? !exchangeName.equals(that.exchangeName) : that.exchangeName != null)
            return false;
        if (histogram != that.histogram)
            return false;
        if (marketMaker != null ? !marketMaker.equals(that.marketMaker) : that.marketMaker != null)
            return false;
        if (orderCount != that.orderCount)
            return false;
        if (price != that.price)
            return false;
        if (size != that.size)
            return false;
        if (totalSize != that.totalSize)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits. For example, price 5 and price 5 + 2^32 add
        // the same amount, which still agrees with equals.
        result = 31 * result + (int) averagePrice;
        result = 31 * result + (changed ? 1 : 0);
        result = 31 * result + (exchangeName != null ? exchangeName.hashCode() : 0);
        result = 31 * result + (int) histogram;
        result = 31 * result + (marketMaker != null ? marketMaker.hashCode() : 0);
        result = 31 * result + orderCount;
        result = 31 * result + (int) price;
        result = 31 * result + (int) size;
        result = 31 * result + (int) totalSize;
        return result;
    }

    @Override
    protected Object createCopy() {
        // The constructor gives the defaults, and copyTo then replaces all nine fields.
        MarketDepthSideDataTO copy = new MarketDepthSideDataTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MarketDepthSideDataTO{" + "averagePrice=" + averagePrice + ", " + "changed=" + changed + ", " + "exchangeName=" + exchangeName + ", " + "histogram=" + histogram + ", " + "marketMaker=" + marketMaker + ", " + "orderCount=" + orderCount + ", " + "price=" + price + ", " + "size=" + size + ", " + "totalSize=" + totalSize + ", " + super.toString() + "}";
    }

    public void setPrice(long price) {
        // Setters exist only for price, size, totalSize, averagePrice and orderCount. Each one
        // checks ensureWritable first.
        ensureWritable();
        this.price = price;
    }

    public void setSize(long size) {
        ensureWritable();
        this.size = size;
    }

    public void setTotalSize(long totalSize) {
        ensureWritable();
        this.totalSize = totalSize;
    }

    public void setAveragePrice(long averagePrice) {
        ensureWritable();
        this.averagePrice = averagePrice;
    }

    public void setOrderCount(int orderCount) {
        ensureWritable();
        this.orderCount = orderCount;
    }
}
