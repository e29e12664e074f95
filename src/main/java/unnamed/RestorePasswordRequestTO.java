/*
 * Carries a password-restore request: contact details, identity data, a login, a verification
 * code, the new password and the restore type. All fields default to empty strings or the
 * UNDEFINED type. Setters call ensureWritable and checkNotNull, which keeps the shared read-only
 * INSTANCE as the blank for isEmpty and blank. readFrom and writeTo share a per-field version
 * table, so older peers exchange fewer fields and the rest keep their current values. Diffing,
 * equality and hashing walk all nine fields in alphabetical order, and makeReadOnly also freezes
 * the restore type.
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

public class RestorePasswordRequestTO extends ChangeRequest implements Diffable {

    /**
     * Frozen in the static block so it can serve as the shared blank; its restorePasswordType is
     * frozen too, through the makeReadOnly override below.
     */
    public final static RestorePasswordRequestTO INSTANCE = new RestorePasswordRequestTO(); 

    static {
        INSTANCE.makeReadOnly();
    }

    private String email = "";
    private String phone = "";
    private String login = "";
    private String newPassword = "";
    private String verificationCode = "";
    private String accountId = "";
    private String citizenId = "";
    private String birthDate = "";
    /**
     * Starts at UNDEFINED rather than null, so a fresh request equals INSTANCE and makeReadOnly
     * has an object to call into.
     */
    private RestorePasswordType restorePasswordType = RestorePasswordType.UNDEFINED;

    public void setPhone(String phone) {
        this.ensureWritable();
        this.checkNotNull(phone);
        this.phone = phone;
    }

    public void setLogin(String login) {
        this.ensureWritable();
        this.checkNotNull(login);
        this.login = login;
    }

    public void setNewPassword(String newPassword) {
        this.ensureWritable();
        this.checkNotNull(newPassword);
        this.newPassword = newPassword;
    }

    public void setVerificationCode(String verificationCode) {
        this.ensureWritable();
        this.checkNotNull(verificationCode);
        this.verificationCode = verificationCode;
    }

    public void setAccountId(String accountId) {
        this.ensureWritable();
        this.checkNotNull(accountId);
        this.accountId = accountId;
    }

    public void setCitizenId(String citizenId) {
        this.ensureWritable();
        this.checkNotNull(citizenId);
        this.citizenId = citizenId;
    }

    public void setBirthDate(String birthDate) {
        this.ensureWritable();
        this.checkNotNull(birthDate);
        this.birthDate = birthDate;
    }

    public void setRestorePasswordType(RestorePasswordType restorePasswordType) {
        this.ensureWritable();
        this.checkNotNull(restorePasswordType);
        this.restorePasswordType = restorePasswordType;
    }

    /**
     * Compares against the frozen blank, so a request is empty only while its base state and every
     * one of its nine fields match the defaults.
     */
    public boolean isEmpty() {
        return this.equals(INSTANCE);
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(RestorePasswordRequestTO copy) {
        super.copyTo(copy);
        RestorePasswordRequestTO target = (RestorePasswordRequestTO) copy;
        target.email = email;
        target.phone = phone;
        target.login = login;
        target.newPassword = newPassword;
        target.verificationCode = verificationCode;
        target.accountId = accountId;
        target.citizenId = citizenId;
        target.birthDate = birthDate;
        target.restorePasswordType = restorePasswordType;
    }

    /**
     * Versions below 66 are rejected. Above that, each field is read only from the version that
     * added it. At 66, only email is read. At 72, newPassword, phone and verificationCode join. At
     * 77, accountId and restorePasswordType are added; at 78, login; and at 108, birthDate and
     * citizenId. Skipped fields keep their current values, so an older stream leaves them at their
     * defaults on a fresh object.
     */
    public void readFrom(DataReader _src) throws IOException {
        int __version = _src.getRegistrySize();
        if (__version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.readFrom(_src);
        // The read order is alphabetical by field name, not by version, and must stay identical to
        // writeTo; a field added later must go into both methods at the same position and under
        // the same threshold.
        if (__version >= 77) {
            this.accountId = _src.readString();
        }
        if (__version >= 108) {
            this.birthDate = _src.readString();
        }
        if (__version >= 108) {
            this.citizenId = _src.readString();
        }
        this.email = _src.readString();
        if (__version >= 78) {
            this.login = _src.readString();
        }
        if (__version >= 72) {
            this.newPassword = _src.readString();
        }
        if (__version >= 72) {
            this.phone = _src.readString();
        }
        if (__version >= 77) {
            // The restore type is read as a nested object and cast, unlike the string fields
            // around it.
            this.restorePasswordType = (RestorePasswordType) _src.readObject();
        }
        if (__version >= 72) {
            this.verificationCode = _src.readString();
        }
    }

    /**
     * Mirrors readFrom. For a version-77 writer, the stream carries accountId, email, newPassword,
     * phone, restorePasswordType and verificationCode, while birthDate, citizenId and login are
     * left out.
     */
    public void writeTo(DataWriter _dst) throws IOException {
        int __version = _dst.getRegistrySize();
        if (__version < 66) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + __version);

        super.writeTo(_dst);
        if (__version >= 77) {
            _dst.writeString(this.accountId);
        }
        if (__version >= 108) {
            _dst.writeString(this.birthDate);
        }
        if (__version >= 108) {
            _dst.writeString(this.citizenId);
        }
        _dst.writeString(this.email);
        if (__version >= 78) {
            _dst.writeString(this.login);
        }
        if (__version >= 72) {
            _dst.writeString(this.newPassword);
        }
        if (__version >= 72) {
            _dst.writeString(this.phone);
        }
        if (__version >= 77) {
            _dst.writeObject(this.restorePasswordType);
        }
        if (__version >= 72) {
            _dst.writeString(this.verificationCode);
        }
    }

    /**
     * Replaces each of the nine fields with the helper's result against the same field of diff, in
     * the same alphabetical order used by the wire format.
     */
    protected void subtractFrom(DiffableObject diff) {
        super.subtractFrom(diff);
        RestorePasswordRequestTO _diff = (RestorePasswordRequestTO) diff;
        accountId = (String) TransferObjects.nullIfEqual(accountId, _diff.accountId);
        birthDate = (String) TransferObjects.nullIfEqual(birthDate, _diff.birthDate);
        citizenId = (String) TransferObjects.nullIfEqual(citizenId, _diff.citizenId);
        email = (String) TransferObjects.nullIfEqual(email, _diff.email);
        login = (String) TransferObjects.nullIfEqual(login, _diff.login);
        newPassword = (String) TransferObjects.nullIfEqual(newPassword, _diff.newPassword);
        phone = (String) TransferObjects.nullIfEqual(phone, _diff.phone);
        restorePasswordType = (RestorePasswordType) TransferObjects.nullIfEqual(restorePasswordType, _diff.restorePasswordType);
        verificationCode = (String) TransferObjects.nullIfEqual(verificationCode, _diff.verificationCode);
    }

    /**
     * Counterpart of subtractFrom: each field is passed to firstNonNull with this object's value
     * as the first argument and from's as the second.
     */
    protected void addTo(DiffableObject from) {
        super.addTo(from);
        RestorePasswordRequestTO _from = (RestorePasswordRequestTO) from;
        accountId = (String) TransferObjects.firstNonNull(accountId, _from.accountId);
        birthDate = (String) TransferObjects.firstNonNull(birthDate, _from.birthDate);
        citizenId = (String) TransferObjects.firstNonNull(citizenId, _from.citizenId);
        email = (String) TransferObjects.firstNonNull(email, _from.email);
        login = (String) TransferObjects.firstNonNull(login, _from.login);
        newPassword = (String) TransferObjects.firstNonNull(newPassword, _from.newPassword);
        phone = (String) TransferObjects.firstNonNull(phone, _from.phone);
        restorePasswordType = (RestorePasswordType) TransferObjects.firstNonNull(restorePasswordType, _from.restorePasswordType);
        verificationCode = (String) TransferObjects.firstNonNull(verificationCode, _from.verificationCode);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        RestorePasswordRequestTO __other = (RestorePasswordRequestTO) obj;
        if (accountId != null ? !accountId.equals(__other.accountId) : __other.accountId != null) return false;
        if (birthDate != null ? !birthDate.equals(__other.birthDate) : __other.birthDate != null) return false;
        if (citizenId != null ? !citizenId.equals(__other.citizenId) : __other.citizenId != null) return false;
        if (email != null ? !email.equals(__other.email) : __other.email != null) return false;
        if (login != null ? !login.equals(__other.login) : __other.login != null) return false;
        if (newPassword != null ? !newPassword.equals(__other.newPassword) : __other.newPassword != null) return false;
        if (phone != null ? !phone.equals(__other.phone) : __other.phone != null) return false;
        if (restorePasswordType != null ? !restorePasswordType.equals(__other.restorePasswordType) : __other.restorePasswordType != null) return false;
        if (verificationCode != null ? !verificationCode.equals(__other.verificationCode) : __other.verificationCode != null) return false;
        return true;
    }

    /**
     * Nine 31-step folds over the base hash. With every string empty (hash 0) and base hash h, the
     * result is h * 31^9 plus the restore type's hash times 31, that last factor coming from the
     * verificationCode step.
     */
    public int hashCode() {
        int _hash_ = super.hashCode();
        _hash_ = 31 * _hash_ + (accountId != null ? accountId.hashCode() : 0);
        _hash_ = 31 * _hash_ + (birthDate != null ? birthDate.hashCode() : 0);
        _hash_ = 31 * _hash_ + (citizenId != null ? citizenId.hashCode() : 0);
        _hash_ = 31 * _hash_ + (email != null ? email.hashCode() : 0);
        _hash_ = 31 * _hash_ + (login != null ? login.hashCode() : 0);
        _hash_ = 31 * _hash_ + (newPassword != null ? newPassword.hashCode() : 0);
        _hash_ = 31 * _hash_ + (phone != null ? phone.hashCode() : 0);
        _hash_ = 31 * _hash_ + (restorePasswordType != null ? restorePasswordType.hashCode() : 0);
        _hash_ = 31 * _hash_ + (verificationCode != null ? verificationCode.hashCode() : 0);
        return _hash_;
    }

    /**
     * Only the restore type is frozen here, as every other field is a String; it is frozen only
     * when the base call returns true.
     */
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            restorePasswordType.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        RestorePasswordRequestTO copy = new RestorePasswordRequestTO();
        copyTo(copy);
        return copy;
    }

    /**
     * Only newPassword is masked; every other field, including verificationCode, prints as
     * String.valueOf renders it.
     */
    public String toString() { 
        StringBuffer s = new StringBuffer("RestorePasswordRequestTO{");
        s.append("accountId=").append(String.valueOf(accountId)).append(", ");
        s.append("birthDate=").append(String.valueOf(birthDate)).append(", ");
        s.append("citizenId=").append(String.valueOf(citizenId)).append(", ");
        s.append("email=").append(String.valueOf(email)).append(", ");
        s.append("login=").append(String.valueOf(login)).append(", ");
        s.append("newPassword=").append(newPassword == null ? "null" : "***").append(", ");
        s.append("phone=").append(String.valueOf(phone)).append(", ");
        s.append("restorePasswordType=").append(String.valueOf(restorePasswordType)).append(", ");
        s.append("verificationCode=").append(String.valueOf(verificationCode)).append(", ");
        s.append(super.toString()).append("}");
        return s.toString();
    }

    public String getLogin() {
        return login;
    }

    public String getPhone() {
        return phone;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
