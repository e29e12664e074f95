/*
 * Extends LoginResponse with a list of accounts and a selected account number, and adds both to
 * the parent's wire data, copies, deltas, equality and hashing. Streams below version 24 are
 * rejected in both directions. accounts is written before selectedAccount, which is the order
 * readFrom expects. Every instance starts with LoginRequestTO.DEFAULT as its request, and the
 * shared read-only DEFAULT is the baseline that blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class LoginResponseTO extends LoginResponse implements Diffable {

    /**
     * Built through the constructor below, so this DEFAULT also carries LoginRequestTO.DEFAULT as
     * its request before it is frozen.
     */
    public static final LoginResponseTO DEFAULT = new LoginResponseTO();

    static { DEFAULT.makeReadOnly(); }


    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    // Transfer Object support

    private ElementList accounts = ElementList.EMPTY_LIST;
    private int selectedAccount;


    /**
     * Runs for every new instance, including those that createCopy builds before copyTo runs.
     */
    public LoginResponseTO() {
        this.setRequest(LoginRequestTO.DEFAULT);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        if (v < 24) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.readFrom(in);
        // The readObject result is cast straight to ElementList, so the stream must hold a list
        // object at this position.
        accounts = (ElementList) in.readObject();
        selectedAccount = in.readInt();

    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        if (v < 24) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.writeTo(out);
        out.writeObject(accounts);
        out.writeInt(selectedAccount);

    }


    @Override
    protected void subtractFrom(DiffableObject prev) {
        super.subtractFrom(prev);
        LoginResponseTO other = ((LoginResponseTO) prev);
        // An unchanged account list becomes null in the delta. selectedAccount is diffed with
        // subtractInt and combined again with addInt in addTo.
        this.accounts = (ElementList) TransferObjects.nullIfEqual(this.accounts, other.accounts);
        this.selectedAccount = TransferObjects.subtractInt(this.selectedAccount, other.selectedAccount);
    }

    // used internally for cloning and object copying
    protected void copyTo(LoginResponseTO copyTarget) {
        super.copyTo(copyTarget);
        copyTarget.accounts = accounts;
        copyTarget.selectedAccount = selectedAccount;
    }

    @Override
    protected void addTo(DiffableObject other) {
        super.addTo(other);
        LoginResponseTO otherObj = (LoginResponseTO) other;
        this.accounts = (ElementList) TransferObjects.firstNonNull(this.accounts, otherObj.accounts);
        this.selectedAccount = TransferObjects.addInt(this.selectedAccount, otherObj.selectedAccount);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        LoginResponseTO other = (LoginResponseTO) obj;
        if ((accounts == null) ? other.accounts != null : !accounts.equals(other.accounts)) return false;
        if (selectedAccount != other.selectedAccount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + super.hashCode();
        h = h * 31 + (accounts != null ? accounts.hashCode() : 0);
        // With a parent hash of 1, an accounts hash of 2 and selectedAccount 3, the result is
        // ((0*31+1)*31+2)*31+3 = 1026.
        h = h * 31 + selectedAccount;
        return h;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The account list is frozen only when super.makeReadOnly returns true, and accounts
            // must be non-null at that point; a fresh object holds EMPTY_LIST.
            accounts.makeReadOnly();

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        LoginResponseTO copy = new LoginResponseTO();
        copyTo(copy);
        return copy;
    }

    // to string

    @Override
    public String toString() {
        return new StringBuffer("CFHLoginResponseTO{").append("accounts=").append(String.valueOf(accounts))
                .append(", ").append("selectedAccount=").append(selectedAccount).append(", ")
                .append(super.toString()).append("}").toString();
    }
}
