/*
 * Holds settings for an order with attached take-profit and stop-loss parts. These are the main
 * priced order's parameters, an AttachOrderValidationParams each for take-profit and stop-loss,
 * and four flags for their toggles and defaults. readFrom and writeTo handle the parent's fields
 * and then these seven, in one shared order, at protocol version 39 or higher. The three nested
 * objects go through TransferObjects.diff and merge and are made read-only with this instance,
 * while the flags are only copied, compared and hashed. DEFAULT, made read-only in the static
 * block, is what blank() returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ProtectedOrderValidationParams extends OrderValidationParams implements Diffable {
    /**
     * Shared instance returned by blank(); it is constructed before the static block calls
     * makeReadOnly() on it.
     */
    public static final ProtectedOrderValidationParams DEFAULT = new ProtectedOrderValidationParams();
    /**
     * Declared as the abstract priced type, so it can hold a MarketOrderValidationParams or any
     * other subclass.
     */
    private PricedOrderValidationParams orderParams;
    private boolean defaultTakeProfitEnabled;
    private AttachOrderValidationParams takeProfitParams;
    private boolean takeProfitToggleEnabled;
    private AttachOrderValidationParams stopLossParams;
    private boolean stopLossToggleEnabled;
    private boolean defaultStopLossEnabled;

    public ProtectedOrderValidationParams() {
        // Each nested field starts on another class's shared instance, so makeReadOnly() and
        // equals work before anything is read; the four flags begin false.
        orderParams = MarketOrderValidationParams.INSTANCE;
        takeProfitParams = LimitAttachOrderValidationParams.INSTANCE;
        stopLossParams = StopAttachOrderValidationParams.DEFAULT;
    }

    public PricedOrderValidationParams getOrderParams() {
        return orderParams;
    }

    public void setOrderParams(PricedOrderValidationParams orderParams) {
        // Both checks run before the assignment, so orderParams is replaced only after
        // ensureWritable() and checkNotNull() have returned.
        ensureWritable();
        checkNotNull(orderParams);
        this.orderParams = orderParams;
    }

    public boolean isDefaultTakeProfitEnabled() {
        return defaultTakeProfitEnabled;
    }

    public boolean isDefaultStopLossEnabled() {
        return defaultStopLossEnabled;
    }

    public boolean isTakeProfitToggleEnabled() {
        return takeProfitToggleEnabled;
    }

    public AttachOrderValidationParams getTakeProfitParams() {
        return takeProfitParams;
    }

    public boolean isStopLossToggleEnabled() {
        return stopLossToggleEnabled;
    }

    public AttachOrderValidationParams getStopLossParams() {
        return stopLossParams;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Same floor of 39 as the parent, so this class refuses no stream that the parent accepts.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readFrom(reader);
        // After the parent come the two default flags, then orderParams, stopLossParams and its
        // toggle, then takeProfitParams and its toggle; writeTo uses the same order.
        defaultStopLossEnabled = reader.readBoolean();
        defaultTakeProfitEnabled = reader.readBoolean();
        // The cast requires the stream to hold a PricedOrderValidationParams at this position; any
        // other type fails with ClassCastException.
        orderParams = (PricedOrderValidationParams) reader.readObject();
        stopLossParams = (AttachOrderValidationParams) reader.readObject();
        stopLossToggleEnabled = reader.readBoolean();
        takeProfitParams = (AttachOrderValidationParams) reader.readObject();
        takeProfitToggleEnabled = reader.readBoolean();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // Mirrors readFrom field for field, so any reordering must be made in both methods.
        super.writeTo(writer);
        writer.writeBoolean(defaultStopLossEnabled);
        writer.writeBoolean(defaultTakeProfitEnabled);
        writer.writeObject(orderParams);
        writer.writeObject(stopLossParams);
        writer.writeBoolean(stopLossToggleEnabled);
        writer.writeObject(takeProfitParams);
        writer.writeBoolean(takeProfitToggleEnabled);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        ProtectedOrderValidationParams o = (ProtectedOrderValidationParams) other;
        // Only the three nested parameter objects go through diff; the four flags are left as they
        // are.
        orderParams = (PricedOrderValidationParams) TransferObjects.diff(orderParams, o.orderParams);
        stopLossParams = (AttachOrderValidationParams) TransferObjects.diff(stopLossParams, o.stopLossParams);
        takeProfitParams = (AttachOrderValidationParams) TransferObjects.diff(takeProfitParams, o.takeProfitParams);
    }

    protected void copyTo(ProtectedOrderValidationParams dst) {
        super.copyTo(dst);
        ProtectedOrderValidationParams _d = dst;
        // Nested objects are assigned by reference, so source and copy share them.
        _d.orderParams = orderParams;
        _d.takeProfitToggleEnabled = takeProfitToggleEnabled;
        _d.defaultTakeProfitEnabled = defaultTakeProfitEnabled;
        _d.takeProfitParams = takeProfitParams;
        _d.stopLossToggleEnabled = stopLossToggleEnabled;
        _d.defaultStopLossEnabled = defaultStopLossEnabled;
        _d.stopLossParams = stopLossParams;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        ProtectedOrderValidationParams a = (ProtectedOrderValidationParams) other;
        // Merges the same three nested objects as subtractFrom, each with the matching field of a.
        orderParams = (PricedOrderValidationParams) TransferObjects.merge(orderParams, a.orderParams);
        stopLossParams = (AttachOrderValidationParams) TransferObjects.merge(stopLossParams, a.stopLossParams);
        takeProfitParams = (AttachOrderValidationParams) TransferObjects.merge(takeProfitParams, a.takeProfitParams);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals(o) has returned true.
        ProtectedOrderValidationParams obj = (ProtectedOrderValidationParams) o;
        if (defaultStopLossEnabled!=obj.defaultStopLossEnabled)
            return false;
        if (defaultTakeProfitEnabled!=obj.defaultTakeProfitEnabled)
            return false;
        if (orderParams!=null ? !orderParams.equals(obj.orderParams) : obj.orderParams!=null)
            return false;
        if (stopLossParams!=null ? !stopLossParams.equals(obj.stopLossParams) : obj.stopLossParams!=null)
            return false;
        if (stopLossToggleEnabled!=obj.stopLossToggleEnabled)
            return false;
        if (takeProfitParams!=null ? !takeProfitParams.equals(obj.takeProfitParams) : obj.takeProfitParams!=null)
            return false;
        if (takeProfitToggleEnabled!=obj.takeProfitToggleEnabled)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For a parent hash of 7 with both default flags true: 7*31+1=218, then 218*31+1=6759, and
        // the remaining fields fold in the same way.
        result = result * 31 + ((defaultStopLossEnabled)?1 : 0);
        result = result * 31 + ((defaultTakeProfitEnabled)?1 : 0);
        result = result * 31 + ((orderParams!=null)?orderParams.hashCode() : 0);
        result = result * 31 + ((stopLossParams!=null)?stopLossParams.hashCode() : 0);
        result = result * 31 + ((stopLossToggleEnabled)?1 : 0);
        result = result * 31 + ((takeProfitParams!=null)?takeProfitParams.hashCode() : 0);
        result = result * 31 + ((takeProfitToggleEnabled)?1 : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // The nested objects are visited only if the parent returned true. A null in any of them,
        // for example read from the stream, would make its call throw NullPointerException.
        orderParams.makeReadOnly();
        stopLossParams.makeReadOnly();
        takeProfitParams.makeReadOnly();
        return true;
    }

    static {
        // the shared default instance must not change after creation
        DEFAULT.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        // A new instance is filled by copyTo, which first runs the parent chain and then assigns
        // the seven fields.
        ProtectedOrderValidationParams dst = new ProtectedOrderValidationParams();
        copyTo(dst);
        return dst;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProtectedOrderValidationParamsTO{");
        sb.append("defaultStopLossEnabled=").append(defaultStopLossEnabled).append(", ");
        sb.append("defaultTakeProfitEnabled=").append(defaultTakeProfitEnabled).append(", ");
        sb.append("orderParams=").append(orderParams).append(", ");
        sb.append("stopLossParams=").append(stopLossParams).append(", ");
        sb.append("stopLossToggleEnabled=").append(stopLossToggleEnabled).append(", ");
        sb.append("takeProfitParams=").append(takeProfitParams).append(", ");
        sb.append("takeProfitToggleEnabled=").append(takeProfitToggleEnabled).append(", ");
        // The parent's description is nested last, just before the closing brace.
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
