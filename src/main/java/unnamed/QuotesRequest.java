/*
 * Request that carries an ElementList of instruments on top of the ChangeRequest base. The list
 * starts as ElementList.EMPTY_LIST, and the frozen DEFAULT is both the blank and the reference for
 * isDefault. subtractFrom and addTo pass the single list field through nullIfEqual and
 * firstNonNull against a base. The list is streamed after the base fields, with no version gate.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;

public class QuotesRequest extends ChangeRequest implements Diffable {

    /**
     * Shared by reference with copies made through copyTo, and frozen by makeReadOnly.
     */
    private ElementList instruments = ElementList.EMPTY_LIST;

    @Override
    public boolean isDefault() {
        // Uses equals, which compares only the instrument list, against the shared DEFAULT.
        return equals(DEFAULT);
    }

    public static final QuotesRequest DEFAULT = new QuotesRequest();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        final QuotesRequest b = (QuotesRequest) base;
        // The list may become null here; addTo restores it with firstNonNull.
        this.instruments = (ElementList) TransferObjects.nullIfEqual(this.instruments, b.instruments);
    }

    @Override
    protected void addTo(DiffableObject base) {
        final QuotesRequest baseObj = (QuotesRequest) base;
        this.instruments = (ElementList) TransferObjects.firstNonNull(this.instruments, baseObj.instruments);
    }

    @Override
    public boolean equals(final Object o) {
        // A reference check, then an exact class check, then the list comparison; base-class
        // fields play no part in equals or hashCode.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final QuotesRequest other = (QuotesRequest) o;
        if (!instruments.equals(other.instruments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return instruments.hashCode();
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer("QuotesRequest{");
        buf.append("instruments=").append(instruments);
        buf.append('}');
        return buf.toString();
    }

    @Override
    public boolean makeReadOnly() {
        // The list is frozen before super.makeReadOnly runs, whatever super returns.
        instruments.makeReadOnly();
        return super.makeReadOnly();
    }

    @Override
    public void readFrom(final DataReader in) throws IOException {
        super.readFrom(in);
        // The list is the only field of this class on the wire and must be read after the base
        // fields, as writeTo writes it.
        instruments = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(final DataWriter out) throws IOException {
        super.writeTo(out);
        out.writeObject(instruments);
    }

    protected void copyTo(final QuotesRequest dst) {
        super.copyTo(dst);
        // The list reference is shared, not copied, with dst.
        dst.instruments = instruments;
    }

    @Override
    protected Object createCopy() {
        // Filled through copyTo, so the copy starts with the same instrument list object.
        final QuotesRequest dst = new QuotesRequest();
        copyTo(dst);
        return dst;
    }
}
