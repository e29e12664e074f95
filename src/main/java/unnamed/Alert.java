/*
 * Carries one alert's data as a diffable transfer object: identifiers, status, creation,
 * expiration and triggering timestamps, three text fields, a condition list joined by a boolean
 * operator, instruments and notification types. Setters check writability before storing, and a
 * frozen DEFAULT is what blank() hands out. readFrom and writeTo walk the fields in one shared
 * order, skipping some below certain protocol versions, so the two must stay in step. subtractFrom
 * and addTo work field by field against another Alert, copyTo and createCopy make shallow copies,
 * and makeReadOnly passes freezing on to the nested objects.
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

public class Alert
  extends DiffableObject
  implements Diffable {
  
  /**
   * Shared instance returned by blank(); the static block below freezes it right after
   * construction, so it keeps the field initial values declared here.
   */
  public static final Alert DEFAULT = new Alert();
  
  private long alertId;
  private int accountId;
  private AlertStatus alertStatus = AlertStatus.UNDEFINED;
  private long creationTimestamp;
  private long expirationTimestamp;
  private long triggeringTimestamp;
  /**
   * descriptionString, condition, currentContext and triggerContext have no setters and change
   * only through readFrom, copyTo, subtractFrom and addTo.
   */
  private String descriptionString = "";
  private String condition = "";
  private KeyValues triggerContext = KeyValues.INSTANCE;
  private String currentContext = "";
  private ElementList notificationTypes = ElementList.EMPTY_LIST;
  private BooleanOperator conditionsLogic = BooleanOperator.AND;
  private ElementList conditions = ElementList.EMPTY_LIST;
  private ElementList instruments = ElementList.EMPTY_LIST;
  
  // the shared default instance is read-only
  static {
    DEFAULT.makeReadOnly();
  }
  
  public long getAlertId() {
    return alertId;
  }
  
  public AlertStatus getAlertStatus() {
    return alertStatus;
  }
  
  public long getExpirationTimestamp() {
    return expirationTimestamp;
  }
  
  public long getTriggeringTimestamp() {
    return triggeringTimestamp;
  }
  
  public BooleanOperator getConditionsLogic() {
    return conditionsLogic;
  }
  
  public ElementList getConditions() {
    return conditions;
  }

  /**
   * Returns the frozen shared DEFAULT rather than a fresh object, so the result must not be
   * written to.
   */
  public DiffableObject blank() { 
    return DEFAULT; 
  }
  
  public ElementList getInstruments() {
    return instruments;
  }

  /**
   * Each setter calls ensureWritable first, so none can change DEFAULT or an instance after
   * makeReadOnly; the object-valued setters also pass the value through checkNotNull before
   * storing it.
   */
  public void setAlertId(long alertId) {
    ensureWritable();
    this.alertId = alertId;
  }

  public void setTriggeringTimestamp(long triggeringTimestamp) {
    ensureWritable();
    this.triggeringTimestamp = triggeringTimestamp;
  }

  public void setAccountId(int accountId) {
    ensureWritable();
    this.accountId = accountId;
  }

  public void setAlertStatus(AlertStatus alertStatus) {
    ensureWritable();
    checkNotNull(alertStatus);
    this.alertStatus = alertStatus;
  }

  public void setCreationTimestamp(long creationTimestamp) {
    ensureWritable();
    this.creationTimestamp = creationTimestamp;
  }

  public void setExpirationTimestamp(long expirationTimestamp) {
    ensureWritable();
    this.expirationTimestamp = expirationTimestamp;
  }

  public void setConditionsLogic(BooleanOperator conditionsLogic) {
    ensureWritable();
    checkNotNull(conditionsLogic);
    this.conditionsLogic = conditionsLogic;
  }

  /**
   * The list is stored by reference, not copied.
   */
  public void setConditions(ElementList conditions) {
    ensureWritable();
    checkNotNull(conditions);
    this.conditions = conditions;
  }

  public void setNotificationTypes(ElementList notificationTypes) {
    ensureWritable();
    checkNotNull(notificationTypes);
    this.notificationTypes = notificationTypes;
  }

  public void setInstruments(ElementList instruments) {
    ensureWritable();
    checkNotNull(instruments);
    this.instruments = instruments;
  }

  /**
   * Reads fields in the same order writeTo writes them (alphabetical by field name) and with the
   * same version gates; changing one method without the other makes the stream fall out of step.
   */
  public void readFrom(DataReader in) throws IOException {
    // The registry size serves as the protocol version; below 67 nothing is read and
    // InvalidObjectException is thrown.
    int version = in.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    // Base-class state comes first on the stream, before this class's own fields.
    super.readFrom(in);
    accountId = in.readInt();
    alertId = in.readLong();
    alertStatus = (AlertStatus)in.readObject();
    condition = in.readString();
    // Streams below version 76 carry no conditions or conditionsLogic; the fields then keep the
    // value they already held, such as EMPTY_LIST and AND on a new instance.
    if (version >= 76) {
      conditions = (ElementList)in.readObject();
    }
    if (version >= 76) {
      conditionsLogic = (BooleanOperator)in.readObject();
    }
    creationTimestamp = in.readLong();
    currentContext = in.readString();
    descriptionString = in.readString();
    expirationTimestamp = in.readLong();
    // instruments exists only from version 123 on: at version 100 conditions and conditionsLogic
    // are read but instruments is skipped and keeps its current value.
    if (version >= 123) {
      instruments = (ElementList)in.readObject();
    }
    notificationTypes = (ElementList)in.readObject();
    triggerContext = (KeyValues)in.readObject();
    triggeringTimestamp = in.readLong();
  }
  
  /**
   * Mirrors readFrom with the same version check, order and gates, so a reader at the same version
   * consumes exactly what is written here.
   */
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.writeTo(out);
    out.writeInt(accountId);
    out.writeLong(alertId);
    out.writeObject(alertStatus);
    out.writeString(condition);
    if (version >= 76) {
      out.writeObject(conditions);
    }
    if (version >= 76) {
      out.writeObject(conditionsLogic);
    }
    out.writeLong(creationTimestamp);
    out.writeString(currentContext);
    out.writeString(descriptionString);
    out.writeLong(expirationTimestamp);
    if (version >= 123) {
      out.writeObject(instruments);
    }
    out.writeObject(notificationTypes);
    out.writeObject(triggerContext);
    out.writeLong(triggeringTimestamp);
  }
  
  /**
   * Turns this object, field by field, into its difference against other: numeric fields go
   * through subtractInt or subtractLong and every object field through nullIfEqual with the
   * matching field of other. The cast assumes other is an Alert.
   */
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    Alert o = (Alert)other;
    accountId = TransferObjects.subtractInt(accountId, o.accountId);
    alertId = TransferObjects.subtractLong(alertId, o.alertId);
    alertStatus = (AlertStatus)TransferObjects.nullIfEqual(alertStatus, o.alertStatus);
    condition = (String)TransferObjects.nullIfEqual(condition, o.condition);
    conditions = (ElementList)TransferObjects.nullIfEqual(conditions, o.conditions);
    conditionsLogic = (BooleanOperator)TransferObjects.nullIfEqual(conditionsLogic, o.conditionsLogic);
    creationTimestamp = TransferObjects.subtractLong(creationTimestamp, o.creationTimestamp);
    currentContext = (String)TransferObjects.nullIfEqual(currentContext, o.currentContext);
    descriptionString = (String)TransferObjects.nullIfEqual(descriptionString, o.descriptionString);
    expirationTimestamp = TransferObjects.subtractLong(expirationTimestamp, o.expirationTimestamp);
    instruments = (ElementList)TransferObjects.nullIfEqual(instruments, o.instruments);
    notificationTypes = (ElementList)TransferObjects.nullIfEqual(notificationTypes, o.notificationTypes);
    triggerContext = (KeyValues)TransferObjects.nullIfEqual(triggerContext, o.triggerContext);
    triggeringTimestamp = TransferObjects.subtractLong(triggeringTimestamp, o.triggeringTimestamp);
  }
  
  /**
   * Copies every field by reference, so the copy shares nested lists, status and context objects
   * with this one; a new field has to be added here as well as to readFrom, writeTo, equals,
   * hashCode, the diff methods and toString.
   */
  protected void copyTo(Alert other) {
    super.copyBase(other);
    other.alertId = alertId;
    other.accountId = accountId;
    other.alertStatus = alertStatus;
    other.creationTimestamp = creationTimestamp;
    other.expirationTimestamp = expirationTimestamp;
    other.triggeringTimestamp = triggeringTimestamp;
    other.descriptionString = descriptionString;
    other.condition = condition;
    other.triggerContext = triggerContext;
    other.currentContext = currentContext;
    other.notificationTypes = notificationTypes;
    other.conditionsLogic = conditionsLogic;
    other.conditions = conditions;
    other.instruments = instruments;
  }
  
  /**
   * Counterpart of subtractFrom with the same field pairing: add for the numeric fields,
   * firstNonNull with this object's value first for the others.
   */
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    Alert o = (Alert)other;
    accountId = TransferObjects.addInt(accountId, o.accountId);
    alertId = TransferObjects.addLong(alertId, o.alertId);
    alertStatus = (AlertStatus)TransferObjects.firstNonNull(alertStatus, o.alertStatus);
    condition = (String)TransferObjects.firstNonNull(condition, o.condition);
    conditions = (ElementList)TransferObjects.firstNonNull(conditions, o.conditions);
    conditionsLogic = (BooleanOperator)TransferObjects.firstNonNull(conditionsLogic, o.conditionsLogic);
    creationTimestamp = TransferObjects.addLong(creationTimestamp, o.creationTimestamp);
    currentContext = (String)TransferObjects.firstNonNull(currentContext, o.currentContext);
    descriptionString = (String)TransferObjects.firstNonNull(descriptionString, o.descriptionString);
    expirationTimestamp = TransferObjects.addLong(expirationTimestamp, o.expirationTimestamp);
    instruments = (ElementList)TransferObjects.firstNonNull(instruments, o.instruments);
    notificationTypes = (ElementList)TransferObjects.firstNonNull(notificationTypes, o.notificationTypes);
    triggerContext = (KeyValues)TransferObjects.firstNonNull(triggerContext, o.triggerContext);
    triggeringTimestamp = TransferObjects.addLong(triggeringTimestamp, o.triggeringTimestamp);
  }
  
  /**
   * Checks the base state first, then every field, comparing object fields null-aware. The cast
   * assumes super.equals returned false for anything that is not an Alert.
   */
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    Alert v = (Alert)o;
    if (accountId != v.accountId) return false;
    if (alertId != v.alertId) return false;
    if ( alertStatus == null ? v.alertStatus != null : !alertStatus.equals(v.alertStatus) ) return false;
    if ( condition == null ? v.condition != null : !condition.equals(v.condition) ) return false;
    if ( conditions == null ? v.conditions != null : !conditions.equals(v.conditions) ) return false;
    if ( conditionsLogic == null ? v.conditionsLogic != null : !conditionsLogic.equals(v.conditionsLogic) ) return false;
    if (creationTimestamp != v.creationTimestamp) return false;
    if ( currentContext == null ? v.currentContext != null : !currentContext.equals(v.currentContext) ) return false;
    if ( descriptionString == null ? v.descriptionString != null : !descriptionString.equals(v.descriptionString) ) return false;
    if (expirationTimestamp != v.expirationTimestamp) return false;
    if ( instruments == null ? v.instruments != null : !instruments.equals(v.instruments) ) return false;
    if ( notificationTypes == null ? v.notificationTypes != null : !notificationTypes.equals(v.notificationTypes) ) return false;
    if ( triggerContext == null ? v.triggerContext != null : !triggerContext.equals(v.triggerContext) ) return false;
    if (triggeringTimestamp != v.triggeringTimestamp) return false;
    return true;
  }
  
  /**
   * Folds the fields with the usual 31 multiplier in the same order as equals; long fields are
   * cast to int, keeping only their low 32 bits, so alertIds 5 and 4294967301 add the same amount.
   * Equal alerts still hash alike because equals compares the full values.
   */
  public int hashCode() {
    int h = super.hashCode();
    h = h * 31 + accountId;
    h = h * 31 + (int)alertId;
    h = h * 31 + (alertStatus == null ? 0 : alertStatus.hashCode());
    h = h * 31 + (condition == null ? 0 : condition.hashCode());
    h = h * 31 + (conditions == null ? 0 : conditions.hashCode());
    h = h * 31 + (conditionsLogic == null ? 0 : conditionsLogic.hashCode());
    h = h * 31 + (int)creationTimestamp;
    h = h * 31 + (currentContext == null ? 0 : currentContext.hashCode());
    h = h * 31 + (descriptionString == null ? 0 : descriptionString.hashCode());
    h = h * 31 + (int)expirationTimestamp;
    h = h * 31 + (instruments == null ? 0 : instruments.hashCode());
    h = h * 31 + (notificationTypes == null ? 0 : notificationTypes.hashCode());
    h = h * 31 + (triggerContext == null ? 0 : triggerContext.hashCode());
    h = h * 31 + (int)triggeringTimestamp;
    return h;
  }
  
  // freezes the nested objects too when this one was newly frozen
  public boolean makeReadOnly() {
    if (!super.makeReadOnly()) return false;
    // The String fields need no freezing since Java strings are immutable; each nested object is
    // frozen in place, and copies made by copyTo hold the same objects.
    alertStatus.makeReadOnly();
    conditions.makeReadOnly();
    conditionsLogic.makeReadOnly();
    instruments.makeReadOnly();
    notificationTypes.makeReadOnly();
    triggerContext.makeReadOnly();
    return true;
  }
  
  /**
   * Builds a new Alert and fills it through copyTo, so the result shares nested objects with this
   * one.
   */
  protected Object createCopy() {
    Alert copy = new Alert();
    copyTo(copy);
    return copy;
  }
  
  /**
   * Lists the fields in serialized order, then appends the base class's text.
   */
  public String toString() {
    return "AlertTO{" + 
        "accountId=" + accountId + ", " + 
        "alertId=" + alertId + ", " + 
        "alertStatus=" + alertStatus + ", " + 
        "condition=" + condition + ", " + 
        "conditions=" + conditions + ", " + 
        "conditionsLogic=" + conditionsLogic + ", " + 
        "creationTimestamp=" + creationTimestamp + ", " + 
        "currentContext=" + currentContext + ", " + 
        "descriptionString=" + descriptionString + ", " + 
        "expirationTimestamp=" + expirationTimestamp + ", " + 
        "instruments=" + instruments + ", " + 
        "notificationTypes=" + notificationTypes + ", " + 
        "triggerContext=" + triggerContext + ", " + 
        "triggeringTimestamp=" + triggeringTimestamp + ", " + 
        super.toString() +
        "}";
  }
}
