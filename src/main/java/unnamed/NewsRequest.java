/*
 * Request for news, built on ChangeRequest and diffable like the item types. It holds a token, a
 * dummy string, a NewsRequestType, category and instrument lists and a locale. Its setters refuse
 * null as well as writes to a frozen instance. Nulls come from subtractFrom, which marks fields
 * equal to an origin, and addTo fills them back. readFrom and writeTo exchange the fields in
 * alphabetical order after the base part. isDefault tests value equality with the frozen DEFAULT.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsRequest extends ChangeRequest implements Diffable {

	public static final NewsRequest DEFAULT = new NewsRequest();
	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * Defaults are empty strings and empty lists, so an unset request matches DEFAULT field by
	 * field.
	 */
	private String token = "";
	private String dummy = "";
	/**
	 * Starts as UNDEFINED rather than null, so a fresh request carries a type without any setter
	 * call.
	 */
	private NewsRequestType requestType = NewsRequestType.UNDEFINED;
	private ElementList categories = ElementList.EMPTY_LIST;
	private ElementList instruments = ElementList.EMPTY_LIST;
	private String locale = "";


	// Accessor methods

	public boolean isDefault() {
		// Value equality, not identity: a fresh request with untouched fields equals DEFAULT when
		// the base parts also match.
		return this.equals(DEFAULT);
	}
	public DiffableObject blank() {
		return DEFAULT;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		ensureWritable();
		// Refuses null, which subtractFrom uses to mark a field equal to the origin.
		checkNotNull(token);
		this.token = token;
	}

	public String getDummy() {
		return dummy;
	}

	public void setDummy(String dummy) {
		ensureWritable();
		checkNotNull(dummy);
		this.dummy = dummy;
	}

	public NewsRequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(NewsRequestType requestType) {
		ensureWritable();
		checkNotNull(requestType);
		this.requestType = requestType;
	}

	public ElementList getCategories() {
		return categories;
	}

	public void setCategories(ElementList categories) {
		ensureWritable();
		checkNotNull(categories);
		this.categories = categories;
	}

	public ElementList getInstruments() {
		return instruments;
	}

	public void setInstruments(ElementList instruments) {
		ensureWritable();
		checkNotNull(instruments);
		this.instruments = instruments;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		ensureWritable();
		checkNotNull(locale);
		this.locale = locale;
	}

	// Serialization/Deserialization
	public void readFrom(DataReader input) throws IOException {
		// Registry size is used as the protocol version. Values below 77 throw before anything is
		// read.
		int version = input.getRegistrySize();
		if (version < 77)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		// The field order categories, dummy, instruments, locale, requestType, token must match
		// writeTo exactly.
		this.categories = (ElementList) input.readObject();
		this.dummy = input.readString();
		this.instruments = (ElementList) input.readObject();
		this.locale = input.readString();
		this.requestType = (NewsRequestType) input.readObject();
		this.token = input.readString();
	}

	public void writeTo(DataWriter output) throws IOException {
		int version = output.getRegistrySize();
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
	protected void subtractFrom(DiffableObject origin) {
		super.subtractFrom(origin);
		NewsRequest that = (NewsRequest) origin;
		// For example, against an origin with locale "en", locale "en" becomes null while "de" is
		// kept, so only changed fields stay set.
		this.categories = (ElementList) TransferObjects.nullIfEqual(this.categories, that.categories);
		this.dummy = (String) TransferObjects.nullIfEqual(this.dummy, that.dummy);
		this.instruments = (ElementList) TransferObjects.nullIfEqual(this.instruments, that.instruments);
		this.locale = (String) TransferObjects.nullIfEqual(this.locale, that.locale);
		this.requestType = (NewsRequestType) TransferObjects.nullIfEqual(this.requestType, that.requestType);
		this.token = (String) TransferObjects.nullIfEqual(this.token, that.token);
	}

	/**
	 * Shallow copy via ChangeRequest.copyTo: the two lists and the type constant are shared with
	 * the copy.
	 */
	protected void copyTo(NewsRequest that) {
		super.copyTo(that);
		that.token = this.token;
		that.dummy = this.dummy;
		that.requestType = this.requestType;
		that.categories = this.categories;
		that.instruments = this.instruments;
		that.locale = this.locale;
	}

	protected void addTo(DiffableObject origin) {
		super.addTo(origin);
		NewsRequest that = (NewsRequest) origin;
		// A null left by subtractFrom takes the origin's value, and a value that is set overrides
		// it.
		this.categories = (ElementList) TransferObjects.firstNonNull(this.categories, that.categories);
		this.dummy = (String) TransferObjects.firstNonNull(this.dummy, that.dummy);
		this.instruments = (ElementList) TransferObjects.firstNonNull(this.instruments, that.instruments);
		this.locale = (String) TransferObjects.firstNonNull(this.locale, that.locale);
		this.requestType = (NewsRequestType) TransferObjects.firstNonNull(this.requestType, that.requestType);
		this.token = (String) TransferObjects.firstNonNull(this.token, that.token);
	}

	// equals, hashCode, toString & makeReadOnly methods
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		NewsRequest that = (NewsRequest) o;
		// Null-safe checks, so delta instances with nulled fields can still be compared.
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
		// Uses the same fields as equals, so equal requests hash alike.
		int result = super.hashCode();
		result = 31 * result + (categories != null ? categories.hashCode() : 0);
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
		result = 31 * result + (locale != null ? locale.hashCode() : 0);
		result = 31 * result + (requestType != null ? requestType.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Runs only when super reports that this call froze the object, so nested freezing
			// happens once.
			categories.makeReadOnly();
			instruments.makeReadOnly();
			requestType.makeReadOnly();
			return true;
		}
		return false;
	}

	protected Object createCopy() {
		// copyTo fills it with the same field references.
		NewsRequest newinstance = new NewsRequest();
		copyTo(newinstance);
		return newinstance;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Lists the fields in serialization order, then the base part.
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
