/*
 * Carries three long figures, potential, stopLossRatio and targetRatio, as a diffable transfer
 * object with no nested objects and no makeReadOnly override. The read-only INSTANCE is the blank
 * template returned by blank(), and createCopy with copyTo yields a mutable copy. readFrom and
 * writeTo require a registry size of at least 92 and stream the base state, then the three longs
 * in the same order. subtractFrom and addTo combine every field numerically with the long helpers
 * against another ReportMetricsTO.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportMetricsTO extends DiffableObject implements Diffable {
    public static final ReportMetricsTO INSTANCE = new ReportMetricsTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * None of the three fields has an initializer, so each starts at 0, and the shared template
     * holds zeros.
     */
    private long potential;
    private long stopLossRatio;
    private long targetRatio;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ReportMetricsTO copy) {
        super.copyBase(copy);
        ReportMetricsTO destination = copy;
        destination.potential = potential;
        destination.stopLossRatio = stopLossRatio;
        destination.targetRatio = targetRatio;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int version = reader.getRegistrySize();
        // Example: a registry size of 91 throws before the base state is read. A size of 92 or
        // more reads the base state, then potential, stopLossRatio and targetRatio.
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(reader);
        potential = reader.readLong();
        stopLossRatio = reader.readLong();
        targetRatio = reader.readLong();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int version = writer.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(writer);
        writer.writeLong(potential);
        writer.writeLong(stopLossRatio);
        writer.writeLong(targetRatio);
    }

    @Override
    protected void subtractFrom(DiffableObject delta) {
        super.subtractFrom(delta);
        // Throws ClassCastException if the delta is not a ReportMetricsTO. Unlike the object
        // fields in sibling classes, every field here goes through subtractLong.
        ReportMetricsTO deltaT = (ReportMetricsTO) delta;
        potential = TransferObjects.subtractLong(potential, deltaT.potential);
        stopLossRatio = TransferObjects.subtractLong(stopLossRatio, deltaT.stopLossRatio);
        targetRatio = TransferObjects.subtractLong(targetRatio, deltaT.targetRatio);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        ReportMetricsTO baseT = (ReportMetricsTO) base;
        // Each field is restored with addLong from the base's matching value, which mirrors
        // subtractFrom one for one.
        potential = TransferObjects.addLong(potential, baseT.potential);
        stopLossRatio = TransferObjects.addLong(stopLossRatio, baseT.stopLossRatio);
        targetRatio = TransferObjects.addLong(targetRatio, baseT.targetRatio);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The fields are compared in declaration order, and the first mismatch returns false.
        ReportMetricsTO other = (ReportMetricsTO) obj;
        if (potential != other.potential) {
            return false;
        }
        if (stopLossRatio != other.stopLossRatio) {
            return false;
        }
        if (targetRatio != other.targetRatio) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hc = super.hashCode();
        // Only the low 32 bits of each long are mixed in, with 31 as the multiplier, as in the
        // other metrics classes.
        hc = hc * 31 + (int) potential;
        hc = hc * 31 + (int) stopLossRatio;
        hc = hc * 31 + (int) targetRatio;
        return hc;
    }

    @Override
    protected Object createCopy() {
        ReportMetricsTO answer = new ReportMetricsTO();
        copyTo(answer);
        return answer;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The three figures come first, and the superclass text is appended last inside the
        // braces.
        buffer.append("ReportMetricsTO{");
        buffer.append("potential=").append(potential).append(", ");
        buffer.append("stopLossRatio=").append(stopLossRatio).append(", ");
        buffer.append("targetRatio=").append(targetRatio).append(", ");
        buffer.append(super.toString()).append("}");
        return buffer.toString();
    }
}
