/*
 * Holds two chart display settings, a long widthProgress and an int defaultVisibleCandles, as a
 * diffable transfer object. A frozen DEFAULT instance is the blank baseline. subtractFrom and
 * addTo replace each field with the TransferObjects result computed against another instance's
 * value. The wire format rejects versions below 79 and carries defaultVisibleCandles only from
 * version 111. It always writes widthProgress last, and readFrom and writeTo must keep the same
 * field order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChartPresentationParamsTO extends DiffableObject implements Diffable {
    /**
     * DEFAULT is built before the static block runs. That block then freezes it, and blank() hands
     * out this shared instance.
     */
    public static final ChartPresentationParamsTO DEFAULT = new ChartPresentationParamsTO();

    private long widthProgress;
    private int defaultVisibleCandles;

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return (ChartPresentationParamsTO) DEFAULT;
    }

    public int getDefaultVisibleCandles() {
        return defaultVisibleCandles;
    }

    /**
     * Chains to copyBase rather than a copyTo in the parent, then copies both fields directly.
     */
    protected void copyTo(ChartPresentationParamsTO to) {
        super.copyBase(to);
        to.widthProgress = widthProgress;
        to.defaultVisibleCandles = defaultVisibleCandles;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 79) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // For versions 79 through 110 the int is absent from the stream, so the field keeps its
        // current value. A fresh instance read at version 100 therefore keeps 0 and consumes only
        // the long.
        if (version >= 111) defaultVisibleCandles = in.readInt();
        widthProgress = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 79) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        // Must mirror readFrom exactly. Writing the int at a version where the reader skips it
        // would shift the long that follows.
        if (version >= 111) out.writeInt(defaultVisibleCandles);
        out.writeLong(widthProgress);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        ChartPresentationParamsTO a = (ChartPresentationParamsTO) _a;
        // Each field becomes the TransferObjects delta between this value and the other instance's
        // value. addTo below uses the matching add helpers on the same fields.
        defaultVisibleCandles = TransferObjects.subtractInt(defaultVisibleCandles, a.defaultVisibleCandles);
        widthProgress = TransferObjects.subtractLong(widthProgress, a.widthProgress);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        ChartPresentationParamsTO a = (ChartPresentationParamsTO) _a;
        defaultVisibleCandles = TransferObjects.addInt(defaultVisibleCandles, a.defaultVisibleCandles);
        widthProgress = TransferObjects.addLong(widthProgress, a.widthProgress);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        // The cast relies on super.equals having returned false for any object that is not a
        // ChartPresentationParamsTO.
        ChartPresentationParamsTO chartPresentationParamsTO = (ChartPresentationParamsTO) o;

        if (defaultVisibleCandles != chartPresentationParamsTO.defaultVisibleCandles) { return false; }
        if (widthProgress != chartPresentationParamsTO.widthProgress) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        hash = 31 * hash + defaultVisibleCandles;
        // The cast keeps only the low 32 bits of the long. For example, 4294967301 (2^32 + 5)
        // contributes 5, the same as a widthProgress of 5.
        hash = 31 * hash + (int) widthProgress;

        return hash;
    }

    @Override
    protected Object createCopy() {
        final ChartPresentationParamsTO copy = new ChartPresentationParamsTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "ChartPresentationParamsTO{" +
            "defaultVisibleCandles=" + defaultVisibleCandles +
            ", " + "widthProgress=" + widthProgress +
            ", " + super.toString() +
        "}";
    }
}
