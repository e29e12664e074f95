/*
 * Order template for mutual fund orders. It extends OrderTemplate directly with a buy flag, a size
 * and a volume. A frozen shared default instance is returned by blank(), and the class cannot be
 * read or written below protocol version 126. Stream methods place the three fields after the
 * OrderTemplate data in the order buy, size, volume. The difference methods combine only size and
 * volume.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MutualFundsOrderTemplate extends OrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final MutualFundsOrderTemplate INSTANCE = new MutualFundsOrderTemplate();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Returns shared instance of this class with default field values.
     *
     * @return shared instance of this class with default field values.
     */
    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    /**
     * Fields are declared in the order size, volume, buy, but the stream order is buy, size,
     * volume.
     */
    private long size;
    private long volume;
    private boolean buy;


    public void setBuy(boolean buy) {
        ensureWritable();
        this.buy = buy;
    }

    public void setSize(long size) {
        ensureWritable();
        this.size = size;
    }

    public void setVolume(long volume) {
        ensureWritable();
        this.volume = volume;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        // The read order must match writeTo exactly: boolean first, then the two longs.
        this.buy = in.readBoolean();
        this.size = in.readLong();
        this.volume = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // A floor of 126 is the highest in this hierarchy, so any older version throws before the
        // superclass writes anything.
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        out.writeBoolean(buy);
        out.writeLong(size);
        out.writeLong(volume);
    }

    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        MutualFundsOrderTemplate qq = (MutualFundsOrderTemplate) q;
        // Only the two longs are reduced with subtractLong; buy takes no part in subtractFrom and
        // keeps this object's value.
        this.size = TransferObjects.subtractLong(this.size, qq.size);
        this.volume = TransferObjects.subtractLong(this.volume, qq.volume);
    }

    protected void copyTo(MutualFundsOrderTemplate qq) {
        super.copyTo(qq);
        qq.size = this.size;
        qq.volume = this.volume;
        qq.buy = this.buy;
    }

    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        MutualFundsOrderTemplate qq = (MutualFundsOrderTemplate) q;
        // Like subtractFrom, this combines size and volume with addLong and leaves buy untouched.
        this.size = TransferObjects.addLong(this.size, qq.size);
        this.volume = TransferObjects.addLong(this.volume, qq.volume);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        MutualFundsOrderTemplate that = (MutualFundsOrderTemplate) o;
        if (this.buy != that.buy)
            return false;
        if (this.size != that.size)
            return false;
        if (this.volume != that.volume)
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each long contributes only its low 32 bits. For example, with buy false, size 1 and
        // volume 4294967297 (2^32 + 1), the steps are r*31 + 0, then *31 + 1, then *31 + 1.
        result = 31 * result + (buy ? 1 : 0);
        result = 31 * result + (int) size;
        result = 31 * result + (int) volume;
        return result;
    }

    @Override
    protected Object createCopy() {
        MutualFundsOrderTemplate copy = new MutualFundsOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "MutualFundsOrderTemplateTO{" +
                "buy=" + buy +
                ", " +
                "size=" + size +
                ", " +
                "volume=" + volume +
                ", " +
                super.toString() +
                '}';
    }
}
