/*
 * Answers an order-editor request. It keeps the request it belongs to and three result slots
 * (validation details, issue details and error details), each starting at a shared default
 * instance. accept dispatches to a visitor for the first slot that differs from its default,
 * checking validation, then issue, then error, and throws when all three are still default.
 * getUpdate hands back the stored request, while getFullUpdate first replaces it with the result
 * of makeWritable. Setters, copying, diffing, freezing and streaming work field by field, with no
 * version gating beyond the minimum of 39.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorResponse extends UpdateResponse implements Diffable {

    /**
     * Frozen shared instance used as the blank() base. Its request is OrderEditorRequest.DEFAULT.
     */
    public static final OrderEditorResponse DEFAULT = new OrderEditorResponse();
    static {
        DEFAULT.makeReadOnly();
    }

    private ErrorDetails error;
    private OrderIssueDetails issueDetails;
    private OrderEditorRequest request;
    private OrderValidationDetails2 validationDetails;

    /**
     * Each slot starts at the very instance accept compares against, so a slot counts as filled
     * only once a setter stores an object unequal to that default.
     */
    public OrderEditorResponse() {
        request = OrderEditorRequest.DEFAULT;
        validationDetails = OrderValidationDetails2.INSTANCE;
        issueDetails = OrderIssueDetails.INSTANCE;
        error = ErrorDetails.DEFAULT;
    }

    public void setError(ErrorDetails error) {
        // Setters check writability before rejecting null, and none of them clears the other
        // slots. Setting both validation and error details therefore leaves accept reporting only
        // the validation details.
        ensureWritable();
        checkNotNull(error);
        this.error = error;
    }

    public void setIssueDetails(OrderIssueDetails issueDetails) {
        ensureWritable();
        checkNotNull(issueDetails);
        this.issueDetails = issueDetails;
    }

    public void setRequest(OrderEditorRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    public void setValidationDetails(OrderValidationDetails2 validationDetails) {
        ensureWritable();
        checkNotNull(validationDetails);
        this.validationDetails = validationDetails;
    }

    public void accept(OrderEditorResponseVisitor visitor) {
        // The priority is fixed: validation details win over issue details, which win over the
        // error. A response with issue details and an error set calls only visitIssueDetails. An
        // all-default response calls no visitor method and throws IllegalStateException.
        if (!validationDetails.equals(OrderValidationDetails2.INSTANCE)) {
            visitor.visitValidationDetails(validationDetails);
        } else if (!issueDetails.equals(OrderIssueDetails.INSTANCE)) {
            visitor.visitIssueDetails(issueDetails);
        } else if (!error.equals(ErrorDetails.DEFAULT)) {
            visitor.visitError(error);
        } else {
            throw new IllegalStateException("Response is empty");
        }
    }

    @Override
    protected Object createCopy() {
        OrderEditorResponse copy = new OrderEditorResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast throws ClassCastException if super.equals accepts another type.
        if (!super.equals(obj)) {
            return false;
        }
        OrderEditorResponse other = (OrderEditorResponse) obj;
        if (error != null ? !error.equals(other.error) : other.error != null) return false;
        if (issueDetails != null ? !issueDetails.equals(other.issueDetails) : other.issueDetails != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        if (validationDetails != null ? !validationDetails.equals(other.validationDetails) : other.validationDetails != null)
            return false;
        return true;
    }

    @Override
    public ChangeRequest getUpdate() {
        // Returns the stored request object itself, with no writability check and no copy.
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The response itself must be writable. The request field is overwritten with whatever
        // makeWritable returns, so the caller and this response hold the same object afterwards.
        ensureWritable();
        return request = (OrderEditorRequest) request.makeWritable();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (issueDetails != null ? issueDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (validationDetails != null ? validationDetails.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Freezes all four nested objects when the base call returns true. The constructor and the
        // null-checked setters keep them non-null.
        if (super.makeReadOnly()) {
            error.makeReadOnly();
            issueDetails.makeReadOnly();
            request.makeReadOnly();
            validationDetails.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        // All four fields are objects, each reduced through nullIfEqual against base. addTo undoes
        // this with firstNonNull over the same fields, passing this object's value first.
        super.subtractFrom(base);
        OrderEditorResponse o = (OrderEditorResponse) base;
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, o.error);
        issueDetails = (OrderIssueDetails) TransferObjects.nullIfEqual(issueDetails, o.issueDetails);
        request = (OrderEditorRequest) TransferObjects.nullIfEqual(request, o.request);
        validationDetails = (OrderValidationDetails2) TransferObjects.nullIfEqual(validationDetails, o.validationDetails);
    }

    protected void copyTo(OrderEditorResponse copy) {
        // Copies the base part, then shares the four references with the copy, including the
        // request.
        super.copyTo(copy);
        OrderEditorResponse o = (OrderEditorResponse) copy;
        o.request = request;
        o.validationDetails = validationDetails;
        o.issueDetails = issueDetails;
        o.error = error;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        OrderEditorResponse other = (OrderEditorResponse) base;
        error = (ErrorDetails) TransferObjects.firstNonNull(error, other.error);
        issueDetails = (OrderIssueDetails) TransferObjects.firstNonNull(issueDetails, other.issueDetails);
        request = (OrderEditorRequest) TransferObjects.firstNonNull(request, other.request);
        validationDetails = (OrderValidationDetails2) TransferObjects.firstNonNull(validationDetails, other.validationDetails);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Below version 39 nothing is written. Otherwise the fields follow the base part in the
        // order error, issueDetails, request, validationDetails.
        int version = writer.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(writer);
        writer.writeObject(error);
        writer.writeObject(issueDetails);
        writer.writeObject(request);
        writer.writeObject(validationDetails);
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Must read in the same order writeTo writes. Each cast throws ClassCastException on a
        // mismatched type.
        int version = reader.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(reader);
        error = (ErrorDetails) reader.readObject();
        issueDetails = (OrderIssueDetails) reader.readObject();
        request = (OrderEditorRequest) reader.readObject();
        validationDetails = (OrderValidationDetails2) reader.readObject();
    }

    @Override
    public String toString() {
        return "OrderEditorResponse{" + "error=" + error + ", " + "issueDetails=" + issueDetails + ", " + "request=" + request + ", " + "validationDetails=" + validationDetails + ", " + super.toString() + "}";
    }

}
