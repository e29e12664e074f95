/*
 * Holds an order request made of an IssueOrderRequestType, order parameters and an order template,
 * and moves it across a versioned stream and through field-by-field delta arithmetic. A frozen
 * shared INSTANCE supplies the defaults: isDefault compares against it and blank returns it.
 * readFrom and writeTo must handle params, requestType and template in the same order, and both
 * reject protocol versions below 124. createCopy builds a fresh instance and fills it through
 * copyTo.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order creation or carrying out of validation request
 */
public class IssueOrderRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Made read-only in the static block right after construction, so isDefault and blank both
	 * work with this one shared object.
	 */
	public static final IssueOrderRequest INSTANCE = new IssueOrderRequest();
	static { INSTANCE.makeReadOnly(); };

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

	/**
	 * For the three fields here, a new instance starts with the same values as INSTANCE. It
	 * therefore counts as default until a setter or readFrom changes one of them.
	 */
	@Override
	public boolean isDefault() { return equals(INSTANCE); }

	@Override
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	/**
	 * ensureWritable runs before checkNotNull, and both run before the assignment, so if either
	 * throws the field keeps its old value; the other setters follow the same order.
	 */
	public void setTemplate(OrderTemplate2 value) {
		ensureWritable(); checkNotNull(value);
		template = value;
	}

	public void setParams(OrderParams value) {
		ensureWritable(); checkNotNull(value);
		params = value;
	}

	public void setRequestType(IssueOrderRequestType value) {
		ensureWritable(); checkNotNull(value);
		requestType = value;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		// getRegistrySize is read as the protocol version; below 124 the method throws
		// InvalidObjectException before any field is touched.
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		// Base fields come first, then the three fields in exactly the order writeTo emits them;
		// changing one side alone would misalign the stream.
		super.readFrom(in);
		params = (OrderParams)in.readObject();
		requestType = (IssueOrderRequestType)in.readObject();
		template = (OrderTemplate2)in.readObject();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(params);
		out.writeObject(requestType);
		out.writeObject(template);
	}

	/**
	 * Reduces this instance against the given one field by field: the nested params and template
	 * go through diff, the enum requestType through nullIfEqual. The argument is cast to
	 * IssueOrderRequest, so another type throws ClassCastException.
	 */
	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		params = (OrderParams)com.fenvetro.mobtr.api.TransferObjects.diff(params, inst.params);
		requestType = (IssueOrderRequestType)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(requestType, inst.requestType);
		template = (OrderTemplate2)com.fenvetro.mobtr.api.TransferObjects.diff(template, inst.template);
	}

	/**
	 * Assigns the same references to the target rather than duplicating nested objects, so the
	 * copy shares params and template with this instance.
	 */
	protected void copyTo(IssueOrderRequest diffable) {
		super.copyTo(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		inst.requestType = requestType;
		inst.template = template;
		inst.params = params;
	}

	/**
	 * Counterpart of subtractFrom. Each field uses the partner of the helper used there: merge
	 * where subtractFrom uses diff, firstNonNull where it uses nullIfEqual.
	 */
	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		IssueOrderRequest inst = (IssueOrderRequest)diffable;

		params = (OrderParams)com.fenvetro.mobtr.api.TransferObjects.merge(params, inst.params);
		requestType = (IssueOrderRequestType)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(requestType, inst.requestType);
		template = (OrderTemplate2)com.fenvetro.mobtr.api.TransferObjects.merge(template, inst.template);
	}

	/**
	 * The casts run only after super.equals(o) has returned true, because && stops at the first
	 * false; a null field matches only null.
	 */
	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(params != null ? params.equals(((IssueOrderRequest)o).params) : ((IssueOrderRequest)o).params == null) &&
		(requestType != null ? requestType.equals(((IssueOrderRequest)o).requestType) : ((IssueOrderRequest)o).requestType == null) &&
		(template != null ? template.equals(((IssueOrderRequest)o).template) : ((IssueOrderRequest)o).template == null) ; }

	/**
	 * Mixes the same three fields as equals, in the same order, with multiplier 31 and null
	 * counted as 0, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (params != null ? params.hashCode() : 0);
		result = 31*result + (requestType != null ? requestType.hashCode() : 0);
		result = 31*result + (template != null ? template.hashCode() : 0);
		return result;
	}

	/**
	 * Freezes the nested objects only when the base call returns true, and returns that same
	 * result.
	 */
	@Override
	public boolean makeReadOnly() { if (super.makeReadOnly()){
		params.makeReadOnly();
		requestType.makeReadOnly();
		template.makeReadOnly();

		return true;
	} else return false; }

	@Override
	protected Object createCopy() {
		IssueOrderRequest copy = new IssueOrderRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOIssueOrderRequestTO{" +
		"params" + "=" + params + ", "+
		"requestType" + "=" + requestType + ", "+
		"template" + "=" + template + ", "+
		super.toString()+"}"; }

}
