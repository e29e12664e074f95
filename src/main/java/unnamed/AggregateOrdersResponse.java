/*
 * Holds the result of an aggregate-orders update: an accounts list, an orders list and the request
 * that produced them, each defaulting to a shared empty or read-only instance. Setters check
 * writability and reject null before assigning. getUpdate hands back the stored request, while
 * getFullUpdate swaps it for a writable version and returns that. Serialization rejects registry
 * sizes below 66, then writes superclass state followed by accounts, orders and request, and
 * readFrom reads in that same sequence. makeReadOnly freezes the three nested objects after the
 * superclass, and diff, equality and hashing cover the same three fields in the same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AggregateOrdersResponse extends UpdateResponse implements Diffable {
    /**
     * Shared blank template returned by blank(); frozen in the static block so it can stand as the
     * default for every instance.
     */
    public static final AggregateOrdersResponse INSTANCE = new AggregateOrdersResponse();
    static {
        INSTANCE.makeReadOnly();
    }

    private ElementList accounts = ElementList.EMPTY_LIST;
    private ElementList orders = ElementList.EMPTY_LIST;
    /**
     * Starts as the request's frozen INSTANCE, so a new response refers to a read-only request
     * until getFullUpdate replaces it.
     */
    private AggregateOrdersRequest request = AggregateOrdersRequest.INSTANCE;

    public ElementList getAccounts() {
        return accounts;
    }

    public ElementList getOrders() {
        return orders;
    }

    public void setAccounts(ElementList accounts) {
        ensureWritable();
        checkNotNull(accounts);
        this.accounts = accounts;
    }

    public void setOrders(ElementList orders) {
        ensureWritable();
        checkNotNull(orders);
        this.orders = orders;
    }

    public void setRequest(AggregateOrdersRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    public ChangeRequest getUpdate() {
        return this.request;
    }

    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // Stores the writable result back into the field, so later getUpdate calls return the
        // object the caller may now change. The ensureWritable call above means a read-only
        // response cannot swap its request.
        return this.request = (AggregateOrdersRequest) this.request.makeWritable();
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int _protocolVersionNumber = in.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.readFrom(in);
        // Must follow writeTo's order of accounts, orders, request: swapping the two lists would
        // silently exchange their contents, and reading request out of place would fail its cast.
        accounts = (ElementList) in.readObject();
        orders = (ElementList) in.readObject();
        request = (AggregateOrdersRequest) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int _protocolVersionNumber = out.getRegistrySize();
        if (_protocolVersionNumber < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + _protocolVersionNumber);

        super.writeTo(out);
        out.writeObject(accounts);
        out.writeObject(orders);
        out.writeObject(request);
    }

    /**
     * addTo below handles the same three fields in the same order; a new field needs an entry in
     * both.
     */
    protected void subtractFrom(DiffableObject left) {
        super.subtractFrom(left);
        AggregateOrdersResponse _left = (AggregateOrdersResponse) left;
        accounts = (ElementList) TransferObjects.nullIfEqual(accounts, _left.accounts);
        orders = (ElementList) TransferObjects.nullIfEqual(orders, _left.orders);
        request = (AggregateOrdersRequest) TransferObjects.nullIfEqual(request, _left.request);
    }

    protected void copyTo(AggregateOrdersResponse target) {
        super.copyTo(target);
        // Copies references only, so the copy and this object share the same list and request
        // objects.
        target.accounts = accounts;
        target.orders = orders;
        target.request = request;
    }

    protected void addTo(DiffableObject left) {
        super.addTo(left);
        AggregateOrdersResponse _left = (AggregateOrdersResponse) left;
        accounts = (ElementList) TransferObjects.firstNonNull(accounts, _left.accounts);
        orders = (ElementList) TransferObjects.firstNonNull(orders, _left.orders);
        request = (AggregateOrdersRequest) TransferObjects.firstNonNull(request, _left.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AggregateOrdersResponse that = (AggregateOrdersResponse) o;
        // Reached only after super.equals returns true; each field is compared with null treated
        // as equal only to null.
        if (this.accounts != null ? !this.accounts.equals(that.accounts) : that.accounts != null) return false;
        if (this.orders != null ? !this.orders.equals(that.orders) : that.orders != null) return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) return false;

        return true;
    }

    public int hashCode() {
        int hashCode = super.hashCode();
        // Each field folds in as hash*31 + fieldHash, with 0 for null. For example, a super hash
        // of 1 and field hashes 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        hashCode = hashCode*31 + (accounts != null ? accounts.hashCode() : 0);
        hashCode = hashCode*31 + (orders != null ? orders.hashCode() : 0);
        hashCode = hashCode*31 + (request != null ? request.hashCode() : 0);
        return hashCode;
    }

    public boolean makeReadOnly() {
        // Returns early if the superclass reports false, leaving the nested objects untouched;
        // otherwise it freezes each one. Each field is dereferenced here, so none may be null; the
        // setters reject null.
        if (!super.makeReadOnly()) return false;
        this.accounts.makeReadOnly();
        this.orders.makeReadOnly();
        this.request.makeReadOnly();

        return true;
    }

    protected Object createCopy() {
        AggregateOrdersResponse target = new AggregateOrdersResponse();
        this.copyTo(target);
        return target;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GedikAggregateOrdersResponseTO").append("{");
        sb.append("accounts").append("=").append(accounts).append(", ");
        sb.append("orders").append("=").append(orders).append(", ");
        sb.append("request").append("=").append(request).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
