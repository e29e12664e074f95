/*
 * Holds one chat message as a DiffableObject that can be serialized, compared, copied and combined
 * with another instance: id, client id, content, timestamp and an own flag. A read-only DEFAULT is
 * what blank() returns; it has empty id and content, zero numbers and own false. Every setter
 * calls ensureWritable first, so a frozen instance refuses changes. readFrom and writeTo carry the
 * fields after the superclass part in the order clientId, content, id, own, timestamp, and both
 * sides must keep that order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class ChatbotMessageTO extends DiffableObject implements Diffable {
    public static final ChatbotMessageTO DEFAULT;



    static {
        DEFAULT = new ChatbotMessageTO();
        DEFAULT.makeReadOnly();
    }

    public ChatbotMessageTO() {
        // Strings start empty. clientId and timestamp keep Java's default 0 and own keeps false.
        id = "";
        content = "";
    }

    public DiffableObject blank() {
        return DEFAULT;
    }

    public String getId() {
        return id;
    }

    public void setId(String id1) {
        // Unlike setContent, there is no checkNotNull here, so a null id can be stored. equals,
        // hashCode and toString all handle a null id.
        ensureWritable();
        id = id1;
    }

    public void setClientId(long clientid) {
        ensureWritable();
        clientId = clientid;
    }

    public long getClientId() {
        return clientId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content1) {
        ensureWritable();
        // Refuses null content once the writable check has passed.
        checkNotNull(content1);
        content = content1;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp1) {
        ensureWritable();
        timestamp = timestamp1;
    }

    public void setOwn(boolean own1) {
        ensureWritable();
        own = own1;
    }

    public boolean isOwn() {
        return own;
    }

    public void readFrom(DataReader djinput) throws IOException {
        // A registry size under 101 is refused before anything is read, as in writeTo.
        int version = djinput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(djinput);
        // Must mirror writeTo field for field; a mismatch would shift every later value.
        clientId = djinput.readLong();
        content = djinput.readString();
        id = djinput.readString();
        own = djinput.readBoolean();
        timestamp = djinput.readLong();
    }

    public void writeTo(DataWriter dataoutput) throws IOException {
        int version = dataoutput.getRegistrySize();
        if(version < 101)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(dataoutput);
        dataoutput.writeLong(clientId);
        dataoutput.writeString(content);
        dataoutput.writeString(id);
        dataoutput.writeBoolean(own);
        dataoutput.writeLong(timestamp);
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ChatbotMessageTO obj = (ChatbotMessageTO)diffableobject;
        // The long fields go through subtractLong and the strings through nullIfEqual. addTo pairs
        // them with addLong and firstNonNull on the same four fields.
        clientId = TransferObjects.subtractLong(clientId, obj.clientId);
        content = (String)TransferObjects.nullIfEqual(content, obj.content);
        id = (String)TransferObjects.nullIfEqual(id, obj.id);
        timestamp = TransferObjects.subtractLong(timestamp, obj.timestamp);
    }

    protected void copyTo(ChatbotMessageTO obj) {
        // Copies the superclass part through copyBase, then every field. The strings are shared by
        // reference.
        super.copyBase(obj);
        ((ChatbotMessageTO)obj).id = id;
        ((ChatbotMessageTO)obj).clientId = clientId;
        ((ChatbotMessageTO)obj).content = content;
        ((ChatbotMessageTO)obj).timestamp = timestamp;
        ((ChatbotMessageTO)obj).own = own;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ChatbotMessageTO obj = (ChatbotMessageTO)diffableobject;
        clientId = TransferObjects.addLong(clientId, obj.clientId);
        content = (String)TransferObjects.firstNonNull(content, obj.content);
        id = (String)TransferObjects.firstNonNull(id, obj.id);
        timestamp = TransferObjects.addLong(timestamp, obj.timestamp);
    }

    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        ChatbotMessageTO testobj = (ChatbotMessageTO)obj;
        // Primitives are compared with ==, and strings are compared null-aware.
        if(clientId != testobj.clientId)
            return false;
        if(content != null ? !content.equals(testobj.content) : testobj.content != null)
            return false;
        if(id != null ? !id.equals(testobj.id) : testobj.id != null)
            return false;
        if(own != testobj.own)
            return false;
        if(timestamp != testobj.timestamp)
            return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Casting a long to int keeps only the low 32 bits. For example, clientId 4294967297 (2^32
        // + 1) adds 1, the same as clientId 1. Equal objects still get equal hashes.
        result = 31 * result + (int)clientId;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        // own adds 1 when true and 0 when false.
        result = 31 * result + (own ? 1 : 0);
        result = 31 * result + (int)timestamp;
        return result;
    }

    protected Object createCopy() {
        // Starts from constructor values that copyTo then overwrites with every field of this
        // instance.
        ChatbotMessageTO cpy = new ChatbotMessageTO();
        copyTo(cpy);
        return cpy;
    }

    public String toString() {
        return (new StringBuffer()).append("ChatbotMessageTO{").append("clientId=").append(clientId).append(", ").append("content=").append(String.valueOf(content)).append(", ").append("id=").append(String.valueOf(id)).append(", ").append("own=").append(own).append(", ").append("timestamp=").append(timestamp).append(", ").append(super.toString()).append("}").toString();
    }

    /**
     * The fields have no initializers, so the constructor's values are what a new instance holds.
     */
    private String id;
    private long clientId;
    private long timestamp;
    private boolean own;
    private String content;
}
