/*
 * Carries the outcome of an account change (an account id, an ErrorDetails object and the
 * AccountChangeRequest it answers), and can be streamed only for protocol version 67 or later.
 * getUpdate returns the stored request as it is, while getFullUpdate first replaces it with the
 * result of its makeWritable. subtractFrom and addTo, copyTo and createCopy, and equals and
 * hashCode each cover the same three fields, and a shared read-only instance is returned by
 * blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountChangeResponse extends UpdateResponse implements Diffable {
    /**
     * The defaults are non-null because makeReadOnly calls methods on errorTO and request without
     * a check. setRequest and setErrorTO store their argument unchecked, so a null stored there
     * makes a later makeReadOnly throw NullPointerException.
     */
    private AccountChangeRequest request = AccountChangeRequest.DEFAULT;
    private int accountId;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    public static final AccountChangeResponse instance = new AccountChangeResponse();

    public ChangeRequest getUpdate() {
        return request;
    }

    public ChangeRequest getFullUpdate() {
        // Unlike getUpdate, this changes the stored request, so writability is checked first;
        // after this call, getUpdate returns the same replaced object.
        ensureWritable();
        // replace the stored request with a mutable copy before handing it out
        request = (AccountChangeRequest) request.makeWritable();
        return request;
    }

    public DiffableObject blank() {
        return instance;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        ensureWritable();
        this.accountId = accountId;
    }

    public void setErrorTO(ErrorDetails errorTO) {
        ensureWritable();
        this.errorTO = errorTO;
    }

    public void setRequest(AccountChangeRequest request) {
        ensureWritable();
        this.request = request;
    }

    static {
        instance.makeReadOnly();
    }

    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The version is checked before anything is read, so version 66 fails with nothing
        // consumed from the stream. writeTo applies the same limit and the same order: base part,
        // accountId, errorTO, request.
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.readFrom(in);
            accountId = in.readInt();
            errorTO = (ErrorDetails) in.readObject();
            request = (AccountChangeRequest) in.readObject();
        }
    }

    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 67)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        else {
            super.writeTo(out);
            out.writeInt(accountId);
            out.writeObject(errorTO);
            out.writeObject(request);
            return;
        }
    }

    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AccountChangeResponse that0 = (AccountChangeResponse) that;
        accountId = TransferObjects.subtractInt(accountId, that0.accountId);
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, that0.errorTO);
        request = (AccountChangeRequest) TransferObjects.nullIfEqual(request, that0.request);
    }

    protected void copyTo(AccountChangeResponse that) {
        // Calls super.copyTo, where Account calls copyBase; the request and errorTO references are
        // shared with the copy.
        super.copyTo(that);
        that.request = request;
        that.accountId = accountId;
        that.errorTO = errorTO;
    }

    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AccountChangeResponse that0 = (AccountChangeResponse) that;
        accountId = TransferObjects.addInt(accountId, that0.accountId);
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, that0.errorTO);
        request = (AccountChangeRequest) TransferObjects.firstNonNull(request, that0.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        AccountChangeResponse that = (AccountChangeResponse) o;
        if (accountId != that.accountId)
            return false;
        if (errorTO == null ? that.errorTO != null : !errorTO.equals(that.errorTO))
            return false;
        return request == null ? that.request == null : request.equals(that.request);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (errorTO == null ? 0 : errorTO.hashCode());
        result = 31 * result + (request == null ? 0 : request.hashCode());
        return result;
    }

    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            errorTO.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        AccountChangeResponse that = new AccountChangeResponse();
        copyTo(that);
        return that;
    }

    public String toString() {
        return "AccountChangeResponseTO{" + "accountId=" + accountId + ", " + "errorTO=" + String.valueOf(errorTO) + ", " + "request=" + String.valueOf(request) + ", " + super.toString() + "}";
    }
}
