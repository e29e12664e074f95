/*
 * A change request carrying one query string, empty by default, with a frozen default in instance.
 * isDefault compares against that default, so a request counts as default exactly when equals
 * finds it matching instance. Serialization writes the superclass data and then the query, for
 * protocol version 83 and above. Copying goes through copyTo, which chains to the ChangeRequest
 * copy before copying the query.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

public class BrokerRequest extends ChangeRequest implements Diffable {

	public static final BrokerRequest instance = new BrokerRequest();
	static { instance.makeReadOnly(); }

    private String query = "";

    @Override
    public boolean isDefault() { return equals(instance); }

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        query = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeString(query);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        BrokerRequest to = (BrokerRequest) that;
        this.query = (String) TransferObjects.nullIfEqual(this.query, to.query);
    }

    protected void copyTo(BrokerRequest to) {
        super.copyTo(to);
        to.query = this.query;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        BrokerRequest to = (BrokerRequest) that;
        query = (String) TransferObjects.firstNonNull(this.query, to.query);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        BrokerRequest that = (BrokerRequest) o;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null query adds 0. equals likewise treats two null queries as equal, so the two
        // methods agree on null.
        result = 31 * result + (query != null ? query.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        BrokerRequest copy = new BrokerRequest();
        // createCopy relies on copyTo to fill both the inherited state and the query. A field left
        // out of copyTo would be lost in every copy.
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "BrokerRequestTO{" +
                "query=" + query + ", " +
                super.toString() +
                '}';
    }

	public void setQuery(String query) {
		ensureWritable();
        checkNotNull(query);
		this.query = query;
	}
}
