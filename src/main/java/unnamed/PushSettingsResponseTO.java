/*
 * Answers a push-settings request by carrying that request, error details, the list of all
 * categories and the list of enabled categories. getUpdate exposes the request as is.
 * getFullUpdate requires this response to be writable and replaces the request with a writable
 * form. makeReadOnly freezes all four nested values once the base freeze succeeds. The wire format
 * rejects versions below 77 and orders the fields as allCategories, enabledCategories, error,
 * request.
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

public class PushSettingsResponseTO extends UpdateResponse implements Diffable {
    public static final PushSettingsResponseTO DEFAULT = new PushSettingsResponseTO();

    /**
     * Every field starts from a shared default, either the request's or error's DEFAULT or
     * EMPTY_LIST, so nothing is null on a new instance.
     */
    private PushSettingsRequestTO request = PushSettingsRequestTO.DEFAULT;
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private ElementList allCategories = ElementList.EMPTY_LIST;
    private ElementList enabledCategories = ElementList.EMPTY_LIST;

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
        // The writable request is stored back, so edits through the returned reference are kept by
        // this response.
        return request = (PushSettingsRequestTO) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        return (PushSettingsResponseTO) DEFAULT;
    }

    /**
     * Copies the four references after the base copy, so the copy shares its lists, error and
     * request with the source.
     */
    protected void copyTo(PushSettingsResponseTO to) {
        super.copyTo(to);
        to.request = request;
        to.error = error;
        to.allCategories = allCategories;
        to.enabledCategories = enabledCategories;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // The reader's registry size acts as the protocol version. Any stream below 77 is refused
        // before the base data is read.
        if (version < 77) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readFrom(in);
        // The fields are read in the fixed order allCategories, enabledCategories, error, request.
        // writeTo below must emit them in that same order.
        allCategories = (ElementList) in.readObject();
        enabledCategories = (ElementList) in.readObject();
        error = (ErrorDetails) in.readObject();
        request = (PushSettingsRequestTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        // Uses the same gate as readFrom, so both directions accept exactly the same protocol
        // versions.
        if (version < 77) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeTo(out);
        out.writeObject(allCategories);
        out.writeObject(enabledCategories);
        out.writeObject(error);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject _a) {
        super.subtractFrom(_a);
        PushSettingsResponseTO a = (PushSettingsResponseTO) _a;
        // Each of the four fields becomes the TransferObjects diff against the matching field of
        // the other response. addTo applies merge to the same four fields.
        allCategories = (ElementList) TransferObjects.diff(allCategories, a.allCategories);
        enabledCategories = (ElementList) TransferObjects.diff(enabledCategories, a.enabledCategories);
        error = (ErrorDetails) TransferObjects.diff(error, a.error);
        request = (PushSettingsRequestTO) TransferObjects.diff(request, a.request);
    }

    @Override
    protected void addTo(DiffableObject _a) {
        super.addTo(_a);
        PushSettingsResponseTO a = (PushSettingsResponseTO) _a;
        allCategories = (ElementList) TransferObjects.merge(allCategories, a.allCategories);
        enabledCategories = (ElementList) TransferObjects.merge(enabledCategories, a.enabledCategories);
        error = (ErrorDetails) TransferObjects.merge(error, a.error);
        request = (PushSettingsRequestTO) TransferObjects.merge(request, a.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) { return false; }
        // The cast relies on super.equals having already returned false for anything of another
        // type.
        PushSettingsResponseTO comID = (PushSettingsResponseTO) o;

        // The fields are compared null-safely: equal when both are null, otherwise by equals.
        if (allCategories != null ? !allCategories.equals(comID.allCategories) : comID.allCategories != null) { return false; }
        if (enabledCategories != null ? !enabledCategories.equals(comID.enabledCategories) : comID.enabledCategories != null) { return false; }
        if (error != null ? !error.equals(comID.error) : comID.error != null) { return false; }
        if (request != null ? !request.equals(comID.request) : comID.request != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();

        // The fields are folded into the hash in the same order equals checks them, each adding 31
        // times the running total plus its hash.
        hash = 31 * hash + (allCategories != null ? allCategories.hashCode() : 0);
        hash = 31 * hash + (enabledCategories != null ? enabledCategories.hashCode() : 0);
        hash = 31 * hash + (error != null ? error.hashCode() : 0);
        hash = 31 * hash + (request != null ? request.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean makeReadOnly() {
        // All four nested values are frozen only after the base class confirms this object has
        // just become read-only. Otherwise nothing further is touched and false is returned.
        if (super.makeReadOnly()) {
            allCategories.makeReadOnly();
            enabledCategories.makeReadOnly();
            error.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The copy is built with the no-argument constructor and then filled by copyTo, so it
        // starts from field defaults before the source's references replace them.
        final PushSettingsResponseTO copy = new PushSettingsResponseTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "PushSettingsResponseTO{" +
            "allCategories=" + allCategories +
            ", " + "enabledCategories=" + enabledCategories +
            ", " + "error=" + error +
            ", " + "request=" + request +
            ", " + super.toString() +
        "}";
    }
}
