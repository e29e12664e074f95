/*
 * Pairs a FundamentalsDataRequest with an ElementList result as an UpdateResponse. getUpdate
 * exposes the request as it is held. getFullUpdate first checks that this response is writable,
 * then replaces the request with the value of its makeWritable call and returns it. After the base
 * data, the response is serialized as request then result, only for protocol version 66 and up. It
 * is diffed, merged, copied, compared, hashed and frozen field by field in that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FundamentalsDataResponse extends UpdateResponse implements Diffable {
    public static final FundamentalsDataResponse DEFAULT_INSTANCE;

    @Override
    public ChangeRequest getUpdate() {
        // Returns the stored request without a writability check, so it can be the read-only
        // FundamentalsDataRequest.DEFAULT_INSTANCE when no request was set.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The check comes first because the next line reassigns request; the makeWritable result
        // is stored back, so later getUpdate calls return the same object handed out here.
        ensureWritable();
        return request = (FundamentalsDataRequest) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts as the frozen default request; getUpdate and getFullUpdate are the only read access,
     * and setRequest rejects null.
     */
    private FundamentalsDataRequest request = FundamentalsDataRequest.DEFAULT_INSTANCE;
    private ElementList result = ElementList.EMPTY_LIST;

    public ElementList getResult() {
        return result;
    }

    public void setRequest(FundamentalsDataRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    public void setResult(ElementList result) {
        ensureWritable();
        checkNotNull(result);
        this.result = result;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        if (version >= 66) {
            super.readFrom(in);
            // Each readObject result is cast to its field type, so a stream holding another class
            // at either position throws ClassCastException; the order must match writeTo.
            request = (FundamentalsDataRequest) in.readObject();
            result = (ElementList) in.readObject();
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int version = out.getRegistrySize();
        if (version >= 66) {
            super.writeTo(out);
            out.writeObject(request);
            out.writeObject(result);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        final FundamentalsDataResponse fundamentalsdataresponseto = (FundamentalsDataResponse) base;
        // Both fields are reduced with diff against the base's fields, and addTo restores them
        // with merge in the same order.
        request = (FundamentalsDataRequest) TransferObjects.diff(request, fundamentalsdataresponseto.request);
        result = (ElementList) TransferObjects.diff(result, fundamentalsdataresponseto.result);
    }

    protected void copyTo(FundamentalsDataResponse copy) {
        // Starts from UpdateResponse's copyTo, then shares both references with the copy.
        super.copyTo(copy);
        final FundamentalsDataResponse fundamentalsdataresponseto = (FundamentalsDataResponse) copy;
        fundamentalsdataresponseto.request = request;
        fundamentalsdataresponseto.result = result;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final FundamentalsDataResponse fundamentalsdataresponseto = (FundamentalsDataResponse) base;
        request = (FundamentalsDataRequest) TransferObjects.merge(request, fundamentalsdataresponseto.request);
        result = (ElementList) TransferObjects.merge(result, fundamentalsdataresponseto.result);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final FundamentalsDataResponse fundamentalsdataresponseto = (FundamentalsDataResponse) obj;
        {
            final FundamentalsDataRequest requestReferent = request;
            final FundamentalsDataRequest requestReferent1 = fundamentalsdataresponseto.request;
            // A null request equals only a null request; a mismatch returns false before the
            // result is compared.
            if (requestReferent != null ? !requestReferent.equals(requestReferent1) : requestReferent1 != null) {
                return false;
            }
        }
        {
            final ElementList resultReferent = result;
            final ElementList resultReferent1 = fundamentalsdataresponseto.result;
            return resultReferent != null ? resultReferent.equals(resultReferent1) : resultReferent1 == null;
        }
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i *= 31;
        final FundamentalsDataRequest requestReferent = request;
        // Base hash 0, request hash 1 and result hash 2 give (0*31+1)*31+2 = 33.
        i += requestReferent == null ? 0 : requestReferent.hashCode();
        i *= 31;
        final ElementList resultReferent = result;
        i += resultReferent == null ? 0 : resultReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // Both nested fields are frozen, but only after the base call returns true.
        if (super.makeReadOnly()) {
            request.makeReadOnly();
            result.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final FundamentalsDataResponse fundamentalsdataresponseto = new FundamentalsDataResponse();
        copyTo(fundamentalsdataresponseto);
        return fundamentalsdataresponseto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("FundamentalsDataResponseTO{");
        s.append("request=").append(String.valueOf(request));
        s.append(", ");
        s.append("result=").append(String.valueOf(result));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // Built after the field initializers, so the frozen default carries the default request
        // and the empty list.
        DEFAULT_INSTANCE = new FundamentalsDataResponse();
        DEFAULT_INSTANCE.makeReadOnly();
    }
}
