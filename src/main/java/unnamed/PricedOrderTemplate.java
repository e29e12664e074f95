/*
 * Abstract layer that adds an operation, a price and a short-sell type to SizedOrderTemplate and
 * is shared by the limit, market, chain, position and attach templates. Each method runs the
 * SizedOrderTemplate step first and then handles operation, price and shortSellType in that fixed
 * order. Subclass fields therefore follow these three on the wire. The class needs protocol
 * version 39, and shortSellType is on the wire only from version 74.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class PricedOrderTemplate extends SizedOrderTemplate implements Diffable {

    /**
     * Operation starts as BUY and shortSellType as UNDEFINED. Their setters reject null, but
     * readFrom and the difference methods assign them directly.
     */
    private OrderOperationEnum operation = OrderOperationEnum.BUY;
    private long price;
    private ShortSellType shortSellType = ShortSellType.UNDEFINED;


    public OrderOperationEnum getOperation() {
        return operation;
    }

    public ShortSellType getShortSellType() {
        return shortSellType;
    }

    public long getPrice() {
        return price;
    }

    public void setOperation(OrderOperationEnum operation) {
        ensureWritable();
        checkNotNull(operation);
        this.operation = operation;
    }

    public void setPrice(long price) {
        ensureWritable();
        this.price = price;
    }

    public void setShortSellType(ShortSellType shortSellType) {
        ensureWritable();
        checkNotNull(shortSellType);
        this.shortSellType = shortSellType;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // A version below 39 throws before the superclass reads anything.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        operation = (OrderOperationEnum) in.readObject();
        price = in.readLong();
        // For example, at version 60 only operation and price are read and shortSellType stays as
        // it was (UNDEFINED on a fresh instance). At 74 or above all three fields are read,
        // matching writeTo.
        if (version >= 74)
            shortSellType = (ShortSellType) in.readObject();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        out.writeObject(operation);
        out.writeLong(price);
        if (version >= 74)
            out.writeObject(shortSellType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        PricedOrderTemplate qq = (PricedOrderTemplate) q;
        // The two enum-like fields go through nullIfEqual against the base object's values, while
        // price goes through subtractLong.
        this.operation = (OrderOperationEnum) TransferObjects.nullIfEqual(this.operation, qq.operation);
        this.price = TransferObjects.subtractLong(this.price, qq.price);
        this.shortSellType = (ShortSellType) TransferObjects.nullIfEqual(this.shortSellType, qq.shortSellType);
    }

    protected void copyTo(PricedOrderTemplate qq) {
        super.copyTo(qq);
        qq.operation = this.operation;
        qq.price = this.price;
        qq.shortSellType = this.shortSellType;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        PricedOrderTemplate qq = (PricedOrderTemplate) q;
        // The combining calls mirror subtractFrom: firstNonNull for the two enum-like fields, with
        // this object's value first, and addLong for price.
        this.operation = (OrderOperationEnum) TransferObjects.firstNonNull(this.operation, qq.operation);
        this.price = TransferObjects.addLong(this.price, qq.price);
        this.shortSellType = (ShortSellType) TransferObjects.firstNonNull(this.shortSellType, qq.shortSellType);
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        PricedOrderTemplate that = (PricedOrderTemplate) o;
        // The null-tolerant checks cover fields that nullIfEqual or readObject may have assigned.
        if (this.operation != null ? !this.operation.equals(that.operation) : that.operation != null) return false;
        if (this.price != that.price) return false;
        if (this.shortSellType != null ? !this.shortSellType.equals(that.shortSellType) : that.shortSellType != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.operation != null ? this.operation.hashCode() : 0);
        // Only the low 32 bits of price reach the hash, so prices 7 and 4294967303 (2^32 + 7)
        // contribute equally.
        result = 31 * result + (int) this.price;
        result = 31 * result + (this.shortSellType != null ? this.shortSellType.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Both nested values are frozen only when the superclass call returns true, and that
            // result is passed on to subclass overrides.
            operation.makeReadOnly();
            shortSellType.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        return null;
    }


    @Override
    public String toString() {
        return "PricedOrderTemplateTO{" +
                "operation=" + operation +
                ", " +
                "price=" + price +
                ", " +
                "shortSellType=" + shortSellType +
                ", " +
                super.toString() +
                '}';
    }
}
