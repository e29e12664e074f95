/*
 * Answers a BrokerRequest with a list of brokers, a pending flag and an ErrorDetails value, and
 * keeps the request it answers. getUpdate hands out the stored request unchanged. getFullUpdate
 * first requires this response to be writable, then swaps in the result of request.makeWritable,
 * so later edits go to the object this response holds. readFrom, writeTo and toString share one
 * order: brokers, error, pending, request. That order differs from the declaration order.
 * subtractFrom and addTo combine the three object fields through TransferObjects.diff and merge,
 * and makeReadOnly freezes the same three.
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

public class BrokerResponse extends UpdateResponse implements Diffable {

	/**
	 * Unlike the other defaults here, this one is private, so outside code reaches it only through
	 * blank().
	 */
	private static final BrokerResponse instance = new BrokerResponse();
	static { instance.makeReadOnly(); }

    /**
     * Each object field starts at a shared default object rather than null. This lets makeReadOnly
     * call into all three on a fresh response.
     */
    private BrokerRequest request = BrokerRequest.instance;
    private ElementList brokers = ElementList.EMPTY_LIST;
    private boolean pending = false;
    private ErrorDetails error = ErrorDetails.DEFAULT;

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // The field stores whatever makeWritable returns, so afterwards the caller and this
        // response hold the same request.
        return request = (BrokerRequest) request.makeWritable();
    }

    public ElementList getBrokers() {
        return brokers;
    }

    public boolean isPending() {
        return pending;
    }

    public ErrorDetails getError() {
        return error;
    }

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        // Reads must mirror writeTo field for field. Swapping any two here would misread every
        // later value.
        super.readFrom(in);
        brokers = (ElementList) in.readObject();
        error = (ErrorDetails) in.readObject();
        pending = in.readBoolean();
        request = (BrokerRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeObject(brokers);
        out.writeObject(error);
        out.writeBoolean(pending);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        BrokerResponse to = (BrokerResponse) that;
        this.brokers = (ElementList) TransferObjects.diff(this.brokers, to.brokers);
        this.error = (ErrorDetails) TransferObjects.diff(this.error, to.error);
        this.request = (BrokerRequest) TransferObjects.diff(this.request, to.request);
    }

    /**
     * Field references are copied, so a copy shares the broker list, error and request with the
     * original until one of them is replaced.
     */
    protected void copyTo(BrokerResponse to) {
        super.copyTo(to);
        to.request = this.request;
        to.brokers = this.brokers;
        to.pending = this.pending;
        to.error = this.error;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        BrokerResponse to = (BrokerResponse) that;
        brokers = (ElementList) TransferObjects.merge(this.brokers, to.brokers);
        error = (ErrorDetails) TransferObjects.merge(this.error, to.error);
        request = (BrokerRequest) TransferObjects.merge(this.request, to.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        BrokerResponse that = (BrokerResponse) o;
        if (brokers != null ? !brokers.equals(that.brokers) : that.brokers != null) return false;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (pending != that.pending) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (brokers != null ? brokers.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (pending ? 1 : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The nested objects are frozen only when the superclass call returns true. pending is
            // a primitive and needs no freezing.
            brokers.makeReadOnly();
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        BrokerResponse copy = new BrokerResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "BrokerResponseTO{" +
                "brokers=" + brokers + ", " +
                "error=" + error + ", " +
                "isPending=" + pending + ", " +
                "request=" + request + ", " +
                super.toString() +
                '}';
    }
}
