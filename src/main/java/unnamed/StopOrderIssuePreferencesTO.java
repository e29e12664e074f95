/*
 * Concrete stop-order preferences extending the simple preferences with a stop type, a trail rule
 * and a trailing value. Each new field is serialized after the superclass data, but only from its
 * own protocol version: 35 for stopType, 36 for trailRule, 11 for trailingValue. readFrom and
 * writeTo must keep the same thresholds and order. A frozen DEFAULT instance is returned from
 * blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;

public class StopOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements Diffable {
    /**
     * Created in its declaration and frozen in the static block below; static initializers run in
     * source order, so DEFAULT exists before makeReadOnly is called.
     */
    public static final StopOrderIssuePreferencesTO DEFAULT = new StopOrderIssuePreferencesTO();
    private StopTypeEnum stopType;
    private ParameterRuleTO trailRule;
    /**
     * Defaults to 0 and is diffed and merged as a number.
     */
    private long trailingValue;

    static {
        DEFAULT.makeReadOnly();
    }

    public StopOrderIssuePreferencesTO() {
        this.stopType = StopTypeEnum.DEFAULT;
        this.trailRule = ParameterRuleTO.DEFAULT;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        int version = reader.getRegistrySize();
        super.readFrom(reader);
        // Example: at version 20 only trailingValue follows the superclass data; at 35 stopType
        // precedes it; from 36 on, trailRule sits between the two.
        if (version >= 35) {
            this.stopType = (StopTypeEnum)reader.readObject();
        }

        if (version >= 36) {
            this.trailRule = (ParameterRuleTO)reader.readObject();
        }

        if (version >= 11) {
            this.trailingValue = reader.readLong();
        }

    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int version = writer.getRegistrySize();
        super.writeTo(writer);
        // Same thresholds and order as readFrom, so old and new peers parse the same bytes.
        if (version >= 35) {
            writer.writeObject(this.stopType);
        }

        if (version >= 36) {
            writer.writeObject(this.trailRule);
        }

        if (version >= 11) {
            writer.writeLong(this.trailingValue);
        }

    }

    @Override
    protected void subtractFrom(DiffableObject other) {
        super.subtractFrom(other);
        StopOrderIssuePreferencesTO that = (StopOrderIssuePreferencesTO)other;
        // Each of the three fields is processed through its matching TransferObjects helper after
        // the superclass fields.
        this.stopType = (StopTypeEnum)TransferObjects.diff(this.stopType, that.stopType);
        this.trailRule = (ParameterRuleTO)TransferObjects.diff(this.trailRule, that.trailRule);
        this.trailingValue = TransferObjects.subtractLong(this.trailingValue, that.trailingValue);
    }

    /**
     * Shallow copy: stopType and trailRule are shared by reference with the target.
     */
    protected void copyTo(StopOrderIssuePreferencesTO target) {
        super.copyTo(target);
        StopOrderIssuePreferencesTO copy = target;
        copy.stopType = this.stopType;
        copy.trailingValue = this.trailingValue;
        copy.trailRule = this.trailRule;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        StopOrderIssuePreferencesTO that = (StopOrderIssuePreferencesTO)other;
        this.stopType = (StopTypeEnum)TransferObjects.merge(this.stopType, that.stopType);
        this.trailRule = (ParameterRuleTO)TransferObjects.merge(this.trailRule, that.trailRule);
        this.trailingValue = TransferObjects.addLong(this.trailingValue, that.trailingValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            StopOrderIssuePreferencesTO that = (StopOrderIssuePreferencesTO)obj;
            if (this.stopType != null) {
                if (!this.stopType.equals(that.stopType)) {
                    return false;
                }
            } else if (that.stopType != null) {
                return false;
            }

            if (this.trailRule != null) {
                if (!this.trailRule.equals(that.trailRule)) {
                    return false;
                }
            } else if (that.trailRule != null) {
                return false;
            }

            return this.trailingValue == that.trailingValue;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result << 5) - result + (this.stopType != null ? this.stopType.hashCode() : 0);
        result = (result << 5) - result + (this.trailRule != null ? this.trailRule.hashCode() : 0);
        // Only the low 32 bits of trailingValue reach the hash; equals compares the full long.
        result = (result << 5) - result + (int)this.trailingValue;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Both nested objects must be non-null here, as the constructor leaves them.
        if (super.makeReadOnly()) {
            this.stopType.makeReadOnly();
            this.trailRule.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // A real copy is built here because SimpleOrderIssuePreferencesTO.createCopy returns null.
        StopOrderIssuePreferencesTO copy = new StopOrderIssuePreferencesTO();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StopOrderIssuePreferencesTO{");
        sb.append("stopType").append("=");
        sb.append(String.valueOf(this.stopType)).append(", ");
        sb.append("trailRule").append("=");
        sb.append(String.valueOf(this.trailRule)).append(", ");
        sb.append("trailingValue").append("=");
        sb.append(this.trailingValue).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
