/*
 * Wraps a ChatbotHistoryRequestTO and an ErrorDetails as an UpdateResponse that can be serialized,
 * compared, copied and combined with another instance. Both nested objects start as their classes'
 * shared read-only DEFAULT instances. For that reason getFullUpdate replaces the request with what
 * makeWritable returns before a caller may edit it. makeReadOnly freezes both nested objects
 * together with this one. readFrom and writeTo handle error before request, and both methods must
 * keep that order.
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

public class ChatbotHistoryResponseTO extends UpdateResponse implements Diffable {
    public static final ChatbotHistoryResponseTO DEFAULT;



    static {
        DEFAULT = new ChatbotHistoryResponseTO();
        DEFAULT.makeReadOnly();
    }

    private ErrorDetails error;

    public ChatbotHistoryResponseTO() {
        // Points at shared read-only defaults without copying them, so these objects must not be
        // edited in place.
        request = ChatbotHistoryRequestTO.DEFAULT;
        error = ErrorDetails.DEFAULT;
    }

    /**
     * Returns the stored request unchanged, so it may still be the read-only DEFAULT.
     */
    public ChangeRequest getUpdate() {
        return request;
    }
    
    public ChangeRequest getFullUpdate() {
        // Requires this response to be writable, then stores and returns the result of
        // request.makeWritable(). Edits made through the returned object therefore reach this
        // response's own request.
        ensureWritable();
        return request = (ChatbotHistoryRequestTO)request.makeWritable();
    }

    /**
     * Has no initializer, so the value assigned in the constructor stays in place.
     */
    private ChatbotHistoryRequestTO request;

    public void setRequest(ChatbotHistoryRequestTO request1) {
        // Stores the given reference with no null check. A null request would make makeReadOnly
        // throw NullPointerException.
        ensureWritable();
        request = request1;
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public void readFrom(DataReader djinput) throws IOException {
        // A registry size under 101 is refused before the superclass part is read, as in writeTo.
        int version = djinput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(djinput);
        // Must mirror writeTo: error first, then request.
        error = (ErrorDetails)djinput.readObject();
        request = (ChatbotHistoryRequestTO)djinput.readObject();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeObject(error);
        dataoutput.writeObject(request);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ChatbotHistoryResponseTO obj = (ChatbotHistoryResponseTO)diffableobject;
        // Each nested object is replaced by TransferObjects.diff against the other's. addTo
        // applies merge to the same two fields.
        error = (ErrorDetails)TransferObjects.diff(error, obj.error);
        request = (ChatbotHistoryRequestTO)TransferObjects.diff(request, obj.request);
    }

    protected void copyTo(ChatbotHistoryResponseTO obj) {
        // Copies references only, so the copy shares its request and error objects with this
        // instance.
        super.copyTo(obj);
        ((ChatbotHistoryResponseTO)obj).request = request;
        ((ChatbotHistoryResponseTO)obj).error = error;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ChatbotHistoryResponseTO obj = (ChatbotHistoryResponseTO)diffableobject;
        error = (ErrorDetails)TransferObjects.merge(error, obj.error);
        request = (ChatbotHistoryRequestTO)TransferObjects.merge(request, obj.request);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        ChatbotHistoryResponseTO testobj = (ChatbotHistoryResponseTO)obj;
        if(error != null ? !error.equals(testobj.error) : testobj.error != null)
            return false;
        if(request != null ? !request.equals(testobj.request) : testobj.request != null)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        // Fields are hashed in the same order equals checks them, and a null field adds 0.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        boolean ret = false;
        // The nested objects are frozen only when the superclass call returns true, and that
        // result is passed back to the caller.
        if(super.makeReadOnly()) {
            ret = true;
            error.makeReadOnly();
            request.makeReadOnly();
        }
        return ret;
    }

    protected Object createCopy() {
        ChatbotHistoryResponseTO cpy = new ChatbotHistoryResponseTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("ChatbotHistoryResponseTO{").append("error=").append(String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString()).append("}").toString();
    }
}
