/*
 * Margin call event that adds an account, the actual risk level, the risk level threshold and a
 * subtype to the Event2 fields. The constructor sets the account and the subtype to shared
 * defaults, while both risk levels start at 0. A frozen BLANK built in a static block serves as
 * the diff baseline. Streams carry account, actualRiskLevel, eventSubType and riskLevelThreshold
 * after the base fields and need a registry size of at least 64. subtractFrom and addTo pair diff
 * with merge for the objects and subtractLong with addLong for the two longs.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MarginCallEventTO extends Event2 implements Diffable {

    /**
     * Assigned in the static block further down rather than inline; blank() returns it.
     */
    private static final MarginCallEventTO BLANK;

    private Account account;

    private long actualRiskLevel;

    private long riskLevelThreshold;

    private MarginCallEventType eventSubType;


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The gate here is 64, lower than AlertEventTO's 68, so a registry size of 64 to 67
        // accepts this event but not an alert event.
        if (version < 64) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            // The fields come in alphabetical order, with objects and longs interleaved; writeTo
            // must use exactly the same sequence.
            this.account = (Account) in.readObject();
            this.actualRiskLevel = in.readLong();
            this.eventSubType = (MarginCallEventType) in.readObject();
            this.riskLevelThreshold = in.readLong();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 64) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeObject(this.account);
            out.writeLong(this.actualRiskLevel);
            out.writeObject(this.eventSubType);
            out.writeLong(this.riskLevelThreshold);

        }
    }

    static {
        BLANK = new MarginCallEventTO();
        // When the superclass call reports true, freezing BLANK also calls makeReadOnly on
        // Account.instance and MarginCallEventType.UNDEFINED, because the constructor shares them.
        BLANK.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return BLANK;
    }

    public MarginCallEventTO() {
        // The defaults are shared constants, not objects made per instance, so every fresh event
        // refers to the same account and subtype until readFrom, copyTo or addTo replaces them.
        this.eventSubType = MarginCallEventType.UNDEFINED;
        this.account = Account.instance;
    }

    protected void copyTo(MarginCallEventTO objTOToCopyInto) {
        super.copyTo(objTOToCopyInto);
        // No cast is needed because the parameter is already a MarginCallEventTO; all four fields
        // are copied, the objects by reference and the longs by value.
        MarginCallEventTO x = objTOToCopyInto;
        x.eventSubType = this.eventSubType;
        x.account = this.account;
        x.riskLevelThreshold = this.riskLevelThreshold;
        x.actualRiskLevel = this.actualRiskLevel;
    }

    @Override
    protected void subtractFrom(DiffableObject objToSubtract) {
        super.subtractFrom(objToSubtract);
        MarginCallEventTO x = (MarginCallEventTO) objToSubtract;
        this.account = (Account) TransferObjects.diff(this.account, x.account);
        this.actualRiskLevel = TransferObjects.subtractLong(this.actualRiskLevel, x.actualRiskLevel);
        this.eventSubType = (MarginCallEventType) TransferObjects.diff(this.eventSubType, x.eventSubType);
        this.riskLevelThreshold = TransferObjects.subtractLong(this.riskLevelThreshold, x.riskLevelThreshold);
    }

    @Override
    protected void addTo(DiffableObject objToAdd) {
        super.addTo(objToAdd);
        MarginCallEventTO x = (MarginCallEventTO) objToAdd;
        this.account = (Account) TransferObjects.merge(this.account, x.account);
        this.actualRiskLevel = TransferObjects.addLong(this.actualRiskLevel, x.actualRiskLevel);
        this.eventSubType = (MarginCallEventType) TransferObjects.merge(this.eventSubType, x.eventSubType);
        this.riskLevelThreshold = TransferObjects.addLong(this.riskLevelThreshold, x.riskLevelThreshold);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            MarginCallEventTO x = (MarginCallEventTO) o;
            if (this.account != null ? !this.account.equals(x.account) : x.account != null) {
                return false;
            } else if (this.actualRiskLevel != x.actualRiskLevel) {
                return false;
            } else if (this.eventSubType != null
                    ? !this.eventSubType.equals(x.eventSubType)
                    : x.eventSubType != null) {
                return false;
            } else {
                return this.riskLevelThreshold == x.riskLevelThreshold;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.account != null ? this.account.hashCode() : 0);
        // Both risk levels count only with their low 32 bits in the hash, while equals still
        // compares the full longs.
        result = 31 * result + (int) this.actualRiskLevel;
        result = 31 * result + (this.eventSubType != null ? this.eventSubType.hashCode() : 0);
        result = 31 * result + (int) this.riskLevelThreshold;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only the two object fields are frozen; the longs are primitives and have no
            // makeReadOnly.
            this.account.makeReadOnly();
            this.eventSubType.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        MarginCallEventTO copy = new MarginCallEventTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("MarginCallEventTO{")
                .append("account=").append(String.valueOf(this.account)).append(", ")
                .append("actualRiskLevel=").append(this.actualRiskLevel).append(", ")
                .append("eventSubType=").append(String.valueOf(this.eventSubType)).append(", ")
                .append("riskLevelThreshold=").append(this.riskLevelThreshold).append(", ")
                .append(super.toString()).append("}")
                .toString();
    }
}
