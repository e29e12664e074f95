/*
 * Holds one page of position history answering a PositionHistoryRequest: the request, an
 * ElementList of results and a totalSize count. The frozen INSTANCE is the blank base for
 * subtractFrom and addTo. getFullUpdate swaps a writable copy of the request into the response
 * before returning it. readFrom and writeTo reject any version below 46 from getRegistrySize, and
 * they include totalSize only from version 47 up, so both ends must use the same version.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionHistoryResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
    public static final PositionHistoryResponse INSTANCE = createInstance();
    /**
     * Defaults to PositionHistoryRequest.INSTANCE, the frozen all-default request, so a new
     * response never holds null here.
     */
    private PositionHistoryRequest request = PositionHistoryRequest.INSTANCE;
    private com.fenvetro.mobtr.api.ElementList result = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    /**
     * A new object read from a version-46 stream keeps this 0, because that version carries no
     * totalSize.
     */
    private int totalSize = 0;

    private static PositionHistoryResponse createInstance() {
        PositionHistoryResponse instance = new PositionHistoryResponse();
        instance.makeReadOnly();
        return instance;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        ensureWritable();
        // replaces the shared request with a mutable copy before handing it out
        return request = (PositionHistoryRequest) request.makeWritable();
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(PositionHistoryResponse other) {
        // The copy shares the request and result objects by reference; totalSize is copied by
        // value.
        super.copyTo(other);
        other.request = request;
        other.result = result;
        other.totalSize = totalSize;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        this.request = (PositionHistoryRequest) reader.readObject();
        this.result = (com.fenvetro.mobtr.api.ElementList) reader.readObject();
        // A version-46 stream ends after result, while version 47 and up carries one more int; a
        // reader at 46 leaves totalSize as it was, and a reader at 47 reads it.
        if (protocolVersion >= 47) {
            this.totalSize = reader.readInt();
        }
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeObject(this.request);
        writer.writeObject(this.result);
        // This must stay in step with readFrom: writing the int at version 46 would leave a value
        // in the stream that a version-46 reader never reads.
        if (protocolVersion >= 47) {
            writer.writeInt(this.totalSize);
        }
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject other) {
        super.subtractFrom(other);
        PositionHistoryResponse otherInstance = (PositionHistoryResponse) other;
        // request and result go through diff and totalSize through subtractInt; addTo mirrors
        // these with merge and addInt on the same fields.
        this.request = (PositionHistoryRequest) com.fenvetro.mobtr.api.TransferObjects.diff(this.request, otherInstance.request);
        this.result = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(this.result, otherInstance.result);
        this.totalSize = com.fenvetro.mobtr.api.TransferObjects.subtractInt(this.totalSize, otherInstance.totalSize);
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject other) {
        super.addTo(other);
        PositionHistoryResponse otherInstance = (PositionHistoryResponse) other;
        this.request = (PositionHistoryRequest) com.fenvetro.mobtr.api.TransferObjects.merge(this.request, otherInstance.request);
        this.result = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(this.result, otherInstance.result);
        this.totalSize = com.fenvetro.mobtr.api.TransferObjects.addInt(this.totalSize, otherInstance.totalSize);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        PositionHistoryResponse that = (PositionHistoryResponse) o;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
            return false;
        }
        if (this.result != null ? !this.result.equals(that.result) : that.result != null) {
            return false;
        }
        // totalSize is a primitive, so it is compared with == after the two null-safe object
        // checks.
        return this.totalSize == that.totalSize;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        // The local variable result shadows the field of the same name, so the field is reached
        // only as this.result.
        result = 31 * result + (this.result != null ? this.result.hashCode() : 0);
        result = 31 * result + this.totalSize;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The request and the result list are frozen only when super.makeReadOnly returns
            // true; totalSize is a primitive and needs no freezing.
            this.request.makeReadOnly();
            this.result.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        PositionHistoryResponse copy = new PositionHistoryResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "PositionHistoryResponse{request=" + this.request + ", result=" + this.result + ", totalSize=" + this.totalSize + ", " + super.toString() + "}";
    }
}
