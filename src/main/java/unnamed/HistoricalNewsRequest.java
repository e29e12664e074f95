/*
 * Holds one subscription id as a change request that can be frozen, serialized, diffed against a
 * base and rebuilt from it. A shared read-only INSTANCE with an empty id serves as the blank base
 * and as the reference for isDefault. subtractFrom and addTo work as a pair against the same base.
 * writeTo and readFrom handle the id after the superclass data, in the same position. createCopy
 * goes through copyTo, so the superclass state comes along with the id.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class HistoricalNewsRequest extends ChangeRequest implements Diffable {
    private String subscriptionId = "";

    /**
     * Built before the static block freezes it; blank() hands out this same object, so it must not
     * change after class initialization.
     */
    public static final HistoricalNewsRequest INSTANCE = new HistoricalNewsRequest();
    static {
        INSTANCE.makeReadOnly();
    }

    public HistoricalNewsRequest() {}

    @Override
    public boolean isDefault() {
        // True when every compared field, superclass ones included, matches the frozen INSTANCE;
        // for example, a request whose id was set to any other value is not default.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        // Writability is checked before the null check, so a frozen request is stopped at
        // ensureWritable whatever value is passed.
        ensureWritable();
        checkNotNull(subscriptionId);
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The stream's registry size serves as the protocol version; any value below 91 is refused
        // before the superclass data is read.
        int version = in.getRegistrySize();
        if (version < 91)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        // Read after the superclass fields to mirror writeTo; changing the order on one side only
        // would desynchronize the stream.
        subscriptionId = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 91)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeString(subscriptionId);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        HistoricalNewsRequest base = (HistoricalNewsRequest) diffBase;
        // The id goes through nullIfEqual against the base's id; addTo later applies firstNonNull
        // with a base's id, so both should be given the same base.
        subscriptionId = (String) TransferObjects.nullIfEqual(subscriptionId, base.subscriptionId);
    }

    protected void copyTo(HistoricalNewsRequest historicalNewsRequest) {
        super.copyTo(historicalNewsRequest);
        historicalNewsRequest.subscriptionId = subscriptionId;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        HistoricalNewsRequest base = (HistoricalNewsRequest) diffBase;
        subscriptionId = (String) TransferObjects.firstNonNull(subscriptionId, base.subscriptionId);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        HistoricalNewsRequest that = (HistoricalNewsRequest) obj;

        // Null-safe: two null ids count as equal, while one null and one non-null do not.
        if (subscriptionId != null ? !subscriptionId.equals(that.subscriptionId) : that.subscriptionId != null) return false;
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Worked example: a super hash of 2 and an id hashing to 5 give 31*2+5 = 67; a null id
        // adds 0.
        result = 31 * result + (subscriptionId != null ? subscriptionId.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        // copyTo fills the new instance, so the copy starts from this object's state rather than
        // from the field defaults.
        HistoricalNewsRequest historicalNewsRequest = new HistoricalNewsRequest();
        copyTo(historicalNewsRequest);
        return historicalNewsRequest;
    }

    public String toString() {
        return "HistoricalNewsRequestTO{" +
                "subscriptionId=" + subscriptionId +
                ", " + super.toString() +
                '}';
    }
}
