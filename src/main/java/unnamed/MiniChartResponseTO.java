/*
 * Answers a mini-chart query by pairing the originating MiniChartRequestTO with an ElementList of
 * mini charts. getUpdate returns the stored request as is. getFullUpdate first requires this
 * response to be writable, then swaps in a writable form of the request. makeReadOnly freezes both
 * nested values after the base freeze succeeds. The wire format rejects versions below 10 and
 * carries miniCharts followed by request.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartResponseTO extends UpdateResponse implements Diffable {
    public static final MiniChartResponseTO DEFAULT = new MiniChartResponseTO();

    /**
     * Starts as the frozen MiniChartRequestTO.DEFAULT. Callers wanting to edit it go through
     * getFullUpdate.
     */
    private MiniChartRequestTO request = MiniChartRequestTO.DEFAULT;
    private ElementList miniCharts = ElementList.EMPTY_LIST;

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        // Stores the result of makeWritable back into the field. Edits the caller makes on the
        // returned request are therefore the ones this response holds.
        return request = (MiniChartRequestTO) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return (MiniChartResponseTO) DEFAULT;
    }

    public ElementList getMiniCharts() {
        return miniCharts;
    }

    /**
     * Accepts the value without a null check. makeReadOnly and the later field handling
     * dereference request, so callers must pass a non-null value.
     */
    public void setRequest(MiniChartRequestTO request) {
        ensureWritable();
        this.request = request;
    }

    public void setMiniCharts(ElementList miniCharts) {
        ensureWritable();
        // Takes the list as given, with no null check. makeReadOnly dereferences it, so it must be
        // non-null by then.
        this.miniCharts = miniCharts;
    }

    protected void copyTo(MiniChartResponseTO to) {
        super.copyTo(to);
        to.request = request;
        to.miniCharts = miniCharts;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // Reads in the same order writeTo writes, list first and then request. Both sides must
        // change together.
        miniCharts = (ElementList) in.readObject();
        request = (MiniChartRequestTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 10) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(miniCharts);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        MiniChartResponseTO a = (MiniChartResponseTO) _a;
        miniCharts = (ElementList) TransferObjects.diff(miniCharts, a.miniCharts);
        // Each field becomes the TransferObjects diff against the other response's value. addTo
        // merges the same pair back.
        request = (MiniChartRequestTO) TransferObjects.diff(request, a.request);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        MiniChartResponseTO a = (MiniChartResponseTO) _a;
        miniCharts = (ElementList) TransferObjects.merge(miniCharts, a.miniCharts);
        request = (MiniChartRequestTO) TransferObjects.merge(request, a.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        MiniChartResponseTO miniChartResponseTO = (MiniChartResponseTO) o;

        if (miniCharts != null ? !miniCharts.equals(miniChartResponseTO.miniCharts) : miniChartResponseTO.miniCharts != null) { return false; }
        if (request != null ? !request.equals(miniChartResponseTO.request) : miniChartResponseTO.request != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        hash = 31 * hash + (miniCharts != null ? miniCharts.hashCode() : 0);
        hash = 31 * hash + (request != null ? request.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Freezing cascades to the chart list and the request only when the base class reports
            // it has just frozen this object.
            miniCharts.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        final MiniChartResponseTO copy = new MiniChartResponseTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MiniChartResponseTO{" +
            "miniCharts=" + miniCharts +
            ", " + "request=" + request +
            ", " + super.toString() +
        "}";
    }
}
