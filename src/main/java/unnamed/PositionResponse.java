/*
 * An update response that carries the positions request it answers, a request time list, an error
 * details object and a list named map. A frozen DEFAULT serves as its blank baseline. getUpdate
 * hands out the stored request as is, while getFullUpdate first swaps it for the result of
 * makeWritable. The four fields go on the stream after the base fields in the order requestTime,
 * request, error, map, which differs from their declaration order. subtractFrom and addTo pair
 * nullIfEqual with firstNonNull for each field.
 */
package unnamed;

import java.io.IOException;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

public class PositionResponse extends UpdateResponse implements Diffable {

    /**
     * Built with the constructor's defaults, which are the shared DEFAULT request, the DEFAULT
     * error and the empty list, and frozen below.
     */
    public static final PositionResponse DEFAULT = new PositionResponse();

    static {
        DEFAULT.makeReadOnly();
    }

    private ElementList requestTime;
    private PositionsRequest request;
    private ElementList map;
    private ErrorDetails error;

    public PositionResponse() {
        // Every reference field starts non-null because makeReadOnly dereferences all four.
        request = PositionsRequest.DEFAULT;
        requestTime = ElementList.EMPTY_LIST;
        map = ElementList.EMPTY_LIST;
        error = ErrorDetails.DEFAULT;
    }

    @Override
    public ChangeRequest getUpdate() {
        // Returns the stored request without copying, so it may be the frozen
        // PositionsRequest.DEFAULT.
        return this.request;
    }

    // Replaces the request with a modifiable copy before handing it out.
    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable comes first, so the field is replaced only on a writable response.
        // Storing the writable request back means later calls to either getter return that same
        // object.
        this.ensureWritable();
        this.request = (PositionsRequest) this.request.makeWritable();
        return this.request;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public String toString() {
        // requestTime is left out of the text.
        return new StringBuffer()
                .append("PositionResponse")
                .append("{")
                .append("request=").append(this.request)
                .append(",map=").append(this.map)
                .append(",error=").append(this.error)
                .append("}")
                .toString();
    }

    protected void copyTo(PositionResponse aClone) {
        // References are copied, so the clone shares the request, the lists and the error object.
        super.copyTo(aClone);
        PositionResponse _clone = aClone;
        _clone.request = this.request;
        _clone.requestTime = this.requestTime;
        _clone.map = this.map;
        _clone.error = this.error;
    }

    @Override
    public void readFrom(DataReader aIn) throws IOException {
        super.readFrom(aIn);
        // The read order must match writeTo: requestTime, request, error, map. Each cast requires
        // the stream to deliver that type at that position.
        requestTime = (ElementList) aIn.readObject();
        request = (PositionsRequest) aIn.readObject();
        error = (ErrorDetails) aIn.readObject();
        map = (ElementList) aIn.readObject();
    }

    @Override
    public void writeTo(DataWriter aOut) throws IOException {
        super.writeTo(aOut);
        aOut.writeObject(requestTime);
        aOut.writeObject(request);
        aOut.writeObject(error);
        aOut.writeObject(this.map);
    }

    @Override
    protected void subtractFrom(DiffableObject toSubtract) {
        super.subtractFrom(toSubtract);
        PositionResponse toSubtractObj = (PositionResponse) toSubtract;
        // Each nullIfEqual here is undone by the firstNonNull for the same field in addTo.
        requestTime = (ElementList) TransferObjects.nullIfEqual(requestTime, toSubtractObj.requestTime);
        request = (PositionsRequest) TransferObjects.nullIfEqual(request, toSubtractObj.request);
        error = (ErrorDetails) TransferObjects.nullIfEqual(error, toSubtractObj.error);
        map = (ElementList) TransferObjects.nullIfEqual(map, toSubtractObj.map);
    }

    @Override
    protected void addTo(DiffableObject toSubtract) {
        super.addTo(toSubtract);
        PositionResponse toSubtractObj = (PositionResponse) toSubtract;
        requestTime = (ElementList) TransferObjects.firstNonNull(requestTime, toSubtractObj.requestTime);
        request = (PositionsRequest) TransferObjects.firstNonNull(request, toSubtractObj.request);
        error = (ErrorDetails) TransferObjects.firstNonNull(error, toSubtractObj.error);
        map = (ElementList) TransferObjects.firstNonNull(map, toSubtractObj.map);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!super.equals(otherObj)) {
            return false;
        } else {
            // The cast relies on super.equals having accepted otherObj.
            PositionResponse other = (PositionResponse) otherObj;
            if (requestTime != null ? !requestTime.equals(other.requestTime) : other.requestTime != null) {
                return false;
            }
            if (request != null ? !request.equals(other.request) : other.request != null) {
                return false;
            }
            if (error != null ? !error.equals(other.error) : other.error != null) {
                return false;
            }
            if (map != null ? !map.equals(other.map) : other.map != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (requestTime != null ? requestTime.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (map != null ? map.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when super.makeReadOnly returns true, and each must be
        // non-null then.
        if (super.makeReadOnly()) {
            requestTime.makeReadOnly();
            request.makeReadOnly();
            error.makeReadOnly();
            map.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        PositionResponse aClone = new PositionResponse();
        this.copyTo(aClone);
        return aClone;
    }
}
