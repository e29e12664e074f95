/*
 * Holds validation settings for an order: a default side, a flag for whether the side may be
 * edited, and two MarketOrderValueParams objects. It moves these across a DataReader/DataWriter
 * stream after the inherited fields, in one fixed order that readFrom and writeTo must share.
 * subtractFrom and addTo pass each object field through TransferObjects.diff and merge. copyTo and
 * createCopy build copies, and blank() hands out the shared DEFAULT instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MutualFundsOrderValidationParams extends OrderValidationParams implements Diffable {
    /**
     * Shared instance that blank() returns; the static block below calls makeReadOnly() on it once
     * it is fully built.
     */
    public static final MutualFundsOrderValidationParams DEFAULT = new MutualFundsOrderValidationParams();
    private OrderOperationEnum defaultSide;
    private boolean sideEditable;
    private MarketOrderValueParams sizeParams;
    private MarketOrderValueParams volumeParams;

    /**
     * Object fields start non-null so that makeReadOnly() and equals can call into them on a fresh
     * instance; sideEditable keeps Java's default of false.
     */
    public MutualFundsOrderValidationParams() {
        defaultSide = OrderOperationEnum.BUY;
        sizeParams = MarketOrderValueParams.INSTANCE;
        volumeParams = MarketOrderValueParams.INSTANCE;
    }

    public OrderOperationEnum getDefaultSide() {
        return defaultSide;
    }

    public MarketOrderValueParams getSizeParams() {
        return sizeParams;
    }

    public MarketOrderValueParams getVolumeParams() {
        return volumeParams;
    }

    public boolean isSideEditable() {
        return sideEditable;
    }

    @Override
    public DiffableObject blank() {
        // Returns the one shared DEFAULT rather than a new object, so every caller gets the same
        // instance.
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The number from getRegistrySize() is used as the protocol version. Below 126 the call
        // fails with InvalidObjectException before anything is read, so 125 throws while 126 goes
        // on.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion<126)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // Parent fields are read first. The four reads below must match writeTo in order and type,
        // or each later value is read from the wrong place.
        super.readFrom(reader);
        defaultSide = (OrderOperationEnum) reader.readObject();
        sideEditable = reader.readBoolean();
        sizeParams = (MarketOrderValueParams) reader.readObject();
        volumeParams = (MarketOrderValueParams) reader.readObject();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<126)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // Mirrors readFrom: parent fields first, then defaultSide, sideEditable, sizeParams and
        // volumeParams.
        super.writeTo(writer);
        writer.writeObject(defaultSide);
        writer.writeBoolean(sideEditable);
        writer.writeObject(sizeParams);
        writer.writeObject(volumeParams);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        MutualFundsOrderValidationParams o = (MutualFundsOrderValidationParams) other;
        // Only the three object fields go through diff; this method leaves sideEditable as it is.
        defaultSide = (OrderOperationEnum) TransferObjects.diff(defaultSide, o.defaultSide);
        sizeParams = (MarketOrderValueParams) TransferObjects.diff(sizeParams, o.sizeParams);
        volumeParams = (MarketOrderValueParams) TransferObjects.diff(volumeParams, o.volumeParams);
    }

    protected void copyTo(MutualFundsOrderValidationParams dst) {
        super.copyTo(dst);
        // The destination receives the same references, so source and copy share the
        // MarketOrderValueParams objects afterwards.
        MutualFundsOrderValidationParams _d = dst;
        _d.defaultSide = defaultSide;
        _d.sideEditable = sideEditable;
        _d.sizeParams = sizeParams;
        _d.volumeParams = volumeParams;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        MutualFundsOrderValidationParams a = (MutualFundsOrderValidationParams) other;
        // Each object field is merged with the matching field of a; as in subtractFrom, the
        // boolean is not touched.
        defaultSide = (OrderOperationEnum) TransferObjects.merge(defaultSide, a.defaultSide);
        sizeParams = (MarketOrderValueParams) TransferObjects.merge(sizeParams, a.sizeParams);
        volumeParams = (MarketOrderValueParams) TransferObjects.merge(volumeParams, a.volumeParams);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals(o) has returned true.
        MutualFundsOrderValidationParams obj = (MutualFundsOrderValidationParams) o;
        if (defaultSide!=null ? !defaultSide.equals(obj.defaultSide) : obj.defaultSide!=null)
            return false;
        if (sideEditable!=obj.sideEditable)
            return false;
        if (sizeParams!=null ? !sizeParams.equals(obj.sizeParams) : obj.sizeParams!=null)
            return false;
        if (volumeParams!=null ? !volumeParams.equals(obj.volumeParams) : obj.volumeParams!=null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field's hash, 1 or 0 for the flag, 0 for
        // null. For a parent hash of 2, defaultSide hash 5, sideEditable true and both params
        // null: 2*31+5=67, 67*31+1=2078, 2078*31=64418, 64418*31=1996958.
        result = result * 31 + ((defaultSide!=null)?defaultSide.hashCode() : 0);
        result = result * 31 + ((sideEditable)?1 : 0);
        result = result * 31 + ((sizeParams!=null)?sizeParams.hashCode() : 0);
        result = result * 31 + ((volumeParams!=null)?volumeParams.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // If the parent returns false, no field is visited and false is passed on. Otherwise all
        // three fields must be non-null, or NullPointerException is thrown.
        defaultSide.makeReadOnly();
        sizeParams.makeReadOnly();
        volumeParams.makeReadOnly();
        return true;
    }

    static {
        // the shared default instance must not change after creation
        DEFAULT.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        // Builds a new instance on which makeReadOnly() has not been called, then copyTo fills in
        // both the parent's fields and this class's fields.
        MutualFundsOrderValidationParams dst = new MutualFundsOrderValidationParams();
        copyTo(dst);
        return dst;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MutualFundsOrderValidationParamsTO{");
        sb.append("defaultSide=").append(defaultSide).append(", ");
        sb.append("sideEditable=").append(sideEditable).append(", ");
        sb.append("sizeParams=").append(sizeParams).append(", ");
        sb.append("volumeParams=").append(volumeParams).append(", ");
        // The parent's text is nested last, giving the form
        // MutualFundsOrderValidationParamsTO{defaultSide=..., ..., OrderValidationParamsTO{...}}.
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
