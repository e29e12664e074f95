/*
 * A change request that carries a count and two string identifiers, an account and a request, over
 * the versioned stream. It also takes part in its base class's diff protocol. A frozen DEFAULT
 * instance is both the blank baseline for diffs and the reference for isDefault. readFrom and
 * writeTo refuse any stream whose registry size is below 66. subtractFrom and addTo pair each
 * field with matching TransferObjects helpers, and createCopy builds new instances through copyTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class PositionCloseByRequest extends ChangeRequest implements Diffable {
    /**
     * Built during class initialisation and frozen in the static block below, so blank and
     * isDefault always use the same unchangeable values: a zero count and empty strings.
     */
    public static final PositionCloseByRequest DEFAULT = new PositionCloseByRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    private int count;
    private String accountId;
    private String requestId;

    public PositionCloseByRequest() {
        this.count = 0;
        this.accountId = "";
        this.requestId = "";
    }

    @Override
    public boolean isDefault() {
        return this.equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(PositionCloseByRequest aClone) {
        super.copyTo(aClone);
        PositionCloseByRequest _clone = aClone;
        _clone.count = this.count;
        _clone.accountId = this.accountId;
        _clone.requestId = this.requestId;
    }

    // Not supported before protocol version 66.
    @Override
    public void readFrom(DataReader aIn) throws IOException {
        // The check runs before super.readFrom, so on a version below 66 nothing is consumed from
        // the stream and the exception reaches the caller.
        int protocolVersion = aIn.getRegistrySize();
        if (protocolVersion < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(aIn);
        // The order must match writeTo exactly: base fields, then count as an int, then accountId,
        // then requestId.
        this.count = aIn.readInt();
        this.accountId = aIn.readString();
        this.requestId = aIn.readString();
    }

    @Override
    public void writeTo(DataWriter aOut) throws IOException {
        int protocolVersion = aOut.getRegistrySize();
        if (protocolVersion < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(aOut);
        aOut.writeInt(this.count);
        aOut.writeString(this.accountId);
        aOut.writeString(this.requestId);
    }

    @Override
    protected void subtractFrom(DiffableObject toSubtract) {
        super.subtractFrom(toSubtract);
        PositionCloseByRequest toSubtractObj = (PositionCloseByRequest) toSubtract;
        // Each field is paired with the helper addTo uses for it: subtractInt with addInt, and
        // nullIfEqual with firstNonNull. Change both methods together.
        this.count = TransferObjects.subtractInt(this.count, toSubtractObj.count);
        this.accountId = (String) TransferObjects.nullIfEqual(this.accountId, toSubtractObj.accountId);
        this.requestId = (String) TransferObjects.nullIfEqual(this.requestId, toSubtractObj.requestId);
    }

    @Override
    protected void addTo(DiffableObject toSubtract) {
        super.addTo(toSubtract);
        PositionCloseByRequest toSubtractObj = (PositionCloseByRequest) toSubtract;
        this.count = TransferObjects.addInt(this.count, toSubtractObj.count);
        this.accountId = (String) TransferObjects.firstNonNull(this.accountId, toSubtractObj.accountId);
        this.requestId = (String) TransferObjects.firstNonNull(this.requestId, toSubtractObj.requestId);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!super.equals(otherObj)) {
            return false;
        } else {
            // The cast relies on super.equals having returned true for otherObj.
            PositionCloseByRequest other = (PositionCloseByRequest) otherObj;
            if (this.count != other.count) {
                return false;
            } else if (this.accountId != null ? !this.accountId.equals(other.accountId) : other.accountId != null) {
                return false;
            } else {
                return this.requestId != null ? this.requestId.equals(other.requestId) : other.requestId == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.count;
        result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = 31 * result + (this.requestId != null ? this.requestId.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        PositionCloseByRequest aClone = new PositionCloseByRequest();
        this.copyTo(aClone);
        return aClone;
    }

    @Override
    public String toString() {
        // The text carries none of the field values.
        return "PositionCloseByRequestTO{}";
    }
}
