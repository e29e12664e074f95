/*
 * Extends TimestampResponseTO with one nested VideoRequestTO and exposes it through the
 * ChangeRequest hooks. getUpdate returns the held request as is, while getFullUpdate first swaps
 * in a writable version. The nested request is serialized as a whole object after the parent's
 * fields, diffed through nullIfEqual and firstNonNull, shared by reference in copyTo, and frozen
 * together with the response in makeReadOnly.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response transfer object that carries the VideoRequestTO it answers.
 */
public class VideoResponseTO extends unnamed.TimestampResponseTO implements com.fenvetro.mobtr.api.Diffable {
	@Override
	public ChangeRequest getUpdate() {
		// Returns the stored reference directly; by default this is the frozen
		// VideoRequestTO.INSTANCE.
		return request;
	}

	// replaces the held request with a modifiable copy and returns it
	@Override
	public ChangeRequest getFullUpdate() {
		// Runs before the reassignment below, because getFullUpdate changes this object's own
		// request field.
		ensureWritable();
		return request = (VideoRequestTO) request.makeWritable();
	}

    /**
     * Declared after the methods that use it, and initialized to the shared frozen blank rather
     * than null.
     */
    private VideoRequestTO request = VideoRequestTO.INSTANCE;

    public static final VideoResponseTO INSTANCE = new VideoResponseTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(VideoResponseTO obj) {
        // Shares the request reference with the copy; getFullUpdate on either object replaces only
        // that object's own field.
        super.copyTo(obj);
        obj.request = request;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        // A read object of another type fails the cast with ClassCastException.
        request = (VideoRequestTO) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        VideoResponseTO other = (VideoResponseTO) template;
        request = (VideoRequestTO) TransferObjects.nullIfEqual(request, other.request);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        VideoResponseTO other = (VideoResponseTO) diff;
        request = (VideoRequestTO) TransferObjects.firstNonNull(request, other.request);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        VideoResponseTO other = (VideoResponseTO) obj;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (request != null ? request.hashCode() : 0);

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public boolean makeReadOnly() {
        // Freezing cascades to the nested request only when the base call returns true.
        if (super.makeReadOnly()) {request.makeReadOnly(); return true; }
        return false;
    }

    @Override
    protected Object createCopy() {
        VideoResponseTO copy = new VideoResponseTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "VideoResponseTO{" +
            "request=" + request + ", " +
            super.toString() +  "}" ;
    }
}
