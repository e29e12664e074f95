/*
 * Defines a change request that carries one label string and moves it over a versioned data
 * stream. A shared read-only INSTANCE serves as the blank template: blank returns it, and
 * isDefault compares against it by value. Changes go through setLabel, which checks writability
 * and rejects null. readFrom and writeTo first refuse streams whose registry size is below 66,
 * then run the superclass step before the label, so the two must keep the same order. subtractFrom
 * and addTo treat the label with TransferObjects helpers against a left object, and createCopy
 * builds a fresh instance through copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AggregateOrdersRequest extends ChangeRequest implements Diffable {
    /**
     * Created once when the class loads and frozen by the static block below; every blank() call
     * returns this same object.
     */
    public static final AggregateOrdersRequest INSTANCE = new AggregateOrdersRequest();
    static {
        INSTANCE.makeReadOnly();
    }

    private String label = "";

    @Override
    public boolean isDefault() {
        // Compares with equals, not identity, so any object whose state matches INSTANCE counts as
        // default, not only INSTANCE itself.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    public void setLabel(String label) {
        ensureWritable();
        checkNotNull(label);
        this.label = label;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        // Checked before super.readFrom, so an unsupported version is rejected before any of this
        // object's state changes.
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
        label = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
        out.writeString(label);
    }

    protected void subtractFrom(DiffableObject left) {
        super.subtractFrom(left);
        AggregateOrdersRequest _left = (AggregateOrdersRequest) left;
        // Runs after the superclass step; addTo below applies firstNonNull to the same field, so a
        // new field needs a step in both methods.
        label = (String) TransferObjects.nullIfEqual(label, _left.label);
    }

    protected void copyTo(AggregateOrdersRequest target) {
        super.copyTo(target);
        target.label = label;
    }

    protected void addTo(DiffableObject left) {
        super.addTo(left);
        AggregateOrdersRequest _left = (AggregateOrdersRequest) left;
        label = (String) TransferObjects.firstNonNull(label, _left.label);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AggregateOrdersRequest that = (AggregateOrdersRequest) o;
        if (this.label != null ? !this.label.equals(that.label) : that.label != null) return false;

        return true;
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode*31 + (label != null ? label.hashCode() : 0);
        return hashCode;
    }

    protected Object createCopy() {
        AggregateOrdersRequest target = new AggregateOrdersRequest();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GedikAggregateOrdersRequestTO");
        
        return sb.toString();
    }

}
