/*
 * Carries a password change for one login as a diffable value: the login, an account identifier,
 * and the current and new passwords, all starting as empty strings. Setters call ensureWritable
 * first, so the shared read-only INSTANCE stays the blank that isEmpty and blank compare against.
 * readFrom and writeTo encode the four strings in one fixed order, gated by protocol version.
 * subtractFrom and addTo walk the same fields for diffing. equals, hashCode and toString cover the
 * same fields plus the base state, and toString masks both passwords.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

public class ChangePasswordRequestTO extends ChangeRequest implements Diffable {

    /**
     * Shared blank, frozen in the static block right after construction, so a setter called on it
     * stops at ensureWritable instead of changing the default that every holder sees.
     */
    public final static ChangePasswordRequestTO INSTANCE = new ChangePasswordRequestTO();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The four strings start as empty strings, not null, so a freshly built request equals
     * INSTANCE and reports isEmpty until a setter stores a different value.
     */
    private String login = "";
    private String accountId = "";
    private String currentPassword = "";
    private String newPassword = "";

    public void setLogin(String login) {
        this.ensureWritable();
        this.checkNotNull(login);
        this.login = login;
    }

    public void setCurrentPassword(String currentPassword) {
        this.ensureWritable();
        this.checkNotNull(currentPassword);
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.ensureWritable();
        this.checkNotNull(newPassword);
        this.newPassword = newPassword;
    }

    public void setAccountId(String accountId) {
        // Unlike the other setters, this one does not validate the value.
        this.ensureWritable();
        this.accountId = accountId;
    }

    /**
     * True only when this object's base state and all four strings equal the frozen blank; for
     * example, a request whose only change is a login of "a" is not empty.
     */
    public boolean isEmpty() {
        return this.equals(ChangePasswordRequestTO.INSTANCE);
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(ChangePasswordRequestTO copy) {
        super.copyTo(copy);
        ChangePasswordRequestTO target = (ChangePasswordRequestTO) copy;
        target.login = login;
        target.accountId = accountId;
        target.currentPassword = currentPassword;
        target.newPassword = newPassword;
    }

    /**
     * The registry size serves as the protocol version, and versions below 68 are rejected. The
     * read order must mirror writeTo exactly. At version 70, accountId is skipped and keeps its
     * current value, then currentPassword, login and newPassword are read. At 78 or above,
     * accountId is read first.
     */
    public void readFrom(DataReader _src) throws IOException {
        int __version = _src.getRegistrySize();
        if (__version < 68) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.readFrom(_src);
        if (__version >= 78) {
            this.accountId = _src.readString();
        }
        this.currentPassword = _src.readString();
        this.login = _src.readString();
        this.newPassword = _src.readString();
    }

    public void writeTo(DataWriter _dst) throws IOException {
        int __version = _dst.getRegistrySize();
        if (__version < 68) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.writeTo(_dst);
        if (__version >= 78) {
            _dst.writeString(this.accountId);
        }
        _dst.writeString(this.currentPassword);
        _dst.writeString(this.login);
        _dst.writeString(this.newPassword);
    }

    /**
     * Fields are handled in the same alphabetical order as the wire format; each is replaced by
     * the helper's result against the matching field of diff.
     */
    protected void subtractFrom(DiffableObject diff) {
        super.subtractFrom(diff);
        ChangePasswordRequestTO _diff = (ChangePasswordRequestTO) diff;
        accountId = (String) TransferObjects.nullIfEqual(accountId, _diff.accountId);
        currentPassword = (String) TransferObjects.nullIfEqual(currentPassword, _diff.currentPassword);
        login = (String) TransferObjects.nullIfEqual(login, _diff.login);
        newPassword = (String) TransferObjects.nullIfEqual(newPassword, _diff.newPassword);
    }

    protected void addTo(DiffableObject from) {
        super.addTo(from);
        ChangePasswordRequestTO _from = (ChangePasswordRequestTO) from;
        accountId = (String) TransferObjects.firstNonNull(accountId, _from.accountId);
        currentPassword = (String) TransferObjects.firstNonNull(currentPassword, _from.currentPassword);
        login = (String) TransferObjects.firstNonNull(login, _from.login);
        newPassword = (String) TransferObjects.firstNonNull(newPassword, _from.newPassword);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        ChangePasswordRequestTO __other = (ChangePasswordRequestTO) obj;
        if (accountId != null ? !accountId.equals(__other.accountId) : __other.accountId != null) return false;
        if (currentPassword != null ? !currentPassword.equals(__other.currentPassword) : __other.currentPassword != null) return false;
        if (login != null ? !login.equals(__other.login) : __other.login != null) return false;
        if (newPassword != null ? !newPassword.equals(__other.newPassword) : __other.newPassword != null) return false;
        return true;
    }

    /**
     * Folds the base hash with each field using multiplier 31, with null counting as 0. Since an
     * empty string hashes to 0, a blank request with base hash h yields h * 923521 (31^4),
     * wrapping on int overflow.
     */
    public int hashCode() {
        int _hash_ = super.hashCode();
        _hash_ = 31 * _hash_ + (accountId != null ? accountId.hashCode() : 0);
        _hash_ = 31 * _hash_ + (currentPassword != null ? currentPassword.hashCode() : 0);
        _hash_ = 31 * _hash_ + (login != null ? login.hashCode() : 0);
        _hash_ = 31 * _hash_ + (newPassword != null ? newPassword.hashCode() : 0);
        return _hash_;
    }

    protected Object createCopy() {
        ChangePasswordRequestTO copy = new ChangePasswordRequestTO();
        copyTo(copy);
        return copy;
    }

    /**
     * Both passwords print as *** unless null, while accountId and login print as stored.
     */
    public String toString() { 
        StringBuffer s = new StringBuffer("ChangePasswordRequestTO{");
        s.append("accountId=").append(String.valueOf(accountId)).append(", ");
        s.append("currentPassword=").append(currentPassword == null ? "null" : "***").append(", ");
        s.append("login=").append(String.valueOf(login)).append(", ");
        s.append("newPassword=").append(newPassword == null ? "null" : "***").append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public String getLogin() {
        return login;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
