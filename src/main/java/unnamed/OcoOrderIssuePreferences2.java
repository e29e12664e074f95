/*
 * Pairs two legs typed only as SimpleOrderIssuePreferencesTO, so either slot can hold any
 * subclass; the defaults are a limit leg first and a stop leg second. Serialization refuses
 * registry sizes below 14, then writes superclass state, first and second in that order. The blank
 * template is private and reachable only through blank(). Diff, equality, hashing and makeReadOnly
 * each make the superclass call and then handle both legs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OcoOrderIssuePreferences2 extends OrderIssuePreferences implements Diffable {
    /**
     * Private, unlike the template in OcoOrderIssuePreferences, so other code reaches it only
     * through blank().
     */
    private static final OcoOrderIssuePreferences2 INSTANCE = new OcoOrderIssuePreferences2();
    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The declared type is the common base, so readFrom accepts any SimpleOrderIssuePreferencesTO
     * subclass in either slot; the cast checks only that base type.
     */
    private SimpleOrderIssuePreferencesTO first = LimitOrderIssuePreferences.INSTANCE;
    private SimpleOrderIssuePreferencesTO second = StopOrderIssuePreferencesTO.DEFAULT;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        // The threshold here is 14, lower than the 66 used by the aggregate-order classes, so a
        // stream with registry size 20 passes this check.
        if (_protocolVersionNumber < 14) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
        first = (SimpleOrderIssuePreferencesTO) in.readObject();
        second = (SimpleOrderIssuePreferencesTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 14) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
        out.writeObject(first);
        out.writeObject(second);
    }

    protected void subtractFrom(DiffableObject left) {
        super.subtractFrom(left);
        OcoOrderIssuePreferences2 _left = (OcoOrderIssuePreferences2) left;
        // addTo below processes first and second in the same order; a field added here needs a
        // matching step there.
        first = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(first, _left.first);
        second = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(second, _left.second);
    }

    protected void copyTo(OcoOrderIssuePreferences2 target) {
        super.copyTo(target);
        // Copies references, so both objects share the same leg instances afterward.
        target.first = first;
        target.second = second;
    }

    protected void addTo(DiffableObject left) {
        super.addTo(left);
        OcoOrderIssuePreferences2 _left = (OcoOrderIssuePreferences2) left;
        first = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(first, _left.first);
        second = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(second, _left.second);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OcoOrderIssuePreferences2 that = (OcoOrderIssuePreferences2) o;
        if (this.first != null ? !this.first.equals(that.first) : that.first != null) return false;
        if (this.second != null ? !this.second.equals(that.second) : that.second != null) return false;

        return true;
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        // For example, a super hash of 2, a first hash of 5 and a second hash of 7 give
        // (2*31+5)*31+7 = 2084.
        hashCode = hashCode*31 + (first != null ? first.hashCode() : 0);
        hashCode = hashCode*31 + (second != null ? second.hashCode() : 0);
        return hashCode;
    }

    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // Both legs are dereferenced, so neither may be null when freezing.
        this.first.makeReadOnly();
        this.second.makeReadOnly();

        return true;
    }

    protected Object createCopy() {
        OcoOrderIssuePreferences2 target = new OcoOrderIssuePreferences2();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OcoOrderIssuePreferencesTO2").append("{");
        sb.append("first").append("=").append(first).append(", ");
        sb.append("second").append("=").append(second).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
