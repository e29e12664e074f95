/*
 * Combines a limit leg and a stop leg on top of the OrderIssuePreferences base, each defaulting to
 * the frozen default of its own class. readFrom and writeTo handle superclass state, then limit,
 * then stop, without a protocol version check of their own. Diff, equality, hashing and
 * makeReadOnly each run the superclass step and then walk the same two fields. createCopy produces
 * a new object through copyTo, which copies references rather than the legs themselves.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class OcoOrderIssuePreferences extends OrderIssuePreferences implements Diffable {
    /**
     * Building this INSTANCE runs the field initializers, which load LimitOrderIssuePreferences
     * and StopOrderIssuePreferencesTO and take their defaults before the static block freezes it.
     */
    public static final OcoOrderIssuePreferences INSTANCE = new OcoOrderIssuePreferences();
    static {
        INSTANCE.makeReadOnly();
    }

    private LimitOrderIssuePreferences limit = LimitOrderIssuePreferences.INSTANCE;
    private StopOrderIssuePreferencesTO stop = StopOrderIssuePreferencesTO.DEFAULT;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        super.readFrom(in);
        // Reads in the order writeTo writes, limit before stop; each cast checks that the stream
        // delivered the expected leg type.
        limit = (LimitOrderIssuePreferences) in.readObject();
        stop = (StopOrderIssuePreferencesTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(limit);
        out.writeObject(stop);
    }

    protected void subtractFrom(DiffableObject left) {
        super.subtractFrom(left);
        OcoOrderIssuePreferences _left = (OcoOrderIssuePreferences) left;
        // addTo below restores the same two fields with firstNonNull, in the same order, after the
        // superclass step.
        limit = (LimitOrderIssuePreferences) TransferObjects.nullIfEqual(limit, _left.limit);
        stop = (StopOrderIssuePreferencesTO) TransferObjects.nullIfEqual(stop, _left.stop);
    }

    protected void copyTo(OcoOrderIssuePreferences target) {
        super.copyTo(target);
        // Reference copy, so the copy and this object share the same leg objects.
        target.limit = limit;
        target.stop = stop;
    }

    protected void addTo(DiffableObject left) {
        super.addTo(left);
        OcoOrderIssuePreferences _left = (OcoOrderIssuePreferences) left;
        limit = (LimitOrderIssuePreferences) TransferObjects.firstNonNull(limit, _left.limit);
        stop = (StopOrderIssuePreferencesTO) TransferObjects.firstNonNull(stop, _left.stop);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OcoOrderIssuePreferences that = (OcoOrderIssuePreferences) o;
        if (this.limit != null ? !this.limit.equals(that.limit) : that.limit != null) return false;
        if (this.stop != null ? !this.stop.equals(that.stop) : that.stop != null) return false;

        return true;
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        // For example, a super hash of 0, a limit hash of 1 and a stop hash of 2 give
        // (0*31+1)*31+2 = 33.
        hashCode = hashCode*31 + (limit != null ? limit.hashCode() : 0);
        hashCode = hashCode*31 + (stop != null ? stop.hashCode() : 0);
        return hashCode;
    }

    public boolean makeReadOnly() {
        // Freezes both legs only when the superclass call returns true; both are dereferenced, so
        // neither may be null here.
        if (!super.makeReadOnly()) return false;
        this.limit.makeReadOnly();
        this.stop.makeReadOnly();

        return true;
    }

    protected Object createCopy() {
        OcoOrderIssuePreferences target = new OcoOrderIssuePreferences();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("OcoOrderIssuePreferencesTO").append("{");
        sb.append("limit").append("=").append(limit).append(", ");
        sb.append("stop").append("=").append(stop).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
