/*
 * Models an authentication state as an int code. The setters store 1 (wrong OTP code) or 2 (OTP
 * required), while a fresh object, including the frozen default, holds 0. visit dispatches on that
 * code to one AuthStateVisitor callback and throws for any other value. Serialization writes the
 * superclass data and then the int, for protocol versions 31 and up. subtractFrom and addTo run
 * the code through subtractInt and addInt.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class AuthState extends DiffableObject implements Diffable {

	public static final AuthState instance = new AuthState();
	static { instance.makeReadOnly(); }

    /**
     * The codes start at 1, so the 0 of a new object matches neither constant and visit rejects
     * it.
     */
    private static final int STATE_WRONG_OTPCODE = 1;
    private static final int STATE_OTP_REQUIRED = 2;

    private int state;

    @Override
    public DiffableObject blank() { return instance; }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        state = in.readInt();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 31)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeInt(state);
    }

    @Override
    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        AuthState to = (AuthState) that;
        this.state = TransferObjects.subtractInt(this.state, to.state);
    }

    protected void copyInto(AuthState to) {
        super.copyBase(to);
        to.state = this.state;
    }

    @Override
    protected void addTo(DiffableObject that) {
        super.addTo(that);
        AuthState to = (AuthState) that;
        state = TransferObjects.addInt(this.state, to.state);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AuthState that = (AuthState) o;
        if (state != that.state) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The raw code is added, so for the same super hash, states 1 and 2 differ by exactly 1 in
        // the result.
        result = 31 * result + state;
        return result;
    }

    @Override
    protected Object createCopy() {
        AuthState copy = new AuthState();
        copyInto(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "AuthStateTO{" +
                "state=" + state + ", " +
                super.toString() +
                '}';
    }

    public void visit(AuthStateVisitor visitor) {
        // Example: after setOtpRequired, state is 2 and only onOtpRequired runs. On the frozen
        // default, state is 0 and the default branch throws.
        switch (state) {
            case STATE_WRONG_OTPCODE:
                visitor.onWrongOtpCode();
                break;
            case STATE_OTP_REQUIRED:
                visitor.onOtpRequired();
                break;
            default:
                throw new IllegalStateException("AuthStateTO.visit() error: " +
                        "Invalid or EMPTY object with state = " + state);
        }
    }

    public void setOtpRequired() {
        ensureWritable();
        state = STATE_OTP_REQUIRED;
    }

    public void setWrongOtpCode() {
        ensureWritable();
        state = STATE_WRONG_OTPCODE;
    }
}
