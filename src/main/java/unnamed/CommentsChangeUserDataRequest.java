/*
 * Holds a nickname change: one string on top of the ChangeRequest base. The read-only INSTANCE,
 * with an empty nickname, is the default that blank() returns and isDefault() checks against.
 * readFrom and writeTo handle the nickname after the base fields and reject registry sizes below
 * 84, one higher than the add-comment classes. subtractFrom and addTo work the nickname through
 * paired TransferObjects helpers, and copyTo, equals and hashCode cover the same field.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsChangeUserDataRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {

    public static final CommentsChangeUserDataRequest INSTANCE = new CommentsChangeUserDataRequest();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * setNickname rejects null, so a null nickname can only arrive through readFrom, subtractFrom,
     * addTo or copyTo; equals and hashCode check for it for that reason.
     */
    private String nickname = "";

    @Override
    public boolean isDefault() {
        // True only while the nickname is the empty string held by INSTANCE and the base fields
        // match as well; setNickname("a") makes it false.
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void setNickname(String nickname) {
        ensureWritable();
        checkNotNull(nickname);
        this.nickname = nickname;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int ver;
        // Size 83 passes in the add-comment classes but fails here; only 84 and above are
        // accepted.
        if ((ver = reader.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        nickname = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        if ((ver = writer.getRegistrySize()) < 84)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        writer.writeString(nickname);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        CommentsChangeUserDataRequest c = (CommentsChangeUserDataRequest) obj;
        // nullIfEqual here is paired with firstNonNull in addTo, so the two must change together.
        nickname = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(nickname, c.nickname);
    }
    protected void copyTo(CommentsChangeUserDataRequest c) {
        super.copyTo(c);
        c.nickname = nickname;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        CommentsChangeUserDataRequest c = (CommentsChangeUserDataRequest) obj;
        nickname = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(nickname, c.nickname);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CommentsChangeUserDataRequest c = (CommentsChangeUserDataRequest) obj;
        if (nickname != null ? !nickname.equals(c.nickname) : c.nickname != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (nickname != null ? nickname.hashCode() : 0);
        return i;
    }

    @Override
    protected Object createCopy() {
        // A fresh instance filled by copyTo, which runs the base copy before setting the nickname.
        CommentsChangeUserDataRequest c = new CommentsChangeUserDataRequest();
        copyTo(c);
        return c;
    }

    @Override
    public String toString() {
        return "CommentsChangeUserDataRequestTO{" +
                "nickname=" + nickname + ", " +
                super.toString() +
                "}";
    }
}
