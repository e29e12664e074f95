/*
 * Reply to a trade-transactions action: the request it answers, an error detail and a list of
 * transactions, each defaulting to a shared blank. Unlike the password responses, it requires
 * protocol version 116 or above in both directions. It writes the three objects in the order
 * error, request, transactions. Diffing, equality and hashing treat each of the three as one whole
 * value, and makeReadOnly freezes all three children when the base call returns true.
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

public class TradeTransactionsActionResponseTO extends UpdateResponse implements Diffable {

    public final static TradeTransactionsActionResponseTO INSTANCE = new TradeTransactionsActionResponseTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The default request comes from TradeTransactionsActionRequestTO.DEFAULT rather than an
     * INSTANCE field as in the other responses; getFullUpdate replaces it before any edit.
     */
    private TradeTransactionsActionRequestTO requestTO =
            TradeTransactionsActionRequestTO.DEFAULT;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;
    /**
     * Starts as the shared ElementList.EMPTY_LIST; copyTo shares this reference with copies, and
     * makeReadOnly calls makeReadOnly on whatever list is held.
     */
    private ElementList transactions = ElementList.EMPTY_LIST;

    public ChangeRequest getUpdate() {
        return requestTO;
    }

    public ChangeRequest getFullUpdate() {
        // Replaces the held request with a mutable copy, so edits made through the returned object
        // land in this response and not in the shared default. As in the other responses in this
        // package, ensureWritable is called first.
        ensureWritable();
        return requestTO = (TradeTransactionsActionRequestTO) requestTO.makeWritable();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(TradeTransactionsActionResponseTO copy) {
        super.copyTo(copy);
        TradeTransactionsActionResponseTO target = (TradeTransactionsActionResponseTO) copy;
        target.requestTO = requestTO;
        target.errorTO = errorTO;
        target.transactions = transactions;
    }

    /**
     * Any version below 116, such as 115, throws InvalidObjectException before the base state is
     * read. From 116 on, the base state comes first, then the error, request and transactions,
     * each cast to its field type.
     */
    public void readFrom(DataReader _src) throws IOException {
        int __version = _src.getRegistrySize();
        if (__version < 116) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.readFrom(_src);
        this.errorTO = (ErrorDetails) _src.readObject();
        this.requestTO = (TradeTransactionsActionRequestTO) _src.readObject();
        this.transactions = (ElementList) _src.readObject();
    }

    /**
     * Must write in exactly the order readFrom reads; adding a field needs the same position and
     * version check on both sides.
     */
    public void writeTo(DataWriter _dst) throws IOException {
        int __version = _dst.getRegistrySize();
        if (__version < 116) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.writeTo(_dst);
        _dst.writeObject(this.errorTO);
        _dst.writeObject(this.requestTO);
        _dst.writeObject(this.transactions);
    }

    /**
     * Compares each of the three objects whole against diff's; the list is passed to the helper as
     * one value.
     */
    protected void subtractFrom(DiffableObject diff) {
        super.subtractFrom(diff);
        TradeTransactionsActionResponseTO _diff = (TradeTransactionsActionResponseTO) diff;
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, _diff.errorTO);
        requestTO = (TradeTransactionsActionRequestTO) TransferObjects.nullIfEqual(requestTO, _diff.requestTO);
        transactions = (ElementList) TransferObjects.nullIfEqual(transactions, _diff.transactions);
    }

    protected void addTo(DiffableObject from) {
        super.addTo(from);
        TradeTransactionsActionResponseTO _from = (TradeTransactionsActionResponseTO) from;
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, _from.errorTO);
        requestTO = (TradeTransactionsActionRequestTO) TransferObjects.firstNonNull(requestTO, _from.requestTO);
        transactions = (ElementList) TransferObjects.firstNonNull(transactions, _from.transactions);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        TradeTransactionsActionResponseTO __other = (TradeTransactionsActionResponseTO) obj;
        if (errorTO != null ? !errorTO.equals(__other.errorTO) : __other.errorTO != null) return false;
        if (requestTO != null ? !requestTO.equals(__other.requestTO) : __other.requestTO != null) return false;
        if (transactions != null ? !transactions.equals(__other.transactions) : __other.transactions != null) return false;
        return true;
    }

    /**
     * Folds three fields over the base hash with multiplier 31, with null adding 0; for example,
     * base hash 1 with all three field hashes 0 gives 29791 (31^3).
     */
    public int hashCode() {
        int _hash_ = super.hashCode();
        _hash_ = 31 * _hash_ + (errorTO != null ? errorTO.hashCode() : 0);
        _hash_ = 31 * _hash_ + (requestTO != null ? requestTO.hashCode() : 0);
        _hash_ = 31 * _hash_ + (transactions != null ? transactions.hashCode() : 0);
        return _hash_;
    }

    /**
     * Freezes the error, request and transactions in that order, and only when the base call
     * returns true.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            errorTO.makeReadOnly();
            requestTO.makeReadOnly();
            transactions.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        TradeTransactionsActionResponseTO copy = new TradeTransactionsActionResponseTO();
        copyTo(copy);
        return copy;
    }

    /**
     * Nests the string forms of all three objects, so printing a response also prints the
     * request's fields as that class formats them.
     */
    public String toString() { 
        StringBuffer s = new StringBuffer("TradeTransactionsActionResponseTO{");
        s.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
        s.append("requestTO=").append(String.valueOf(requestTO)).append(", ");
        s.append("transactions=").append(String.valueOf(transactions)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

}
