/*
 * An UpdateResponse that pairs a HeatMapRequestTO with an ElementList result, written and read
 * after the base data as request then result. It accepts protocol version 49 and above, a lower
 * floor than the 66 the fundamentals classes here require. getFullUpdate replaces the stored
 * request with whatever its makeWritable returns. The diff, merge, copy, equality, hash and freeze
 * steps treat both fields in the same order.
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

public class HeatMapResponse extends UpdateResponse implements Diffable {
    public static final HeatMapResponse DEFAULT_INSTANCE;

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // Writability is checked before the reassignment; the cast requires makeWritable to return
        // a HeatMapRequestTO, or ClassCastException is thrown.
        ensureWritable();
        return request = (HeatMapRequestTO) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The default request comes from a static named INSTANCE; neither field has a setter here, so
     * both change only through readFrom, subtractFrom, addTo, copyTo and getFullUpdate.
     */
    private HeatMapRequestTO request = HeatMapRequestTO.INSTANCE;
    private ElementList result = ElementList.EMPTY_LIST;

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        // Versions 49 through 65 are accepted here though the fundamentals classes reject them;
        // writeTo uses the same floor, so a change must go into both.
        if (version >= 49) {
            super.readFrom(in);
            request = (HeatMapRequestTO) in.readObject();
            result = (ElementList) in.readObject();
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int version = out.getRegistrySize();
        if (version >= 49) {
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
        final HeatMapResponse heatmapresponseto = (HeatMapResponse) base;
        // Request and result are diffed against the base's fields, and addTo merges them back in
        // the same order.
        request = (HeatMapRequestTO) TransferObjects.diff(request, heatmapresponseto.request);
        result = (ElementList) TransferObjects.diff(result, heatmapresponseto.result);
    }

    protected void copyTo(HeatMapResponse copy) {
        // Starts from UpdateResponse's copyTo, then shares both references with the copy.
        super.copyTo(copy);
        final HeatMapResponse heatmapresponseto = (HeatMapResponse) copy;
        heatmapresponseto.request = request;
        heatmapresponseto.result = result;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final HeatMapResponse heatmapresponseto = (HeatMapResponse) base;
        request = (HeatMapRequestTO) TransferObjects.merge(request, heatmapresponseto.request);
        result = (ElementList) TransferObjects.merge(result, heatmapresponseto.result);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final HeatMapResponse heatmapresponseto = (HeatMapResponse) obj;
        {
            final HeatMapRequestTO requestReferent = request;
            final HeatMapRequestTO requestReferent1 = heatmapresponseto.request;
            // Null-safe: two null requests count as equal, and exactly one null does not.
            if (requestReferent != null ? !requestReferent.equals(requestReferent1) : requestReferent1 != null) {
                return false;
            }
        }
        {
            final ElementList resultReferent = result;
            final ElementList resultReferent1 = heatmapresponseto.result;
            return resultReferent != null ? resultReferent.equals(resultReferent1) : resultReferent1 == null;
        }
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i *= 31;
        final HeatMapRequestTO requestReferent = request;
        // Base 3, request 4 and result 5 give (3*31+4)*31+5 = 3012.
        i += requestReferent == null ? 0 : requestReferent.hashCode();
        i *= 31;
        final ElementList resultReferent = result;
        i += resultReferent == null ? 0 : resultReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // Both fields are frozen only when the base call returns true; otherwise false passes
        // back.
        if (super.makeReadOnly()) {
            request.makeReadOnly();
            result.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final HeatMapResponse heatmapresponseto = new HeatMapResponse();
        copyTo(heatmapresponseto);
        return heatmapresponseto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("HeatMapResponseTO{");
        s.append("request=").append(String.valueOf(request));
        s.append(", ");
        s.append("result=").append(String.valueOf(result));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // Built after the field initializers, so the frozen default holds
        // HeatMapRequestTO.INSTANCE and the empty list.
        DEFAULT_INSTANCE = new HeatMapResponse();
        DEFAULT_INSTANCE.makeReadOnly();
    }

}
