/*
 * Carries a single long, passwordLifetime, over the transfer protocol, with a frozen default in
 * instance that blank() returns. readFrom and writeTo move the superclass data and then the long,
 * and they reject only versions below -125. subtractFrom and addTo treat the value as a number
 * through TransferObjects.subtractLong and addLong. createCopy relies on copyInto to fill a new
 * object.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class AuthSecuritySettings extends DiffableObject implements Diffable {

	public static final AuthSecuritySettings instance = new AuthSecuritySettings();
	static { instance.makeReadOnly(); }

    private long passwordLifetime;

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Every version from -125 upward passes this check, which includes zero and all positive
        // versions.
        if (version < -125)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        passwordLifetime = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < -125)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeLong(passwordLifetime);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AuthSecuritySettings to = (AuthSecuritySettings) that;
        // The field is numeric, so it goes through subtractLong here and addLong in addTo. The
        // string fields of the other classes use the nullIfEqual/firstNonNull pair instead.
        this.passwordLifetime = TransferObjects.subtractLong(this.passwordLifetime, to.passwordLifetime);
    }

    protected void copyInto(AuthSecuritySettings to) {
        super.copyBase(to);
        to.passwordLifetime = this.passwordLifetime;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AuthSecuritySettings to = (AuthSecuritySettings) that;
        passwordLifetime = TransferObjects.addLong(this.passwordLifetime, to.passwordLifetime);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AuthSecuritySettings that = (AuthSecuritySettings) o;
        if (passwordLifetime != that.passwordLifetime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits. For example, 4294967296L and 0 both contribute 0
        // here, while equals still tells them apart.
        result = 31 * result + (int) passwordLifetime;
        return result;
    }

    @Override
    protected Object createCopy() {
        AuthSecuritySettings copy = new AuthSecuritySettings();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "AuthSecuritySettingsTO{" +
                "passwordLifetime=" + passwordLifetime + ", " +
                super.toString() +
                '}';
    }

}
