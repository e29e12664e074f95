/*
 * Adds response-side order-editing state on top of UpdateResponse: current and default issue
 * preferences, an error string and an ErrorDetails object. readFrom and writeTo take a value from
 * getRegistrySize before delegating and include errorTO only when that value is at least 61, so
 * both ends of a stream must report the same value. The stream order differs from the declaration
 * order: defaultPrefs, error, the optional errorTO, then preferences. For deltas, the preference
 * objects use diff and merge, while the error fields use nullIfEqual and firstNonNull.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;

public abstract class AbstractOrderEditorResponse extends UpdateResponse implements Diffable {
    /**
     * Object fields default to shared instances rather than null. setErrorTO rejects null, and
     * that matters because makeReadOnly calls errorTO.makeReadOnly without a check.
     */
    private OrderIssuePreferences preferences = MarketOrderIssuePreferences.INSTANCE;
    private OrderIssuePreferences defaultPrefs = MarketOrderIssuePreferences.INSTANCE;
    private String error = "";
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    public void setErrorTO(ErrorDetails errorTO) {
        ensureWritable();
        checkNotNull(errorTO);
        this.errorTO = errorTO;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value is captured once, before delegating, and is reused for the errorTO gate below.
        int version = in.getRegistrySize();
        super.readFrom(in);
        defaultPrefs = (OrderIssuePreferences)in.readObject();
        error = in.readString();
        // At 61 or above, errorTO sits between error and preferences. Below 61 it is absent from
        // the stream and the field keeps its current value, which on a fresh instance is
        // ErrorDetails.DEFAULT. Example: at 60 the reader takes defaultPrefs, error and then
        // preferences.
        if(version >= 61) {
            errorTO = (ErrorDetails)in.readObject();
        }

        preferences = (OrderIssuePreferences)in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        super.writeTo(out);
        out.writeObject(defaultPrefs);
        out.writeString(error);
        // This gate must match readFrom's exactly. Writing errorTO for a reader below 61 would
        // move preferences into the slot that reader does not expect.
        if(version >= 61) {
            out.writeObject(errorTO);
        }

        out.writeObject(preferences);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // The cast throws ClassCastException unless base is an AbstractOrderEditorResponse. The
        // preference objects are diffed structurally, while error and errorTO are only compared
        // whole by nullIfEqual.
        AbstractOrderEditorResponse other = (AbstractOrderEditorResponse)base;
        defaultPrefs = (OrderIssuePreferences)TransferObjects.diff(defaultPrefs, other.defaultPrefs);
        error = (String)TransferObjects.nullIfEqual(error, other.error);
        errorTO = (ErrorDetails)TransferObjects.nullIfEqual(errorTO, other.errorTO);
        preferences = (OrderIssuePreferences)TransferObjects.diff(preferences, other.preferences);
    }

    protected void copyTo(AbstractOrderEditorResponse target) {
        super.copyTo(target);
        // Only references are assigned, so target shares the same preference and error objects as
        // this response.
        AbstractOrderEditorResponse copy = target;
        copy.error = error;
        copy.errorTO = errorTO;
        copy.preferences = preferences;
        copy.defaultPrefs = defaultPrefs;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        // Mirrors subtractFrom field by field: merge for the two preference objects and
        // firstNonNull for error and errorTO.
        AbstractOrderEditorResponse other = (AbstractOrderEditorResponse)delta;
        defaultPrefs = (OrderIssuePreferences)TransferObjects.merge(defaultPrefs, other.defaultPrefs);
        error = (String)TransferObjects.firstNonNull(error, other.error);
        errorTO = (ErrorDetails)TransferObjects.firstNonNull(errorTO, other.errorTO);
        preferences = (OrderIssuePreferences)TransferObjects.merge(preferences, other.preferences);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj)) {
            return false;
        } else {
            // This is reached only after super.equals has accepted obj. Each of the four fields is
            // compared null-safely, and two nulls count as equal.
            AbstractOrderEditorResponse other = (AbstractOrderEditorResponse)obj;
            if(defaultPrefs != null) {
                if(!defaultPrefs.equals(other.defaultPrefs)) {
                    return false;
                }
            } else if(other.defaultPrefs != null) {
                return false;
            }

            if(error != null) {
                if(!error.equals(other.error)) {
                    return false;
                }
            } else if(other.error != null) {
                return false;
            }

            if(errorTO != null) {
                if(!errorTO.equals(other.errorTO)) {
                    return false;
                }
            } else if(other.errorTO != null) {
                return false;
            }

            if(preferences != null) {
                if(!preferences.equals(other.preferences)) {
                    return false;
                }
            } else if(other.preferences != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as equals' field order, with null counting as 0. For
        // example, a super hash of 1 with all four fields null gives 31^4 = 923521.
        int result = super.hashCode();
        result = result * 31;
        result += (defaultPrefs != null?defaultPrefs.hashCode():0);
        result = result * 31 + (error != null?error.hashCode():0);
        result = result * 31 + (errorTO != null?errorTO.hashCode():0);
        result = result * 31 + (preferences != null?preferences.hashCode():0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // error is a String and needs no freezing, so only the three object fields are frozen, and
        // only when the superclass call returns true.
        if(super.makeReadOnly()) {
            defaultPrefs.makeReadOnly();
            errorTO.makeReadOnly();
            preferences.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("AbstractOrderEditorResponseTO{");
        buffer.append("defaultPrefs=").append(defaultPrefs);
        buffer.append(", ").append("error=").append(error);
        buffer.append(", ").append("errorTO=").append(errorTO);
        buffer.append(", ").append("preferences=").append(preferences);
        buffer.append(", ").append(super.toString()).append("}");
        return buffer.toString();
    }
}
