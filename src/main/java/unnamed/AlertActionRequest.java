package unnamed;

import java.io.IOException;

/**
 * Request to create, cancel or modify one alert, described by an action type, alert id and
 * template.
 */
public class AlertActionRequest extends com.fenvetro.mobtr.api.c implements com.fenvetro.mobtr.api.k  {

	public static final AlertActionRequest INSTANCE = new AlertActionRequest();
	static {
		INSTANCE.n();
	}

	/**
	 * True when this request equals the shared blank instance.
	 */
	public boolean b() {
		return equals(INSTANCE);
	}

	//blank instance
	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	
	private int accountId;
	private AlertActionEnum alertActionType = AlertActionEnum.UNDEFINED;
	private long alertId;
	private AlertTemplate alertTemplateTO = AlertTemplate.DEFAULT;
	
	public void setAlertTemplateTO(AlertTemplate alertTemplateTO) {
		// Each setter calls R() before changing state.
		R();
		// d is applied to object arguments before they are stored; the primitive alert id skips
		// it.
		d(alertTemplateTO);
		this.alertTemplateTO = alertTemplateTO;
	}
	
	public void setAlertActionType(AlertActionEnum alertActionType) {
		R();
		d(alertActionType);
		this.alertActionType = alertActionType;
	}
	
	public void setAlertId(long alertId) {
		R();
		this.alertId = alertId;		
	}
	
		
	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		int protocolVersion = input.g();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
		// Wire order is accountId, action type, alertId, template; the writer uses the same order.
		accountId = input.b();
		alertActionType = (AlertActionEnum) input.e();
		alertId = input.c();
		alertTemplateTO = (AlertTemplate) input.e();
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
		output.a(accountId);
		output.a(alertActionType);
		output.a(alertId);
		output.a(alertTemplateTO);
	}	
	
	protected void a(com.fenvetro.mobtr.api.q referer) {
		super.a(referer);
		AlertActionRequest ref = (AlertActionRequest) referer;
		// Primitive fields also go through ag.a, using its int and long overloads.
		accountId = com.fenvetro.mobtr.api.ag.a(accountId, ref.accountId);
		alertActionType = (AlertActionEnum) com.fenvetro.mobtr.api.ag.a(alertActionType, ref.alertActionType);
		alertId = com.fenvetro.mobtr.api.ag.a(alertId, ref.alertId);
		alertTemplateTO = (AlertTemplate) com.fenvetro.mobtr.api.ag.a(alertTemplateTO, ref.alertTemplateTO);
	}

	//copying
	protected void copyTo(AlertActionRequest copy) {
		super.a(copy);
		copy.alertActionType = alertActionType;
		copy.alertTemplateTO = alertTemplateTO;
		copy.alertId = alertId;
		copy.accountId = accountId;
	}

	protected void b(com.fenvetro.mobtr.api.q referer) {
		super.b(referer);
		AlertActionRequest ref = (AlertActionRequest) referer;
		accountId = com.fenvetro.mobtr.api.ag.b(accountId, ref.accountId);
		alertActionType = (AlertActionEnum) com.fenvetro.mobtr.api.ag.b(alertActionType, ref.alertActionType);
		alertId = com.fenvetro.mobtr.api.ag.b(alertId, ref.alertId);
		alertTemplateTO = (AlertTemplate) com.fenvetro.mobtr.api.ag.b(alertTemplateTO, ref.alertTemplateTO);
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
		// The long id is cast to int, so only its low 32 bits reach the hash; ids differing only
		// above bit 31 collide.
		hash = 31 * hash + (int) alertId;
		hash = 31 * hash + (alertTemplateTO != null ? alertTemplateTO.hashCode() : 0);
		return hash;
	}	
	
	public boolean n() {
		if (!super.n()) return false;
		// accountId and alertId are primitives and need no n() call.
		this.alertActionType.n();
		this.alertTemplateTO.n();
		return true;			
	}

	//return a copy of this object
	protected Object o() {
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
