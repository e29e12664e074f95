/*
 * Holds sign-up input: a mode, an email, a password and a set of extra key/value parameters. A new
 * instance starts with UNKNOWN, empty strings and the shared KeyValues.INSTANCE. Setters and
 * putParam demand a writable instance and non-null arguments, and putParam swaps the shared
 * parameter set for a private one before its first change. The object serializes behind a version
 * gate of 66 and can be diffed against and merged with another instance field by field. Freezing
 * it also freezes its mode and parameter set, and toString prints *** in place of a non-null
 * password.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpTO extends DiffableObject implements Diffable {

    /**
     * DEFAULT is created before the static block runs, so it is frozen only once fully built. Its
     * params are KeyValues.INSTANCE, which makeReadOnly freezes as well.
     */
    public static final SignUpTO DEFAULT = new SignUpTO();

    private SignUpModeEnum mode;
    private String email;
    private String password;
    private KeyValues params;

    public SignUpTO() {
        mode = SignUpModeEnum.UNKNOWN;
        email = "";
        password = "";
        params = KeyValues.INSTANCE;
    }

    public void putParam(String key, String value) {
        ensureWritable();
        checkNotNull(key);
        checkNotNull(value);
        // Every new SignUpTO starts with KeyValues.INSTANCE, so editing it in place would leak
        // this parameter into all of them. Because the check uses equals, any params equal to that
        // instance are also replaced.
        if (KeyValues.INSTANCE.equals(params))
            params = new KeyValues();
        // Removing first makes a repeated key replace its earlier value.
        params.remove(key);
        params.add(key, value);
    }

    private KeyValues getParams() {
        return params;
    }

    private void setParams(KeyValues params) {
        this.params = params;
    }

    public SignUpTO copy() {
        // Params are cloned on the copy, and on this object unless it is read-only, so neither one
        // shares its params with the other after the call.
        SignUpTO d = (SignUpTO)clone();
        if (!isReadOnly())
            setParams((KeyValues)params.clone());
        d.setParams((KeyValues)d.getParams().clone());
        return d;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        ensureWritable();
        checkNotNull(email);
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        ensureWritable();
        checkNotNull(password);
        this.password = password;
    }

    public void setMode(SignUpModeEnum mode) {
        ensureWritable();
        checkNotNull(mode);
        this.mode = mode;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        // Field order here is email, mode, params, password, matching writeTo exactly. It differs
        // from declaration order, so reorder both methods or neither.
        email = in.readString();
        mode = (SignUpModeEnum)in.readObject();
        params = (KeyValues)in.readObject();
        password = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeString(email);
        out.writeObject(mode);
        out.writeObject(params);
        out.writeString(password);
    }

    @Override
    protected void subtractFrom(DiffableObject d_) {
        super.subtractFrom(d_);
        SignUpTO d = (SignUpTO)d_;
        email = (String)TransferObjects.nullIfEqual(email, d.email);
        mode = (SignUpModeEnum)TransferObjects.nullIfEqual(mode, d.mode);
        // Each field is combined with its counterpart in d through TransferObjects. addTo treats
        // the same four fields, so a new field belongs in both methods.
        params = (KeyValues)TransferObjects.nullIfEqual(params, d.params);
        password = (String)TransferObjects.nullIfEqual(password, d.password);
    }

    protected void copyTo(SignUpTO to) {
        super.copyBase(to);
        SignUpTO target = (SignUpTO)to;
        target.mode = mode;
        target.email = email;
        target.password = password;
        // params is shared by reference with the target, and copy() clones it afterwards where
        // separation is needed.
        target.params = params;
    }

    @Override
    protected void addTo(DiffableObject d_) {
        super.addTo(d_);
        SignUpTO d = (SignUpTO)d_;
        email = (String)TransferObjects.firstNonNull(email, d.email);
        mode = (SignUpModeEnum)TransferObjects.firstNonNull(mode, d.mode);
        params = (KeyValues)TransferObjects.firstNonNull(params, d.params);
        password = (String)TransferObjects.firstNonNull(password, d.password);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SignUpTO that = (SignUpTO)o;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;
        if (params != null ? !params.equals(that.params) : that.params != null) return false;
        if (password != null ? !password.equals(that.password) : that.password != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (!(((super.makeReadOnly())))) return false;
        // Only mode and params are frozen here. email and password are Java strings, which cannot
        // change.
        mode.makeReadOnly();
        params.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        SignUpTO that = new SignUpTO();
        copyTo(that);
        return that;
    }

    @Override
    public String toString() {
        // A set password is masked as ***, and a missing one shows as null, so logging this object
        // does not print the password.
        return "SignUpTO{" + "email=" + String.valueOf(email) + ", " + "mode=" + String.valueOf(mode) + ", " + "params=" + String.valueOf(params) + ", " + "password=" + (password == null ? "null" : "***") + ", " + super.toString() + "}";
    }

    static {
        DEFAULT.makeReadOnly();
    }
}
