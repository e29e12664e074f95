/*
 * Carries one change to an alert: an action type, the alert id, a template and an account id, held
 * in a mutable transfer object that can be frozen. Fields are written to and read from the stream
 * in one fixed order. subtractFrom and addTo turn a full object into a difference against a
 * reference and back, field by field. A shared read-only INSTANCE is both the blank reference and
 * the value that isDefault compares against.
 */
package unnamed;

import java.io.IOException;

public class AlertActionRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable  {

	/**
	 * Frozen at class load and returned by blank(), so callers must not modify it.
	 */
	public static final AlertActionRequest INSTANCE = new AlertActionRequest();
	static {
		INSTANCE.makeReadOnly();
	}

	/**
	 * Uses equals rather than identity, comparing against the field values of INSTANCE.
	 */
	public boolean isDefault() {
		return equals(INSTANCE);
	}

	//blank instance
	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	
	private int accountId;
	private AlertActionEnum alertActionType = AlertActionEnum.UNDEFINED;
	private long alertId;
	private AlertTemplate alertTemplateTO = AlertTemplate.DEFAULT;
	
	public AlertActionEnum getAlertActionType() {
		return alertActionType;
	}

	public long getAlertId() {
		return alertId;
	}

	public AlertTemplate getAlertTemplateTO() {
		return alertTemplateTO;
	}

	public void setAlertTemplateTO(AlertTemplate alertTemplateTO) {
		// ensureWritable runs before checkNotNull, so on a read-only object the writable check is
		// reached first, whatever the argument.
		ensureWritable();
		checkNotNull(alertTemplateTO);
		this.alertTemplateTO = alertTemplateTO;
	}
	
	public void setAlertActionType(AlertActionEnum alertActionType) {
		ensureWritable();
		checkNotNull(alertActionType);
		this.alertActionType = alertActionType;
	}
	
	public void setAlertId(long alertId) {
		ensureWritable();
		this.alertId = alertId;		
	}
	
		
	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		// The value from getRegistrySize is treated as the protocol version; anything below 67 is
		// rejected before any field is read.
		int protocolVersion = input.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readFrom(input);		
		// Read order must match writeTo exactly: int account id, action object, long alert id,
		// template object; a cast throws ClassCastException if the stream holds another type at
		// that slot.
		accountId = input.readInt();
		alertActionType = (AlertActionEnum) input.readObject();
		alertId = input.readLong();
		alertTemplateTO = (AlertTemplate) input.readObject();
	}	
	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws IOException {
		int protocolVersion = output.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.writeTo(output);
		output.writeInt(accountId);
		output.writeObject(alertActionType);
		output.writeLong(alertId);
		output.writeObject(alertTemplateTO);
	}	
	
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.subtractFrom(referer);
		// Each field is replaced by the TransferObjects result against the referer's field, and
		// each helper here pairs with one in addTo (subtractInt/addInt, nullIfEqual/firstNonNull,
		// subtractLong/addLong, diff/merge), so a new field needs an entry in both methods.
		AlertActionRequest ref = (AlertActionRequest) referer;
		accountId = com.fenvetro.mobtr.api.TransferObjects.subtractInt(accountId, ref.accountId);
		alertActionType = (AlertActionEnum) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(alertActionType, ref.alertActionType);
		alertId = com.fenvetro.mobtr.api.TransferObjects.subtractLong(alertId, ref.alertId);
		alertTemplateTO = (AlertTemplate) com.fenvetro.mobtr.api.TransferObjects.diff(alertTemplateTO, ref.alertTemplateTO);
	}

	//copying
	protected void copyTo(AlertActionRequest copy) {
		// Nested objects are shared, not cloned: the copy points at the same action and template
		// instances.
		super.copyTo(copy);
		copy.alertActionType = alertActionType;
		copy.alertTemplateTO = alertTemplateTO;
		copy.alertId = alertId;
		copy.accountId = accountId;
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.addTo(referer);
		AlertActionRequest ref = (AlertActionRequest) referer;
		accountId = com.fenvetro.mobtr.api.TransferObjects.addInt(accountId, ref.accountId);
		alertActionType = (AlertActionEnum) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(alertActionType, ref.alertActionType);
		alertId = com.fenvetro.mobtr.api.TransferObjects.addLong(alertId, ref.alertId);
		alertTemplateTO = (AlertTemplate) com.fenvetro.mobtr.api.TransferObjects.merge(alertTemplateTO, ref.alertTemplateTO);
	}

	//equality
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AlertActionRequest obj = (AlertActionRequest) o;
		if (accountId != obj.accountId) return false;
		if (alertActionType != null ? !alertActionType.equals(obj.alertActionType) : obj.alertActionType != null) return false;
		if (alertId != obj.alertId) return false;
		if (alertTemplateTO != null ? !alertTemplateTO.equals(obj.alertTemplateTO) : obj.alertTemplateTO != null) return false;
		return true;	
	}
	
	public int hashCode() {
		int hash;
		hash = super.hashCode();
		hash = 31 * hash + accountId;
		hash = 31 * hash + (alertActionType != null ? alertActionType.hashCode() : 0);
		// The cast keeps only the low 32 bits of alertId, e.g. 4294967301 (2^32 + 5) hashes like
		// 5.
		hash = 31 * hash + (int) alertId;
		hash = 31 * hash + (alertTemplateTO != null ? alertTemplateTO.hashCode() : 0);
		return hash;
	}	
	
	public boolean makeReadOnly() {
		// When the parent returns false, the nested parts are left alone; otherwise action and
		// template are frozen too, which needs both to be non-null.
		if (!super.makeReadOnly()) return false;
		this.alertActionType.makeReadOnly();
		this.alertTemplateTO.makeReadOnly();
		return true;			
	}

	//return a copy of this object
	protected Object createCopy() {
		AlertActionRequest copy = new AlertActionRequest();
		copyTo(copy);
		return copy;
	}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertActionRequestTO{");
		buf.append("accountId=").append(accountId).append(", ");
		buf.append("alertActionType=").append(alertActionType).append(", ");
		buf.append("alertId=").append(alertId).append(", ");
		buf.append("alertTemplateTO=").append(alertTemplateTO).append(", ");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
