/*
 * Answers a history request with a list of transfers and error details, and carries the request it
 * answers, which getUpdate returns as the pending change. Reading, writing, diffing, equality and
 * hashing all handle the fields in the order errorTO, request, transfers after the superclass, and
 * copyTo shares their references with the clone. The constructor starts from shared default
 * objects. getFullUpdate swaps in a writable request before returning it, so later getUpdate calls
 * return that same instance.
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

    public class MoneyTransfersHistoryResponse extends UpdateResponse implements Diffable {
        private MoneyTransfersHistoryRequest request;
        private ElementList transfers;
        private ErrorDetails errorTO;
        public static MoneyTransfersHistoryResponse DEFAULT;

        @Override
        public ChangeRequest getUpdate() {
            return this.request;
        }

        @Override
        public ChangeRequest getFullUpdate() {
            // The response is checked first because the next line replaces its request field; the
            // request returned is exactly the one stored.
            this.ensureWritable();
            this.request = (MoneyTransfersHistoryRequest)this.request.makeWritable();
            return this.request;
        }

        @Override
        public DiffableObject blank() {
            return DEFAULT;
        }

        public ElementList getTransfers() {
            // Returns the stored list reference, not a copy.
            return this.transfers;
        }

        public ErrorDetails getErrorTO() {
            return this.errorTO;
        }

        public MoneyTransfersHistoryResponse() {
            // Starting from MoneyTransfersHistoryRequest.DEFAULT, ElementList.EMPTY_LIST and
            // ErrorDetails.DEFAULT leaves a fresh response with no null fields, which makeReadOnly
            // relies on because it calls each one.
            this.request = MoneyTransfersHistoryRequest.DEFAULT;
            this.transfers = ElementList.EMPTY_LIST;
            this.errorTO = ErrorDetails.DEFAULT;
        }

        @Override
        public void readFrom(DataReader in) throws IOException {
            int protoVersion = in.getRegistrySize();
            if (protoVersion >= 79) {
                super.readFrom(in);
                // The wire order is errorTO, request, transfers, the same as in writeTo. Each
                // readObject result is cast, so an object out of place fails with
                // ClassCastException.
                this.errorTO = (ErrorDetails)in.readObject();
                this.request = (MoneyTransfersHistoryRequest)in.readObject();
                this.transfers = (ElementList)in.readObject();
            } else {
                throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
            }
        }

        @Override
        public void writeTo(DataWriter out) throws IOException {
            int protoVersion = out.getRegistrySize();
            if (protoVersion >= 79) {
                super.writeTo(out);
                out.writeObject(this.errorTO);
                out.writeObject(this.request);
                out.writeObject(this.transfers);
            } else {
                throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
            }
        }

        @Override
        protected void subtractFrom(DiffableObject source) {
            super.subtractFrom(source);
            MoneyTransfersHistoryResponse that = (MoneyTransfersHistoryResponse)source;
            // Each field is combined with the matching field of source through nullIfEqual; addTo
            // uses firstNonNull on the same three fields in the same order.
            this.errorTO = (ErrorDetails)TransferObjects.nullIfEqual(this.errorTO, that.errorTO);
            this.request = (MoneyTransfersHistoryRequest)TransferObjects.nullIfEqual(this.request, that.request);
            this.transfers = (ElementList)TransferObjects.nullIfEqual(this.transfers, that.transfers);
        }

        protected void copyTo(MoneyTransfersHistoryResponse to) {
            super.copyTo(to);
            MoneyTransfersHistoryResponse sketch = to;
            // References are shared with the clone, not copied deeply.
            sketch.request = this.request;
            sketch.transfers = this.transfers;
            sketch.errorTO = this.errorTO;
        }

        @Override
        protected void addTo(DiffableObject source) {
            super.addTo(source);
            MoneyTransfersHistoryResponse that = (MoneyTransfersHistoryResponse)source;
            this.errorTO = (ErrorDetails)TransferObjects.firstNonNull(this.errorTO, that.errorTO);
            this.request = (MoneyTransfersHistoryRequest)TransferObjects.firstNonNull(this.request, that.request);
            this.transfers = (ElementList)TransferObjects.firstNonNull(this.transfers, that.transfers);
        }

        @Override
        public boolean equals(Object o) {
            if (!super.equals(o)) {
                return false;
            } else {
                MoneyTransfersHistoryResponse that = (MoneyTransfersHistoryResponse)o;
                // Compared null-safely per field: two nulls are equal, and a null against a value
                // is not.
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

                if (this.transfers != null) {
                    if (!this.transfers.equals(that.transfers)) {
                        return false;
                    }
                } else if (that.transfers != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Fields are folded with factor 31 in the same order as equals, and a null field adds
            // 0.
            result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
            result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
            result = 31 * result + (this.transfers != null ? this.transfers.hashCode() : 0);
            return result;
        }

        @Override
        public boolean makeReadOnly() {
            if (super.makeReadOnly()) {
                // The three children are passed the call only when super.makeReadOnly returns
                // true; otherwise the method returns false without touching them.
                this.errorTO.makeReadOnly();
                this.request.makeReadOnly();
                this.transfers.makeReadOnly();
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected Object createCopy() {
            // A fresh response with constructor defaults is overwritten by copyTo, so the clone
            // shares its field objects with this one.
            MoneyTransfersHistoryResponse clone = new MoneyTransfersHistoryResponse();
            this.copyTo(clone);
            return clone;
        }

        @Override
        public String toString() {
            return "MoneyTransfersHistoryResponseTO{errorTO=" + this.errorTO + ", " + "request=" + this.request + ", " + "transfers=" + this.transfers + ", " + super.toString() + "}";
        }

        static {
            // The constructor reads MoneyTransfersHistoryRequest.DEFAULT, so that class is
            // initialized first and its static block has already set the field.
            DEFAULT = new MoneyTransfersHistoryResponse();
            DEFAULT.makeReadOnly();
        }
    }
