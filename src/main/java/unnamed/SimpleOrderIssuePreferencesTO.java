/*
 * Abstract order-issue preferences holding an operation, a price, a price-error text and buy/sell
 * ParameterRuleTO rules. Unlike the attached-order preferences, serialization works at any
 * protocol version. The two rules are written only from version 36 on, and readFrom and writeTo
 * must use the same conditions and order. Diff, merge, equality, hashing and freezing all call the
 * superclass first, then cover these five fields. createCopy returns null, so concrete subclasses
 * build their own copies.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;

public abstract class SimpleOrderIssuePreferencesTO extends OrderIssuePreferences implements Diffable {
    private String priceError = "";
    /**
     * Stored as a long produced by DecimalValue.fromDouble rather than as a double.
     */
    private long price = DecimalValue.fromDouble(0.0);
    private OrderOperationEnum operation;
    private ParameterRuleTO buyPriceRule;
    private ParameterRuleTO sellPriceRule;

    public SimpleOrderIssuePreferencesTO() {
        // A fresh instance defaults to a BUY operation and the shared default rules.
        this.operation = OrderOperationEnum.BUY;
        this.buyPriceRule = ParameterRuleTO.DEFAULT;
        this.sellPriceRule = ParameterRuleTO.DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        // Superclass data is read before any field of this class.
        super.readFrom(reader);
        // Streams below version 36 have no buyPriceRule, so the field keeps its current value,
        // which is ParameterRuleTO.DEFAULT on a fresh instance.
        if (version >= 36) {
            this.buyPriceRule = (ParameterRuleTO)reader.readObject();
        }

        // operation, price and priceError are present at every protocol version.
        this.operation = (OrderOperationEnum)reader.readObject();
        this.price = reader.readLong();
        this.priceError = reader.readString();
        if (version >= 36) {
            this.sellPriceRule = (ParameterRuleTO)reader.readObject();
        }

    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        super.writeTo(writer);
        // Mirrors readFrom. At version 35 the stream holds super, operation, price and priceError;
        // from 36 it also holds buyPriceRule before operation and sellPriceRule after priceError.
        if (version >= 36) {
            writer.writeObject(this.buyPriceRule);
        }

        writer.writeObject(this.operation);
        writer.writeLong(this.price);
        writer.writeString(this.priceError);
        if (version >= 36) {
            writer.writeObject(this.sellPriceRule);
        }

    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        SimpleOrderIssuePreferencesTO that = (SimpleOrderIssuePreferencesTO)other;
        this.buyPriceRule = (ParameterRuleTO)TransferObjects.diff(this.buyPriceRule, that.buyPriceRule);
        // operation is diffed as an object, the same way the rules are.
        this.operation = (OrderOperationEnum)TransferObjects.diff(this.operation, that.operation);
        this.price = TransferObjects.subtractLong(this.price, that.price);
        this.priceError = (String)TransferObjects.nullIfEqual(this.priceError, that.priceError);
        this.sellPriceRule = (ParameterRuleTO)TransferObjects.diff(this.sellPriceRule, that.sellPriceRule);
    }

    /**
     * Shallow copy: operation and the rules are shared by reference with the target.
     */
    protected void copyTo(SimpleOrderIssuePreferencesTO target) {
        super.copyTo(target);
        SimpleOrderIssuePreferencesTO copy = target;
        copy.priceError = this.priceError;
        copy.price = this.price;
        copy.operation = this.operation;
        copy.buyPriceRule = this.buyPriceRule;
        copy.sellPriceRule = this.sellPriceRule;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        SimpleOrderIssuePreferencesTO that = (SimpleOrderIssuePreferencesTO)other;
        this.buyPriceRule = (ParameterRuleTO)TransferObjects.merge(this.buyPriceRule, that.buyPriceRule);
        this.operation = (OrderOperationEnum)TransferObjects.merge(this.operation, that.operation);
        this.price = TransferObjects.addLong(this.price, that.price);
        this.priceError = (String)TransferObjects.firstNonNull(this.priceError, that.priceError);
        this.sellPriceRule = (ParameterRuleTO)TransferObjects.merge(this.sellPriceRule, that.sellPriceRule);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // The cast is reached only after super.equals has accepted obj.
            SimpleOrderIssuePreferencesTO that = (SimpleOrderIssuePreferencesTO)obj;
            if (this.buyPriceRule != null) {
                if (!this.buyPriceRule.equals(that.buyPriceRule)) {
                    return false;
                }
            } else if (that.buyPriceRule != null) {
                return false;
            }

            if (this.operation != null) {
                if (!this.operation.equals(that.operation)) {
                    return false;
                }
            } else if (that.operation != null) {
                return false;
            }

            if (this.price != that.price) {
                return false;
            } else {
                if (this.priceError != null) {
                    if (!this.priceError.equals(that.priceError)) {
                        return false;
                    }
                } else if (that.priceError != null) {
                    return false;
                }

                if (this.sellPriceRule != null) {
                    if (!this.sellPriceRule.equals(that.sellPriceRule)) {
                        return false;
                    }
                } else if (that.sellPriceRule != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result << 5) - result + (this.buyPriceRule != null ? this.buyPriceRule.hashCode() : 0);
        result = (result << 5) - result + (this.operation != null ? this.operation.hashCode() : 0);
        // Only the low 32 bits of price reach the hash; equals still compares the full value.
        result = (result << 5) - result + (int)this.price;
        result = (result << 5) - result + (this.priceError != null ? this.priceError.hashCode() : 0);
        result = (result << 5) - result + (this.sellPriceRule != null ? this.sellPriceRule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes operation and both rules after a successful superclass freeze; all three must be
        // non-null, as the constructor leaves them.
        if (super.makeReadOnly()) {
            this.buyPriceRule.makeReadOnly();
            this.operation.makeReadOnly();
            this.sellPriceRule.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SimpleOrderIssuePreferencesTO{");
        sb.append("buyPriceRule").append("=");
        sb.append(String.valueOf(this.buyPriceRule)).append(", ");
        sb.append("operation").append("=");
        sb.append(String.valueOf(this.operation)).append(", ");
        sb.append("price").append("=");
        sb.append(this.price).append(", ");
        sb.append("priceError").append("=");
        sb.append(String.valueOf(this.priceError)).append(", ");
        sb.append("sellPriceRule").append("=");
        sb.append(String.valueOf(this.sellPriceRule)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
