/*
 * Reply to an alerts query: it holds the request it answers plus four element lists (active
 * alerts, all alerts, quotes and charts), each starting as the shared empty list. Serialization
 * depends on the protocol version: anything below 67 is refused, and the charts and quotes lists
 * are on the stream only from version 76 on. subtractFrom and addTo diff and merge each list and
 * the request against a reference. makeReadOnly freezes all of them once the parent has been
 * frozen.
 */
package unnamed;

import java.io.IOException;

public class AlertsResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable  {

	public static final AlertsResponse INSTANCE = new AlertsResponse();
	static {
		INSTANCE.makeReadOnly();
	}

	//blank instance
	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Unlike the lists, this defaults to AlertsRequest.DEFAULT; getFullUpdate replaces it with
	 * whatever makeWritable returns.
	 */
	private AlertsRequest request = AlertsRequest.DEFAULT;
	
	/**
	 * The empty-list default keeps each list non-null, which makeReadOnly relies on when it
	 * freezes them.
	 */
	private com.fenvetro.mobtr.api.ElementList activeAlerts = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
	private com.fenvetro.mobtr.api.ElementList allAlerts = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
	private com.fenvetro.mobtr.api.ElementList quotes = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
	private com.fenvetro.mobtr.api.ElementList charts = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;

	/**
	 * Each setter checks writability first and then rejects null, so a list can be replaced but
	 * never set to null; pass EMPTY_LIST for no elements.
	 */
	public void setActiveAlerts(com.fenvetro.mobtr.api.ElementList activeAlerts) {
		ensureWritable();
		checkNotNull(activeAlerts);
		this.activeAlerts = activeAlerts;
	}

	public void setAllAlerts(com.fenvetro.mobtr.api.ElementList allAlerts) {
		ensureWritable();
		checkNotNull(allAlerts);
		this.allAlerts = allAlerts;
	}

	public void setQuotes(com.fenvetro.mobtr.api.ElementList quotes) {
		ensureWritable();
		checkNotNull(quotes);
		this.quotes = quotes;
	}

	public void setCharts(com.fenvetro.mobtr.api.ElementList charts) {
		ensureWritable();
		checkNotNull(charts);
		this.charts = charts;
	}

	public void setRequest(AlertsRequest request) {
		ensureWritable();
		checkNotNull(request);
		this.request = request;
	}

	public com.fenvetro.mobtr.api.ElementList getAllAlerts() {
		return allAlerts;
	}

	public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
		return request;
	}

	@Override
	public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
		ensureWritable();
		// The response must be writable; the writable request is stored back so that later edits
		// through the returned object show up in this response.
		return request = (AlertsRequest) request.makeWritable();
	}

	public com.fenvetro.mobtr.api.ElementList getQuotes() {
		return quotes;
	}

	public com.fenvetro.mobtr.api.ElementList getCharts() {
		return charts;
	}
		
	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		// The getRegistrySize value is used as the protocol version; it decides both whether this
		// class can be read at all and which optional lists are on the stream.
		int protocolVersion = input.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readFrom(input);		
		activeAlerts = (com.fenvetro.mobtr.api.ElementList) input.readObject();
		allAlerts = (com.fenvetro.mobtr.api.ElementList) input.readObject();
		// For versions 67 to 75, charts and quotes are skipped and keep their current values,
		// which is the empty list on a fresh object. For example, version 70 reads active, all,
		// then request, while 76 reads active, all, charts, quotes, request.
		if (protocolVersion >= 76) { charts = (com.fenvetro.mobtr.api.ElementList) input.readObject(); }
		if (protocolVersion >= 76) { quotes = (com.fenvetro.mobtr.api.ElementList) input.readObject(); }
		request = (AlertsRequest) input.readObject();
	}	
	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws IOException {
		int protocolVersion = output.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.writeTo(output);
		output.writeObject(activeAlerts);
		output.writeObject(allAlerts);
		// Write order must mirror readFrom, charts before quotes, even though the fields are
		// declared the other way round.
		if (protocolVersion >= 76) { output.writeObject(charts); }
		if (protocolVersion >= 76) { output.writeObject(quotes); }
		output.writeObject(request);
	}	
	
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.subtractFrom(referer);
		AlertsResponse ref = (AlertsResponse) referer;
		// Every list and the request are diffed against the referer's; addTo merges them back
		// field by field.
		activeAlerts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(activeAlerts, ref.activeAlerts);
		allAlerts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(allAlerts, ref.allAlerts);
		charts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(charts, ref.charts);
		quotes = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(quotes, ref.quotes);
		request = (AlertsRequest) com.fenvetro.mobtr.api.TransferObjects.diff(request, ref.request);
	}

	//copying
	protected void copyTo(AlertsResponse copy) {
		super.copyTo(copy);
		// Lists and request are assigned by reference, so the copy and the original point at the
		// same instances.
		copy.request = request;
		copy.activeAlerts = activeAlerts;
		copy.allAlerts = allAlerts;
		copy.quotes = quotes;
		copy.charts = charts;
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.addTo(referer);
		AlertsResponse ref = (AlertsResponse) referer;
		activeAlerts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(activeAlerts, ref.activeAlerts);
		allAlerts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(allAlerts, ref.allAlerts);
		charts = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(charts, ref.charts);
		quotes = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(quotes, ref.quotes);
		request = (AlertsRequest) com.fenvetro.mobtr.api.TransferObjects.merge(request, ref.request);
	}

	//equality
	public boolean equals(Object o) {
		// Compares the parent state first, then each list and the request in turn; the first
		// mismatch returns false.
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
		hash = 31 * hash + (activeAlerts != null ? activeAlerts.hashCode() : 0);
		hash = 31 * hash + (allAlerts != null ? allAlerts.hashCode() : 0);
		hash = 31 * hash + (charts != null ? charts.hashCode() : 0);
		hash = 31 * hash + (quotes != null ? quotes.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		return hash;
	}	
	
	public boolean makeReadOnly() {
		// Returns false without touching nested parts when the parent call does; otherwise it
		// freezes every list and the request.
		if (!super.makeReadOnly()) return false;
		this.activeAlerts.makeReadOnly();
		this.allAlerts.makeReadOnly();
		this.charts.makeReadOnly();
		this.quotes.makeReadOnly();
		this.request.makeReadOnly();
		return true;			
	}

	//return a copy of this object
	protected Object createCopy() {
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
