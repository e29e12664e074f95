/*
 * Server answer to a handshake, carrying the echoed HandshakeRequest, error details, an auth
 * state, key/value data and a session id; every object field starts at a shared default. getUpdate
 * exposes the request as this response's change, and getFullUpdate swaps in a writable one first.
 * readFrom and writeTo move the fields in one mirrored order, with data and state on the wire only
 * from protocol version 31. subtractFrom, addTo, equals, hashCode and makeReadOnly first delegate
 * to UpdateResponse and then handle the five fields here.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;

public class HandshakeResponse extends UpdateResponse implements Diffable {

    /**
     * Frozen in the static block; its request field is HandshakeRequest's own frozen default.
     */
    public static final HandshakeResponse DEFAULT_INSTANCE = new HandshakeResponse();

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    /**
     * Each reference field starts at a shared default object, so a new response holds no nulls
     * until subtractFrom or readFrom replaces them.
     */
    private HandshakeRequest request = HandshakeRequest.DEFAULT_INSTANCE;
    private ErrorDetails error = ErrorDetails.DEFAULT;
    private AuthState state = AuthState.instance;
    private KeyValues data = KeyValues.INSTANCE;
    private int sessionId;

    public HandshakeResponse() {
        super();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    /**
     * Requires this response to be writable, then stores whatever request.makeWritable() returns
     * back into request. The object handed to the caller is therefore the one this response keeps.
     */
    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        return request = (HandshakeRequest) request.makeWritable();
    }

    public int getSessionId() {
        return sessionId;
    }

    public AuthState getState() {
        return state;
    }

    public KeyValues getData() {
        return data;
    }

    /** The server's options for this client (the handshake data). */
    public KeyValues getOptions() {
        return getData();
    }

    public ErrorDetails getError() {
        return error;
    }

    /**
     * Field order must mirror writeTo exactly. Below version 31, data and state are not read and
     * keep their current values, which on a new instance are the shared defaults.
     */
    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int v = reader.getRegistrySize();

        super.readFrom(reader);
        if (v >= 31) {
            data = (KeyValues) reader.readObject();
        }
        error = (ErrorDetails) reader.readObject();
        request = (HandshakeRequest) reader.readObject();
        sessionId = reader.readInt();
        if (v >= 31) {
            state = (AuthState) reader.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int v = writer.getRegistrySize();

        super.writeTo(writer);
        if (v >= 31) {
            writer.writeObject(data);
        }
        writer.writeObject(error);
        writer.writeObject(request);
        writer.writeInt(sessionId);
        if (v >= 31) {
            writer.writeObject(state);
        }
    }

    /**
     * After the superclass fields, each object field becomes null when equal to q's, and sessionId
     * goes through subtractInt. request is passed whole to nullIfEqual rather than diffed with its
     * own subtractFrom.
     */
    @Override
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        HandshakeResponse other = (HandshakeResponse) q;

        this.data = (KeyValues) TransferObjects.nullIfEqual(this.data, other.data);
        this.error = (ErrorDetails) TransferObjects.nullIfEqual(this.error, other.error);
        this.request = (HandshakeRequest) TransferObjects.nullIfEqual(this.request, other.request);
        this.sessionId = TransferObjects.subtractInt(this.sessionId, other.sessionId);
        this.state = (AuthState) TransferObjects.nullIfEqual(this.state, other.state);
    }

    /**
     * Shares the nested objects by reference with the source, so a copy of a frozen response
     * points at the same request, error, state and data.
     */
    protected void copyTo(HandshakeResponse q) {
        super.copyTo(q);
        HandshakeResponse t = q;

        t.request = request;
        t.sessionId = sessionId;
        t.error = error;
        t.state = state;
        t.data = data;
    }

    /**
     * Mirror of subtractFrom: null fields take q's value through firstNonNull, and sessionId goes
     * through addInt.
     */
    @Override
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        HandshakeResponse other = (HandshakeResponse) q;

        this.data = (KeyValues) TransferObjects.firstNonNull(this.data, other.data);
        this.error = (ErrorDetails) TransferObjects.firstNonNull(this.error, other.error);
        this.request = (HandshakeRequest) TransferObjects.firstNonNull(this.request, other.request);
        this.sessionId = TransferObjects.addInt(this.sessionId, other.sessionId);
        this.state = (AuthState) TransferObjects.firstNonNull(this.state, other.state);
    }

    /**
     * Returns false as soon as the superclass comparison fails. Each reference field then matches
     * only if both sides are null or equals agrees.
     */
    @Override
    public boolean equals(Object various) {
        if (!super.equals(various)) return false;

        HandshakeResponse that = (HandshakeResponse) various;

        if (this.data != null) {
            if (!this.data.equals(that.data)) return false;
        } else if (that.data != null) return false;
        if (this.error != null) {
            if (!this.error.equals(that.error)) return false;
        } else if (that.error != null) return false;
        if (this.request != null) {
            if (!this.request.equals(that.request)) return false;
        } else if (that.request != null) return false;
        if (sessionId != that.sessionId) return false;
        if (this.state != null) {
            if (!this.state.equals(that.state)) return false;
        } else if (that.state != null) return false;

        return true;
    }

    /**
     * Mixes the superclass hash with the same five fields that equals compares, using 0 for null
     * fields so deltas still hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + sessionId;
        result = 31 * result + (this.state != null ? this.state.hashCode() : 0);

        return result;
    }

    /**
     * Nested objects are frozen only when super.makeReadOnly returns true. Each must be non-null
     * at that point, since makeReadOnly is called on it directly.
     */
    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            ((KeyValues) data).makeReadOnly();
            ((ErrorDetails) error).makeReadOnly();
            ((HandshakeRequest) request).makeReadOnly();
            ((AuthState) state).makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        HandshakeResponse copy = new HandshakeResponse();
        copyTo(copy);

        return copy;
    }

    /**
     * Prints the five fields, then the superclass text, inside the braces.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("HandshakeResponseTO").append('{');

        buffer.append("data").append('=').append(data).append(", ");
        buffer.append("error").append('=').append(error).append(", ");
        buffer.append("request").append('=').append(request).append(", ");
        buffer.append("sessionId").append('=').append(sessionId).append(", ");
        buffer.append("state").append('=').append(state).append(", ");
        buffer.append(super.toString());
        buffer.append('}');

        return buffer.toString();
    }

    /**
     * Like the other setters, requires a writable response and a non-null value.
     */
    public void setRequest(HandshakeRequest request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    public void setError(ErrorDetails error) {
        ensureWritable();
        checkNotNull(error);
        this.error = error;
    }

    public void setState(AuthState state) {
        ensureWritable();
        checkNotNull(state);
        this.state = state;
    }

    public void setSessionId(int sessionId) {
        ensureWritable();
        this.sessionId = sessionId;
    }
}
