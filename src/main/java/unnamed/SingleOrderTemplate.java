/*
 * Describes one order template as a symbol, a bid type and an OrderDataTemplate, on top of
 * OrderTemplate2. It is the only class here with setters, and each setter calls ensureWritable and
 * checkNotNull before it assigns. writeTo and readFrom stream the bid type, the data template and
 * the symbol after the base fields. subtractFrom and addTo route the nested objects through
 * TransferObjects' diff and merge, but handle the symbol as a whole value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("unchecked")
public class SingleOrderTemplate extends OrderTemplate2 implements Diffable {
    public static final SingleOrderTemplate DEFAULT = new SingleOrderTemplate();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Starts at an empty string and the other two fields at shared constants, so none is null on a
     * new instance.
     */
    private String symbol = "";
    private IPOBidTypeEnum bidType = IPOBidTypeEnum.UNDEFINED;
    private OrderDataTemplate orderDataTemplate = OrderDataTemplate.INSTANCE;

    public void setOrderDataTemplate(OrderDataTemplate orderDataTemplate) {
        // ensureWritable runs before checkNotNull, so on a read-only instance the writability
        // check is reached first, even for a null argument.
        ensureWritable();
        checkNotNull(orderDataTemplate);

        this.orderDataTemplate = orderDataTemplate;
    }

    public void setBidType(IPOBidTypeEnum bidType) {
        ensureWritable();
        checkNotNull(bidType);

        this.bidType = bidType;
    }

    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);

        this.symbol = symbol;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int revision = in.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.readFrom(in);
        // Read order must match writeTo: bid type, data template, then the symbol as a plain
        // string.
        bidType = (IPOBidTypeEnum) in.readObject();
        orderDataTemplate = (OrderDataTemplate) in.readObject();
        symbol = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
        out.writeObject(bidType);
        out.writeObject(orderDataTemplate);
        // The symbol goes through writeString rather than writeObject, and readFrom uses the
        // matching readString.
        out.writeString(symbol);
    }

    @Override
    protected void subtractFrom(DiffableObject notnullA) {
        super.subtractFrom(notnullA);
        SingleOrderTemplate a = (SingleOrderTemplate) notnullA;
        bidType = (IPOBidTypeEnum) TransferObjects.diff(bidType, a.bidType);
        orderDataTemplate = (OrderDataTemplate) TransferObjects.diff(orderDataTemplate, a.orderDataTemplate);
        // A String has no diff of its own, so the symbol goes through nullIfEqual here and through
        // firstNonNull in addTo.
        symbol = (String) TransferObjects.nullIfEqual(symbol, a.symbol);
    }

    protected void copyTo(SingleOrderTemplate notnullA) {
        // Base state goes through copyInto, and the three fields are shared by reference, which is
        // harmless for the immutable String.
        super.copyInto(notnullA);
        SingleOrderTemplate a = (SingleOrderTemplate) notnullA;
        a.symbol = symbol;
        a.bidType = bidType;
        a.orderDataTemplate = orderDataTemplate;
    }

    @Override
    protected void addTo(DiffableObject notnullA) {
        super.addTo(notnullA);
        SingleOrderTemplate a = (SingleOrderTemplate) notnullA;
        bidType = (IPOBidTypeEnum) TransferObjects.merge(bidType, a.bidType);
        orderDataTemplate = (OrderDataTemplate) TransferObjects.merge(orderDataTemplate, a.orderDataTemplate);
        // firstNonNull is given this object's symbol first and the other object's symbol second.
        symbol = (String) TransferObjects.firstNonNull(symbol, a.symbol);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        SingleOrderTemplate that = (SingleOrderTemplate) obj;
        if (bidType != null ? !bidType.equals(that.bidType) : that.bidType != null)
            return false;
        if (orderDataTemplate != null ? !orderDataTemplate.equals(that.orderDataTemplate) : that.orderDataTemplate != null)
            return false;
        // Null-tolerant, because the diff operations can store values that the setters would
        // reject.
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bidType != null ? bidType.hashCode() : 0);
        result = 31 * result + (orderDataTemplate != null ? orderDataTemplate.hashCode() : 0);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // symbol is left out because a String cannot change; only the two nested objects are
        // frozen.
        if (super.makeReadOnly()) {
            bidType.makeReadOnly();
            orderDataTemplate.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        SingleOrderTemplate copy = new SingleOrderTemplate();
        // The copy shares the nested objects with this instance through copyTo.
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOSingleOrderTemplateTO{" +
                "bidType=" + bidType + ", " +
                "orderDataTemplate=" + orderDataTemplate + ", " +
                "symbol=" + symbol + ", " +
                super.toString() +
                "}";
    }
}
