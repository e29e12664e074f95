/*
 * Bundles six strings: authToken, login, otpCode, otpKeyId, password and pin. Each starts empty,
 * and each setter passes its argument to checkNotNull before storing it. readFrom and writeTo
 * accept protocol version 31 and up. login and password always travel, but each other field
 * travels only from its own version onward. A field that a version lacks keeps whatever value the
 * object already had, which is the empty string on a new object. subtractFrom and addTo treat all
 * six alike, using nullIfEqual one way and firstNonNull the other. createCopy fills a new object
 * through copyInto.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class Credentials extends DiffableObject implements Diffable {

	public static final Credentials instance = new Credentials();
	static { instance.makeReadOnly(); }

    private String authToken = "";
    private String login = "";
    private String otpCode = "";
    private String otpKeyId = "";
    private String password = "";
    private String pin = "";

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public DiffableObject blank() { return instance; }

    /**
     * readFrom overwrites only the fields the version carries. For example, reading a version-100
     * stream into an object that already holds an authToken leaves that token in place.
     */
    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        // some fields are only present in newer protocol versions
        if (version >= 113)
            authToken = in.readString();
        // Example: for version 100 only login, password and pin are read, in that order.
        // authToken, otpCode and otpKeyId are skipped because they need versions 113, 124 and 130.
        login = in.readString();
        if (version >= 124)
            otpCode = in.readString();
        // From version 130 on, all six fields are on the wire: authToken, login, otpCode,
        // otpKeyId, password, pin.
        if (version >= 130)
            otpKeyId = in.readString();
        password = in.readString();
        if (version >= 77)
            pin = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        // writeTo applies the same version thresholds in the same order as readFrom. A mismatch
        // between the two methods would shift every later string for that version.
        if (version >= 113)
            out.writeString(authToken);
        out.writeString(login);
        if (version >= 124)
            out.writeString(otpCode);
        if (version >= 130)
            out.writeString(otpKeyId);
        out.writeString(password);
        if (version >= 77)
            out.writeString(pin);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        Credentials to = (Credentials) that;
        // All six strings go through nullIfEqual here, and addTo uses firstNonNull for the same
        // six. Adding a field therefore means touching both methods.
        this.authToken = (String) TransferObjects.nullIfEqual(this.authToken, to.authToken);
        this.login = (String) TransferObjects.nullIfEqual(this.login, to.login);
        this.otpCode = (String) TransferObjects.nullIfEqual(this.otpCode, to.otpCode);
        this.otpKeyId = (String) TransferObjects.nullIfEqual(this.otpKeyId, to.otpKeyId);
        this.password = (String) TransferObjects.nullIfEqual(this.password, to.password);
        this.pin = (String) TransferObjects.nullIfEqual(this.pin, to.pin);
    }

    /**
     * The assignments run in a different order from readFrom. This has no effect on the result,
     * since each line is an independent reference assignment.
     */
    protected void copyInto(Credentials to) {
        super.copyBase(to);
        to.login = this.login;
        to.password = this.password;
        to.pin = this.pin;
        to.authToken = this.authToken;
        to.otpCode = this.otpCode;
        to.otpKeyId = this.otpKeyId;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        Credentials to = (Credentials) that;
        authToken = (String) TransferObjects.firstNonNull(this.authToken, to.authToken);
        login = (String) TransferObjects.firstNonNull(this.login, to.login);
        otpCode = (String) TransferObjects.firstNonNull(this.otpCode, to.otpCode);
        otpKeyId = (String) TransferObjects.firstNonNull(this.otpKeyId, to.otpKeyId);
        password = (String) TransferObjects.firstNonNull(this.password, to.password);
        pin = (String) TransferObjects.firstNonNull(this.pin, to.pin);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        Credentials that = (Credentials) o;
        if (authToken != null ? !authToken.equals(that.authToken) : that.authToken != null) return false;
        if (login != null ? !login.equals(that.login) : that.login != null) return false;
        if (otpCode != null ? !otpCode.equals(that.otpCode) : that.otpCode != null) return false;
        if (otpKeyId != null ? !otpKeyId.equals(that.otpKeyId) : that.otpKeyId != null) return false;
        if (password != null ? !password.equals(that.password) : that.password != null) return false;
        if (pin != null ? !pin.equals(that.pin) : that.pin != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super hash h and every field null, each step multiplies by 31 and adds 0.
        // The result is 31^6 * h = 887503681 * h, wrapping on int overflow.
        result = 31 * result + (authToken != null ? authToken.hashCode() : 0);
        result = 31 * result + (login != null ? login.hashCode() : 0);
        result = 31 * result + (otpCode != null ? otpCode.hashCode() : 0);
        result = 31 * result + (otpKeyId != null ? otpKeyId.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (pin != null ? pin.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        Credentials copy = new Credentials();
        copyInto(copy);
        return copy;
    }

    /**
     * Masking checks only for null, so a password or pin that is the empty string still prints as
     * ***.
     */
    @Override
    public String toString() {
        // The OTP code and token appear verbatim in this string; the password and pin are masked.
        return "CredentialsTO{" +
                "authToken=" + authToken + ", " +
                "login=" + login + ", " +
                "otpCode=" + otpCode + ", " +
                "otpKeyId=" + otpKeyId + ", " +
                "password=" + (password == null ? "null" : "***") + ", " +
                "pin=" + (pin == null ? "null" : "***") + ", " +
                super.toString() +
                '}';
    }

	public void setAuthToken(String authToken) {
        ensureWritable();
        checkNotNull((Object) authToken);
		this.authToken = authToken;
    }

    public void setLogin(String login) {
        ensureWritable();
        checkNotNull((Object) login);
        this.login = login;
    }

    public void setOtpCode(String otpCode) {
        ensureWritable();
        checkNotNull((Object) otpCode);
        this.otpCode = otpCode;
    }

    public void setOtpKeyId(String otpKeyId) {
        ensureWritable();
        checkNotNull((Object) otpKeyId);
        this.otpKeyId = otpKeyId;
    }

    public void setPassword(String password) {
        ensureWritable();
        checkNotNull((Object) password);
        this.password = password;
    }

	public void setPin(String pin) {
        ensureWritable();
        checkNotNull((Object) pin);
		this.pin = pin;
	}

    public String getPin() {
        return pin;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpKeyId() {
        return otpKeyId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
