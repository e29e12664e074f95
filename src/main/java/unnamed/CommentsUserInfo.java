/*
 * Holds a user's nickname and a flag telling whether that nickname must be changed, as an object
 * that can be written to and read from the protocol stream. It can also be reduced to, or rebuilt
 * from, its relation to an earlier state through subtractFrom and addTo. readFrom and writeTo must
 * handle the fields in the same order, and both refuse protocol versions below 84. A read-only
 * shared INSTANCE is what blank() returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsUserInfo extends DiffableObject implements Diffable {

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public static final CommentsUserInfo INSTANCE = new CommentsUserInfo();

    // The shared default instance is read-only.
    static {
        INSTANCE.makeReadOnly();
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * A new object starts with an empty nickname rather than null and with requiresNicknameChange
     * false, so the read-only INSTANCE carries exactly these values.
     */
    public CommentsUserInfo() {
        nickname = "";
    }

    public boolean isRequiresNicknameChange() {
        return requiresNicknameChange;
    }

    private String nickname;
    private boolean requiresNicknameChange;

    @Override
    public void readFrom(DataReader dr) throws IOException {
        // The reader's registry size is used as the protocol version; with 83, for example, the
        // method throws before consuming any bytes.
        int modelVersion = dr.getRegistrySize();
        if (modelVersion < 84)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        // Base fields come first in the stream, then nickname, then the flag; writeTo uses the
        // same order, and changing one side alone would misalign every later value.
        super.readFrom(dr);
        nickname = dr.readString();
        requiresNicknameChange = dr.readBoolean();
    }

    @Override
    public void writeTo(DataWriter dw) throws IOException {
        int modelVersion = dw.getRegistrySize();
        if (modelVersion < 84)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.writeTo(dw);
        dw.writeString(nickname);
        dw.writeBoolean(requiresNicknameChange);
    }

    @Override
    protected void subtractFrom(DiffableObject lastObj) {
        super.subtractFrom(lastObj);
        CommentsUserInfo that = (CommentsUserInfo) lastObj;
        // Only nickname goes through the helper; requiresNicknameChange is left untouched here, so
        // it keeps this object's current value.
        this.nickname = (String) TransferObjects.nullIfEqual(this.nickname, that.nickname);
    }

    protected void copyTo(CommentsUserInfo obj) {
        super.copyBase(obj);
        CommentsUserInfo that = obj;
        that.requiresNicknameChange = this.requiresNicknameChange;
        that.nickname = this.nickname;
    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        CommentsUserInfo that = (CommentsUserInfo) diff;
        // Mirrors subtractFrom: nickname is combined through firstNonNull with this object's value
        // passed first, and the flag is again not touched.
        this.nickname = (String) TransferObjects.firstNonNull(this.nickname, that.nickname);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        CommentsUserInfo that = (CommentsUserInfo) object;
        // Null-safe comparison: two null nicknames count as equal, and a null on one side only
        // makes the objects unequal.
        if (this.nickname != null ? !this.nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (this.requiresNicknameChange != that.requiresNicknameChange)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = super.hashCode();
        // Folds in the same two fields that equals compares, so equal objects get equal hashes; a
        // null nickname adds 0 and a true flag adds 1.
        res = 31 * res + (this.nickname != null ? this.nickname.hashCode() : 0);
        res = 31 * res + (this.requiresNicknameChange ? 1 : 0);
        return res;
    }

    @Override
    protected Object createCopy() {
        // Starts from a fresh default object and then overwrites both fields and the base state
        // through copyTo.
        CommentsUserInfo obj = new CommentsUserInfo();
        copyTo(obj);
        return obj;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("CommentsUserInfoTO{").append("nickname=").append(nickname).append(", ").append(
            "requiresNicknameChange=").append(requiresNicknameChange)
                                 .append(", ").append(super.toString()).append('}').toString();
    }
}
