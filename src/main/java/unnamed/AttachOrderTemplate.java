/*
 * Abstract priced order template that adds one long value, priceOffset, to the fields inherited
 * from PricedOrderTemplate. Reading, writing, difference subtraction and addition, copying,
 * equality and hashing all run the superclass step first and then handle priceOffset. As a result
 * the offset follows every inherited field on the wire. Reading and writing are refused below
 * protocol version 39.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class AttachOrderTemplate extends PricedOrderTemplate implements Diffable {

    private long priceOffset;


    public void setPriceOffset(long priceOffset) {
        ensureWritable();
        this.priceOffset = priceOffset;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The protocol version comes from the registry size. Below 39 the method throws before
        // anything is consumed from the reader.
        int version = in.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        // Read last, mirroring writeTo; reading it earlier would shift every value after it in the
        // stream.
        priceOffset = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        out.writeLong(priceOffset);
    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        AttachOrderTemplate qq = (AttachOrderTemplate) q;
        // The superclass fields are reduced first; only then is priceOffset replaced with the
        // subtractLong result against the base object's offset.
        this.priceOffset = TransferObjects.subtractLong(this.priceOffset, qq.priceOffset);
    }

    protected void copyTo(AttachOrderTemplate qq) {
        super.copyTo(qq);
        qq.priceOffset = this.priceOffset;
    }

    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        AttachOrderTemplate qq = (AttachOrderTemplate) q;
        this.priceOffset = TransferObjects.addLong(this.priceOffset, qq.priceOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AttachOrderTemplate that = (AttachOrderTemplate) o;
        return this.priceOffset == that.priceOffset;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so offsets 5 and 4294967301 (2^32 + 5) add the same
        // amount to the hash.
        result = 31 * result + (int) priceOffset;
        return result;
    }

    @Override
    protected Object createCopy() {
        return null;
    }


    @Override
    public String toString() {
        return "AttachOrderTemplateTO{" +
                "priceOffset=" + priceOffset +
                ", " +
                super.toString() +
                '}';
    }
}
