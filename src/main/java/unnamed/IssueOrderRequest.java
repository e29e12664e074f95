package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order creation or carrying out of validation request
 */
public class IssueOrderRequest extends com.fenvetro.mobtr.api.c implements com.fenvetro.mobtr.api.k {
	/**
	 * Shared default instance; it is returned by a() and compared against in b() to test for the
	 * default state.
	 */
	public static final IssueOrderRequest INSTANCE = new IssueOrderRequest();
	static { INSTANCE.n(); };

	/**
	 * IssueOrderRequestType
	 */
	private IssueOrderRequestType requestType = IssueOrderRequestType.UNDEFINED;

	/**
	 * OrderParams
	 */
	private OrderParams params = OrderParams.INSTANCE;

	/**
	 * OrderTemplate2
	 */
	private OrderTemplate2 template = SingleOrderTemplate.DEFAULT;

	public IssueOrderRequest() {
	}

	@Override
	public boolean b() { return equals(INSTANCE); }

	@Override
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	public void setTemplate(OrderTemplate2 value) {
		// Each setter calls R() and d(value) before assigning, and all three follow this same
		// order.
		R(); d(value);
		template = value;
	}

	public void setParams(OrderParams value) {
		R(); d(value);
		params = value;
	}

	public void setRequestType(IssueOrderRequestType value) {
		R(); d(value);
		requestType = value;
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		// Protocol versions below 124 are rejected before any field is read, so an older stream
		// fails fast with InvalidObjectException.
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in);
		// Fields are read in the order params, requestType, template; this must match the write
		// order below or the stream desynchronises.
		params = (OrderParams)in.e();
		requestType = (IssueOrderRequestType)in.e();
		template = (OrderTemplate2)in.e();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out);
		// Write order params, requestType, template must stay aligned with the read method above.
		out.a(params);
		out.a(requestType);
		out.a(template);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		// Each field is combined with the matching field of the other instance through ag.a, in
		// the same field order as b() below.
		params = (OrderParams)com.fenvetro.mobtr.api.ag.a(params, inst.params);
		requestType = (IssueOrderRequestType)com.fenvetro.mobtr.api.ag.a(requestType, inst.requestType);
		template = (OrderTemplate2)com.fenvetro.mobtr.api.ag.a(template, inst.template);
	}

	protected void copyInto(IssueOrderRequest diffable) {
		super.a(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		// Field references are copied as they are, so the copy shares the same params and template
		// objects.
		inst.requestType = requestType;
		inst.template = template;
		inst.params = params;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		params = (OrderParams)com.fenvetro.mobtr.api.ag.b(params, inst.params);
		requestType = (IssueOrderRequestType)com.fenvetro.mobtr.api.ag.b(requestType, inst.requestType);
		template = (OrderTemplate2)com.fenvetro.mobtr.api.ag.b(template, inst.template);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(params != null ? params.equals(((IssueOrderRequest)o).params) : ((IssueOrderRequest)o).params == null) &&
		(requestType != null ? requestType.equals(((IssueOrderRequest)o).requestType) : ((IssueOrderRequest)o).requestType == null) &&
		(template != null ? template.equals(((IssueOrderRequest)o).template) : ((IssueOrderRequest)o).template == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (params != null ? params.hashCode() : 0);
		result = 31*result + (requestType != null ? requestType.hashCode() : 0);
		result = 31*result + (template != null ? template.hashCode() : 0);
		return result;
	}

	@Override
	public boolean n() { if (super.n()){
		params.n();
		requestType.n();
		template.n();

		return true;
	} else return false; }

	@Override
	protected Object o() {
		IssueOrderRequest copy = new IssueOrderRequest();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOIssueOrderRequestTO{" +
		"params" + "=" + params + ", "+
		"requestType" + "=" + requestType + ", "+
		"template" + "=" + template + ", "+
		super.toString()+"}"; }

}
