/*
 * Wraps one SignUpTO as a change request that can be serialized, diffed, merged and frozen. A new
 * instance starts with SignUpTO.DEFAULT. The static block makes the shared DEFAULT request
 * read-only, and the makeReadOnly override freezes the nested sign-up object at the same time.
 * isDefault compares against that DEFAULT by value. Reading and writing require version 66 or
 * higher and handle the base fields before the nested object.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpRequestTO extends ChangeRequest implements Diffable {

    public static final SignUpRequestTO DEFAULT = new SignUpRequestTO();

    private SignUpTO signUpTO;

    public SignUpRequestTO() {
        // Starting from SignUpTO.DEFAULT keeps signUpTO non-null. makeReadOnly depends on that,
        // since it calls through the field without a check.
        signUpTO = SignUpTO.DEFAULT;
    }

    @Override
    public boolean isDefault() {
        // This is a value comparison, so a writable instance whose signUpTO equals
        // SignUpTO.DEFAULT also counts as default.
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public void setSignUpTO(SignUpTO signUpTO) {
        ensureWritable();
        checkNotNull(signUpTO);
        this.signUpTO = signUpTO;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(in);
        signUpTO = (SignUpTO)in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(out);
        out.writeObject(signUpTO);
    }

    @Override
    protected void subtractFrom(DiffableObject d_) {
        super.subtractFrom(d_);
        SignUpRequestTO d = (SignUpRequestTO)d_;
        // The nested object is combined with d's through a TransferObjects helper. addTo handles
        // the same field, so any new field must go into both methods.
        signUpTO = (SignUpTO)TransferObjects.nullIfEqual(signUpTO, d.signUpTO);
    }

    protected void copyTo(SignUpRequestTO to) {
        super.copyTo(to);
        SignUpRequestTO target = (SignUpRequestTO)to;
        // The nested SignUpTO is shared by reference with the target rather than duplicated.
        target.signUpTO = signUpTO;
    }

    @Override
    protected void addTo(DiffableObject d_) {
        super.addTo(d_);
        SignUpRequestTO d = (SignUpRequestTO)d_;
        signUpTO = (SignUpTO)TransferObjects.firstNonNull(signUpTO, d.signUpTO);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SignUpRequestTO that = (SignUpRequestTO)o;
        if (signUpTO != null ? !signUpTO.equals(that.signUpTO) : that.signUpTO != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (signUpTO != null ? signUpTO.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // If the base reports false, the nested object is left untouched. Otherwise it is frozen
        // too, so freezing the request also freezes what getSignUpTO returns.
        if (!(((super.makeReadOnly())))) return false;
        signUpTO.makeReadOnly();
        return true;
    }

    @Override
    protected Object createCopy() {
        SignUpRequestTO that = new SignUpRequestTO();
        copyTo(that);
        return that;
    }

    @Override
    public String toString() {
        return "SignUpRequestTO{" + "signUpTO=" + String.valueOf(signUpTO) + ", " + super.toString() + "}";
    }

    static {
        DEFAULT.makeReadOnly();
    }

    public SignUpTO getSignUpTO() {
        return signUpTO;
    }
}
