/*
 * Abstract order template that adds a long quantity to OrderTemplate. The quantity is streamed
 * after the superclass fields, reduced against a prototype with TransferObjects.subtractLong, and
 * restored with TransferObjects.addLong. Copying, equality, hashing and text output all include
 * it.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A base order template with a specified order quantity
 */
public abstract class SizedOrderTemplate extends OrderTemplate implements Diffable {
    /**
     * Defaults to 0. The setter applies no range check, so negative values are accepted.
     */
    private long quantity;

    /**
     * Sets the default order quantity
     *
     * @param quantity the order quantity
     */
    public void setQuantity(long quantity) {
        ensureWritable();
        this.quantity = quantity;
	}

    public long getQuantity() {
        return quantity;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Rejects protocol versions below 39, and writeTo applies the same limit.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(reader);
        quantity = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(writer);
        writer.writeLong(quantity);
    }

    @Override
    protected void subtractFrom(DiffableObject prototype) {
        super.subtractFrom(prototype);
        // Stores the quantity as its difference from the prototype's quantity. addTo later applies
        // the counterpart addLong.
        this.quantity = TransferObjects.subtractLong(this.quantity, ((SizedOrderTemplate) prototype).quantity);
    }

    protected void copyTo(SizedOrderTemplate consumer) {
        super.copyTo(consumer);
        consumer.quantity = this.quantity;
    }

    @Override
    protected void addTo(DiffableObject state) {
        super.addTo(state);
        this.quantity = TransferObjects.addLong(this.quantity, ((SizedOrderTemplate) state).quantity);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SizedOrderTemplate sizedOrderTemplate = (SizedOrderTemplate) o;
        return this.quantity == sizedOrderTemplate.quantity;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits. For example, quantity 4294967296 (2^32) contributes
        // 0, the same as quantity 0.
        result = 31 * result + (int) this.quantity;
        return result;
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        return "SizedOrderTemplateTO{" + "quantity=" + this.quantity + ", " + super.toString() + "}";
    }
}
