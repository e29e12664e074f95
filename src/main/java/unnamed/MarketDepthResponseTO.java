/*
 * Holds a MarketDepthRequest and an ElementList result on top of the UpdateResponse base fields.
 * The read-only DEFAULT is what blank() returns. readFrom and writeTo handle the base fields
 * first, then request, then result, and both refuse a protocol value below 51. subtractFrom,
 * addTo, copyTo, equals, hashCode and makeReadOnly all cover the same two fields, so a new field
 * has to be added to each of them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketDepthResponseTO extends UpdateResponse implements Diffable {
        /**
         * Built with the field defaults and frozen by the static block below. blank() returns this
         * one instance, so every caller shares it.
         */
        public static final MarketDepthResponseTO DEFAULT = new MarketDepthResponseTO();
        static {DEFAULT.makeReadOnly();}
    
        /**
         * Starts as the shared MarketDepthRequest.INSTANCE and keeps pointing to it until
         * setRequest or getFullUpdate replaces it.
         */
        private MarketDepthRequest request = MarketDepthRequest.INSTANCE;
        private ElementList result = ElementList.EMPTY_LIST;

        @Override
        public ChangeRequest getUpdate() {
            return request;
        }

        @Override
        public ChangeRequest getFullUpdate() {
            // Unlike getUpdate, this checks writability first. It then stores the result of
            // makeWritable back into the field, so the caller and this response hold the same
            // request object.
            ensureWritable();
            return request = (MarketDepthRequest) request.makeWritable();
        }

        public ElementList getResult() {
            return result;
        }

        @Override
        public DiffableObject blank() {
            return DEFAULT;
        }

        @Override
        public void readFrom(DataReader in) throws IOException {
            // The value from getRegistrySize serves as the protocol number. writeTo checks the
            // same floor of 51, so reading and writing accept the same range.
            int protocolVersion = in.getRegistrySize();
            if (protocolVersion < 51)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.readFrom(in);
            // The order must match writeTo exactly. Each cast throws ClassCastException if the
            // stream holds another type at that slot.
            request = (MarketDepthRequest) in.readObject();
            result = (ElementList) in.readObject();
        }

        @Override
        public void writeTo(DataWriter out) throws IOException {
            int protocolVersion = out.getRegistrySize();
            if (protocolVersion < 51)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.writeTo(out);
            out.writeObject(request);
            out.writeObject(result);
        }

        @Override
        protected void subtractFrom(DiffableObject o) {
            super.subtractFrom(o);
            MarketDepthResponseTO b = (MarketDepthResponseTO) o;
            // Each field becomes what nullIfEqual gives for it and the other object's value. addTo
            // applies firstNonNull to the same fields in the same order.
            request = (MarketDepthRequest) TransferObjects.nullIfEqual(request, b.request);
            result = (ElementList) TransferObjects.nullIfEqual(result, b.result);
        }

        protected void copyTo(MarketDepthResponseTO copy) {
            // These are reference assignments, so the copy shares the request and result objects
            // with this instance.
            super.copyTo(copy);
            copy.request = request;
            copy.result = result;
        }

        @Override
        protected void addTo(DiffableObject o) {
            super.addTo(o);
            MarketDepthResponseTO b = (MarketDepthResponseTO) o;
            request = (MarketDepthRequest) TransferObjects.firstNonNull(request, b.request);
            result = (ElementList) TransferObjects.firstNonNull(result, b.result);
        }

        @Override
        public boolean equals(Object o) {
            if (! super.equals(o)) return false;
            // The cast relies on super.equals returning false for anything that is not this class.
            // Fields are compared null-safely because the setters accept null.
            MarketDepthResponseTO that = (MarketDepthResponseTO) o;
            if (request != null ? ! request.equals(that.request) : that.request != null) return false;
            if (result != null ? ! result.equals(that.result) : that.result != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = super.hashCode();
            hash = hash * 31 + (request != null ? request.hashCode() : 0);
            hash = hash * 31 + (result != null ? result.hashCode() : 0);
            return hash;
        }

        @Override
        public boolean makeReadOnly() {
            // If the base returns false, the nested objects are left alone. Otherwise they are
            // frozen as well, so DEFAULT ends up read-only all the way down.
            if (!super.makeReadOnly())
                return false;
            request.makeReadOnly();
            result.makeReadOnly();
            return true;
        }

        @Override
        protected Object createCopy() {
            MarketDepthResponseTO copy = new MarketDepthResponseTO();
            copyTo(copy);
            return copy;
        }

        @Override
        public String toString() {
            return "MarketDepthResponseTO{" + "request=" + request + ", " + "result=" + result + ", " + super.toString() + "}";
        }
    

    public void setRequest(MarketDepthRequest request) {
        ensureWritable();
        this.request = request;
    }

    public void setResult(ElementList result) {
        ensureWritable();
        this.result = result;
    }
}
