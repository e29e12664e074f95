/*
 * Adds trailing-stop settings to the priced order validation parameters. There are two flags, one
 * for trailing mode being on by default and one for it being switchable. There are three rules,
 * for the buy-side price under trailing, the sell-side price under trailing and the trailing
 * value. After the parent's fields the stream carries the default flag, buy rule, sell rule,
 * switchable flag and value rule, and protocol versions below 39 are refused. The three rules are
 * diffed and merged, while the two flags travel only through copy, equality, hashing and
 * serialization.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class StopOrderValidationParams extends PricedOrderValidationParams implements Diffable {
  /**
   * Read and written first among this class's fields, ahead of the buy rule.
   */
  private boolean defaultTrailingModeEnabled;
  /**
   * All rules start at ParameterRuleTO.DEFAULT, so freeze can call them without a null check unless a
   * read stores null.
   */
  private ParameterRuleTO slaveBuyPriceRuleOfTrailing = ParameterRuleTO.DEFAULT;
  private ParameterRuleTO slaveSellPriceRuleOfTrailing = ParameterRuleTO.DEFAULT;
  private boolean trailingModeSwitchable;
  private ParameterRuleTO trailingValueRule = ParameterRuleTO.DEFAULT;

  /**
   * DEFAULT has both flags false and all three rules at ParameterRuleTO.DEFAULT. blank() returns
   * it, and the static block at the end freezes it.
   */
  public static final StopOrderValidationParams DEFAULT = new StopOrderValidationParams();

  public ParameterRuleTO getTrailingValueRule() {
    return trailingValueRule;
  }

  public boolean isTrailingModeSwitchable() {
    return trailingModeSwitchable;
  }

  @Override
  public DiffableObject blank() {
    return DEFAULT;
  }

  public boolean isDefaultTrailingModeEnabled() {
    return defaultTrailingModeEnabled;
  }

  public ParameterRuleTO getSlaveBuyPriceRuleOfTrailing() {
    return slaveBuyPriceRuleOfTrailing;
  }

  public ParameterRuleTO getSlaveSellPriceRuleOfTrailing() {
    return slaveSellPriceRuleOfTrailing;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    int version = reader.getRegistrySize();
    // Below protocol version 39 the call throws before the parent reads anything.
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
    // All five values are read into locals in stream order. The fields are set only once every
    // read has returned, so a failure partway leaves them as they were.
    boolean trailingEnabled = reader.readBoolean();
    ParameterRuleTO buyRule = (ParameterRuleTO)reader.readObject();
    ParameterRuleTO sellRule = (ParameterRuleTO)reader.readObject();
    boolean switchable = reader.readBoolean();
    ParameterRuleTO valueRule = (ParameterRuleTO)reader.readObject();
    defaultTrailingModeEnabled = trailingEnabled;
    slaveBuyPriceRuleOfTrailing = buyRule;
    slaveSellPriceRuleOfTrailing = sellRule;
    trailingModeSwitchable = switchable;
    trailingValueRule = valueRule;
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
    boolean trailingEnabled = defaultTrailingModeEnabled;
    // The write order must mirror readFrom, because booleans and rules alternate and a swap would
    // misread everything after it.
    writer.writeBoolean(trailingEnabled);
    ParameterRuleTO buyRule = slaveBuyPriceRuleOfTrailing;
    writer.writeObject(buyRule);
    ParameterRuleTO sellRule = slaveSellPriceRuleOfTrailing;
    writer.writeObject(sellRule);
    boolean switchable = trailingModeSwitchable;
    writer.writeBoolean(switchable);
    ParameterRuleTO valueRule = trailingValueRule;
    writer.writeObject(valueRule);
  }

  @Override
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    StopOrderValidationParams params = (StopOrderValidationParams)other;
    // Each rule is replaced by its TransferObjects.diff against the matching rule of other. The
    // two boolean flags are left as they are.
    slaveBuyPriceRuleOfTrailing = (ParameterRuleTO)TransferObjects.diff(slaveBuyPriceRuleOfTrailing, params.slaveBuyPriceRuleOfTrailing);
    slaveSellPriceRuleOfTrailing = (ParameterRuleTO)TransferObjects.diff(slaveSellPriceRuleOfTrailing, params.slaveSellPriceRuleOfTrailing);
    trailingValueRule = (ParameterRuleTO)TransferObjects.diff(trailingValueRule, params.trailingValueRule);
  }

  protected void copyTo(StopOrderValidationParams target) {
    // The parent's fields are copied first. The three rule references are then shared with the
    // target rather than copied.
    super.copyTo(target);
    StopOrderValidationParams copy = (StopOrderValidationParams)target;
    copy.slaveBuyPriceRuleOfTrailing = slaveBuyPriceRuleOfTrailing;
    copy.slaveSellPriceRuleOfTrailing = slaveSellPriceRuleOfTrailing;
    copy.trailingValueRule = trailingValueRule;
    copy.trailingModeSwitchable = trailingModeSwitchable;
    copy.defaultTrailingModeEnabled = defaultTrailingModeEnabled;
  }

  @Override
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    StopOrderValidationParams params = (StopOrderValidationParams)other;
    // Each rule is merged with other's counterpart through TransferObjects.merge, the counterpart
    // of subtractFrom's diff.
    slaveBuyPriceRuleOfTrailing = (ParameterRuleTO)TransferObjects.merge(slaveBuyPriceRuleOfTrailing, params.slaveBuyPriceRuleOfTrailing);
    slaveSellPriceRuleOfTrailing = (ParameterRuleTO)TransferObjects.merge(slaveSellPriceRuleOfTrailing, params.slaveSellPriceRuleOfTrailing);
    trailingValueRule = (ParameterRuleTO)TransferObjects.merge(trailingValueRule, params.trailingValueRule);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) {
      return false;
    } else {
      StopOrderValidationParams other = (StopOrderValidationParams)o;
      // The chain compares the fields in stream order and stops at the first mismatch. For
      // example, differing defaultTrailingModeEnabled values return false without any rule being
      // compared.
      if (defaultTrailingModeEnabled != other.defaultTrailingModeEnabled) {
        return false;
      } else if (slaveBuyPriceRuleOfTrailing != null ? !slaveBuyPriceRuleOfTrailing.equals(other.slaveBuyPriceRuleOfTrailing) : other.slaveBuyPriceRuleOfTrailing != null) {
        return false;
      } else if (slaveSellPriceRuleOfTrailing != null ? !slaveSellPriceRuleOfTrailing.equals(other.slaveSellPriceRuleOfTrailing) : other.slaveSellPriceRuleOfTrailing != null) {
        return false;
      } else if (trailingModeSwitchable != other.trailingModeSwitchable) {
        return false;
      } else {
        ParameterRuleTO priceRule = trailingValueRule; ParameterRuleTO otherRule = other.trailingValueRule;
        // The last comparison is returned directly, and two null value rules count as equal.
        return priceRule == null ? otherRule == null : priceRule.equals(otherRule);
      }
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + super.hashCode();
    // Booleans add 1 or 0 and null rules add 0, in the same order equals uses.
    result = result * 31 + (defaultTrailingModeEnabled ? 1 : 0);
    result = result * 31 + (slaveBuyPriceRuleOfTrailing != null ? slaveBuyPriceRuleOfTrailing.hashCode() : 0);
    result = result * 31 + (slaveSellPriceRuleOfTrailing != null ? slaveSellPriceRuleOfTrailing.hashCode() : 0);
    result = result * 31 + (trailingModeSwitchable ? 1 : 0);
    result = result * 31 + (trailingValueRule != null ? trailingValueRule.hashCode() : 0);
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    // The three rules are frozen only when super.makeReadOnly returns true. Otherwise false is
    // passed back.
    if (super.makeReadOnly()) {
      slaveBuyPriceRuleOfTrailing.makeReadOnly();
      slaveSellPriceRuleOfTrailing.makeReadOnly();
      trailingValueRule.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected Object createCopy() {
    // The copy starts from the constructor defaults, and copyTo then overwrites all five fields.
    StopOrderValidationParams copy = new StopOrderValidationParams();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // The superclass's text is appended last, inside the braces.
    sb.append("StopOrderValidationParamsTO{");
    sb.append("defaultTrailingModeEnabled=");
    sb.append(defaultTrailingModeEnabled);
    sb.append(", ");
    sb.append("slaveBuyPriceRuleOfTrailing=");
    sb.append(slaveBuyPriceRuleOfTrailing);
    sb.append(", ");
    sb.append("slaveSellPriceRuleOfTrailing=");
    sb.append(slaveSellPriceRuleOfTrailing);
    sb.append(", ");
    sb.append("trailingModeSwitchable=");
    sb.append(trailingModeSwitchable);
    sb.append(", ");
    sb.append("trailingValueRule=");
    sb.append(trailingValueRule);
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }

  // the shared default instance is made immutable
  static {
    DEFAULT.makeReadOnly();
  }
}
