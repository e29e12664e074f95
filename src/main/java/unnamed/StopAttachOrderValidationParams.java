/*
 * Extends the attach-order validation parameters with a default stop type and three flags. The
 * flags say whether the stop type and the trailing flag may be edited, and whether trailing is on
 * by default. After the parent's fields the stream carries defaultStopType, stopTypeEditable,
 * trailingByDefault and trailingFlagEditable, and protocol versions below 39 are refused. Only
 * defaultStopType is diffed and merged, while copy, equals and hashCode cover all four fields. The
 * class has getters but no setters, so values arrive through readFrom or copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class StopAttachOrderValidationParams extends AttachOrderValidationParams implements Diffable {
  private boolean trailingFlagEditable;
  private boolean trailingByDefault;
  private boolean stopTypeEditable;
  /**
   * Starts at StopTypeEnum.DEFAULT, which gives makeReadOnly a non-null value on a fresh instance.
   */
  private StopTypeEnum defaultStopType = StopTypeEnum.DEFAULT;

  /**
   * DEFAULT has all three flags false and the default stop type. blank() returns it, and the
   * static block at the end freezes it.
   */
  public static final StopAttachOrderValidationParams DEFAULT = new StopAttachOrderValidationParams();

  @Override
  public DiffableObject blank() {
    return DEFAULT;
  }

  public boolean isTrailingFlagEditable() {
    return trailingFlagEditable;
  }

  public boolean isStopTypeEditable() {
    return stopTypeEditable;
  }

  public boolean isTrailingByDefault() {
    return trailingByDefault;
  }

  public StopTypeEnum getDefaultStopType() {
    return defaultStopType;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    int version = reader.getRegistrySize();
    // Below protocol version 39 the call throws before the parent reads anything.
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
    // The stream order differs from the field declaration order. The stop type comes first, then
    // stopTypeEditable, trailingByDefault and trailingFlagEditable. All four are assigned only
    // after every read returns.
    StopTypeEnum stopType = (StopTypeEnum)reader.readObject();
    boolean typeEditable = reader.readBoolean();
    boolean byDefault = reader.readBoolean();
    boolean flagEditable = reader.readBoolean();
    defaultStopType = stopType;
    stopTypeEditable = typeEditable;
    trailingByDefault = byDefault;
    trailingFlagEditable = flagEditable;
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 39) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
    StopTypeEnum stopType = defaultStopType;
    // This order must match readFrom one for one, or the three booleans would land in the wrong
    // fields.
    writer.writeObject(stopType);
    boolean typeEditable = stopTypeEditable;
    writer.writeBoolean(typeEditable);
    boolean byDefault = trailingByDefault;
    writer.writeBoolean(byDefault);
    boolean flagEditable = trailingFlagEditable;
    writer.writeBoolean(flagEditable);
  }

  @Override
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    StopAttachOrderValidationParams params = (StopAttachOrderValidationParams)other;
    // Only the stop type is replaced by its diff against other. The three booleans keep their
    // values.
    defaultStopType = (StopTypeEnum)TransferObjects.diff(defaultStopType, params.defaultStopType);
  }

  protected void copyTo(StopAttachOrderValidationParams target) {
    // The parent's fields are copied first. The stop type reference is then shared with the
    // target.
    super.copyTo(target);
    StopAttachOrderValidationParams copy = (StopAttachOrderValidationParams)target;
    copy.trailingFlagEditable = trailingFlagEditable;
    copy.trailingByDefault = trailingByDefault;
    copy.stopTypeEditable = stopTypeEditable;

    copy.defaultStopType = defaultStopType;
  }

  @Override
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    StopAttachOrderValidationParams params = (StopAttachOrderValidationParams)other;
    defaultStopType = (StopTypeEnum)TransferObjects.merge(defaultStopType, params.defaultStopType);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) {
      return false;
    } else {
      StopAttachOrderValidationParams other = (StopAttachOrderValidationParams)o;
      StopTypeEnum stopType = defaultStopType;
      // The checks run in stream order and return false at the first mismatch. Two null stop types
      // count as equal.
      if (stopType != null ? !stopType.equals(other.defaultStopType) : other.defaultStopType != null) {
        return false;
      } else {
      if (stopTypeEditable != other.stopTypeEditable) {
      return false;
      } else {
      if (trailingByDefault != other.trailingByDefault) {
      return false;
      } else {

      if (trailingFlagEditable != other.trailingFlagEditable) {
      return false;

      }}}}
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + super.hashCode();
    // The fields are hashed in the same order equals compares them, with each boolean adding 1 or
    // 0.
    StopTypeEnum stopType = defaultStopType;
    result = result * 31 + (stopType != null ? stopType.hashCode() : 0);
    result = result * 31 + (stopTypeEditable ? 1 : 0);
    result = result * 31 + (trailingByDefault ? 1 : 0);
    result = result * 31 + (trailingFlagEditable ? 1 : 0);
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    // The stop type is frozen only when super.makeReadOnly returns true.
    if (super.makeReadOnly()) {
      defaultStopType.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected Object createCopy() {
    // The copy starts from the constructor defaults, and copyTo then overwrites every field.
    StopAttachOrderValidationParams copy = new StopAttachOrderValidationParams();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // The superclass's text comes last, inside the braces.
    sb.append("StopAttachOrderValidationParamsTO{");
    sb.append("defaultStopType=");
    sb.append(defaultStopType);
    sb.append(", ");
    sb.append("stopTypeEditable=");
    sb.append(stopTypeEditable);
    sb.append(", ");
    sb.append("trailingByDefault=");
    sb.append(trailingByDefault);
    sb.append(", ");
    sb.append("trailingFlagEditable=");
    sb.append(trailingFlagEditable);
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
