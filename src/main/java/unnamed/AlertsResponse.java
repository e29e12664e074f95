package unnamed;

import java.io.IOException;

/**
 * Response to an alerts request; carries active and all alerts, quotes and charts plus the request
 * it answers.
 */
public class AlertsResponse extends com.fenvetro.mobtr.api.af implements com.fenvetro.mobtr.api.k  {

	/**
	 * Shared blank instance returned by a(); n() runs on it once in the static block.
	 */
	public static final AlertsResponse INSTANCE = new AlertsResponse();
	static {
		INSTANCE.n();
	}

	//blank instance
	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	private AlertsRequest request = AlertsRequest.DEFAULT;
	
	/**
	 * All four lists start as the shared u.a value rather than null, so n() and equals never meet
	 * a null list on a fresh object.
	 */
	private com.fenvetro.mobtr.api.u activeAlerts = com.fenvetro.mobtr.api.u.a;
	private com.fenvetro.mobtr.api.u allAlerts = com.fenvetro.mobtr.api.u.a;
	private com.fenvetro.mobtr.api.u quotes = com.fenvetro.mobtr.api.u.a;
	private com.fenvetro.mobtr.api.u charts = com.fenvetro.mobtr.api.u.a;

	public com.fenvetro.mobtr.api.u getAllAlerts() {
		return allAlerts;
	}

	public com.fenvetro.mobtr.api.c b() {
		return request;
	}

	@Override
	public com.fenvetro.mobtr.api.c i_() {
		// Replaces the held request with the result of s_() and returns it, so later b() calls see
		// the new object.
		return request = (AlertsRequest) request.s_();
	}

	public com.fenvetro.mobtr.api.u getQuotes() {
		return quotes;
	}

	public com.fenvetro.mobtr.api.u getCharts() {
		return charts;
	}
		
	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		// Read order must match the write method exactly; any change on one side needs the same
		// change on the other.
		int protocolVersion = input.g();
		// Protocol versions below 67 are rejected before any field is read.
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
		activeAlerts = (com.fenvetro.mobtr.api.u) input.e();
		allAlerts = (com.fenvetro.mobtr.api.u) input.e();
		// Charts and quotes exist on the wire only from version 76; for older versions they keep
		// their current values.
		if (protocolVersion >= 76) { charts = (com.fenvetro.mobtr.api.u) input.e(); }
		// Quotes follow charts here and in the writer; swapping them would misread both.
		if (protocolVersion >= 76) { quotes = (com.fenvetro.mobtr.api.u) input.e(); }
		// Request is read last, after the lists, matching the writer.
		request = (AlertsRequest) input.e();
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
		// Field order is active, all, charts, quotes, request; it mirrors the reader.
		output.a(activeAlerts);
		output.a(allAlerts);
		if (protocolVersion >= 76) { output.a(charts); }
		if (protocolVersion >= 76) { output.a(quotes); }
		output.a(request);
	}	
	
	protected void a(com.fenvetro.mobtr.api.q referer) {
		super.a(referer);
		AlertsResponse ref = (AlertsResponse) referer;
		// Each field goes through ag.a together with the referer's field; the request is handled
		// last, as in serialization.
		activeAlerts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(activeAlerts, ref.activeAlerts);
		allAlerts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(allAlerts, ref.allAlerts);
		charts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(charts, ref.charts);
		quotes = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.a(quotes, ref.quotes);
		request = (AlertsRequest) com.fenvetro.mobtr.api.ag.a(request, ref.request);
	}

	//copying
	protected void copyTo(AlertsResponse copy) {
		super.a(copy);
		copy.request = request;
		copy.activeAlerts = activeAlerts;
		copy.allAlerts = allAlerts;
		copy.quotes = quotes;
		copy.charts = charts;
	}

	protected void b(com.fenvetro.mobtr.api.q referer) {
		super.b(referer);
		AlertsResponse ref = (AlertsResponse) referer;
		// Same field order as a(q) but through ag.b.
		activeAlerts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(activeAlerts, ref.activeAlerts);
		allAlerts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(allAlerts, ref.allAlerts);
		charts = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(charts, ref.charts);
		quotes = (com.fenvetro.mobtr.api.u) com.fenvetro.mobtr.api.ag.b(quotes, ref.quotes);
		request = (AlertsRequest) com.fenvetro.mobtr.api.ag.b(request, ref.request);
	}

	//equality
	public boolean equals(Object o) {
		// Relies on super.equals to reject null and other classes before the cast below.
		if (!super.equals(o)) return false;
		AlertsResponse obj = (AlertsResponse) o;
		if (activeAlerts != null ? !activeAlerts.equals(obj.activeAlerts) : obj.activeAlerts != null) return false;
		if (allAlerts != null ? !allAlerts.equals(obj.allAlerts) : obj.allAlerts != null) return false;
		if (charts != null ? !charts.equals(obj.charts) : obj.charts != null) return false;
		if (quotes != null ? !quotes.equals(obj.quotes) : obj.quotes != null) return false;
		if (request != null ? !request.equals(obj.request) : obj.request != null) return false;
		return true;	
	}
	
	public int hashCode() {
		int hash;
		hash = super.hashCode();
		// Standard 31-multiplier hash over the same fields equals compares, so equal objects hash
		// alike.
		hash = 31 * hash + (activeAlerts != null ? activeAlerts.hashCode() : 0);
		hash = 31 * hash + (allAlerts != null ? allAlerts.hashCode() : 0);
		hash = 31 * hash + (charts != null ? charts.hashCode() : 0);
		hash = 31 * hash + (quotes != null ? quotes.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		return hash;
	}	
	
	/**
	 * Returns false and touches no field if super.n() returns false; otherwise calls n() on every
	 * field, which therefore must not be null.
	 */
	public boolean n() {
		if (!super.n()) return false;
		this.activeAlerts.n();
		this.allAlerts.n();
		this.charts.n();
		this.quotes.n();
		this.request.n();
		return true;			
	}

	//return a copy of this object
	protected Object o() {
		AlertsResponse copy = new AlertsResponse();
		copyTo(copy);
		return copy;
	}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertsResponseTO{");
		buf.append("activeAlerts=").append(activeAlerts).append(", ");
		buf.append("allAlerts=").append(allAlerts).append(", ");
		buf.append("charts=").append(charts).append(", ");
		buf.append("quotes=").append(quotes).append(", ");
		buf.append("request=").append(request).append(", ");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
