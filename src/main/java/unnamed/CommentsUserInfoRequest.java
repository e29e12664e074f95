/*
 * Adds one string field, dummy, to the ChangeRequest base, with a read-only INSTANCE holding the
 * empty-string default for blank() and isDefault(). readFrom and writeTo handle that string after
 * the base fields and refuse registry sizes below 84. subtractFrom, addTo, copyTo, equals and
 * hashCode each call the base first and then handle the one field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsUserInfoRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {

    public static final CommentsUserInfoRequest INSTANCE = new CommentsUserInfoRequest();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * setDummy rejects null, so a null can only appear through readFrom, subtractFrom, addTo or
     * copyTo; equals and hashCode check for it for that reason.
     */
    private String dummy = "";

    @Override
    public boolean isDefault() {
        // A fresh object is default; setDummy("x") makes it non-default even when the base fields
        // are unchanged.
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void setDummy(String dummy) {
        ensureWritable();
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int ver;
        // Same 84 gate as writeTo, so size 83 fails on both sides, while the add-comment classes
        // accept it.
        if ((ver = reader.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        dummy = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        if ((ver = writer.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        writer.writeString(dummy);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        CommentsUserInfoRequest c = (CommentsUserInfoRequest) obj;
        // Handled after the base subtraction, mirroring addTo, which applies firstNonNull after
        // super.addTo.
        dummy = (String) TransferObjects.nullIfEqual(dummy, c.dummy);
    }

    protected void copyTo(CommentsUserInfoRequest c) {
        super.copyTo(c);
        c.dummy = dummy;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        CommentsUserInfoRequest c = (CommentsUserInfoRequest) obj;
        dummy = (String) TransferObjects.firstNonNull(dummy, c.dummy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CommentsUserInfoRequest c = (CommentsUserInfoRequest) obj;
        if (dummy != null ? !dummy.equals(c.dummy) : c.dummy != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (dummy != null ? dummy.hashCode() : 0);
        return i;
    }

    @Override
    protected Object createCopy() {
        // createCopy relies on copyTo to fill the fresh instance, so a new field must be added
        // there too or copies will hold its default.
        CommentsUserInfoRequest c = new CommentsUserInfoRequest();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        return "CommentsUserInfoRequestTO{" +
                "dummy=" + dummy + ", " +
                super.toString() +
                "}";
    }
}
