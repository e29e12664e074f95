/*
 * Carries an alert template as a diffable transfer object: its type, a condition list joined by a
 * boolean operator, an expiration timestamp, a description, an expression and notification types.
 * A frozen DEFAULT serves as the blank object. readFrom and writeTo handle all seven fields in one
 * fixed order with no version gates past the version-67 check, subtractFrom and addTo work field
 * by field against another template, and makeReadOnly passes freezing on to the nested objects.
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

public class AlertTemplate
  extends DiffableObject
  implements Diffable {
  
  /**
   * Shared instance returned by blank(); the static block below freezes it, so it keeps the
   * initial values declared here.
   */
  public static final AlertTemplate DEFAULT = new AlertTemplate();
  
  private AlertType alertType = AlertType.UNDEFINED;
  private ElementList conditions = ElementList.EMPTY_LIST;
  private long expirationTimestamp;
  /**
   * Starts as OR, unlike Alert, whose conditionsLogic starts as AND.
   */
  private BooleanOperator conditionsLogic = BooleanOperator.OR;
  /**
   * alertType, descriptionString and expression have no setters and change only through readFrom,
   * copyTo and the diff methods.
   */
  private String descriptionString = "";
  private String expression = "";
  private ElementList notificationTypes = ElementList.EMPTY_LIST;
  
  // the shared default instance is read-only
  static {
    DEFAULT.makeReadOnly();
  }
  
  public ElementList getConditions() {
    return conditions;
  }

  public BooleanOperator getConditionsLogic() {
    return conditionsLogic;
  }

  public long getExpirationTimestamp() {
    return expirationTimestamp;
  }

  public ElementList getNotificationTypes() {
    return notificationTypes;
  }

  /**
   * Every setter checks writability first, so none works on DEFAULT or after makeReadOnly; the
   * object-valued ones also pass the value through checkNotNull.
   */
  public void setExpirationTimestamp(long expirationTimestamp) {
    ensureWritable();
    this.expirationTimestamp = expirationTimestamp;
  }
  
  public void setConditionsLogic(BooleanOperator conditionsLogic) {
    ensureWritable();
    checkNotNull(conditionsLogic);
    this.conditionsLogic = conditionsLogic;
  }
  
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

  public DiffableObject blank() { 
    return DEFAULT; 
  }

  /**
   * Past the version-67 check all seven fields are read unconditionally, alphabetically by field
   * name; writeTo must write them in exactly this order.
   */
  public void readFrom(DataReader in) throws IOException {
    int version = in.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    // Base-class state precedes this class's fields on the stream.
    super.readFrom(in);
    alertType = (AlertType)in.readObject();
    conditions = (ElementList)in.readObject();
    conditionsLogic = (BooleanOperator)in.readObject();
    descriptionString = in.readString();
    expirationTimestamp = in.readLong();
    expression = in.readString();
    notificationTypes = (ElementList)in.readObject();
  }
  
  /**
   * Mirrors readFrom: the same version check and the same field order.
   */
  public void writeTo(DataWriter out) throws IOException {
    int version = out.getRegistrySize();
    if (version < 67)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    super.writeTo(out);
    out.writeObject(alertType);
    out.writeObject(conditions);
    out.writeObject(conditionsLogic);
    out.writeString(descriptionString);
    out.writeLong(expirationTimestamp);
    out.writeString(expression);
    out.writeObject(notificationTypes);
  }
  
  /**
   * Reduces this template to its difference against other: expirationTimestamp through
   * subtractLong, every other field through nullIfEqual with other's value. The cast assumes other
   * is an AlertTemplate.
   */
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    AlertTemplate o = (AlertTemplate)other;
    alertType = (AlertType)TransferObjects.nullIfEqual(alertType, o.alertType);
    conditions = (ElementList)TransferObjects.nullIfEqual(conditions, o.conditions);
    conditionsLogic = (BooleanOperator)TransferObjects.nullIfEqual(conditionsLogic, o.conditionsLogic);
    descriptionString = (String)TransferObjects.nullIfEqual(descriptionString, o.descriptionString);
    expirationTimestamp = TransferObjects.subtractLong(expirationTimestamp, o.expirationTimestamp);
    expression = (String)TransferObjects.nullIfEqual(expression, o.expression);
    notificationTypes = (ElementList)TransferObjects.nullIfEqual(notificationTypes, o.notificationTypes);
  }
  
  /**
   * Assigns fields in a different order than readFrom, which does not matter here because each is
   * a plain value or reference copy; nested objects end up shared with the copy.
   */
  protected void copyTo(AlertTemplate other) {
    super.copyBase(other);
    other.alertType = alertType;
    other.conditions = conditions;
    other.conditionsLogic = conditionsLogic;
    other.expression = expression;
    other.notificationTypes = notificationTypes;
    other.expirationTimestamp = expirationTimestamp;
    other.descriptionString = descriptionString;
  }
  
  /**
   * Pairs with subtractFrom field for field, using addLong for expirationTimestamp and
   * firstNonNull, this object's value first, for the others.
   */
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    AlertTemplate o = (AlertTemplate)other;
    alertType = (AlertType)TransferObjects.firstNonNull(alertType, o.alertType);
    conditions = (ElementList)TransferObjects.firstNonNull(conditions, o.conditions);
    conditionsLogic = (BooleanOperator)TransferObjects.firstNonNull(conditionsLogic, o.conditionsLogic);
    descriptionString = (String)TransferObjects.firstNonNull(descriptionString, o.descriptionString);
    expirationTimestamp = TransferObjects.addLong(expirationTimestamp, o.expirationTimestamp);
    expression = (String)TransferObjects.firstNonNull(expression, o.expression);
    notificationTypes = (ElementList)TransferObjects.firstNonNull(notificationTypes, o.notificationTypes);
  }
  
  /**
   * Null-aware comparison of each field after the base check; the cast assumes super.equals
   * already returned false for other classes.
   */
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    AlertTemplate v = (AlertTemplate)o;
    if ( alertType == null ? v.alertType != null : !alertType.equals(v.alertType) ) return false;
    if ( conditions == null ? v.conditions != null : !conditions.equals(v.conditions) ) return false;
    if ( conditionsLogic == null ? v.conditionsLogic != null : !conditionsLogic.equals(v.conditionsLogic) ) return false;
    if ( descriptionString == null ? v.descriptionString != null : !descriptionString.equals(v.descriptionString) ) return false;
    if (expirationTimestamp != v.expirationTimestamp) return false;
    if ( expression == null ? v.expression != null : !expression.equals(v.expression) ) return false;
    if ( notificationTypes == null ? v.notificationTypes != null : !notificationTypes.equals(v.notificationTypes) ) return false;
    return true;
  }
  
  public int hashCode() {
    int h = super.hashCode();
    h = h * 31 + (alertType == null ? 0 : alertType.hashCode());
    h = h * 31 + (conditions == null ? 0 : conditions.hashCode());
    h = h * 31 + (conditionsLogic == null ? 0 : conditionsLogic.hashCode());
    h = h * 31 + (descriptionString == null ? 0 : descriptionString.hashCode());
    // Only the low 32 bits of the timestamp enter the hash; equals still compares all 64, so equal
    // templates hash alike.
    h = h * 31 + (int)expirationTimestamp;
    h = h * 31 + (expression == null ? 0 : expression.hashCode());
    h = h * 31 + (notificationTypes == null ? 0 : notificationTypes.hashCode());
    return h;
  }
  
  // freezes the nested objects too when this one was newly frozen
  public boolean makeReadOnly() {
    if (!super.makeReadOnly()) return false;
    // descriptionString and expression are Strings and need no freezing.
    alertType.makeReadOnly();
    conditions.makeReadOnly();
    conditionsLogic.makeReadOnly();
    notificationTypes.makeReadOnly();
    return true;
  }
  
  /**
   * New instance filled through copyTo, sharing nested objects with this one.
   */
  protected Object createCopy() {
    AlertTemplate copy = new AlertTemplate();
    copyTo(copy);
    return copy;
  }
  
  public String toString() {
    return "AlertTemplateTO{" + 
        "alertType=" + alertType + ", " + 
        "conditions=" + conditions + ", " + 
        "conditionsLogic=" + conditionsLogic + ", " + 
        "descriptionString=" + descriptionString + ", " + 
        "expirationTimestamp=" + expirationTimestamp + ", " + 
        "expression=" + expression + ", " + 
        "notificationTypes=" + notificationTypes + ", " + 
        super.toString() +
        "}";
  }
}
