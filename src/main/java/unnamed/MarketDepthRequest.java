/*
 * A ChangeRequest carrying an ElementList of parameters and a string field named dummy. A
 * read-only INSTANCE serves as the blank baseline, and isEmpty() compares against it.
 * Serialization requires protocol version 51 or later. subtractFrom and addTo diff and merge both
 * fields against a base, and makeReadOnly also freezes the list.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketDepthRequest extends ChangeRequest implements Diffable {

	public static final MarketDepthRequest INSTANCE = new MarketDepthRequest();
	static {
		INSTANCE.makeReadOnly();
	}

	private ElementList parameters;
	private String dummy;

	public MarketDepthRequest() {
		// Starting from EMPTY_LIST and an empty string makes a new request equal to INSTANCE, so
		// isEmpty() stays true until a setter changes a field.
		parameters = ElementList.EMPTY_LIST;
		dummy = "";
	}

	public boolean isEmpty() {
		// isEmpty is value equality with INSTANCE, including whatever the ChangeRequest equals
		// compares.
		return equals(INSTANCE);
	}

	public DiffableObject blank() {
		return INSTANCE;
	}

	public void setParameters(ElementList parameters) {
		ensureWritable();
		checkNotNull(parameters);
		this.parameters = parameters;
	}

	public void setDummy(String s) {
		ensureWritable();
		checkNotNull(s);
		dummy = s;
	}

	public void readFrom(DataReader dataReader) throws IOException {
		int protocolVersion = dataReader.getRegistrySize();
		// Below version 51 the class cannot be read.
		if (protocolVersion < 51)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.readFrom(dataReader);
		// dummy is read before parameters, and writeTo writes them in that same order.
		dummy = dataReader.readString();
		parameters = (ElementList)dataReader.readObject();
	}

	public void writeTo(DataWriter dataWriter) throws IOException {
		int protocolVersion = dataWriter.getRegistrySize();
		if (protocolVersion < 51)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.writeTo(dataWriter);
		dataWriter.writeString(dummy);
		dataWriter.writeObject(parameters);
	}

	protected void subtractFrom(DiffableObject _d) {
		super.subtractFrom(_d);
		MarketDepthRequest base = (MarketDepthRequest)_d;
		// dummy goes through nullIfEqual and the list through diff. addTo reverses these with
		// firstNonNull and merge.
		dummy = (String)TransferObjects.nullIfEqual(dummy, base.dummy);
		parameters = (ElementList)TransferObjects.diff(parameters, base.parameters);
	}

	protected void copyTo(MarketDepthRequest target) {
		// This delegates to super.copyTo so the ChangeRequest state is copied first. The list is
		// then shared by reference.
		super.copyTo(target);
		target.parameters = parameters;
		target.dummy = dummy;
	}

	protected void addTo(DiffableObject _d) {
		super.addTo(_d);
		MarketDepthRequest base = (MarketDepthRequest)_d;
		dummy = (String)TransferObjects.firstNonNull(dummy, base.dummy);
		parameters = (ElementList)TransferObjects.merge(parameters, base.parameters);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		MarketDepthRequest that = (MarketDepthRequest)o;
		if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
			return false;
		// The comparison is null-safe, so two null lists compare equal.
		return parameters != null ? parameters.equals(that.parameters) : that.parameters == null;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// This runs only when super.makeReadOnly returns true. The parameters list is then frozen
		// along with the request.
		parameters.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		MarketDepthRequest result = new MarketDepthRequest();
		copyTo(result);
		return result;
	}

	public String toString() {
		return (new StringBuffer()).append("MarketDepthRequestTO{").append("dummy=").append(dummy).append(", ").append("parameters=").append(parameters).append(", ").append(super.toString()).append("}").toString();
	}

	public ElementList getParameters() {
		return parameters;
	}
}
