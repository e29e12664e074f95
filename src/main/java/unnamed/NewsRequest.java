package unnamed;

import com.fenvetro.mobtr.api.BaseRequestTO;
import com.fenvetro.mobtr.api.Marshallable;
import com.fenvetro.mobtr.api.TransferInput;
import com.fenvetro.mobtr.api.TransferList;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferOutput;
import com.fenvetro.mobtr.api.TransferUtil;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsRequest extends BaseRequestTO implements Marshallable {

	public static final NewsRequest DEFAULT = new NewsRequest();
	static {
		DEFAULT.makeReadOnly();
	}

	private String token = "";
	private String dummy = "";
	private NewsRequestType requestType = NewsRequestType.UNDEFINED;
	private TransferList categories = TransferList.EMPTY_LIST;
	private TransferList instruments = TransferList.EMPTY_LIST;
	private String locale = "";


	// Accessor methods

	public boolean isDefault() {
		// True only when every field, including those of super, equals the read-only DEFAULT
		// instance.
		return this.equals(DEFAULT);
	}
	public TransferObject blank() {
		return DEFAULT;
	}

	public void setToken(String token) {
		checkModifiable();
		// Every setter rejects null, so fields are null only transiently inside a delta from
		// subtractFrom.
		checkNotNull(token);
		this.token = token;
	}

	public String getDummy() {
		return dummy;
	}

	public void setDummy(String dummy) {
		checkModifiable();
		checkNotNull(dummy);
		this.dummy = dummy;
	}

	public NewsRequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(NewsRequestType requestType) {
		checkModifiable();
		checkNotNull(requestType);
		this.requestType = requestType;
	}

	public TransferList getCategories() {
		return categories;
	}

	public void setCategories(TransferList categories) {
		checkModifiable();
		checkNotNull(categories);
		this.categories = categories;
	}

	public TransferList getInstruments() {
		return instruments;
	}

	public void setInstruments(TransferList instruments) {
		checkModifiable();
		checkNotNull(instruments);
		this.instruments = instruments;
	}

	public void setLocale(String locale) {
		checkModifiable();
		checkNotNull(locale);
		this.locale = locale;
	}

	// Serialization/Deserialization
	public void readFrom(TransferInput input) throws IOException {
		// Versions below 77 are refused in both directions before super writes or reads anything.
		int version = input.getProtocolVersion();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		// Fields are read alphabetically: categories, dummy, instruments, locale, requestType,
		// token; writeTo must keep the identical order or the peer decodes the wrong fields.
		super.readFrom(input);
		this.categories = (TransferList) input.readObject();
		this.dummy = input.readString();
		this.instruments = (TransferList) input.readObject();
		this.locale = input.readString();
		this.requestType = (NewsRequestType) input.readObject();
		this.token = input.readString();
	}

	public void writeTo(TransferOutput output) throws IOException {
		int version = output.getProtocolVersion();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeObject(this.categories);
		output.writeString(this.dummy);
		output.writeObject(this.instruments);
		output.writeString(this.locale);
		output.writeObject(this.requestType);
		output.writeString(this.token);
	}

	// Compute methods
	protected void subtractFrom(TransferObject origin) {
		super.subtractFrom(origin);
		NewsRequest that = (NewsRequest) origin;
		// Each field equal to the origin becomes null so the delta holds only changes; addTo fills
		// those nulls back from the origin.
		this.categories = (TransferList) TransferUtil.nullIfEqual(this.categories, that.categories);
		this.dummy = (String) TransferUtil.nullIfEqual(this.dummy, that.dummy);
		this.instruments = (TransferList) TransferUtil.nullIfEqual(this.instruments, that.instruments);
		this.locale = (String) TransferUtil.nullIfEqual(this.locale, that.locale);
		this.requestType = (NewsRequestType) TransferUtil.nullIfEqual(this.requestType, that.requestType);
		this.token = (String) TransferUtil.nullIfEqual(this.token, that.token);
	}

	protected void copyInto(NewsRequest that) {
		// Unlike the other transfer classes here, this calls super.copyInto rather than copyBase,
		// so BaseRequestTO's own state is copied too.
		super.copyInto(that);
		that.token = this.token;
		that.dummy = this.dummy;
		that.requestType = this.requestType;
		that.categories = this.categories;
		that.instruments = this.instruments;
		that.locale = this.locale;
	}

	protected void addTo(TransferObject origin) {
		super.addTo(origin);
		NewsRequest that = (NewsRequest) origin;
		// A non-null field in this delta wins; a null one takes the origin's value.
		this.categories = (TransferList) TransferUtil.firstNonNull(this.categories, that.categories);
		this.dummy = (String) TransferUtil.firstNonNull(this.dummy, that.dummy);
		this.instruments = (TransferList) TransferUtil.firstNonNull(this.instruments, that.instruments);
		this.locale = (String) TransferUtil.firstNonNull(this.locale, that.locale);
		this.requestType = (NewsRequestType) TransferUtil.firstNonNull(this.requestType, that.requestType);
		this.token = (String) TransferUtil.firstNonNull(this.token, that.token);
	}

	// equals, hashCode, toString & makeReadOnly methods
	public boolean equals(Object o) {
		// super.equals is relied on to rule out other types before the cast below.
		if (!super.equals(o)) {
			return false;
		}
		NewsRequest that = (NewsRequest) o;
		if (categories != null ? !categories.equals(that.categories) : that.categories != null) {
			return false;
		}
		if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
			return false;
		}
		if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
			return false;
		}
		if (locale != null ? !locale.equals(that.locale) : that.locale != null) {
			return false;
		}
		if (requestType != null ? !requestType.equals(that.requestType) : that.requestType != null) {
			return false;
		}
		if (token != null ? !token.equals(that.token) : that.token != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (categories != null ? categories.hashCode() : 0);
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
		result = 31 * result + (locale != null ? locale.hashCode() : 0);
		result = 31 * result + (requestType != null ? requestType.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		return result;
	}

	/**
	 * Nested lists and the request type are frozen only when this object first becomes read-only;
	 * they are assumed non-null then.
	 */
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			categories.makeReadOnly();
			instruments.makeReadOnly();
			// requestType may be one of the shared enum constants, which are then made read-only
			// as well.
			requestType.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		// The copy shares list and enum references with this object.
		NewsRequest newinstance = new NewsRequest();
		copyInto(newinstance);
		return newinstance;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("NewsRequestTO{");
		buf.append("categories=").append(categories);
		buf.append(", ").append("dummy=").append(dummy);
		buf.append(", ").append("instruments=").append(instruments);
		buf.append(", ").append("locale=").append(locale);
		buf.append(", ").append("requestType=").append(requestType);
		buf.append(", ").append("token=").append(token);
		buf.append(", ").append(super.toString());
		buf.append("}");
		return buf.toString();
	}

}
