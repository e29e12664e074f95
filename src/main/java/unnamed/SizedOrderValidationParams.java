/*
 * Adds a quantity rule and a quantity-editable flag to the order validation parameters, as an
 * abstract diffable transfer object. On the stream the flag comes before the rule, after the
 * parent's fields. Both read and write refuse protocol versions below 39. Diff and merge act on
 * the rule alone. Copy, equals, hashCode and serialization cover both fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class SizedOrderValidationParams extends OrderValidationParams implements Diffable {
  /**
   * The rule starts at ParameterRuleTO.DEFAULT and the flag at false, so a fresh instance has a
   * non-null rule for makeReadOnly.
   */
  private ParameterRuleTO quantityRule = ParameterRuleTO.DEFAULT;
  private boolean quantityEditable = false;

  public boolean isQuantityEditable() {
    return quantityEditable;
  }

  public void setQuantityEditable(boolean quantityEditable) {
    ensureWritable();
    this.quantityEditable = quantityEditable;
  }

  public ParameterRuleTO getQuantityRule() {
    return quantityRule;
  }

  public void setQuantityRule(ParameterRuleTO quantityRule) {
    ensureWritable();
    this.quantityRule = quantityRule;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    int version = reader.getRegistrySize();
    // Below protocol version 39 the call throws before the parent reads anything.
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
    // The flag and then the rule are read into locals, and the fields are set only after both
    // reads return.
    boolean editable = reader.readBoolean();
    ParameterRuleTO rule = (ParameterRuleTO)reader.readObject();
    quantityEditable = editable;
    quantityRule = rule;
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
    boolean editable = quantityEditable;
    // The write order, flag then rule, must match readFrom.
    writer.writeBoolean(editable);
    ParameterRuleTO rule = quantityRule;
    writer.writeObject(rule);
  }

  @Override
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    SizedOrderValidationParams params = (SizedOrderValidationParams)other;
    // Only the rule is replaced by its TransferObjects.diff against other. The flag is left as it
    // is.
    quantityRule = (ParameterRuleTO)TransferObjects.diff(quantityRule, params.quantityRule);
  }

  protected void copyTo(SizedOrderValidationParams target) {
    super.copyTo(target);
    SizedOrderValidationParams copy = (SizedOrderValidationParams)target;
    // The rule reference is shared with the target, not copied.
    copy.quantityRule = quantityRule;
    copy.quantityEditable = quantityEditable;
  }

  @Override
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    SizedOrderValidationParams params = (SizedOrderValidationParams)other;
    quantityRule = (ParameterRuleTO)TransferObjects.merge(quantityRule, params.quantityRule);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) {
      return false;
    } else {
      SizedOrderValidationParams other = (SizedOrderValidationParams)o;
      // Equality needs the parent fields, the flag and the rule to match. Two null rules count as
      // equal.
      if (quantityEditable != other.quantityEditable) {
        return false;
      } else {
        ParameterRuleTO rule = quantityRule;
        ParameterRuleTO otherRule = other.quantityRule;
        if (rule != null ? !rule.equals(otherRule) : otherRule != null) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + super.hashCode();
    // The flag adds 1 or 0. A null rule adds 0.
    result = result * 31 + (quantityEditable ? 1 : 0);
    ParameterRuleTO rule = quantityRule;
    result = result * 31 + (rule != null ? rule.hashCode() : 0);
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    // The rule is frozen only when super.makeReadOnly returns true. Otherwise false is returned
    // unchanged.
    if (super.makeReadOnly()) {
      quantityRule.makeReadOnly();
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
    sb.append("SizedOrderValidationParamsTO{");
    sb.append("quantityEditable=");
    sb.append(quantityEditable);
    sb.append(", ");
    sb.append("quantityRule=");
    sb.append(quantityRule);
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }
}
