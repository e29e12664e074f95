/*
 * Holds the answer to a deposit-data request: a list of deposit accounts, error details, and the
 * request it answers, which getUpdate exposes as the pending change. Every instance method follows
 * the pattern of the request type, calling the superclass first and then handling the three
 * fields. On the wire the order is always depositAccounts, errorTO, request. The constructor
 * points each field at a shared default object, so fresh instances hold those defaults until a
 * field is replaced. getFullUpdate stores a writable request before handing it out.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransferDepositDataResponse extends UpdateResponse implements Diffable {
    private MoneyTransferDepositDataRequest request;
    private ErrorDetails errorTO;
    private ElementList depositAccounts;
    public static final MoneyTransferDepositDataResponse DEFAULT;

    @Override
    public ChangeRequest getUpdate() {
        return this.request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response is checked first because the next line replaces its request field; storing
        // makeWritable's result back means later getUpdate calls return the very instance the
        // caller gets here.
        this.ensureWritable();
        this.request = (MoneyTransferDepositDataRequest)this.request.makeWritable();
        return this.request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public MoneyTransferDepositDataResponse() {
        // Each field starts at a shared default object rather than null, and makeReadOnly below
        // calls every one of them.
        this.request = MoneyTransferDepositDataRequest.DEFAULT;
        this.errorTO = ErrorDetails.DEFAULT;
        this.depositAccounts = ElementList.EMPTY_LIST;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        if (protoVersion >= 113) {
            super.readFrom(in);
            // Read in exactly the order writeTo writes them: accounts, error, request. Swapping
            // any two on one side would cast the wrong object and fail with ClassCastException.
            this.depositAccounts = (ElementList)in.readObject();
            this.errorTO = (ErrorDetails)in.readObject();
            this.request = (MoneyTransferDepositDataRequest)in.readObject();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion >= 113) {
            super.writeTo(out);
            out.writeObject(this.depositAccounts);
            out.writeObject(this.errorTO);
            out.writeObject(this.request);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject source) {
        super.subtractFrom(source);
        MoneyTransferDepositDataResponse that = (MoneyTransferDepositDataResponse)source;
        // Each field is passed through the same helper together with the matching field of source;
        // addTo below treats the same three fields in the same order with firstNonNull.
        this.depositAccounts = (ElementList)TransferObjects.nullIfEqual(this.depositAccounts, that.depositAccounts);
        this.errorTO = (ErrorDetails)TransferObjects.nullIfEqual(this.errorTO, that.errorTO);
        this.request = (MoneyTransferDepositDataRequest)TransferObjects.nullIfEqual(this.request, that.request);
    }

    protected void copyTo(MoneyTransferDepositDataResponse to) {
        super.copyTo(to);
        MoneyTransferDepositDataResponse sketch = to;
        // Only references are copied, so the clone and this instance share the list, error and
        // request objects.
        sketch.request = this.request;
        sketch.errorTO = this.errorTO;
        sketch.depositAccounts = this.depositAccounts;
    }

    @Override
    protected void addTo(DiffableObject source) {
        super.addTo(source);
        MoneyTransferDepositDataResponse that = (MoneyTransferDepositDataResponse)source;
        this.depositAccounts = (ElementList)TransferObjects.firstNonNull(this.depositAccounts, that.depositAccounts);
        this.errorTO = (ErrorDetails)TransferObjects.firstNonNull(this.errorTO, that.errorTO);
        this.request = (MoneyTransferDepositDataRequest)TransferObjects.firstNonNull(this.request, that.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            MoneyTransferDepositDataResponse that = (MoneyTransferDepositDataResponse)o;
            // Compared null-safely per field: two nulls count as equal, and a null against a value
            // does not.
            if (this.depositAccounts != null) {
                if (!this.depositAccounts.equals(that.depositAccounts)) {
                    return false;
                }
            } else if (that.depositAccounts != null) {
                return false;
            }

            if (this.errorTO != null) {
                if (!this.errorTO.equals(that.errorTO)) {
                    return false;
                }
            } else if (that.errorTO != null) {
                return false;
            }

            if (this.request != null) {
                if (!this.request.equals(that.request)) {
                    return false;
                }
            } else if (that.request != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Fields are folded with factor 31 in the same order as equals, and a null field adds 0.
        result = 31 * result + (this.depositAccounts != null ? this.depositAccounts.hashCode() : 0);
        result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Reached only when super.makeReadOnly returns true. The DEFAULT built below therefore
            // also passes makeReadOnly on to the shared ErrorDetails.DEFAULT,
            // ElementList.EMPTY_LIST and request DEFAULT it holds.
            this.depositAccounts.makeReadOnly();
            this.errorTO.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        MoneyTransferDepositDataResponse clone = new MoneyTransferDepositDataResponse();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public String toString() {
        return "MoneyTransferDepositDataResponseTO{depositAccounts=" + this.depositAccounts + ", " + "errorTO=" + this.errorTO + ", " + "request=" + this.request + ", " + super.toString() + "}";
    }

    static {
        // Running the constructor here reads MoneyTransferDepositDataRequest.DEFAULT, so that
        // class is initialized first and its DEFAULT is already set.
        DEFAULT = new MoneyTransferDepositDataResponse();
        DEFAULT.makeReadOnly();
    }
}
