/*
 * Extends OrderTO with time in force, a conditional price, additional key/value parameters, and a
 * chain id and level. Serialization rejects registry sizes below 66, then writes superclass state,
 * additionalParameters, chainId only from 71, chainLevel only from 74, conditionalPrice and
 * timeInForce; readFrom applies the same gates, so both sides agree on the layout. In diffs,
 * numeric fields go through the add and subtract helpers while object fields use nullIfEqual and
 * firstNonNull. The blank template is typed as OrderTO but built as an Order2.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class Order2 extends OrderTO implements Diffable {
    public static final OrderTO INSTANCE = new Order2();
    static {
        INSTANCE.makeReadOnly();
    }

    private OrderExpirationEnum timeInForce = OrderExpirationEnum.UNDEFINED;
    private long conditionalPrice;
    private KeyValues additionalParameters = KeyValues.INSTANCE;
    /**
     * Zero means no chain, as hasChainId shows. On streams below 71 it is not read and keeps its
     * prior value, which is 0 for a new object.
     */
    private int chainId;
    private int chainLevel;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    public OrderExpirationEnum getTimeInForce() {
        return timeInForce;
    }

    public KeyValues getAdditionalParameters() {
        return additionalParameters;
    }

    public boolean hasChainId() {
        return chainId != 0;
    }

    public int getChainId() {
        return chainId;
    }

    public int getChainLevel() {
        return chainLevel;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
        additionalParameters = (KeyValues) in.readObject();
        // For example, registry size 72 reads chainId but not chainLevel, so chainLevel keeps its
        // previous value; size 74 or more reads both.
        if (_protocolVersionNumber >= 71) {
        chainId = in.readInt();
        }
        if (_protocolVersionNumber >= 74) {
        chainLevel = in.readInt();
        }
        // Read after the gated ints, so the gates must match writeTo exactly or conditionalPrice
        // would be taken from the wrong bytes.
        conditionalPrice = in.readLong();
        timeInForce = (OrderExpirationEnum) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
        out.writeObject(additionalParameters);
        // Same thresholds as readFrom; writing chainId to a peer below 71 would shift every later
        // field it reads.
        if (_protocolVersionNumber >= 71) {
        out.writeInt(chainId);
        }
        if (_protocolVersionNumber >= 74) {
        out.writeInt(chainLevel);
        }
        out.writeLong(conditionalPrice);
        out.writeObject(timeInForce);
    }

    protected void subtractFrom(DiffableObject left) {
        super.subtractFrom(left);
        Order2 _left = (Order2) left;
        additionalParameters = (KeyValues) TransferObjects.nullIfEqual(additionalParameters, _left.additionalParameters);
        // Primitive fields cannot hold null, so they use the int and long helpers instead of
        // nullIfEqual; addTo uses the matching add helpers.
        chainId = TransferObjects.subtractInt(chainId, _left.chainId);
        chainLevel = TransferObjects.subtractInt(chainLevel, _left.chainLevel);
        conditionalPrice = TransferObjects.subtractLong(conditionalPrice, _left.conditionalPrice);
        timeInForce = (OrderExpirationEnum) TransferObjects.nullIfEqual(timeInForce, _left.timeInForce);
    }

    protected void copyTo(Order2 target) {
        // Calls copyFieldsTo on the superclass rather than a copyTo, then copies this class's
        // fields; object fields are shared by reference.
        super.copyFieldsTo(target);
        target.timeInForce = timeInForce;
        target.conditionalPrice = conditionalPrice;
        target.additionalParameters = additionalParameters;
        target.chainId = chainId;
        target.chainLevel = chainLevel;
    }

    protected void addTo(DiffableObject left) {
        super.addTo(left);
        Order2 _left = (Order2) left;
        additionalParameters = (KeyValues) TransferObjects.firstNonNull(additionalParameters, _left.additionalParameters);
        chainId = TransferObjects.addInt(chainId, _left.chainId);
        chainLevel = TransferObjects.addInt(chainLevel, _left.chainLevel);
        conditionalPrice = TransferObjects.addLong(conditionalPrice, _left.conditionalPrice);
        timeInForce = (OrderExpirationEnum) TransferObjects.firstNonNull(timeInForce, _left.timeInForce);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        Order2 that = (Order2) o;
        if (this.additionalParameters != null ? !this.additionalParameters.equals(that.additionalParameters) : that.additionalParameters != null) return false;
        if (this.chainId != that.chainId) return false;
        if (this.chainLevel != that.chainLevel) return false;
        if (this.conditionalPrice != that.conditionalPrice) return false;
        if (this.timeInForce != null ? !this.timeInForce.equals(that.timeInForce) : that.timeInForce != null) return false;

        return true;
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode*31 + (additionalParameters != null ? additionalParameters.hashCode() : 0);
        hashCode = hashCode*31 + chainId;
        hashCode = hashCode*31 + chainLevel;
        // The cast keeps only the low 32 bits, so a price of 4294967301 (2^32 + 5) adds the same 5
        // as a price of 5.
        hashCode = hashCode*31 + (int) conditionalPrice;
        hashCode = hashCode*31 + (timeInForce != null ? timeInForce.hashCode() : 0);
        return hashCode;
    }

    public boolean makeReadOnly() {
        if (!super.makeReadOnly()) return false;
        // Freezes the parameters and timeInForce objects, which are dereferenced and so must be
        // non-null; the primitive fields have no read-only state of their own.
        this.additionalParameters.makeReadOnly();
        this.timeInForce.makeReadOnly();

        return true;
    }

    protected Object createCopy() {
        Order2 target = new Order2();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GedikOrderTO").append("{");
        sb.append("additionalParameters").append("=").append(additionalParameters).append(", ");
        sb.append("chainId").append("=").append(chainId).append(", ");
        sb.append("chainLevel").append("=").append(chainLevel).append(", ");
        sb.append("conditionalPrice").append("=").append(conditionalPrice).append(", ");
        sb.append("timeInForce").append("=").append(timeInForce).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
