/*
 * Abstract transfer object that adds a price, a price offset, a price-error text and three
 * ParameterRuleTO rules (buy, sell, offset) to OrderIssuePreferences. Serialization is refused
 * below protocol version 36; otherwise the superclass fields go first, then these six in one fixed
 * order that readFrom and writeTo must keep alike. subtractFrom and addTo each run the superclass
 * step first and then rewrite every field through TransferObjects helpers, field by field.
 * createCopy returns null here, so each concrete subclass supplies its own copy by building an
 * instance and calling copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class AttachedPreferencesTO extends OrderIssuePreferences implements Diffable {
    private long price;
    private long priceOffset;
    /**
     * Starts as an empty string; subtractFrom can later set it to null when both sides match.
     */
    private String priceError = "";
    private ParameterRuleTO buyPriceRule;
    private ParameterRuleTO sellPriceRule;
    private ParameterRuleTO priceOffsetRule;

    /**
     * All three rules start as the shared ParameterRuleTO.DEFAULT reference, so makeReadOnly below
     * never meets a null rule on a freshly built object.
     */
    public AttachedPreferencesTO() {
        this.buyPriceRule = ParameterRuleTO.DEFAULT;
        this.sellPriceRule = ParameterRuleTO.DEFAULT;
        this.priceOffsetRule = ParameterRuleTO.DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The registry size of the stream serves as its protocol version.
        int version = reader.getRegistrySize();
        // Older protocols carry no data for this class, so both directions fail with
        // InvalidObjectException instead of reading or writing a stream the other side cannot
        // parse.
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            // Superclass fields come first on the wire; the six reads that follow must match
            // writeTo's order exactly or every later value is misread.
            super.readFrom(reader);
            this.buyPriceRule = (ParameterRuleTO)reader.readObject();
            this.price = reader.readLong();
            this.priceError = reader.readString();
            this.priceOffset = reader.readLong();
            this.priceOffsetRule = (ParameterRuleTO)reader.readObject();
            this.sellPriceRule = (ParameterRuleTO)reader.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        if (version < 36) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        } else {
            // Must mirror readFrom: super, buyPriceRule, price, priceError, priceOffset,
            // priceOffsetRule, sellPriceRule.
            super.writeTo(writer);
            writer.writeObject(this.buyPriceRule);
            writer.writeLong(this.price);
            writer.writeString(this.priceError);
            writer.writeLong(this.priceOffset);
            writer.writeObject(this.priceOffsetRule);
            writer.writeObject(this.sellPriceRule);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        // other must be an AttachedPreferencesTO, or the cast throws ClassCastException.
        AttachedPreferencesTO that = (AttachedPreferencesTO)other;
        this.buyPriceRule = (ParameterRuleTO)TransferObjects.diff(this.buyPriceRule, that.buyPriceRule);
        this.price = TransferObjects.subtractLong(this.price, that.price);
        this.priceError = (String)TransferObjects.nullIfEqual(this.priceError, that.priceError);
        this.priceOffset = TransferObjects.subtractLong(this.priceOffset, that.priceOffset);
        this.priceOffsetRule = (ParameterRuleTO)TransferObjects.diff(this.priceOffsetRule, that.priceOffsetRule);
        this.sellPriceRule = (ParameterRuleTO)TransferObjects.diff(this.sellPriceRule, that.sellPriceRule);
    }

    /**
     * Shallow copy: the rule objects are shared by reference between source and target, not
     * duplicated.
     */
    protected void copyTo(AttachedPreferencesTO target) {
        super.copyTo(target);
        AttachedPreferencesTO copy = target;
        copy.priceError = this.priceError;
        copy.price = this.price;
        copy.priceOffset = this.priceOffset;
        copy.buyPriceRule = this.buyPriceRule;
        copy.sellPriceRule = this.sellPriceRule;
        copy.priceOffsetRule = this.priceOffsetRule;
    }

    @Override
    protected void addTo(DiffableObject other) {
        // Counterpart of subtractFrom: superclass first, then each field is combined with other's
        // through the matching TransferObjects helper.
        super.addTo(other);
        AttachedPreferencesTO that = (AttachedPreferencesTO)other;
        this.buyPriceRule = (ParameterRuleTO)TransferObjects.merge(this.buyPriceRule, that.buyPriceRule);
        this.price = TransferObjects.addLong(this.price, that.price);
        this.priceError = (String)TransferObjects.firstNonNull(this.priceError, that.priceError);
        this.priceOffset = TransferObjects.addLong(this.priceOffset, that.priceOffset);
        this.priceOffsetRule = (ParameterRuleTO)TransferObjects.merge(this.priceOffsetRule, that.priceOffsetRule);
        this.sellPriceRule = (ParameterRuleTO)TransferObjects.merge(this.sellPriceRule, that.sellPriceRule);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // obj is cast only after super.equals has accepted it.
            AttachedPreferencesTO that = (AttachedPreferencesTO)obj;
            // Null-safe comparison: two nulls count as equal, and a single null makes the objects
            // unequal.
            if (this.buyPriceRule != null) {
                if (!this.buyPriceRule.equals(that.buyPriceRule)) {
                    return false;
                }
            } else if (that.buyPriceRule != null) {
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

                if (this.priceOffset != that.priceOffset) {
                    return false;
                } else {
                    if (this.priceOffsetRule != null) {
                        if (!this.priceOffsetRule.equals(that.priceOffsetRule)) {
                            return false;
                        }
                    } else if (that.priceOffsetRule != null) {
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
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // (result << 5) - result equals result * 31; for example, result 2 becomes 62 plus the
        // field's hash.
        result = (result << 5) - result + (this.buyPriceRule != null ? this.buyPriceRule.hashCode() : 0);
        // The cast keeps only the low 32 bits, so prices 5 and 4294967301 (5 + 2^32) add the same
        // amount; equals still compares the full long.
        result = (result << 5) - result + (int)this.price;
        result = (result << 5) - result + (this.priceError != null ? this.priceError.hashCode() : 0);
        result = (result << 5) - result + (int)this.priceOffset;
        result = (result << 5) - result + (this.priceOffsetRule != null ? this.priceOffsetRule.hashCode() : 0);
        result = (result << 5) - result + (this.sellPriceRule != null ? this.sellPriceRule.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested rules are frozen only when the superclass reports success. This relies on the
        // rules being non-null, as the constructor leaves them.
        if (super.makeReadOnly()) {
            this.buyPriceRule.makeReadOnly();
            this.priceOffsetRule.makeReadOnly();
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
        // Prints this class's fields first, then the superclass's toString, all inside one pair of
        // braces.
        StringBuffer sb = new StringBuffer();
        sb.append("AttachedPreferencesTO{");
        sb.append("buyPriceRule").append("=");
        sb.append(String.valueOf(this.buyPriceRule)).append(", ");
        sb.append("price").append("=");
        sb.append(this.price).append(", ");
        sb.append("priceError").append("=");
        sb.append(String.valueOf(this.priceError)).append(", ");
        sb.append("priceOffset").append("=");
        sb.append(this.priceOffset).append(", ");
        sb.append("priceOffsetRule").append("=");
        sb.append(String.valueOf(this.priceOffsetRule)).append(", ");
        sb.append("sellPriceRule").append("=");
        sb.append(String.valueOf(this.sellPriceRule)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
