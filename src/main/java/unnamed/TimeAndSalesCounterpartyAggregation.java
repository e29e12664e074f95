/*
 * Extends TimeAndSalesAggregation with one extra field, a brokers list, and keeps that list in
 * step with the parent's fields through copying, comparing, serializing, diffing and merging. Each
 * of these methods calls the parent version first and then handles brokers, so the parent's data
 * always comes before the list, both in the stream and in a diff. The static INSTANCE is frozen
 * when the class loads and is what blank() returns.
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

public class TimeAndSalesCounterpartyAggregation extends TimeAndSalesAggregation implements Diffable {

    public static final TimeAndSalesCounterpartyAggregation INSTANCE = new TimeAndSalesCounterpartyAggregation();

    /**
     * Starts as the shared empty list rather than null, so makeReadOnly can call it directly on a
     * fresh object.
     */
    private ElementList brokers = ElementList.EMPTY_LIST;

    public TimeAndSalesCounterpartyAggregation() {}

    @Override
    public void accept(TimeAndSalesAggregationVisitor visitor) {
        // The visitor's overload for this class is chosen at compile time from the static type of
        // this.
        visitor.visit(this);
    }

    public ElementList getBrokers() {
        return brokers;
    }

    /**
     * This is a shallow copy: the copy and the source end up pointing to the same ElementList
     * object.
     */
    protected void copyTo(TimeAndSalesCounterpartyAggregation to) {
        super.copyTo(to);
        to.brokers = brokers;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Below version 77 nothing is read and InvalidObjectException is thrown. At 77 only the
        // parent fields are read and brokers keeps its current value. From 78 on, the list
        // follows. The read order must match writeTo exactly.
        int v = in.getRegistrySize();
        if (v >= 77) {
            super.readFrom(in);
            if (v >= 78) {
                brokers = (ElementList) in.readObject();
            }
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
            if (v >= 78) {
                out.writeObject(brokers);
            }
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                + v);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // base must be a TimeAndSalesCounterpartyAggregation, or this cast throws
        // ClassCastException.
        TimeAndSalesCounterpartyAggregation to = (TimeAndSalesCounterpartyAggregation) base;
        brokers = (ElementList) TransferObjects.diff(brokers, to.brokers);
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        TimeAndSalesCounterpartyAggregation to = (TimeAndSalesCounterpartyAggregation) base;
        brokers = (ElementList) TransferObjects.merge(brokers, to.brokers);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        TimeAndSalesCounterpartyAggregation that = (TimeAndSalesCounterpartyAggregation) o;
        if (brokers != null ? !brokers.equals(that.brokers): that.brokers != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (brokers != null ? brokers.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Returns true only when the parent call returns true, and only then is the list frozen as
        // well.
        if (super.makeReadOnly()) {
            brokers.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        TimeAndSalesCounterpartyAggregation copy = new TimeAndSalesCounterpartyAggregation();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "TimeAndSalesCounterpartyAggregationTO{" +
            "brokers=" + brokers +
            ", " + super.toString() +
            '}';
    }

    // the shared blank instance is frozen once created
    static {
        // Refers to the INSTANCE field declared above, so the field must keep its place before
        // this block.
        INSTANCE.makeReadOnly();
    }

    public void setBrokers(ElementList brokers) {
        ensureWritable();
        this.brokers = brokers;
    }
}
