/*
 * Holds two long amounts, cash and viopCustody, as a diffable transfer object whose INSTANCE, with
 * both amounts at zero, is the blank baseline. Serialization writes and reads the base state, then
 * cash, then viopCustody, and rejects registry sizes below 78. Diffing and merging let the base
 * class go first, then run each amount through TransferObjects.subtractLong or addLong.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransfersCollateralAvailableLimits extends DiffableObject implements Diffable {
    /**
     * Blank baseline returned by blank(); both amounts are 0L.
     */
    public static final MoneyTransfersCollateralAvailableLimits INSTANCE = new MoneyTransfersCollateralAvailableLimits();

    private long cash;
    private long viopCustody;

    public MoneyTransfersCollateralAvailableLimits() {
        cash = 0L;
        viopCustody = 0L;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        // Any registry size under 78 throws InvalidObjectException before a value is read.
        int objectSerializationVersion = in.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        super.readFrom(in);
        // Two raw longs follow the base state in the order writeTo emits them; reading them in
        // another order would silently swap the amounts instead of failing.
        cash = in.readLong();
        viopCustody = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int objectSerializationVersion = out.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        super.writeTo(out);
        out.writeLong(cash);
        out.writeLong(viopCustody);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        MoneyTransfersCollateralAvailableLimits typedOther = (MoneyTransfersCollateralAvailableLimits) other;
        // Each amount goes through TransferObjects.subtractLong with the matching field of other,
        // after the base class has handled its own state.
        cash = TransferObjects.subtractLong(cash, typedOther.cash);
        viopCustody = TransferObjects.subtractLong(viopCustody, typedOther.viopCustody);
    }

    protected void copyTo(MoneyTransfersCollateralAvailableLimits target) {
        // Base state is copied through copyBase, then both amounts are copied by value.
        super.copyBase(target);
        target.cash = cash;
        target.viopCustody = viopCustody;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        MoneyTransfersCollateralAvailableLimits typedOther = (MoneyTransfersCollateralAvailableLimits) other;
        // Counterpart of subtractFrom, using addLong on the same two fields in the same order.
        cash = TransferObjects.addLong(cash, typedOther.cash);
        viopCustody = TransferObjects.addLong(viopCustody, typedOther.viopCustody);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MoneyTransfersCollateralAvailableLimits other = (MoneyTransfersCollateralAvailableLimits) o;
        // Amounts compare by exact value.
        if (cash != other.cash) return false;
        if (viopCustody != other.viopCustody) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of each long: cash 4294967297 (2^32 + 1) adds 1, the
        // same as cash 1, so such values share a hash yet still differ in equals.
        result = result * 31 + (int) cash;
        result = result * 31 + (int) viopCustody;
        return result;
    }

    @Override
    protected Object createCopy() {
        // Fresh instance with zero amounts, then copyTo fills in this object's values.
        MoneyTransfersCollateralAvailableLimits copy = new MoneyTransfersCollateralAvailableLimits();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MoneyTransfersCollateralAvailableLimitsTO{");
        sb.append("cash=").append(cash).append(", ");
        sb.append("viopCustody=").append(viopCustody).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
