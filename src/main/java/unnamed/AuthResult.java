/*
 * Holds the outcome of an authentication: an AuthData value and a success flag. A frozen default
 * sits in instance, and blank() returns it. readFrom and writeTo move the superclass data, then
 * data, then successful, and both refuse protocol versions below 31. subtractFrom and addTo
 * combine data with another AuthResult through TransferObjects, and createCopy fills a new object
 * through copyInto. Both setters call ensureWritable before changing anything.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class AuthResult extends DiffableObject implements Diffable {

	/**
	 * The static block runs right after construction, so the default is frozen before other code
	 * can reach it. Through the override below, this also freezes AuthData.INSTANCE.
	 */
	public static final AuthResult instance = new AuthResult();
	static { instance.makeReadOnly(); }

    private AuthData data = AuthData.INSTANCE;
    private boolean successful;

    public AuthData getData() {
        return data;
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size serves as the protocol version. readFrom and writeTo must keep the
        // same field order, or the stream falls out of step.
        int version = in.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        data = (AuthData) in.readObject();
        successful = in.readBoolean();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeObject(data);
        out.writeBoolean(successful);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AuthResult to = (AuthResult) that;
        this.data = (AuthData) TransferObjects.nullIfEqual(this.data, to.data);
    }

    protected void copyInto(AuthResult to) {
        super.copyBase(to);
        to.successful = this.successful;
        // Only the AuthData reference is copied, so the original and the copy share one data
        // object.
        to.data = this.data;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AuthResult to = (AuthResult) that;
        data = (AuthData) TransferObjects.firstNonNull(this.data, to.data);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AuthResult that = (AuthResult) o;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (successful != that.successful) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // Example: with super hash h, null data and successful true, the result is 31 * (31 * h +
        // 0) + 1 = 961h + 1.
        result = 31 * result + (successful ? 1 : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested data is frozen only when the superclass call returns true.
        if (super.makeReadOnly()) {
            data.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        AuthResult copy = new AuthResult();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "AuthResultTO{" +
                "data=" + data + ", " +
                "successful=" + successful + ", " +
                super.toString() +
                '}';
    }

    public void setData(AuthData data) {
        ensureWritable();
        checkNotNull(data);
        this.data = data;
    }

    public void setSuccessful(boolean successful) {
        ensureWritable();
        this.successful = successful;
    }
}
