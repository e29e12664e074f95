/*
 * Carries one subscriptionId string as a ChangeRequest that can be written to a stream, read back,
 * compared, copied and combined field by field with another instance. A shared read-only DEFAULT,
 * built by the no-arg constructor, is what blank() returns and what isDefault() compares against.
 * The setter calls ensureWritable first, so DEFAULT and any instance made read-only refuse
 * changes. readFrom and writeTo handle the superclass part before the field and must keep the same
 * order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChatbotHistoryRequestTO extends ChangeRequest implements Diffable {
    /**
     * Built once in the static block and then frozen, so every reference to it sees an empty
     * subscriptionId.
     */
    public static final ChatbotHistoryRequestTO DEFAULT;



    static {
        DEFAULT = new ChatbotHistoryRequestTO();
        DEFAULT.makeReadOnly();
    }

    private String subscriptionId;

    public ChatbotHistoryRequestTO() {
        // Starts empty rather than null, so a fresh instance has the same subscriptionId as
        // DEFAULT.
        subscriptionId = "";
    }

    public boolean isDefault() {
        return equals(DEFAULT);
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionid) {
        // The writable check runs before the null check, so calling this on DEFAULT fails whatever
        // the argument is.
        ensureWritable();
        checkNotNull(subscriptionid);
        subscriptionId = subscriptionid;
    }

    public void readFrom(DataReader djinput) throws IOException {
        // The stream's registry size serves as the protocol version; anything under 101 is refused
        // with InvalidObjectException before this method reads anything.
        int version = djinput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(djinput);
        subscriptionId = djinput.readString();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeString(subscriptionId);
    }

    /**
     * Replaces subscriptionId with what nullIfEqual returns for this value and the other's. addTo
     * applies firstNonNull to the same field, so the two methods must be changed together.
     */
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ChatbotHistoryRequestTO obj = (ChatbotHistoryRequestTO)diffableobject;
        subscriptionId = (String)TransferObjects.nullIfEqual(subscriptionId, obj.subscriptionId);
    }

    protected void copyTo(ChatbotHistoryRequestTO obj) {
        super.copyTo(obj);
        ((ChatbotHistoryRequestTO)obj).subscriptionId = subscriptionId;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ChatbotHistoryRequestTO obj = (ChatbotHistoryRequestTO)diffableobject;
        subscriptionId = (String)TransferObjects.firstNonNull(subscriptionId, obj.subscriptionId);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        ChatbotHistoryRequestTO testobj = (ChatbotHistoryRequestTO)obj;
        // Null-aware comparison: two nulls match, and a null against a non-null does not.
        if(subscriptionId != null ? !subscriptionId.equals(testobj.subscriptionId) : testobj.subscriptionId != null)
            return false;
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // A null subscriptionId adds 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (subscriptionId != null ? subscriptionId.hashCode() : 0);
        return result;
    }

    protected Object createCopy() {
        // The copy starts from the constructor's values, and copyTo then overwrites them with this
        // instance's superclass state and string reference.
        ChatbotHistoryRequestTO cpy = new ChatbotHistoryRequestTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("ChatbotHistoryRequestTO{").append("subscriptionId=").append(String.valueOf(subscriptionId)).append(", ").append(super.toString()).append("}").toString();
    }
}
