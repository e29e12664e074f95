/*
 * Holds the account, instrument and issue preferences that order-editor change requests carry, and
 * runs them through the request's serialization, delta and freeze steps. Each lifecycle method
 * delegates to ChangeRequest first and then handles the three fields in one fixed order: account,
 * instrument, preferences. readFrom and writeTo must keep that order in step. subtractFrom and
 * addTo pair TransferObjects.diff with TransferObjects.merge field by field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

public abstract class AbstractOrderEditorRequest extends ChangeRequest implements Diffable {

    /**
     * Each field starts at a shared default object rather than null. makeReadOnly calls
     * makeReadOnly on all three fields without a null check, and setAccount's checkNotNull keeps
     * account non-null through that path.
     */
    private Account account = Account.instance;
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
    private OrderIssuePreferences preferences = MarketOrderIssuePreferences.INSTANCE;

    public void setAccount(Account account) {
        ensureWritable();
        checkNotNull(account);
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The superclass part is read first, then the three objects in exactly the order writeTo
        // emits them. Changing one side without the other misaligns every field read after it.
        super.readFrom(in);
        account = (Account)in.readObject();
        instrument = (Instrument2)in.readObject();
        preferences = (OrderIssuePreferences)in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(account);
        out.writeObject(instrument);
        out.writeObject(preferences);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // base must be an AbstractOrderEditorRequest, or the cast throws ClassCastException. Each
        // field is replaced by TransferObjects.diff against the base's value. addTo below is the
        // counterpart and combines the same fields with TransferObjects.merge.
        AbstractOrderEditorRequest other = (AbstractOrderEditorRequest)base;
        account = (Account)TransferObjects.diff(account, other.account);
        instrument = (Instrument2)TransferObjects.diff(instrument, other.instrument);
        preferences = (OrderIssuePreferences)TransferObjects.diff(preferences, other.preferences);
    }

    protected void copyTo(AbstractOrderEditorRequest target) {
        super.copyTo(target);
        // Only references are assigned, so target ends up sharing the same account, instrument and
        // preferences objects as this request.
        AbstractOrderEditorRequest copy = target;
        copy.account = account;
        copy.instrument = instrument;
        copy.preferences = preferences;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        AbstractOrderEditorRequest other = (AbstractOrderEditorRequest)delta;
        account = (Account)TransferObjects.merge(account, other.account);
        instrument = (Instrument2)TransferObjects.merge(instrument, other.instrument);
        preferences = (OrderIssuePreferences)TransferObjects.merge(preferences, other.preferences);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj)) {
            return false;
        } else {
            // This is reached only after super.equals has accepted obj. Each field is then
            // compared null-safely, and two nulls count as equal.
            AbstractOrderEditorRequest other = (AbstractOrderEditorRequest)obj;
            if(account != null) {
                if(!account.equals(other.account)) {
                    return false;
                }
            } else if(other.account != null) {
                return false;
            }

            if(instrument != null) {
                if(!instrument.equals(other.instrument)) {
                    return false;
                }
            } else if(other.instrument != null) {
                return false;
            }

            if(preferences != null) {
                if(!preferences.equals(other.preferences)) {
                    return false;
                }
            } else if(other.preferences != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the superclass hash and each field in with multiplier 31, with null counting as 0.
        // For example, a super hash of 1 with all three fields null gives ((1*31)*31)*31 = 29791.
        int result = super.hashCode();
        result = result * 31;
        result += (account != null?account.hashCode():0);
        result = result * 31 + (instrument != null?instrument.hashCode():0);
        result = result * 31 + (preferences != null?preferences.hashCode():0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when the superclass call returns true. Otherwise the
        // method returns false and leaves them as they are.
        if(super.makeReadOnly()) {
            account.makeReadOnly();
            instrument.makeReadOnly();
            preferences.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("AbstractOrderEditorRequestTO{");
        buffer.append("account=").append(account);
        buffer.append(", ").append("instrument=").append(instrument);
        buffer.append(", ").append("preferences=").append(preferences);
        buffer.append(", ").append(super.toString()).append("}");
        return buffer.toString();
    }
}
