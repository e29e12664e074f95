/*
 * Carries validation parameters for a batch of orders, a maximum order count plus a list of
 * per-order parameters, on top of the inherited OrderValidationParams2 state. writeTo and readFrom
 * stream the base fields first, then the int, then the list, so the two methods must stay in the
 * same order. subtractFrom turns an instance into a field-by-field delta against a base, and addTo
 * combines a delta with its base again. copyTo and createCopy build a shallow copy, and blank()
 * returns a shared DEFAULT that is made read-only at class load.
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

@SuppressWarnings("unchecked")
public class MultiOrderValidationParams extends OrderValidationParams2 implements Diffable {
    public static final MultiOrderValidationParams DEFAULT = new MultiOrderValidationParams();

    static {
        // DEFAULT is marked read-only once, while the class loads, before any caller can reach it
        // through blank().
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Starts as the shared EMPTY_LIST rather than null, so makeReadOnly can call into it without a
     * null check.
     */
    private ElementList orderParams = ElementList.EMPTY_LIST;
    private int maxOrderCount;

    public ElementList getOrderParams() {
        return orderParams;
    }

    public int getMaxOrderCount() {
        return maxOrderCount;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size acts as the protocol revision; a stream below 124 fails before the
        // base class reads anything.
        final int revision = in.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.readFrom(in);
        // Must mirror writeTo: the int comes first, then the list, both after the base fields.
        maxOrderCount = in.readInt();
        orderParams = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
        out.writeInt(maxOrderCount);
        out.writeObject(orderParams);
    }

    @Override
    protected void subtractFrom(DiffableObject notnullA) {
        super.subtractFrom(notnullA);
        MultiOrderValidationParams a = (MultiOrderValidationParams) notnullA;
        // The count goes through subtractInt, while the list is handed to TransferObjects.diff
        // instead of being compared here.
        maxOrderCount = TransferObjects.subtractInt(maxOrderCount, a.maxOrderCount);
        orderParams = (ElementList) TransferObjects.diff(orderParams, a.orderParams);
    }

    protected void copyTo(MultiOrderValidationParams notnullA) {
        super.copyTo(notnullA);
        MultiOrderValidationParams a = (MultiOrderValidationParams) notnullA;
        // The list reference is shared with the target, not cloned.
        a.orderParams = orderParams;
        a.maxOrderCount = maxOrderCount;
    }

    @Override
    protected void addTo(DiffableObject notnullA) {
        super.addTo(notnullA);
        MultiOrderValidationParams a = (MultiOrderValidationParams) notnullA;
        // Counterpart of subtractFrom: the count goes through addInt and the list through merge
        // with the other object's list.
        maxOrderCount = TransferObjects.addInt(maxOrderCount, a.maxOrderCount);
        orderParams = (ElementList) TransferObjects.merge(orderParams, a.orderParams);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        MultiOrderValidationParams that = (MultiOrderValidationParams) obj;
        if (maxOrderCount != that.maxOrderCount)
            return false;
        // Null-tolerant, because the diff operations store whatever TransferObjects returns.
        if (orderParams != null ? !orderParams.equals(that.orderParams) : that.orderParams != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + maxOrderCount;
        result = 31 * result + (orderParams != null ? orderParams.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The list is frozen only when the base call returns true; on false nothing more is done
        // and false is passed on.
        if (super.makeReadOnly()) {
            orderParams.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        // Starts from a fresh instance and fills both the base and own fields through copyTo.
        MultiOrderValidationParams copy = new MultiOrderValidationParams();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOMultiOrderValidationParamsTO{" +
                "maxOrderCount=" + maxOrderCount + ", " +
                "orderParams=" + orderParams + ", " +
                super.toString() +
                "}";
    }
}
