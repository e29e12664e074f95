/*
 * Request side of the collateral-available exchange: a ChangeRequest whose only payload is the
 * string dummy, which starts empty. A frozen INSTANCE serves as the blank baseline and as the
 * reference for isDefault. The string travels after the base state when the registry size is at
 * least 78. Diff and merge handle it through TransferObjects.nullIfEqual and firstNonNull after
 * the base class.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransfersCollateralAvailableRequest extends ChangeRequest implements Diffable {
    public static final MoneyTransfersCollateralAvailableRequest INSTANCE = new MoneyTransfersCollateralAvailableRequest();

    private String dummy;


    static {
        // Freezes the baseline right after the static field is assigned, so INSTANCE keeps dummy
        // as the empty string.
        INSTANCE.makeReadOnly();
    }

    public MoneyTransfersCollateralAvailableRequest() {
        dummy = "";
    }


    @Override
    public boolean isDefault() {
        // A request counts as default when equals finds it matches INSTANCE, meaning equal base
        // state and dummy equal to the empty string; a null dummy is therefore not default.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Registry sizes below 78 throw InvalidObjectException before anything is read.
        int objectSerializationVersion = in.getRegistrySize();
        if (objectSerializationVersion < 78)
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(objectSerializationVersion)
                            .toString());
        super.readFrom(in);
        // The string is read after the base state, matching the order in writeTo.
        dummy = in.readString();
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
        out.writeString(dummy);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        MoneyTransfersCollateralAvailableRequest typedOther = (MoneyTransfersCollateralAvailableRequest) other;
        // Base state is handled first, then dummy is set from TransferObjects.nullIfEqual on both
        // values; equals, hashCode and toString below all accept a null dummy.
        dummy = (String) TransferObjects.nullIfEqual(dummy, typedOther.dummy);
    }

    protected void copyTo(MoneyTransfersCollateralAvailableRequest target) {
        // Strings are immutable, so sharing the reference gives the copy an independent value.
        super.copyTo(target);
        target.dummy = dummy;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        MoneyTransfersCollateralAvailableRequest typedOther = (MoneyTransfersCollateralAvailableRequest) other;
        // Combined with TransferObjects.firstNonNull, passing this object's value first and the
        // other's second.
        dummy = (String) TransferObjects.firstNonNull(dummy, typedOther.dummy);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MoneyTransfersCollateralAvailableRequest other = (MoneyTransfersCollateralAvailableRequest) o;
        // A null dummy equals only a null dummy.
        if (dummy != null ? !dummy.equals(other.dummy) : other.dummy != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null dummy adds 0, and so does an empty one, since the empty string's hashCode is 0;
        // the two states hash alike while equals keeps them apart.
        result = result * 31 + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        MoneyTransfersCollateralAvailableRequest copy = new MoneyTransfersCollateralAvailableRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MoneyTransfersCollateralAvailableRequestTO{");
        // A null dummy prints as null.
        sb.append("dummy=").append(dummy).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
