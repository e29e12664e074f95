/*
 * Abstract base for order settings that carry prices. It holds buy, sell and required-margin
 * rules, buy and sell short-sell type lists, a default side, and seven flags for what may be
 * edited or enabled. The stream format grows with the protocol version: readFrom and writeTo share
 * one field order and skip the same fields below versions 43, 74, 101 and 115, so the two methods
 * must change together. The six object fields go through TransferObjects.diff and merge and are
 * made read-only with the instance; the flags are only copied, compared and hashed. A concrete
 * subclass such as PositionOrderValidationParams supplies DEFAULT and createCopy.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class PricedOrderValidationParams extends SizedOrderValidationParams implements Diffable {
    private ParameterRuleTO buyPriceRule;
    private ParameterRuleTO sellPriceRule;
    private ParameterRuleTO requiredMarginRule;
    private ElementList availableBuyShortSellTypes;
    private ElementList availableSellShortSellTypes;
    private OrderOperationEnum defaultSide;
    private boolean buyShortSellEnabled;
    private boolean sellShortSellEditable;
    private boolean buyShortSellEditable;
    private boolean priceEditable;
    private boolean sideEditable;
    private boolean priceTickEnabled;
    private boolean sellShortSellEnabled;

    /**
     * Object fields start on shared defaults instead of null so makeReadOnly() does not throw on a
     * fresh instance.
     */
    protected PricedOrderValidationParams() {
        // defaultSide is the only field set from an enum constant rather than a DEFAULT or
        // EMPTY_LIST; the seven flags stay false.
        buyPriceRule = ParameterRuleTO.DEFAULT;
        sellPriceRule = ParameterRuleTO.DEFAULT;
        requiredMarginRule = ParameterRuleTO.DEFAULT;
        availableBuyShortSellTypes = ElementList.EMPTY_LIST;
        availableSellShortSellTypes = ElementList.EMPTY_LIST;
        defaultSide = OrderOperationEnum.BUY;
    }

    public boolean isSideEditable() {
        return sideEditable;
    }

    public OrderOperationEnum getDefaultSide() {
        return defaultSide;
    }

    /**
     * Like the other three setters in this class, this one calls ensureWritable() before
     * assigning, so the field changes only after that check has returned.
     */
    public void setPriceEditable(boolean priceEditable) {
        ensureWritable();
        this.priceEditable = priceEditable;
    }

    public void setSideEditable(boolean sideEditable) {
        ensureWritable();
        this.sideEditable = sideEditable;
    }

    public void setAvailableSellShortSellTypes(ElementList availableSellShortSellTypes) {
        ensureWritable();
        // The list is stored as given. Because makeReadOnly() calls into it, passing null here
        // leads to a NullPointerException there.
        this.availableSellShortSellTypes = availableSellShortSellTypes;
    }

    public void setSellShortSellEditable(boolean sellShortSellEditable) {
        ensureWritable();
        this.sellShortSellEditable = sellShortSellEditable;
    }

    public ParameterRuleTO getBuyPriceRule() {
        return buyPriceRule;
    }

    public ParameterRuleTO getSellPriceRule() {
        return sellPriceRule;
    }

    public boolean isPriceEditable() {
        return priceEditable;
    }

    public ParameterRuleTO getRequiredMarginRule() {
        return requiredMarginRule;
    }

    public ElementList getAvailableSellShortSellTypes() {
        return availableSellShortSellTypes;
    }

    public boolean isSellShortSellEditable() {
        return sellShortSellEditable;
    }

    public boolean isPriceTickEnabled() {
        return priceTickEnabled;
    }

    public ElementList getAvailableBuyShortSellTypes() {
        return availableBuyShortSellTypes;
    }

    public boolean isBuyShortSellEditable() {
        return buyShortSellEditable;
    }

    public boolean isSellShortSellEnabled() {
        return sellShortSellEnabled;
    }

    public boolean isBuyShortSellEnabled() {
        return buyShortSellEnabled;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Same floor of 39 as OrderValidationParams; a lower version fails before the parent reads
        // anything.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // The read order and the version guard on each field must match writeTo exactly, or later
        // values are read from the wrong place.
        super.readFrom(reader);
        // fields added in later protocol versions are only present when the peer supports them
        if (protocolVersion>=115)
            availableBuyShortSellTypes = (ElementList) reader.readObject();
        // Trace for version 100: availableSellShortSellTypes, buyPriceRule, defaultSide,
        // sellShortSellEditable, priceEditable, requiredMarginRule, sellPriceRule and sideEditable
        // are read. availableBuyShortSellTypes, buyShortSellEditable, buyShortSellEnabled,
        // sellShortSellEnabled and priceTickEnabled are skipped and keep their prior values.
        if (protocolVersion>=74)
            availableSellShortSellTypes = (ElementList) reader.readObject();
        // buyPriceRule, defaultSide, priceEditable, sellPriceRule and sideEditable are read at
        // every accepted version.
        buyPriceRule = (ParameterRuleTO) reader.readObject();
        defaultSide = (OrderOperationEnum) reader.readObject();
        if (protocolVersion>=115)
            buyShortSellEditable = reader.readBoolean();
        if (protocolVersion>=115)
            buyShortSellEnabled = reader.readBoolean();
        if (protocolVersion>=74)
            sellShortSellEditable = reader.readBoolean();
        if (protocolVersion>=115)
            sellShortSellEnabled = reader.readBoolean();
        priceEditable = reader.readBoolean();
        if (protocolVersion>=101)
            priceTickEnabled = reader.readBoolean();
        // Below 43, requiredMarginRule is not read and keeps its prior value, which is
        // ParameterRuleTO.DEFAULT on a fresh instance.
        if (protocolVersion>=43)
            requiredMarginRule = (ParameterRuleTO) reader.readObject();
        sellPriceRule = (ParameterRuleTO) reader.readObject();
        sideEditable = reader.readBoolean();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Versions below 39 are refused before the parent writes anything.
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion<39)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.writeTo(writer);
        // Each guard mirrors the one in readFrom, so a peer at version 100 receives exactly the
        // values that readFrom at version 100 expects.
        if (protocolVersion>=115)
            writer.writeObject(availableBuyShortSellTypes);
        if (protocolVersion>=74)
            writer.writeObject(availableSellShortSellTypes);
        writer.writeObject(buyPriceRule);
        writer.writeObject(defaultSide);
        if (protocolVersion>=115)
            writer.writeBoolean(buyShortSellEditable);
        if (protocolVersion>=115)
            writer.writeBoolean(buyShortSellEnabled);
        if (protocolVersion>=74)
            writer.writeBoolean(sellShortSellEditable);
        if (protocolVersion>=115)
            writer.writeBoolean(sellShortSellEnabled);
        writer.writeBoolean(priceEditable);
        if (protocolVersion>=101)
            writer.writeBoolean(priceTickEnabled);
        if (protocolVersion>=43)
            writer.writeObject(requiredMarginRule);
        writer.writeObject(sellPriceRule);
        writer.writeBoolean(sideEditable);
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        PricedOrderValidationParams o = (PricedOrderValidationParams) other;
        // Six object fields go through diff; this method leaves the seven booleans as they are.
        defaultSide = (OrderOperationEnum) TransferObjects.diff(defaultSide, o.defaultSide);
        availableBuyShortSellTypes = (ElementList) TransferObjects.diff(availableBuyShortSellTypes, o.availableBuyShortSellTypes);
        availableSellShortSellTypes = (ElementList) TransferObjects.diff(availableSellShortSellTypes, o.availableSellShortSellTypes);
        requiredMarginRule = (ParameterRuleTO) TransferObjects.diff(requiredMarginRule, o.requiredMarginRule);
        sellPriceRule = (ParameterRuleTO) TransferObjects.diff(sellPriceRule, o.sellPriceRule);
        buyPriceRule = (ParameterRuleTO) TransferObjects.diff(buyPriceRule, o.buyPriceRule);
    }

    protected void copyTo(PricedOrderValidationParams dst) {
        super.copyTo(dst);
        PricedOrderValidationParams _d = dst;
        // All thirteen fields are assigned, the object ones by reference, so source and copy share
        // the rule and list objects.
        _d.buyPriceRule = buyPriceRule;
        _d.sellPriceRule = sellPriceRule;
        _d.requiredMarginRule = requiredMarginRule;
        _d.availableBuyShortSellTypes = availableBuyShortSellTypes;
        _d.availableSellShortSellTypes = availableSellShortSellTypes;
        _d.sellShortSellEnabled = sellShortSellEnabled;
        _d.buyShortSellEnabled = buyShortSellEnabled;
        _d.sellShortSellEditable = sellShortSellEditable;
        _d.buyShortSellEditable = buyShortSellEditable;
        _d.priceEditable = priceEditable;
        _d.defaultSide = defaultSide;
        _d.sideEditable = sideEditable;
        _d.priceTickEnabled = priceTickEnabled;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        PricedOrderValidationParams a = (PricedOrderValidationParams) other;
        // The same six fields as in subtractFrom are merged with the matching fields of a.
        defaultSide = (OrderOperationEnum) TransferObjects.merge(defaultSide, a.defaultSide);
        availableBuyShortSellTypes = (ElementList) TransferObjects.merge(availableBuyShortSellTypes, a.availableBuyShortSellTypes);
        availableSellShortSellTypes = (ElementList) TransferObjects.merge(availableSellShortSellTypes, a.availableSellShortSellTypes);
        requiredMarginRule = (ParameterRuleTO) TransferObjects.merge(requiredMarginRule, a.requiredMarginRule);
        sellPriceRule = (ParameterRuleTO) TransferObjects.merge(sellPriceRule, a.sellPriceRule);
        buyPriceRule = (ParameterRuleTO) TransferObjects.merge(buyPriceRule, a.buyPriceRule);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals(o) has returned true; the fields below are
        // checked in stream order.
        PricedOrderValidationParams obj = (PricedOrderValidationParams) o;
        if (availableBuyShortSellTypes!=null ? !availableBuyShortSellTypes.equals(obj.availableBuyShortSellTypes) : obj.availableBuyShortSellTypes!=null)
            return false;
        if (availableSellShortSellTypes!=null ? !availableSellShortSellTypes.equals(obj.availableSellShortSellTypes) : obj.availableSellShortSellTypes!=null)
            return false;
        if (buyPriceRule!=null ? !buyPriceRule.equals(obj.buyPriceRule) : obj.buyPriceRule!=null)
            return false;
        if (defaultSide!=null ? !defaultSide.equals(obj.defaultSide) : obj.defaultSide!=null)
            return false;
        if (buyShortSellEditable!=obj.buyShortSellEditable)
            return false;
        if (buyShortSellEnabled!=obj.buyShortSellEnabled)
            return false;
        if (sellShortSellEditable!=obj.sellShortSellEditable)
            return false;
        if (sellShortSellEnabled!=obj.sellShortSellEnabled)
            return false;
        if (priceEditable!=obj.priceEditable)
            return false;
        if (priceTickEnabled!=obj.priceTickEnabled)
            return false;
        if (requiredMarginRule!=null ? !requiredMarginRule.equals(obj.requiredMarginRule) : obj.requiredMarginRule!=null)
            return false;
        if (sellPriceRule!=null ? !sellPriceRule.equals(obj.sellPriceRule) : obj.sellPriceRule!=null)
            return false;
        if (sideEditable!=obj.sideEditable)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Fields are folded in the same order that equals checks them, each step multiplying by
        // 31. Because sideEditable is added last as 0 or 1, turning it from false to true raises
        // the result by exactly 1, with int wraparound.
        result = result * 31 + ((availableBuyShortSellTypes!=null)?availableBuyShortSellTypes.hashCode() : 0);
        result = result * 31 + ((availableSellShortSellTypes!=null)?availableSellShortSellTypes.hashCode() : 0);
        result = result * 31 + ((buyPriceRule!=null)?buyPriceRule.hashCode() : 0);
        result = result * 31 + ((defaultSide!=null)?defaultSide.hashCode() : 0);
        result = result * 31 + ((buyShortSellEditable)?1 : 0);
        result = result * 31 + ((buyShortSellEnabled)?1 : 0);
        result = result * 31 + ((sellShortSellEditable)?1 : 0);
        result = result * 31 + ((sellShortSellEnabled)?1 : 0);
        result = result * 31 + ((priceEditable)?1 : 0);
        result = result * 31 + ((priceTickEnabled)?1 : 0);
        result = result * 31 + ((requiredMarginRule!=null)?requiredMarginRule.hashCode() : 0);
        result = result * 31 + ((sellPriceRule!=null)?sellPriceRule.hashCode() : 0);
        result = result * 31 + ((sideEditable)?1 : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!super.makeReadOnly())
            return false;
        // The six object fields are visited only if the parent returned true. A null read from the
        // stream in any of them would make its call throw NullPointerException.
        availableBuyShortSellTypes.makeReadOnly();
        availableSellShortSellTypes.makeReadOnly();
        buyPriceRule.makeReadOnly();
        defaultSide.makeReadOnly();
        requiredMarginRule.makeReadOnly();
        sellPriceRule.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        // Returns null because this class is abstract; PositionOrderValidationParams overrides it
        // with a real copy.
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PricedOrderValidationParamsTO{");
        // Flag labels follow the getter names, for example isBuyShortSellEditable=, and the
        // parent's text is nested last before the closing brace.
        sb.append("availableBuyShortSellTypes=").append(availableBuyShortSellTypes).append(", ");
        sb.append("availableSellShortSellTypes=").append(availableSellShortSellTypes).append(", ");
        sb.append("buyPriceRule=").append(buyPriceRule).append(", ");
        sb.append("defaultSide=").append(defaultSide).append(", ");
        sb.append("isBuyShortSellEditable=").append(buyShortSellEditable).append(", ");
        sb.append("isBuyShortSellEnabled=").append(buyShortSellEnabled).append(", ");
        sb.append("isSellShortSellEditable=").append(sellShortSellEditable).append(", ");
        sb.append("isSellShortSellEnabled=").append(sellShortSellEnabled).append(", ");
        sb.append("priceEditable=").append(priceEditable).append(", ");
        sb.append("priceTickEnabled=").append(priceTickEnabled).append(", ");
        sb.append("requiredMarginRule=").append(requiredMarginRule).append(", ");
        sb.append("sellPriceRule=").append(sellPriceRule).append(", ");
        sb.append("sideEditable=").append(sideEditable).append(", ");
        sb.append(super.toString()).append('}');
        return sb.toString();
    }
}
