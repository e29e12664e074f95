/*
 * An update response that carries a list of accounts together with the request it answers, and
 * that can be serialized, diffed against a base and frozen. Reading and writing are gated on the
 * protocol version, which is taken from the stream's registry size. Both move the two fields in
 * the same order, accounts then request. subtractFrom and addTo pass each field with the base's
 * matching field through TransferObjects helpers, and copyTo, equals and hashCode cover the same
 * two fields. The shared INSTANCE is made read-only at class load and is what blank() returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

public class AccountsResponse extends UpdateResponse implements Diffable {
    /**
     * Frozen once in the static block, so every blank() caller gets the same read-only default
     * object.
     */
    public static final AccountsResponse INSTANCE = new AccountsResponse(); static {INSTANCE.makeReadOnly();}


    /**
     * Starts as the shared AccountsRequest.instance; getFullUpdate replaces it with the result of
     * makeWritable before handing it out for changes.
     */
    private AccountsRequest request = AccountsRequest.instance;

	@Override
	public ChangeRequest getUpdate() {
		// Returns the held request as is, without copying it.
		return request;
	}

	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// The makeWritable result is stored back in the field, so the caller and this response
		// hold the same request object. ensureWritable is called before the field is replaced, as
		// in every setter of this class.
		return request = (AccountsRequest)request.makeWritable();
	}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

	private ElementList accounts = ElementList.EMPTY_LIST;

    public ElementList getAccounts() {
        return accounts;
    }

    public void setAccounts(ElementList accounts) {
        ensureWritable();
        this.accounts = accounts;
    }

    public void setRequest(AccountsRequest request) {
        ensureWritable();
        this.request = request;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // A registry size of 11 or lower makes the read fail before any field of this class is
        // consumed.
        if (protoVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
        // The field order must mirror writeTo exactly: accounts first, then request.
        accounts = (ElementList)in.readObject();
        request = (AccountsRequest)in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 12) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
        out.writeObject(accounts);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AccountsResponse baseTO = (AccountsResponse)base;
        // Each field is reduced against the same field of the base, which must itself be an
        // AccountsResponse or the cast throws ClassCastException.
        accounts = (ElementList)TransferObjects.nullIfEqual(accounts, baseTO.accounts);
        request = (AccountsRequest)TransferObjects.nullIfEqual(request, baseTO.request);
    }

    protected void copyTo(AccountsResponse destination) {
        super.copyTo(destination);
        AccountsResponse destinationTO = (AccountsResponse)destination;
        destinationTO.request = request;
        // Plain reference assignment: the copy shares the same ElementList and request objects
        // with this response.
        destinationTO.accounts = accounts;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        AccountsResponse baseTO = (AccountsResponse)base;
        // addTo uses firstNonNull where subtractFrom used nullIfEqual, pairing each field with the
        // base's field in the same order.
        accounts = (ElementList)TransferObjects.firstNonNull(accounts, baseTO.accounts);
        request = (AccountsRequest)TransferObjects.firstNonNull(request, baseTO.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast relies on super.equals having returned false for objects of any other class;
        // otherwise it throws ClassCastException.
        AccountsResponse that = (AccountsResponse)o;
        // The comparison tolerates nulls: two null fields count as equal, and one null against a
        // non-null field does not.
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() { 
        int hash = super.hashCode();
        // Uses the same fields as equals, counting null as 0, so responses that are equal also
        // hash alike.
        hash = 31 * hash + (accounts != null ? accounts.hashCode() : 0);
        hash = 31 * hash + (request != null ? request.hashCode() : 0);
        return hash;
    }



    @Override
    public boolean makeReadOnly() {
        // The account list and the request are frozen only when super.makeReadOnly returns true;
        // on false, neither child is touched.
        if (super.makeReadOnly()) {
            accounts.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        AccountsResponse newInstance = new AccountsResponse();
        copyTo(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "AccountsResponseTO" + "{" +
                "accounts" + "=" + accounts +  ", " +
                "request" + "=" + request +  ", " +
                 super.toString() +
            "}";
    }

}
