/*
 * Wraps the result of a note request as an UpdateResponse: error details, the generated note text
 * and the originating GeneratedNoteRequestTO. getUpdate exposes the stored request as it is.
 * getFullUpdate first requires this response to be writable and then swaps in a writable request
 * before handing it out. Each lifecycle method calls the parent and then processes errorTO,
 * generatedNote and request in that fixed order. makeReadOnly extends locking to the two nested
 * objects.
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
import java.io.InvalidObjectException;

public class GeneratedNoteResponseTO extends UpdateResponse implements Diffable {
    public static final GeneratedNoteResponseTO DEFAULT = new GeneratedNoteResponseTO();
    private GeneratedNoteRequestTO request;
    private ErrorDetails errorTO;
    private String generatedNote;

    /**
     * Returns the stored reference itself, which may be the shared read-only
     * GeneratedNoteRequestTO.DEFAULT.
     */
    public ChangeRequest getUpdate() {
        return request;
    }

    // Replaces the request with a mutable copy and returns it.
    public ChangeRequest getFullUpdate() {
        // Checked before the field is reassigned, because replacing the request changes this
        // response.
        ensureWritable();
        return request = (GeneratedNoteRequestTO) request.makeWritable();
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public GeneratedNoteResponseTO() {
        // The nested fields point at the shared defaults, which their own static blocks make
        // read-only, rather than at fresh objects.
        request = GeneratedNoteRequestTO.DEFAULT;
        errorTO = ErrorDetails.DEFAULT;
        generatedNote = "";
    }

    public void readFrom(DataReader reader) throws IOException {
        int protoVersion = reader.getRegistrySize();
        // Registry sizes below 125 are refused before any field is read, so 124 throws
        // InvalidObjectException.
        if (protoVersion < 125)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.readFrom(reader);
        // The read order, errorTO then generatedNote then request, must mirror writeTo.
        errorTO = (ErrorDetails) reader.readObject();
        generatedNote = reader.readString();
        request = (GeneratedNoteRequestTO) reader.readObject();
    }

    public void writeTo(DataWriter writer) throws IOException {
        int protoVersion = writer.getRegistrySize();
        if (protoVersion < 125)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ")
                                                            .append(protoVersion).toString());
        super.writeTo(writer);
        writer.writeObject(errorTO);
        writer.writeString(generatedNote);
        writer.writeObject(request);
    }

    protected void subtractFrom(DiffableObject newRef1) {
        super.subtractFrom(newRef1);
        GeneratedNoteResponseTO newRef = (GeneratedNoteResponseTO) newRef1;
        errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, newRef.errorTO);
        generatedNote = (String) TransferObjects.nullIfEqual(generatedNote, newRef.generatedNote);
        request = (GeneratedNoteRequestTO) TransferObjects.nullIfEqual(request, newRef.request);
    }

    protected void copyTo(GeneratedNoteResponseTO copy) {
        super.copyTo(copy);
        GeneratedNoteResponseTO ref = (GeneratedNoteResponseTO) copy;
        // Shallow copy: the copy holds the same request and error objects as this one.
        ref.request = request;
        ref.errorTO = errorTO;
        ref.generatedNote = generatedNote;
    }

    protected void addTo(DiffableObject newRef1) {
        super.addTo(newRef1);
        GeneratedNoteResponseTO newRef = (GeneratedNoteResponseTO) newRef1;
        errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, newRef.errorTO);
        generatedNote = (String) TransferObjects.firstNonNull(generatedNote, newRef.generatedNote);
        request = (GeneratedNoteRequestTO) TransferObjects.firstNonNull(request, newRef.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having rejected objects of other types. Nested objects
        // are compared through their own equals.
        GeneratedNoteResponseTO e = (GeneratedNoteResponseTO) o;
        if (errorTO != null ? !errorTO.equals(e.errorTO) : e.errorTO != null)
            return false;
        if (generatedNote != null ? !generatedNote.equals(e.generatedNote) : e.generatedNote != null)
            return false;
        if (request != null ? !request.equals(e.request) : e.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Uses the same three fields as equals, with each null adding 0, so equal responses hash
        // alike.
        result = 31 * result + (errorTO == null ? 0 : errorTO.hashCode());
        result = 31 * result + (generatedNote == null ? 0 : generatedNote.hashCode());
        result = 31 * result + (request == null ? 0 : request.hashCode());
        return result;
    }

    static {
        // Through the override below, this also locks the error details and request that DEFAULT
        // holds.
        DEFAULT.makeReadOnly();
    }

    public boolean makeReadOnly() {
        // The nested objects are locked only when super.makeReadOnly() returns true; otherwise
        // they are left untouched and false is returned.
        if (super.makeReadOnly()) {
            errorTO.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        // copyTo replaces the constructor's shared defaults with this object's references.
        GeneratedNoteResponseTO obj = new GeneratedNoteResponseTO();
        copyTo(obj);
        return obj;
    }

    public String toString() {
        return (new StringBuffer()).append("MoneyTransfersGeneratedNoteResponseTO{").append("errorTO=").append(errorTO).append(", ").append("generatedNote=")
                                                        .append(generatedNote).append(", ").append("request=")
                                                        .append(request).append(", ").append(super.toString())
                                                        .append("}").toString();
    }
}
