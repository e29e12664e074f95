/*
 * Holds one counterparty row of numbers (size, price, volume, two percentages and an int type)
 * plus a Counterparty reference, and moves them between objects, streams and diffs. readFrom and
 * writeTo use one fixed order: the counterparty first, then the numbers. Apart from the minimum of
 * 77, no version gates any field. subtractFrom and addTo walk the same fields in the same order.
 * They use diff and merge for the reference and the subtract and add helpers for the numbers. The
 * static INSTANCE is frozen once and serves as the result of blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesCounterpartyItem extends DiffableObject implements Diffable {

    public static final TimeAndSalesCounterpartyItem INSTANCE = new TimeAndSalesCounterpartyItem();

    private long size;
    private long price;
    private long volume;
    private long percentFromTotal;
    private long percentFromTotalVolume;
    private int type;
    /**
     * Defaults to Counterparty.DEFAULT, so makeReadOnly can freeze it on a fresh item without a
     * null check.
     */
    private Counterparty counterparty = Counterparty.DEFAULT;

    public TimeAndSalesCounterpartyItem() {}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public long getSize() {
        return size;
    }

    public long getVolume() {
        return volume;
    }

    public long getPercentFromTotal() {
        return percentFromTotal;
    }

    public boolean isTypeTwo() {
        // True only for the exact value 2; any other value, including the default 0, gives false.
        return (type == 2);
    }

    public Counterparty getCounterparty() {
        return counterparty;
    }

    public long getPercentFromTotalVolume() {
        return percentFromTotalVolume;
    }

    public long getPrice() {
        return price;
    }

    protected void copyTo(TimeAndSalesCounterpartyItem to) {
        // Copies every field; counterparty is copied by reference, so both items share one
        // Counterparty object.
        super.copyBase(to);
        to.size = size;
        to.price = price;
        to.volume = volume;
        to.percentFromTotal = percentFromTotal;
        to.percentFromTotalVolume = percentFromTotalVolume;
        to.type = type;
        to.counterparty = counterparty;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Throws InvalidObjectException for any version below 77 before reading anything.
        // Otherwise it reads the parent's data, then the counterparty object, then the numbers.
        // Moving any read here without the matching write in writeTo would shift every later field
        // in the stream.
        int v = in.getRegistrySize();
        if (v >= 77) {
            super.readFrom(in);
            counterparty = (Counterparty) in.readObject();
            percentFromTotal = in.readLong();
            percentFromTotalVolume = in.readLong();
            price = in.readLong();
            size = in.readLong();
            type = in.readInt();
            volume = in.readLong();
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
            // The write order mirrors readFrom step for step: the object, four longs, the int
            // type, then volume.
            out.writeObject(counterparty);
            out.writeLong(percentFromTotal);
            out.writeLong(percentFromTotalVolume);
            out.writeLong(price);
            out.writeLong(size);
            out.writeInt(type);
            out.writeLong(volume);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                + v);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // The cast is unchecked, so a base of another class ends in ClassCastException. Each
        // numeric field becomes subtractLong or subtractInt of this value and the base's.
        TimeAndSalesCounterpartyItem to = (TimeAndSalesCounterpartyItem) base;
        counterparty = (Counterparty) TransferObjects.diff(counterparty, to.counterparty);
        percentFromTotal = TransferObjects.subtractLong(percentFromTotal, to.percentFromTotal);
        percentFromTotalVolume = TransferObjects.subtractLong(percentFromTotalVolume, to.percentFromTotalVolume);
        price = TransferObjects.subtractLong(price, to.price);
        size = TransferObjects.subtractLong(size, to.size);
        type = TransferObjects.subtractInt(type, to.type);
        volume = TransferObjects.subtractLong(volume, to.volume);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        // Reverses subtractFrom field by field, using merge in place of diff and the add helpers
        // in place of the subtract helpers.
        TimeAndSalesCounterpartyItem to = (TimeAndSalesCounterpartyItem) base;
        counterparty = (Counterparty) TransferObjects.merge(counterparty, to.counterparty);
        percentFromTotal = TransferObjects.addLong(percentFromTotal, to.percentFromTotal);
        percentFromTotalVolume = TransferObjects.addLong(percentFromTotalVolume, to.percentFromTotalVolume);
        price = TransferObjects.addLong(price, to.price);
        size = TransferObjects.addLong(size, to.size);
        type = TransferObjects.addInt(type, to.type);
        volume = TransferObjects.addLong(volume, to.volume);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        TimeAndSalesCounterpartyItem that = (TimeAndSalesCounterpartyItem) o;
        // Null-safe: two null counterparties count as equal, while one null and one set do not.
        if (counterparty != null ? !counterparty.equals(that.counterparty): that.counterparty != null)
            return false;
        if (percentFromTotal != that.percentFromTotal)
            return false;
        if (percentFromTotalVolume != that.percentFromTotalVolume)
            return false;
        if (price != that.price)
            return false;
        if (size != that.size)
            return false;
        if (type != that.type)
            return false;
        if (volume != that.volume)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (counterparty != null ? counterparty.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits, so longs that differ only above bit 31 give
        // the same term. For example, 1L and 4294967297L both add 1.
        result = 31 * result + (int) percentFromTotal;
        result = 31 * result + (int) percentFromTotalVolume;
        result = 31 * result + (int) price;
        result = 31 * result + (int) size;
        result = 31 * result + type;
        result = 31 * result + (int) volume;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // When the parent call returns false, this returns false and leaves counterparty
        // untouched.
        if (super.makeReadOnly()) {
            counterparty.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        TimeAndSalesCounterpartyItem copy = new TimeAndSalesCounterpartyItem();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "TimeAndSalesCounterpartyItemTO{" +
            "counteparty=" + counterparty +
            ", " + "percentFromTotal=" + percentFromTotal +
            ", " + "percentFromTotalVolume=" + percentFromTotalVolume +
            ", " + "price=" + price +
            ", " + "size=" + size +
            ", " + "type=" + type +
            ", " + "volume=" + volume +
            ", " + super.toString() +
            '}';
    }

    // the shared blank instance is frozen once created
    static {
        // Relies on INSTANCE having been set by its field initializer above, since static
        // initializers run in source order.
        INSTANCE.makeReadOnly();
    }

    public void setSize(long size) {
        // Each setter calls ensureWritable before assigning, so the check runs before any field
        // changes.
        ensureWritable();
        this.size = size;
    }

    public void setPrice(long price) {
        ensureWritable();
        this.price = price;
    }

    public void setVolume(long volume) {
        ensureWritable();
        this.volume = volume;
    }

    public void setPercentFromTotal(long percentFromTotal) {
        ensureWritable();
        this.percentFromTotal = percentFromTotal;
    }

    public void setPercentFromTotalVolume(long percentFromTotalVolume) {
        ensureWritable();
        this.percentFromTotalVolume = percentFromTotalVolume;
    }

    public void setType(int type) {
        ensureWritable();
        this.type = type;
    }

    public void setCounterparty(Counterparty counterparty) {
        ensureWritable();
        this.counterparty = counterparty;
    }
}
